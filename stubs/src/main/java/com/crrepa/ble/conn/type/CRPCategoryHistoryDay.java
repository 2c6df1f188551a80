// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.type;

public enum CRPCategoryHistoryDay {
    TODAY, YESTERDAY
}
