/*
 * Backs up Room database files by copying them into a destination folder. Each given database is
 * checkpointed first, so its write-ahead log is merged into the main file. Then each named file in
 * the app's database directory is copied byte for byte. Names with no file are skipped, and the
 * call fails if none existed. Failures after the version check are rethrown as one Exception
 * prefixed with a backup-error message.
 */
package com.reactlibrary.helpers;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.reactlibrary.Shared;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

public class DatabaseHelpers {
  public static void copyDatabases(List<String> filesName, List<RoomDatabase> roomDatabases, String destinationPath) throws Exception {
    // This check sits outside the try, so on devices below Android 10 its message reaches the
    // caller unwrapped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
      throw new Exception("Backup só é suportado a partir do Android 10.");

    try {
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        throw new Exception("MEDIA_MOUNTED false");

      File destinationDir = new File(destinationPath);
      if(!destinationDir.exists()) destinationDir.mkdirs();


      for (RoomDatabase db: roomDatabases) {
        SupportSQLiteDatabase localDb = db.getOpenHelper().getReadableDatabase();
        Cursor cursor = localDb.query("pragma wal_checkpoint(full)");
        cursor.moveToFirst();
        cursor.close();
      }

      int validDatabases = 0;
      for (String fileName: filesName) {
        String originalPath = Shared.context.getDatabasePath(fileName).getAbsolutePath();
        File originalFile = new File(originalPath);
        if (!originalFile.exists()) continue;

        validDatabases += 1;

        try (
          InputStream in = Files.newInputStream(originalFile.toPath());
          OutputStream out = new FileOutputStream(destinationPath + "/" + fileName)
        ) {
          // The copy goes in 4096-byte chunks, and try-with-resources closes both streams even
          // when a write fails.
          byte[] buf = new byte[4096];
          int len;
          while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
          }
        }
      }
      if (validDatabases == 0) throw new Exception("Bancos não existem.");
    } catch(Exception e) {
      e.printStackTrace();
      throw new Exception("Erro ao fazer backup. " + e);
    }
  }
}
