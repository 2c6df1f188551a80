/*
 * Read-only record of what must be approved before a profile is installed: the ICCID, nickname,
 * provider, whether consent or a confirmation code is required, and which policy rules apply. Only
 * getters are exposed.
 */
package com.qihoo.lpa.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentData {
    private String iccid;
    private String nickname;
    private String provider;
    private boolean consentRequired;
    private boolean ccRequired;
    private List<PprId> pprs;

    /**
     * Through these annotations Gson maps the JSON strings "0", "1" and "2" to these constants.
     */
    public enum PprId {
        @SerializedName("0") PPR_UPD_CTRL,
        @SerializedName("1") PPR1,
        @SerializedName("2") PPR2
    }

    public String getIccid()
    {
        return iccid;
    }

    public String getNickname()
    {
        return nickname;
    }

    public List<PprId> getPprs()
    {
        return pprs;
    }

    public String getProvider()
    {
        return provider;
    }

    public boolean isConfirmationCodeRequired()
    {
        return ccRequired;
    }

    public boolean isConsentRequired()
    {
        return consentRequired;
    }
}
