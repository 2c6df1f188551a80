// Stand-in for the watch as a BLE peripheral: the LPA's chunks written to it go to its eUICC, the chip's replies come back as notifications.
package stubs.esim;

import com.clj.fastble.BleManager;

public final class EsimWatch implements BleManager.Peripheral {
    public final String name;
    public final String mac;
    public final EuiccChip chip;

    public EsimWatch(String name, String mac, EuiccChip chip) {
        this.name = name;
        this.mac = mac;
        this.chip = chip;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public byte[] onWrite(String uuidService, String uuidCharacteristic, byte[] value) {
        return chip.receive(value);
    }
}
