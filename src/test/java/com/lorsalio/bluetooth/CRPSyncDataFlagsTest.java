/*
 * Checks when CRPSyncDataFlags reports a history sync as complete. initFlags picks the flag set
 * from the device name, and checkAllFlagsTrue holds only once every flag in that set has been
 * updated to true. A "P81" name also waits for both stress days; the "Mormaii Force" name does
 * not.
 */
package com.lorsalio.bluetooth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The CRP history sync ends when every category of the paired model has reported. */
public class CRPSyncDataFlagsTest {

    /**
     * Marks every flag except the two stress ones as reported, so the result depends only on
     * whether the model counts stress.
     */
    private static CRPSyncDataFlags allCommonReported(String deviceName) {
        CRPSyncDataFlags flags = new CRPSyncDataFlags();
        flags.initFlags(deviceName);
        for (CRPSyncDataFlags.Flag flag : CRPSyncDataFlags.Flag.values()) {
            if (flag != CRPSyncDataFlags.Flag.STRESS_TODAY && flag != CRPSyncDataFlags.Flag.STRESS_YESTERDAY) {
                flags.updateFlagValue(flag, true);
            }
        }
        return flags;
    }

    @Test
    public void smart1WaitsForBothStressDaysAndForceDoesNot() {
        CRPSyncDataFlags smart1 = allCommonReported("P81 watch");
        assertFalse(smart1.checkAllFlagsTrue());
        smart1.updateFlagValue(CRPSyncDataFlags.Flag.STRESS_TODAY, true);
        // One stress day alone is not enough; both must report.
        assertFalse(smart1.checkAllFlagsTrue());
        smart1.updateFlagValue(CRPSyncDataFlags.Flag.STRESS_YESTERDAY, true);
        assertTrue(smart1.checkAllFlagsTrue());

        // The stress flags were never set here, yet the sync counts as complete for this model.
        assertTrue(allCommonReported("Mormaii Force").checkAllFlagsTrue());
    }

    @Test
    public void oneMissingCategoryKeepsTheSyncOpen() {
        CRPSyncDataFlags flags = new CRPSyncDataFlags();
        flags.initFlags("Mormaii Force");
        for (CRPSyncDataFlags.Flag flag : CRPSyncDataFlags.Flag.values()) {
            // Only EXERCISES_HISTORY is left unreported, and that single flag keeps the check
            // false.
            if (flag != CRPSyncDataFlags.Flag.EXERCISES_HISTORY) flags.updateFlagValue(flag, true);
        }
        assertFalse(flags.checkAllFlagsTrue());
    }
}
