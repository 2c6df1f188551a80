/*
 * Turns phone call-state changes into watch notifications through CallManager. On Android S and
 * later, a TelephonyCallback is registered on the main executor. Earlier versions register
 * PhonecallReceiver for phone-state broadcasts, and it calls back into this same singleton.
 * handleCallStateChanged turns the number into a contact name, removes accents and other non-ASCII
 * characters, then sends on ringing and removes on off-hook or idle.
 */
package com.reactlibrary.callmanager;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.text.Normalizer;

public class GSMCallReceiver {
    /**
     * Created only through the synchronized getInstance. Because the constructor registers
     * listeners, one instance means one registration.
     */
    private static GSMCallReceiver instance;

    /**
     * The application context, so the singleton holds no reference to the caller's Activity or
     * Service context.
     */
    private final Context context;
    private TelephonyManager telephonyManager;

    private class TelephonyCallbackImplementation extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            // The callback API gives no number, so handleCallStateChanged falls back to the
            // placeholder name.
            handleCallStateChanged(state, null);
        }
    }

    private GSMCallReceiver(Context context) {
        this.context = context.getApplicationContext();
        // Listening starts during construction, so getInstance alone is enough. Each further call
        // to startListening registers another listener.
        startListening();
    }

    public static synchronized GSMCallReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new GSMCallReceiver(context);
        }
        return instance;
    }

    public void startListening() {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (telephonyManager != null) {
                telephonyManager.registerTelephonyCallback(
                        context.getMainExecutor(),
                        new TelephonyCallbackImplementation());
            }
        } else {
            BroadcastReceiver phoneCallReceiver = new PhonecallReceiver();
            IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            // Before S, phone-state broadcasts reach PhonecallReceiver, which forwards ringing
            // with a known number, off-hook and idle.
            context.registerReceiver(phoneCallReceiver, filter);
        }
    }

    public void handleCallStateChanged(int state, String incomingNumber) {
        // A null number gives the placeholder. Otherwise getContactName is used, which returns the
        // number itself when no contact matches.
        String contactPerson = incomingNumber != null ? getContactName(incomingNumber) : "Recebendo chamada";
        // Example: NFD splits "Ação" into base letters plus combining marks, which the next line
        // removes, leaving "Acao".
        contactPerson = Normalizer.normalize(contactPerson, Normalizer.Form.NFD);
        contactPerson = contactPerson.replaceAll("[^\\p{ASCII}]", "");

        Log.d("GSMCallReceiver", "Call state: " + state + ", Contact: " + contactPerson);

        // States other than these three are ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                CallManager.sendGSMNotification(contactPerson);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_IDLE:
                CallManager.removeGSMNotification();
                break;
        }
    }

    /**
     * Returns CALL_STATE_IDLE when the manager is null or getCallState throws.
     */
    public int getTelephoneState() {
        int latestCallState = TelephonyManager.CALL_STATE_IDLE;

        try {
            if (telephonyManager != null) {
                latestCallState = telephonyManager.getCallState();
            }
        } catch (Exception e) {
            Log.e("TelephonyManager", "Erro: " + e.getMessage());
        }
        return latestCallState;
    }

    /**
     * Returns "" for a null or empty number and the display name of the first match when one is
     * found. It returns the number itself when the cursor is null, has no rows, or the query
     * throws.
     */
    private String getContactName(String phoneNumber) {
        try {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                return "";
            }

			ContentResolver cr = context.getContentResolver();

            Uri uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phoneNumber));

            String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
            Cursor cursor = cr.query(uri, projection, null, null, null);

            if (cursor == null) {
                return phoneNumber;
            }

			if (cursor.moveToFirst()) {
				int nameIndex = cursor
						.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
				// If the DISPLAY_NAME column were missing, the index would be -1 and getString
				// would throw, which the catch turns into the number.
				String name = cursor.getString(nameIndex);
				cursor.close();
				return name;
			} else if (!cursor.isClosed()) {
				cursor.close();
			}
		} catch (Exception e) {
			// The log names READ_CALL_LOG as the permission to check when the lookup fails.
			Log.e("GSMCallReceiver", "Check if " + Manifest.permission.READ_CALL_LOG + " is " +
                    "granted: " + e.toString());
			return phoneNumber;
		}

        return phoneNumber;
    }
}
