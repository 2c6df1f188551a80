/*
 * Checks two helpers: hex text to bytes and back, with null for input of odd length or with
 * non-hex digits, and gzip compression that round-trips and shrinks repetitive JSON.
 */
package com.qihoo.lpa.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The byte rules that the LPA's chunked transfer to the watch rests on. */
public class LpaBytesTest {

    @Test
    public void hexTextRoundTripsAndRejectsBadInput() {
        // Spaces between byte pairs are skipped; 0xFF and 0x80 come back as negative Java bytes.
        byte[] bytes = ByteUtils.hexStringToBytes("0a ff 71 80");
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF, 0x71, (byte) 0x80}, bytes);
        assertEquals("0AFF7180", ByteUtils.bytesToHexStringNs(bytes).toUpperCase());
        // Three hex digits cannot form whole bytes, so the parse gives null rather than a partial
        // array.
        assertNull(ByteUtils.hexStringToBytes("abc"));
        assertNull(ByteUtils.hexStringToBytes("zz"));
    }

    @Test
    public void largePayloadsSurviveGzip() throws Exception {
        // Fifty copies of the same JSON give the compressor repeats to remove, which is why the
        // packed size must fall below the input's.
        byte[] json = "{\"profiles\":[{\"iccid\":\"8901\"}]}".repeat(50).getBytes(StandardCharsets.UTF_8);
        byte[] packed = StringZipUtil.compress(json);
        assertArrayEquals(json, StringZipUtil.decompress(packed));
        assertEquals(true, packed.length < json.length);
    }
}
