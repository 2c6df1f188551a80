// Stand-in for the IDO watch SDK's SportPlanCallBack callbacks (the vendor SDK is not served).
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.SportPlan;

public class SportPlanCallBack {
    public interface ICallBack {
        /** Answer to a plan sent (operate 2), started (operate 1) or ended (operate 3). */
        void onSetResult(int operate, boolean isOk);

        /** Answer to a query (operate 4): the plan the watch holds, or null. */
        void onQueryResult(SportPlan sportPlan);
    }
}
