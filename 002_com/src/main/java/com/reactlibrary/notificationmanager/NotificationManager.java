/*
 * Delivers a notification to the connected watch unless a brand-specific store says it was already
 * sent, and records what it delivers. For IDO, an asynchronous existence check in IDODataStorage
 * calls back, and the callback sends and stores. SMA sends straight away with no duplicate check.
 * CRP, UTE and BELBEDOR check and insert through NotificationRepository on a background thread.
 * Deletion reaches only the IDO and CRP stores, and every path branches on
 * NotificationListener.main.
 */
package com.reactlibrary.notificationmanager;

import com.lorsalio.bluetooth.CRPService;
import com.vallelia.bluetooth.IDOService;
import com.vallelia.bluetooth.datastorage.IDODataStorage;
import com.vallelia.bluetooth.datastorage.callbacks.IDONotificationDataService;
import com.reactlibrary.dataStorage.models.entities.notification.Notification;
import com.reactlibrary.dataStorage.repositories.notification.NotificationRepository;
import com.reactlibrary.helpers.DateHelpers;
import com.telnevio.bluetooth.SMAService;
import com.galtavex.bluetooth.UTEService;
import com.belbedor.bluetooth.BELBEDORService;

import java.util.Date;
import java.util.concurrent.Semaphore;

public class NotificationManager {

    /**
     * A single permit serializes the check and the insert across worker threads, so two identical
     * notifications posted together cannot both pass the existence check.
     */
    private static Semaphore notificationDbSemaphore = new Semaphore(1);

    static IDONotificationDataService callback = new IDONotificationDataService() {
        @Override
        public void onExistNotification(boolean existNotification, TechnosSbNotification sbn) {
            // The type filter is repeated here because the IDO path can receive type -1 and -2
            // notifications that the listener let through.
            if (!existNotification && sbn.getType() != -1 && sbn.getType() != -2) {
                NotificationListener.main.sendNotification(sbn);
                IDODataStorage.addNotification(sbn.getTitle(), sbn.getText(), sbn.getPackageName(), sbn.getDate());
            }
        }
    };

    public static void sendNotification(TechnosSbNotification sbn) {
        if (NotificationListener.main instanceof IDOService) {
            // The same static callback is registered again on every send before the existence
            // check runs.
            IDODataStorage.registerNotificationCallbacks(callback);
            IDODataStorage.existNotification(sbn);

        } else if (NotificationListener.main instanceof SMAService) {
            // SMA gets a fixed -1 and an empty last argument, with no storage or duplicate check.
            NotificationListener.main.sendNotification(-1, sbn.getTitle(), sbn.getText(), "");

        } else if (NotificationListener.main instanceof CRPService || NotificationListener.main instanceof UTEService || NotificationListener.main instanceof BELBEDORService) {
            new Thread(() -> {
                Notification notification = null;
                try {
                    notificationDbSemaphore.acquire();

                    boolean existNotification = NotificationRepository.checkDoesNotificationAlreadyExistLastMinute(sbn.getTitle(), sbn.getText(), sbn.getPackageName());
                    if (!existNotification) {
                        NotificationListener.main.sendNotification(sbn);

                        notification = new Notification();

                        notification.title = sbn.getTitle();
                        notification.text = sbn.getText();
                        notification.packageName = sbn.getPackageName();
                        // getDate must be a numeric millisecond string. If it is not, parsing
                        // throws after the watch was already notified, so no row is stored.
                        notification.date = DateHelpers.formatDateISO(new Date(Long.parseLong(sbn.getDate())));

                        NotificationRepository.insert(notification);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Releasing in finally returns the permit even when the query, the send or the
                    // insert throws.
                    if (notificationDbSemaphore != null)
                        notificationDbSemaphore.release();
                }
            }).start();
        }
    }

    /**
     * Only IDO storage is touched; for every other service this does nothing.
     */
    public static void deleteNotificationsByPkg(TechnosSbNotification sbn) {
        if (NotificationListener.main instanceof IDOService) {
            IDODataStorage.deleteNotificationsByPkg(sbn.getPackageName());
        }
    }

    public static void deleteNotification(TechnosSbNotification sbn) {
        if (NotificationListener.main instanceof IDOService) {
            IDODataStorage.deleteNotification(sbn);
        } else if (NotificationListener.main instanceof CRPService) {
            // The CRP delete runs on its own thread without the semaphore, so it can interleave
            // with a pending check-and-insert.
            new Thread(() -> {
                try {
                    NotificationRepository.deleteNotification(sbn.getTitle(), sbn.getText(), sbn.getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
