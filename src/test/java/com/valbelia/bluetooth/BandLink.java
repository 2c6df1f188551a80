package com.valbelia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.mediatek.leprofiles.CountryCodeClickListener;
import com.mediatek.leprofiles.LocalBluetoothLEManager;
import com.obvelio.fundo.request.FundoUuids;
import com.valbelia.bluetooth.band.BandStandIn;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Puts a band stand-in behind the GATT link Robolectric opens for a device: frames written go to the band, its replies come back as notifications. */
public final class BandLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BandStandIn band = new BandStandIn();
    private final FunDoPkt.Reassembler frames = new FunDoPkt.Reassembler();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    /**
     * Undoes the SDK manager's start: the singleton outlives a test's Application, so a helper that an earlier
     * test's application built (its receivers gone with it) is dropped rather than released; the profile
     * and music controller singletons, which outlive it too, are dropped.
     */
    public static void stopManager(android.content.Context app) throws Exception {
        KCTBluetoothManager manager = KCTBluetoothManager.getInstance();
        java.lang.reflect.Field context = KCTBluetoothManager.class.getDeclaredField("context");
        context.setAccessible(true);
        if (context.get(manager) == app) {
            manager.destroy();
        } else {
            java.lang.reflect.Field helper = KCTBluetoothManager.class.getDeclaredField("helper");
            helper.setAccessible(true);
            helper.set(manager, null);
            // with the controllers it added to the wearable link
            com.mediatek.wearable.WearableManager.getInstance().destroy();
        }
        for (Class<?> c : new Class<?>[]{LocalBluetoothLEManager.class, CountryCodeClickListener.class,
                com.mediatek.ctrl.music.RemoteMusicController.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // and the SDK's shared worker thread, which an earlier test's delayed work may have ended
        java.lang.reflect.Field shared = OtherThreadHandler.class.getDeclaredField("sharedThread");
        shared.setAccessible(true);
        android.os.HandlerThread thread = (android.os.HandlerThread) shared.get(null);
        if (thread != null) thread.quit();
        shared.set(null, null);
    }

    public BandLink(BluetoothDevice device) {
        shadowOf(device).setGattConnectionInterceptor(this::attach);
    }

    private void attach(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(FundoUuids.SERVICE_A.getUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(FundoUuids.NOTIFY_A.getUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(FundoUuids.WRITE_A.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                fromPhone(value);
                return super.setValue(value);
            }
        };
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        main.post(() -> shadowOf(gatt).notifyConnection(gatt.getDevice().getAddress()));
    }

    private synchronized void fromPhone(byte[] chunk) {
        FunDoPkt.Reassembler.Result2 result = frames.feed(chunk);
        while (result != null) {
            FunDoPkt packet = result.packet != null ? result.packet : result.consumedPacket;
            if (packet != null) {
                for (final byte[] reply : band.answer(packet.toBytes())) {
                    main.post(() -> {
                        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
                        callback.onCharacteristicChanged(gatt, notify, reply);
                    });
                }
            }
            result = frames.feed(null);
        }
    }

    /** A frame the band sends of its own (e.g. its shutter button). */
    public void fromBand(byte[] frame) {
        main.post(() -> shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame));
    }

    /** Runs the main looper until the condition holds (the SDK also works on its own threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
