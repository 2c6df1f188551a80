/*
 * Writes diagnostic log rows and exports them to the user. Logging happens only in development
 * builds, as judged by EnvHelpers. Each insert runs on its own new thread, so callers never wait
 * on storage. Export copies the databases into a cache folder and then zips that folder.
 */
package com.reactlibrary.helpers;

import com.facebook.react.bridge.Promise;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.DataStorage;
import com.reactlibrary.dataStorage.repositories.logTable.LogTableItemRepository;
import com.reactlibrary.helpers.filehelper.FileHelper;

import java.util.function.Supplier;

public class LogHelpers {
  public static void insertLog(String type, String severity, String focus, String category, String detail) {
    if (!EnvHelpers.checkDevMode()) return;

    new Thread(
      () -> {
        try {
          // An insert failure is only printed and never reaches the caller.
          LogTableItemRepository.insert(type, severity, focus, category, detail);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    ).start();
  }

  /**
   * The Supplier form defers building the detail string until the background thread runs, and
   * never builds it outside development builds.
   */
  public static void insertLog(String type, String severity, String focus, String category, Supplier<String> detail) {
    if (!EnvHelpers.checkDevMode()) return;

    new Thread(
      () -> {
        try {
          LogTableItemRepository.insert(type, severity, focus, category, detail.get());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    ).start();
  }

  public static void shareLogWithUser(String zipName, boolean isDownload, Promise promise) {
    // The database copy is staged in this external cache folder, which is then zipped.
    String logPath = Shared.context.getExternalCacheDir() + "/share/tempLog";

    try {
      DataStorage.getInstance().copyDatabases(logPath);

      if (isDownload) {
        FileHelper.zipFolderAndShare(logPath, zipName, Shared.context);
        promise.resolve("Backup concluído! Cheque sua pasta de downloads.");
      } else {
        // Without download, the promise resolves with whatever zipFolder returns. Any exception
        // from copying or zipping rejects with code "-1".
        promise.resolve(FileHelper.zipFolder(logPath, zipName));
      }
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject("-1", e);
    }
  }
}
