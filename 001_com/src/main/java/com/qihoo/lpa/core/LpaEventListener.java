/*
 * Callback contract through which the LPA core reports its work: outgoing APDU commands, profile
 * lists, the EID and addresses, and per-operation outcomes as booleans. Consent requests and
 * failures also arrive here, the failures through onError with an operation name and a code.
 */
package com.qihoo.lpa.core;

import java.util.List;

public interface LpaEventListener {
    /**
     * Receives each command APDU as raw bytes.
     */
    void onCommandReady(byte[] apdu);
    void onProfileListRetrieved(List<EuiccProfile> profiles);

    void onDefaultSmdpAddressReset(boolean isOk);
    void onDefaultSmdpAddressSet(boolean isOk);
    void onError(String operation, int errorCode);
    void onEuiccAddressesRetrieved(String eidValue, String defaultSmdpAddress);
    void onEuiccReset(boolean isOk);
    void onEuiccInfoRetrieved();
    void onInstallProfileResult(boolean isOk);
    void onInstallProfileForWiFiResult(boolean isOk);
    void onInstallationConsentRequired(ConsentData consentData);
    void onNotificationsProcessed(boolean isOk);
    void onProfileDisableResult(String iccid, boolean isOk);
    void onProfileEnableResult(String iccid, boolean isOk);
    void onProfileDeleteResult(String iccid, boolean isOk);
    void onProfileNicknameUpdResult(String iccid, boolean isOk);
    void onResetFactorySettings(boolean isOk);
    void onEidRetrieved(String eid);
}
