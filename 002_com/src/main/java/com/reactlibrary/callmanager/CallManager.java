/*
 * Sends incoming-call events to the watch service in NotificationListener.main and chooses the
 * action from that service's concrete class. Ringing sends a TechnosSbNotification carrying the
 * contact name. Call end goes to each vendor's own stop call. Every method returns quietly when no
 * service is set.
 */
package com.reactlibrary.callmanager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorsalio.bluetooth.CRPService;
import com.vallelia.bluetooth.IDOCallManager;
import com.vallelia.bluetooth.IDOService;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.reactlibrary.notificationmanager.TechnosSbNotification;
import com.galtavex.bluetooth.UTEService;
import com.belbedor.bluetooth.BELBEDORService;

public class CallManager {

    /**
     * VoIP rings reach only IDO, CRP and UTE services; any other service type, such as
     * BELBEDORService, gets nothing. A null or empty name is replaced with a fixed placeholder text.
     */
    public static void sendVoIPNotification(String contactPerson) {
        if (NotificationListener.main == null)
            return;
        if (null == contactPerson || contactPerson.isEmpty()) {
            contactPerson = "Recebendo chamada";
        }

        if (NotificationListener.main instanceof IDOService ||
                NotificationListener.main instanceof CRPService ||
                NotificationListener.main instanceof UTEService) {
            // The contact name is the second constructor argument; the first is 0 and the
            // remaining text arguments are empty.
            TechnosSbNotification notification = new TechnosSbNotification(0, contactPerson, "", "", "", "");
            NotificationListener.main.sendNotification(notification);
        }
    }

    public static void sendGSMNotification(String contactPerson){

        if (NotificationListener.main == null)
            return;
        if (null == contactPerson || contactPerson.isEmpty()) {
            contactPerson = "Recebendo chamada";
        }

        // Unlike the VoIP path, this is sent to whatever service type is set.
        TechnosSbNotification notification = new TechnosSbNotification(0, contactPerson, "", "", "", "");
        NotificationListener.main.sendNotification(notification);

    }

    /**
     * Only BELBEDORService gets this cancel call; for every other type it does nothing.
     */
    public static void cancelGSMNotification() {

        if (NotificationListener.main == null)
            return;

        if (NotificationListener.main instanceof BELBEDORService) {
            NotificationListener.main.cancelCallNotification();
        }

    }

    /**
     * IDO is stopped through the static IDOCallManager and CRP through its singleton; other
     * service types are left alone.
     */
    public static void removeNotification() {

        if (NotificationListener.main == null)
            return;

        if (NotificationListener.main instanceof IDOService) {
            IDOCallManager.setStopIncomingCall();
        } else if (NotificationListener.main instanceof CRPService) {
            CRPService.getInstance().stopCallMessageWatch();
        }

    }

    /**
     * Same as removeNotification plus a BELBEDOR case. That case acts on BELBEDORService.INSTANCE rather
     * than on NotificationListener.main.
     */
    public static void removeGSMNotification() {
        if (NotificationListener.main == null)
            return;

        if (NotificationListener.main instanceof IDOService) {
            IDOCallManager.setStopIncomingCall();
        } else if (NotificationListener.main instanceof CRPService) {
            CRPService.getInstance().stopCallMessageWatch();
        } else if (NotificationListener.main instanceof BELBEDORService) {
            BELBEDORService.INSTANCE.cancelCallNotification();
        }
    }

    /**
     * Uses the Context passed in, unlike the Bluetooth code, which checks against a shared static
     * context.
     */
    public static boolean hasReadCallLogPermission(Context context) {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
    }
}
