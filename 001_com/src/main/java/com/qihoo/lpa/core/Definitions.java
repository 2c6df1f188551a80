/*
 * Numeric result codes for enable, disable, delete, nickname, eUICC reset and default-address
 * operations, plus short event codes. Static helpers turn a result into a readable log label. Each
 * helper switches on an int, so the byte constants widen, and any code without a case falls to a
 * default label that carries the raw number. One number can mean different things per operation,
 * so the helper must match the operation: 2 reads as profileNotInDisabledState for enable and
 * delete but as profileNotInEnabledState for disable.
 */
package com.qihoo.lpa.core;

/**
 * Holds only constants and static helpers; the public constructor creates no state.
 */
final class Definitions {
    public static final byte DELETE_RESULT_DISALLOWED_BY_POLICY = 3;
    public static final byte DELETE_RESULT_ICCID_OR_AID_NOT_FOUND = 1;
    public static final byte DELETE_RESULT_OK = 0;
    public static final byte DELETE_RESULT_PROF_NOT_DISABLED = 2;
    /**
     * 127 is the catch-all undefined error for every operation here.
     */
    public static final byte DELETE_RESULT_UNDEFINED_ERROR = Byte.MAX_VALUE;
    /**
     * 5 means catBusy for disable, enable and reset alike.
     */
    public static final byte DISABLE_RESULT_CAT_BUSY = 5;
    public static final byte DISABLE_RESULT_DISALLOWED_BY_POLICY = 3;
    public static final byte DISABLE_RESULT_ICCID_OR_AID_NOT_FOUND = 1;
    public static final byte DISABLE_RESULT_OK = 0;
    public static final byte DISABLE_RESULT_PROF_NOT_ENABLED = 2;
    public static final byte DISABLE_RESULT_UNDEFINED_ERROR = Byte.MAX_VALUE;
    public static final byte ENABLE_RESULT_CAT_BUSY = 5;
    public static final byte ENABLE_RESULT_DISALLOWED_BY_POLICY = 3;
    public static final byte ENABLE_RESULT_ICCID_OR_AID_NOT_FOUND = 1;
    public static final byte ENABLE_RESULT_OK = 0;
    public static final byte ENABLE_RESULT_PROF_NOT_DISABLED = 2;
    public static final byte ENABLE_RESULT_UNDEFINED_ERROR = Byte.MAX_VALUE;
    public static final byte ENABLE_RESULT_WRONG_REENABLING = 4;
    public static final byte RESET_CAT_BUSY = 5;
    public static final byte RESET_RESULT_NOTHING_TO_DELETE = 1;
    public static final byte RESET_RESULT_OK = 0;
    public static final byte RESET_UNDEFINED_ERROR = Byte.MAX_VALUE;
    public static final byte SET_NICKNAME_RESULT_ICCID_NOT_FOUND = 1;
    public static final byte SET_NICKNAME_RESULT_OK = 0;
    public static final byte SET_NICKNAME_RESULT_UNDEFINED_ERROR = Byte.MAX_VALUE;
    public static final byte SET_SDMP_RESULT_OK = 0;
    /**
     * Setting the address uses only 0 and 127, and no helper below renders these two.
     */
    public static final byte SET_SMDP_RESULT_ERROR = Byte.MAX_VALUE;
    public static final short EVT_INSTALL_LEGACY = (short) 1152;
    public static final short EVT_DELETE = (short) 1040;
    public static final short EVT_DISABLE = (short) 1312;
    public static final short EVT_ENABLE = (short) 1600;
    public static final short EVT_INSTALL = (short) 1920;

    /**
     * Only 0, 1 and 127 are named, so for example 2 returns "unspecified error (2)".
     */
    public static String getSetProfileNicknameResultString(int result) {
        switch (result) {
            case SET_NICKNAME_RESULT_OK:
                return "ok(0)";
            case SET_NICKNAME_RESULT_ICCID_NOT_FOUND:
                return "iccidOrAidNotFound(1)";
            case SET_NICKNAME_RESULT_UNDEFINED_ERROR:
                return "undefinedError(127)";
            default:
                return "unspecified error (" + result + ")";
        }
    }

    /**
     * Enable is the only operation with a case for code 4. For example, 5 gives "catBusy(5)" and 6
     * gives "unspecified error (6)".
     */
    public static String getEnableProfileResultString(int result) {
        switch (result) {
            case ENABLE_RESULT_OK:
                return "ok(0)";
            case ENABLE_RESULT_ICCID_OR_AID_NOT_FOUND:
                return "iccidOrAidNotFound(1)";
            case ENABLE_RESULT_PROF_NOT_DISABLED:
                return "profileNotInDisabledState(2)";
            case ENABLE_RESULT_DISALLOWED_BY_POLICY:
                return "disallowedByPolicy(3)";
            case ENABLE_RESULT_WRONG_REENABLING:
                return "wrongProfileReenabling(4)";
            case ENABLE_RESULT_CAT_BUSY:
                return "catBusy(5)";
            case ENABLE_RESULT_UNDEFINED_ERROR:
                return "undefinedError(127)";
            default:
                return "unspecified error (" + result + ")";
        }
    }

    /**
     * Code 4 has no case here, so it gives "unspecified error (4)" even though enable names it.
     */
    public static String getDisableProfileResultString(int result) {
        switch (result) {
            case DISABLE_RESULT_OK:
                return "ok(0)";
            case DISABLE_RESULT_ICCID_OR_AID_NOT_FOUND:
                return "iccidOrAidNotFound(1)";
            case DISABLE_RESULT_PROF_NOT_ENABLED:
                return "profileNotInEnabledState(2)";
            case DISABLE_RESULT_DISALLOWED_BY_POLICY:
                return "disallowedByPolicy(3)";
            case DISABLE_RESULT_CAT_BUSY:
                return "catBusy(5)";
            case DISABLE_RESULT_UNDEFINED_ERROR:
                return "undefinedError(127)";
            default:
                return "unspecified error (" + result + ")";
        }
    }

    /**
     * Delete has no catBusy case, so 5 gives "unspecified error (5)".
     */
    public static String getDeleteProfileResultString(int result) {
        switch (result) {
            case DELETE_RESULT_OK:
                return "ok(0)";
            case DELETE_RESULT_ICCID_OR_AID_NOT_FOUND:
                return "iccidOrAidNotFound(1)";
            case DELETE_RESULT_PROF_NOT_DISABLED:
                return "profileNotInDisabledState(2)";
            case DELETE_RESULT_DISALLOWED_BY_POLICY:
                return "disallowedByPolicy(3)";
            case DELETE_RESULT_UNDEFINED_ERROR:
                return "undefinedError(127)";
            default:
                return "unspecified error (" + result + ")";
        }
    }

    /**
     * Reset uses 1 for nothingToDelete, not for a missing ICCID, and 2 gives "unspecified error
     * (2)".
     */
    public static String getEuiccResetResultString(int result) {
        switch (result) {
            case RESET_RESULT_OK:
                return "ok(0)";
            case RESET_RESULT_NOTHING_TO_DELETE:
                return "nothingToDelete(1)";
            case RESET_CAT_BUSY:
                return "catBusy(5)";
            case RESET_UNDEFINED_ERROR:
                return "undefinedError(127)";
            default:
                return "unspecified error (" + result + ")";
        }
    }

    public Definitions() {
    }
}
