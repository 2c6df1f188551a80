/*
 * Holds the state of one remote provisioning session. This covers the SM-DP+ address and the
 * confirmation-code flag parsed from an activation code, whether a profile was installed, and the
 * remote event list with the event being handled. processActivationCode validates a code and fills
 * the parsed fields, setters record progress, and reset clears everything. processActivationCode
 * never clears earlier values, so reset must run between codes.
 */
package com.qihoo.lpa.core;

import android.util.Log;

import com.qihoo.lpa.core.network.EventEntry;
import com.qihoo.lpa.core.network.NetworkHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RspSession {
    /**
     * Allows an empty string, so an absent matching ID passes this check.
     */
    private static final Pattern MATCHING_ID_PATTERN = Pattern.compile("[A-Z0-9\\-]*");

    // Activation Code settings
    public static final String ACTIVATION_CODE_PREFIX = "LPA:";
    public static final String ACTIVATION_CODE_DELIMITER = "\\$";
    public static final String ACTIVATION_CODE_FORMAT = "1";
    public static final String ACTIVATION_CODE_CC_REQUIRED_FLAG = "1";

    public static final int ACTIVATION_CODE_MIN_COMPONENTS = 3;
    public static final int ACTIVATION_CODE_MAX_LEN = 255;

    private static final String TAG = RspSession.class.getSimpleName();
    private String activationCode;
    private String smdpFqdn;
    private boolean confirmationCodeRequired;
    private boolean profileInstalled;
    private List<EventEntry> remoteEvents;
    private EventEntry currentRemoteEvent;

    private static boolean isMatchingIdValid(String matchingId) {
        Matcher matcher = MATCHING_ID_PATTERN.matcher(matchingId);
        return matcher.matches();
    }

    public EventEntry getCurrentRemoteEvent() {
        return currentRemoteEvent;
    }

    public List<EventEntry> getRemoteEvents() {
        return remoteEvents;
    }

    public String getSmdpFqdn() {
        return smdpFqdn;
    }

    public boolean isConfirmationCodeRequired() {
        return confirmationCodeRequired;
    }

    public boolean isProfileInstalled() {
        return profileInstalled;
    }

    public void processActivationCode(String activationCode) {
        Log.d(TAG, "processActivationCode()");

        // The limit counts the whole input, prefix included, and a null code throws
        // NullPointerException here.
        if (activationCode.length() > ACTIVATION_CODE_MAX_LEN) {
            throw new IllegalArgumentException("Activation code is too long");
        }

        String activationCodeValue = activationCode.startsWith(ACTIVATION_CODE_PREFIX) ? activationCode.substring(ACTIVATION_CODE_PREFIX.length()) : activationCode;
        // A limit of -1 keeps trailing empty fields, so "1$<fqdn>$" splits into three parts with
        // an empty matching ID rather than into two.
        String[] components = activationCodeValue.split(ACTIVATION_CODE_DELIMITER, -1);

        // Format, SM-DP+ address and matching ID are all required, so "1$<fqdn>" fails.
        if (components.length < ACTIVATION_CODE_MIN_COMPONENTS) {
            throw new IllegalArgumentException("Not enough components");
        }

        Log.d(TAG, "AC ~ CODE FORMAT: " + components[0]);

        if (!ACTIVATION_CODE_FORMAT.equals(components[0])) {
            throw new IllegalArgumentException("Invalid activation code format: " + components[0]);
        }

        Log.d(TAG, "AC ~ SM-DP+ FQDN: " + components[1]);

        String smdpAddress = components[1];
        if (smdpAddress.isEmpty() || !NetworkHelper.isFqdnValid(smdpAddress)) {
            throw new IllegalArgumentException("SM-DP+ address is not a valid FQDN or is empty");
        }

        // Stored before the matching ID is checked, so a code that fails later still leaves this
        // address set until reset.
        smdpFqdn = smdpAddress;

        Log.d(TAG, "AC ~ AC TOKEN (MATCHING ID): " + components[2]);

        String matchingId = components[2];
        if (!isMatchingIdValid(matchingId)) {
            throw new IllegalArgumentException("Invalid Matching ID (has to consist of only upper case alphanumeric characters and '-' in any combination");
        }

        // An empty matching ID is allowed and only logged.
        if (matchingId.isEmpty()) {
            Log.d(TAG, "MATCHING ID IS EMPTY, PROFILE INSTALLATION VIA 'DEFAULT SM-DP+' WILL BE PERFORMED");
        }

        if (components.length > ACTIVATION_CODE_MIN_COMPONENTS) {
            String oid = components[3];

            Log.d(TAG, oid.isEmpty() ? "AC ~ SM-DP+ OID IS NOT PRESENT" : "AC ~ SM-DP+ OID: " + oid);

            // A fifth component must be exactly "1"; any other value, empty included, throws
            // rather than leaving the flag false.
            if (components.length == (ACTIVATION_CODE_MIN_COMPONENTS + 2)) {
                String confirmationCodeRequiredFlag = components[4];

                Log.d(TAG, "AC ~ 'CC REQUIRED FLAG': " + confirmationCodeRequiredFlag);

                if (confirmationCodeRequiredFlag.equals(ACTIVATION_CODE_CC_REQUIRED_FLAG)) {
                    this.confirmationCodeRequired = true;
                } else {
                    throw new IllegalArgumentException("Invalid 'Confirmation Code Required Flag' value: " + confirmationCodeRequiredFlag);
                }
            } else {
                Log.d(TAG, "AC ~ 'CC REQUIRED FLAG' IS NOT PRESENT");
            }
        }
    }

    public void reset() {
        activationCode = null;
        smdpFqdn = null;
        confirmationCodeRequired = false;
        profileInstalled = false;
        remoteEvents = null;
        currentRemoteEvent = null;
    }

    public void setCurrentRemoteEvent(EventEntry currentRemoteEvent) {
        this.currentRemoteEvent = currentRemoteEvent;
    }

    public void setProfileInstalled(boolean profileInstalled) {
        this.profileInstalled = profileInstalled;
    }

    public void setRemoteEvents(List<EventEntry> remoteEvents) {
        this.remoteEvents = remoteEvents;
    }
}
