package com.valbelia.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mediatek.leprofiles.CountryCodeClickListener;
import com.mediatek.leprofiles.LocalBluetoothLEManager;
import com.obvelio.fundo.request.FundoUuids;
import com.valbelia.bluetooth.band.BandStandIn;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.robolectric.RuntimeEnvironment;

/**
 * Puts a band stand-in behind the GATT link Robolectric opens for a device: frames written go to the band, its replies come
 * back as notifications. In DFU mode the band is found at its DFU address instead, where its bootloader takes an image.
 */
public final class BandLink {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID DFU_SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    private static final UUID DFU_CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    private static final UUID DFU_PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");

    public final BandStandIn band = new BandStandIn();
    private final FunDoPkt.Reassembler frames = new FunDoPkt.Reassembler();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;
    private final BluetoothDevice dfuDevice;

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
        // where the band is found while it is in DFU mode
        dfuDevice = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(KCTUtils.getNewMac(device.getAddress()));
        shadowOf(dfuDevice).setGattConnectionInterceptor(this::attachBootloader);
    }

    private void attach(BluetoothGatt gatt) {
        if (band.dfuMode) {
            // the band is in its bootloader, at its DFU address: nothing answers here
            return;
        }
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
        FunDoPkt.Reassembler.Result result = frames.feed(chunk);
        while (result != null) {
            FunDoPkt packet = result.packet != null ? result.packet : result.consumedPacket;
            if (packet != null) {
                boolean wasInDfu = band.dfuMode;
                for (final byte[] reply : band.answer(packet.toBytes())) {
                    main.post(() -> {
                        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
                        callback.onCharacteristicChanged(gatt, notify, reply);
                    });
                }
                if (band.dfuMode && !wasInDfu) {
                    enterDfuMode();
                }
            }
            result = frames.feed(null);
        }
    }

    /** The band restarts into its bootloader: its link drops and it advertises at its DFU address, named DfuTarg. */
    private void enterDfuMode() {
        final BluetoothGatt link = gatt;
        main.post(() -> shadowOf(link).notifyDisconnection(link.getDevice().getAddress()));
        byte[] advertising = {2, 0x01, 0x06, 3, 0x03, 0x59, (byte) 0xFE, 8, 0x09, 'D', 'f', 'u', 'T', 'a', 'r', 'g'};
        shadowOf(dfuDevice).setName("DfuTarg");
        main.post(() -> {
            try {
                android.bluetooth.le.ScanRecord record = (android.bluetooth.le.ScanRecord) android.bluetooth.le.ScanRecord.class
                        .getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertising);
                shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                        .addScanResult(new android.bluetooth.le.ScanResult(dfuDevice, record, -50, 0L));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * The bootloader's Secure DFU service: what the phone writes to its control point and packet
     * characteristics goes to the band's bootloader, whose answers come back as control point
     * notifications; once it has started the new image and the phone has taken its answer, it drops the
     * link and is the band again.
     */
    private void attachBootloader(BluetoothGatt dfuGatt) {
        if (!band.dfuMode) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(DFU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        Characteristic[] controlPoint = new Characteristic[1];
        controlPoint[0] = new Characteristic(DFU_CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, request -> {
            byte[] answer = band.bootloader.control(request);
            boolean restart = band.bootloader.activated;
            main.post(() -> {
                controlPoint[0].notified(answer);
                if (restart && band.dfuMode) {
                    resetOnceAnswerTaken(dfuGatt);
                }
                shadowOf(dfuGatt).getGattCallback().onCharacteristicChanged(dfuGatt, controlPoint[0], answer);
            });
        });
        controlPoint[0].addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        Characteristic packet = new Characteristic(DFU_PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, data -> {
            byte[] receipt = band.bootloader.packet(data);
            if (receipt != null) {
                main.post(() -> {
                    controlPoint[0].notified(receipt);
                    shadowOf(dfuGatt).getGattCallback().onCharacteristicChanged(dfuGatt, controlPoint[0], receipt);
                });
            }
        });
        service.addCharacteristic(controlPoint[0]);
        service.addCharacteristic(packet);
        // as a phone's Bluetooth stack, the answer to a descriptor write comes after the call has returned
        BluetoothGattCallback library = shadowOf(dfuGatt).getGattCallback();
        shadowOf(dfuGatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                library.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                library.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                library.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                library.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                library.onCharacteristicChanged(g, c, value);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                main.post(() -> library.onDescriptorWrite(g, d, status));
            }
        });
        shadowOf(dfuGatt).addDiscoverableService(service);
        shadowOf(dfuGatt).allowCharacteristicNotification(controlPoint[0]);
        main.post(() -> shadowOf(dfuGatt).notifyConnection(dfuGatt.getDevice().getAddress()));
    }

    /**
     * A bootloader answers the last Execute first and resets afterwards: the link drops only once the phone's DFU
     * library has taken that answer. Dropped in the same step as the answer, the library's thread, woken by the answer,
     * would find the link already down and fail the update ("DFU DEVICE DISCONNECTED"). The library tells when it has
     * taken it: after reading the answer it reports PROGRESS_DISCONNECTING (a progress broadcast), then waits for the
     * device to disconnect. Listened for before the answer goes out, so the report cannot come first.
     */
    private void resetOnceAnswerTaken(BluetoothGatt dfuGatt) {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0) == DfuBaseService.PROGRESS_DISCONNECTING
                        && dfuGatt.getDevice().getAddress().equals(intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))) {
                    broadcasts.unregisterReceiver(this);
                    band.dfuMode = false;
                    shadowOf(dfuGatt).notifyDisconnection(dfuGatt.getDevice().getAddress());
                }
            }
        }, new IntentFilter(DfuBaseService.BROADCAST_PROGRESS));
    }

    /** A characteristic whose written values go to the band; its notified values do not. */
    private static final class Characteristic extends BluetoothGattCharacteristic {
        private final java.util.function.Consumer<byte[]> written;

        Characteristic(UUID uuid, int properties, java.util.function.Consumer<byte[]> written) {
            super(uuid, properties, BluetoothGattCharacteristic.PERMISSION_WRITE);
            this.written = written;
        }

        @Override
        public boolean setValue(byte[] value) {
            written.accept(value);
            return super.setValue(value);
        }

        void notified(byte[] value) {
            super.setValue(value);
        }
    }

    /** A frame the band sends of its own (e.g. its shutter button). */
    public void fromBand(byte[] frame) {
        main.post(() -> shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, frame));
    }

    /**
     * A firmware package for the band as Nordic's tools make it: manifest.json, the image and its init packet, a
     * protobuf Packet {command {op_code INIT, init {fw_version, type APPLICATION, app_size}}}.
     */
    public static byte[] dfuPackage(byte[] image) throws java.io.IOException {
        byte[] init = {0x08, 3, 0x20, 0, 0x38, (byte) (image.length & 0x7F | 0x80), (byte) (image.length >> 7)};
        java.io.ByteArrayOutputStream packet = new java.io.ByteArrayOutputStream();
        packet.write(new byte[]{0x0A, (byte) (init.length + 4), 0x08, 1, 0x12, (byte) init.length});
        packet.write(init);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("manifest.json"));
            zip.write("{\"manifest\":{\"application\":{\"bin_file\":\"band.bin\",\"dat_file\":\"band.dat\"}}}".getBytes());
            zip.putNextEntry(new java.util.zip.ZipEntry("band.bin"));
            zip.write(image);
            zip.putNextEntry(new java.util.zip.ZipEntry("band.dat"));
            zip.write(packet.toByteArray());
        }
        return out.toByteArray();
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
