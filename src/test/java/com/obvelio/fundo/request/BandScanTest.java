/*
 * Checks, under Robolectric, how BluetoothLeDeviceUtils turns scan results into device records
 * according to a bit mask of wanted kinds, and which scan filters it builds for a mask. It also
 * checks some helpers: RequestManager's AGPS URL and block packing, DataUtils' time conversion and
 * VersionUtils' version parsing. Each scan result is built from hand-made advertising bytes that
 * the same utilities class parses, so every case depends only on the name and the optional 16-bit
 * service UUID put into them.
 */
package com.obvelio.fundo.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scan results become bands by what they advertise; the cloud addresses come from the setting. */
@RunWith(RobolectricTestRunner.class)
public class BandScanTest {

    /**
     * Bits of the scan-type mask passed to convBluetoothLeDeviceFrom and buildScanFilters: BLE is
     * bit 0 and MTK is bit 2, so BLE | MTK is 5.
     */
    private static final long BLE = 1L;
    private static final long MTK = 1L << 2;

    /**
     * Builds raw advertising data as length-type-value records: an optional 16-bit service UUID
     * record of type 0x03, then a name record of type 0x09. Each length byte counts the type byte
     * plus the payload, so the UUID record's length is 3.
     */
    private static byte[] advertising(String name, int shortServiceUuid) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A zero UUID writes no service record, which the DFU case uses to advertise only a name.
        if (shortServiceUuid != 0) {
            out.write(3);
            out.write(0x03);
            // The UUID goes out little-endian, so 0xFD00 becomes 0x00 then 0xFD;
            // ByteArrayOutputStream.write keeps only the low 8 bits of each int.
            out.write(shortServiceUuid);
            out.write(shortServiceUuid >> 8);
        }
        byte[] text = name.getBytes();
        // One more than the name's byte count, for the type byte: an 8-byte name gives 9.
        out.write(text.length + 1);
        out.write(0x09);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /**
     * Wraps the parsed advertising in a ScanResult for a device from the default adapter, with
     * RSSI -60 and timestamp 0; the -60 is what the band test reads back through getRssi.
     */
    private static ScanResult result(String address, byte[] advertising) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        return new ScanResult(device, BluetoothLeDeviceUtils.parseScanRecord(advertising), -60, 0L);
    }

    @Test
    public void bandAdvertisingAFundoServiceIsFoundAsBleBand() {
        ScanResult band = result("11:22:33:44:55:66", advertising("KCT Band", 0xFD00));
        // With the BLE bit set, the advertised service makes the record a TYPE_1 band that carries
        // the advertised name and RSSI.
        BluetoothLeDevice device = BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(band, BLE | MTK);
        assertNotNull(device);
        assertEquals(BluetoothLeDevice.TYPE_1, device.getDeviceType());
        assertEquals("KCT Band", device.getName());
        assertEquals(-60, device.getRssi());
        // not reported when the scan asks for MTK watches only
        assertNull(BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(band, MTK));

        // a band in DFU mode advertises no service but its DfuTarg name
        BluetoothLeDevice dfu = BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(result("11:22:33:44:55:67", advertising("DfuTarg", 0)), BLE);
        assertNotNull(dfu);
        assertTrue(dfu.isDfuMode());

        // an unrelated device is neither a band nor an MTK watch
        assertNull(BluetoothLeDeviceUtils.convBluetoothLeDeviceFrom(result("11:22:33:44:55:68", advertising("Speaker", 0x180F)), BLE | MTK));
        // BLE-only scans are filtered to the band's services
        assertEquals(4, BluetoothLeDeviceUtils.buildScanFilters(BLE).size());
        // A BLE-only mask gives four filters, but adding the MTK bit gives null rather than a
        // list.
        assertNull(BluetoothLeDeviceUtils.buildScanFilters(BLE | MTK));
    }

    @Test
    public void cloudAddressesUseTheLocalSettingAndBlocksRoundTrip() {
        // RequestManager is fetched per application; only the URL's prefix, the local host and
        // port, is checked, so the query built from the three arguments is left open.
        RequestManager requests = RequestManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(requests.getAgpsUrl("k", "s", 3).startsWith("http://127.0.0.1:18089/agps?"));
        // 600 identical bytes compress well, so the packed block must be shorter than the input;
        // decrypt is given the original length, 600, to restore it.
        byte[] block = new byte[600];
        Arrays.fill(block, (byte) 7);
        byte[] packed = requests.encrypt(block);
        assertTrue(packed.length < block.length);
        assertArrayEquals(block, requests.decrypt(packed, block.length));
    }

    /**
     * toEpochSeconds adds 946684800 seconds to the band's counter, so 100 becomes 946684900.
     */
    @Test
    public void aBandTimeSince2000BecomesUnixSeconds() {
        // 100 s after 2000-01-01 00:00 UTC
        assertEquals(946684900L, DataUtils.toEpochSeconds(100));
    }

    @Test
    public void versionStringsPackOneByteAPart() {
        // Each dotted part fills one byte, most significant first, and the leading v is ignored:
        // v1.2.3 packs as 0x01, 0x02, 0x03, which is 0x010203 or 66051; a single part stays in the
        // low byte.
        assertEquals(0x010203, VersionUtils.parseVersion("v1.2.3"));
        assertEquals(7, VersionUtils.parseVersion("7"));
    }
}
