/*
 * Lists the setting kinds that CRPQueueManager matches pending promises against.
 */
package com.lorsalio.bluetooth.promiseManager

enum class CRPQueueCode {
    AUTOMATIC_STRESS_SET,
    WORLD_CLOCK_SET
}
