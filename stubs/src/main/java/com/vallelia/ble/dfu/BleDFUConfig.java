// Stand-in for the IDO watch SDK's BleDFUConfig (the vendor SDK is not served).
package com.vallelia.ble.dfu;

public class BleDFUConfig {
}
