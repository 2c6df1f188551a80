// Stand-in for the watch as a BLE peripheral: the LPA's chunks written to it go to its eUICC, the chip's replies come back as notifications.
package stubs.esim;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;

public final class EsimWatch implements BleManager.Peripheral {
    /** How long after a disable the watch restarts its radio, and how long it is then off the air (ms). */
    private static final long RESTART_AFTER = 1000;
    private static final long RADIO_OFF = 3000;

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
        long enabled = enabledProfiles();
        byte[] reply = chip.receive(value);
        if (enabledProfiles() < enabled) restartRadio();
        return reply;
    }

    private long enabledProfiles() {
        return chip.profiles.stream().filter(p -> p.get("status").getAsInt() == 1).count();
    }

    /** A disabled profile: once its answer is out, the watch drops its link, restarts its radio and advertises again. */
    private void restartRadio() {
        Handler main = new Handler(Looper.getMainLooper());
        BleManager ble = BleManager.getInstance();
        main.postDelayed(() -> {
            ble.dropped(this);
            ble.peripherals.remove(this);
            main.postDelayed(() -> {
                if (!ble.peripherals.contains(this)) ble.peripherals.add(this);
            }, RADIO_OFF);
        }, RESTART_AFTER);
    }
}
