/*
 * Drives LpaManager end to end under Robolectric: each job's commands go out through the
 * listener's onCommandReady, an EuiccChip object answers them, and the replies are fed back with
 * processResponse, while network steps reach a local SmdpServer whose URL is put in a system
 * property before each test. Listener callbacks are recorded as short strings in events, so tests
 * can assert order and outcome. await pumps the main looper until a condition holds. Setting chip
 * to null breaks the loop, so a test can inspect the raw chunks and inject the replies itself.
 */
package com.qihoo.lpa.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qihoo.lpa.core.network.EventEntry;
import com.qihoo.lpa.core.network.NetworkHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.esim.EuiccChip;
import stubs.esim.SmdpServer;

/** The eSIM jobs through LpaManager, with the watch's eUICC and the SM-DP+/SM-DS stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LpaManagerTest {
    /**
     * A 20-character ICCID; the input test shows that a 4-character one is refused for its size.
     */
    private static final String ICCID = "8947000000000000001F";
    private SmdpServer server;
    private EuiccChip chip;
    private LpaManager lpa;
    /**
     * Each callback appends one string, such as "enable true" or "error <code> <operation>", which
     * tests compare exactly or by prefix.
     */
    private final List<String> events = new ArrayList<>();
    private ConsentData consent;
    private List<EuiccProfile> profiles;
    /**
     * Every command handed to the listener, in order, including those that no chip answers.
     */
    private final List<byte[]> sent = new ArrayList<>();

    private final LpaEventListener listener = new LpaEventListener() {
        // Runs each command through the chip synchronously, passing its reply straight back to
        // processResponse from inside the callback. With chip null or a null reply nothing comes
        // back, and the session waits for a reply injected by the test.
        public void onCommandReady(byte[] apdu) {
            sent.add(apdu);
            byte[] reply = chip == null ? null : chip.receive(apdu);
            if (reply != null) lpa.processResponse(reply);
        }
        public void onProfileListRetrieved(List<EuiccProfile> list) { profiles = list; events.add("list"); }
        public void onDefaultSmdpAddressReset(boolean isOk) { events.add("smdpReset " + isOk); }
        public void onDefaultSmdpAddressSet(boolean isOk) { events.add("smdpSet " + isOk); }
        public void onError(String operation, int errorCode) { events.add("error " + errorCode + " " + operation); }
        public void onEuiccAddressesRetrieved(String eidValue, String defaultSmdpAddress) { events.add("addresses"); }
        public void onEuiccReset(boolean isOk) { events.add("euiccReset " + isOk); }
        // Callbacks with empty bodies are not asserted on by any test here.
        public void onEuiccInfoRetrieved() { }
        public void onInstallProfileResult(boolean isOk) { events.add("installed " + isOk); }
        public void onInstallProfileForWiFiResult(boolean isOk) { }
        // Keeps the consent data so the test can inspect it and then answer with
        // setInstallationConsent.
        public void onInstallationConsentRequired(ConsentData data) { consent = data; events.add("consent"); }
        public void onNotificationsProcessed(boolean isOk) { events.add("notified " + isOk); }
        public void onProfileDisableResult(String iccid, boolean isOk) { events.add("disable " + isOk); }
        public void onProfileEnableResult(String iccid, boolean isOk) { events.add("enable " + isOk); }
        public void onProfileDeleteResult(String iccid, boolean isOk) { events.add("delete " + isOk); }
        public void onProfileNicknameUpdResult(String iccid, boolean isOk) { events.add("nickname " + isOk); }
        public void onResetFactorySettings(boolean isOk) { events.add("factoryReset " + isOk); }
        public void onEidRetrieved(String eid) { events.add("eid " + eid); }
    };

    @Before
    public void setUp() throws Exception {
        server = new SmdpServer();
        // Points NetworkHelper at the local server before the manager is created; tearDown clears
        // the property so it does not leak into other tests.
        System.setProperty(NetworkHelper.SERVER_URL_SETTING, server.url());
        chip = new EuiccChip();
        lpa = new LpaManager(listener);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(NetworkHelper.SERVER_URL_SETTING);
    }

    /**
     * Polls up to 500 times, running whatever is posted to the main looper and then sleeping 10
     * ms, so it gives up after roughly 5 s and fails with the events seen so far.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out; events " + events, done.getAsBoolean());
    }

    /**
     * A prefix match lets a wait end on an outcome whatever its success flag.
     */
    private boolean seen(String prefix) {
        return events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    @Test
    public void installProfileAsksConsentDownloadsAndSendsTheNotification() throws Exception {
        // Registers a pending download under matching ID MATCH-1, which the activation code's last
        // $-separated part selects.
        server.offer("MATCH-1", ICCID, "Watch data", "Telco");
        lpa.installProfile("LPA:1$smdp.example.com$MATCH-1");
        await(() -> consent != null);
        assertEquals(ICCID, consent.getIccid());
        assertEquals("Telco", consent.getProvider());
        // Installation stops after onInstallationConsentRequired until consent is answered; ALLOW
        // lets it go on.
        lpa.setInstallationConsent(LpaManager.ConsentResult.ALLOW, null);
        await(() -> seen("installed"));
        assertTrue(events.contains("installed true"));
        assertEquals(ICCID, chip.profiles.get(0).get("iccid").getAsString());
        // After installing, the pending notification moves from the chip to the server: exactly
        // one arrives and the chip's list is emptied.
        assertEquals(1, server.notifications.size());
        assertTrue(chip.notifications.isEmpty());
    }

    @Test
    public void rejectedConsentCancelsTheSession() throws Exception {
        server.offer("MATCH-2", ICCID, "Watch data", "Telco");
        // A 6-byte chunk limit splits commands into many small chunks, so the rejection is also
        // exercised across a chunked session.
        lpa.setMaxCommandChunkSize(6);
        lpa.installProfile("LPA:1$smdp.example.com$MATCH-2");
        await(() -> consent != null);
        lpa.setInstallationConsent(LpaManager.ConsentResult.REJECT, null);
        await(() -> seen("installed"));
        assertTrue(events.contains("installed false"));
        assertTrue(chip.profiles.isEmpty());
    }

    @Test
    public void listProfilesAndReadTheEid() throws Exception {
        // Stores one enabled profile whose fields the list's EuiccProfile entries must carry over.
        chip.addProfile(ICCID, "Watch data", "Telco", true, "smdp.example.com");
        lpa.getProfileList();
        await(() -> profiles != null);
        assertEquals(1, profiles.size());
        assertTrue(profiles.get(0).isEnabled());
        assertEquals("Telco", profiles.get(0).getProvider());
        lpa.getEid();
        await(() -> seen("eid"));
        assertTrue(events.contains("eid " + chip.eid));
    }

    @Test
    public void enableDisableDeleteNicknameThenSendTheNotifications() throws Exception {
        chip.addProfile(ICCID, "Watch data", "Telco", false, "smdp.example.com");
        lpa.enableProfile(ICCID);
        await(() -> seen("enable"));
        lpa.deleteProfile(ICCID);
        await(() -> seen("delete"));
        lpa.setProfileNickname(ICCID, "Kid");
        await(() -> seen("nickname"));
        lpa.disableProfile(ICCID);
        await(() -> seen("disable"));
        // The profile starts disabled; enable, nickname and disable succeed while delete reports
        // false, in exactly this order.
        assertEquals(List.of("enable true", "delete false", "nickname true", "disable true"), events);
        // Two of the four operations leave pending notifications on the chip; processNotifications
        // delivers both to the server and empties the chip's list.
        assertEquals(2, chip.notifications.size());
        lpa.processNotifications();
        await(() -> seen("notified"));
        assertEquals(2, server.notifications.size());
        assertTrue(chip.notifications.isEmpty());
    }

    @Test
    public void factoryResetEmptiesTheChip() throws Exception {
        chip.addProfile(ICCID, "Watch data", "Telco", false, "smdp.example.com");
        lpa.resetFactorySettings();
        await(() -> seen("factoryReset"));
        assertTrue(events.contains("factoryReset true"));
        assertTrue(chip.profiles.isEmpty());
    }

    @Test
    public void smdsListsTheEventsWaitingForTheWatch() throws Exception {
        // The server holds one event that points to an SM-DP+ address; connectSmds reports it
        // through its own SmdsListener, not through the LpaEventListener.
        server.addEvent("EVT-1", "smdp.example.com");
        List<List<EventEntry>> found = new ArrayList<>();
        lpa.setSmdsAddress("smds.example.com");
        lpa.connectSmds(new LpaManager.SmdsListener() {
            public void onSmdsEvents(List<EventEntry> eventEntries) { found.add(eventEntries); }
            public void onSmdsNoEventsFound(String status) { }
            public void onException(String errorMessage) { events.add("smds error " + errorMessage); }
        });
        // The wait also ends on a recorded SM-DS error, so a failure shows its message instead of
        // timing out; get(0) then fails if only the error came.
        await(() -> !found.isEmpty() || seen("smds"));
        assertEquals("smdp.example.com", found.get(0).get(0).getRspServerAddress());
    }

    @Test
    public void commandsGoOutGzippedInNumberedChunksAndLongRepliesAreFetchedChunkByChunk() throws Exception {
        // Without a chip every command stays in sent, so the test plays the watch, reading chunks
        // and writing replies byte by byte.
        chip = null;
        lpa.getEid();
        await(() -> sent.size() == 1);
        // A command without payload is a single frame: command ID 1 and sequence byte 0x80, whose
        // top bit marks the last chunk, here index 0.
        assertArrayEquals(new byte[]{1, (byte) 0x80}, sent.get(0));
        // With an 8-byte limit each chunk has a 2-byte header (command ID, sequence) and at most 6
        // payload bytes.
        lpa.setMaxCommandChunkSize(8);
        lpa.setProfileNickname(ICCID, "Kid watch");
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        // Each chunk is acknowledged before the next is sent; the loop gathers payload until the
        // chunk whose sequence byte is 0x80 | i, for example 0x83 for the fourth chunk, and then
        // checks the gzipped JSON.
        for (int i = 0; ; i++) {
            // sent[0] is the getEid command, so chunk i is sent[i + 1] and waiting for i + 2
            // entries waits for it.
            int n = i + 2;
            await(() -> sent.size() == n);
            byte[] chunk = sent.get(i + 1);
            assertEquals(20, chunk[0]);
            assertTrue(chunk.length <= 8);
            payload.write(chunk, 2, chunk.length - 2);
            if (chunk[1] == (byte) (0x80 | i)) break;
            assertEquals(i, chunk[1]);
            // An acknowledgement with command 20 and sequence 0, which lets the manager send the
            // next chunk.
            lpa.processResponse(new byte[]{20, 0});
        }
        // More than three entries means at least three nickname chunks, so the payload really was
        // split.
        assertTrue(sent.size() > 3);
        assertEquals("{\"iccid\":\"" + ICCID + "\",\"nickname\":\"Kid watch\"}",
                new String(StringZipUtil.decompress(payload.toByteArray()), StandardCharsets.UTF_8));
        // The gzipped reply is split in two. The first part carries sequence 0 without the
        // last-chunk bit, so the manager asks for more with a 0x71 frame of sequence 0x80. The
        // second carries 0x81, the last bit plus index 1, and completes the reply.
        byte[] reply = StringZipUtil.compress("{\"result\":0}".getBytes(StandardCharsets.UTF_8));
        int half = reply.length / 2;
        lpa.processResponse(concat(new byte[]{20, 0}, Arrays.copyOfRange(reply, 0, half)));
        await(() -> sent.get(sent.size() - 1)[0] == 0x71);
        assertArrayEquals(new byte[]{0x71, (byte) 0x80}, sent.get(sent.size() - 1));
        lpa.processResponse(concat(new byte[]{20, (byte) 0x81}, Arrays.copyOfRange(reply, half, reply.length)));
        await(() -> seen("nickname"));
        assertEquals(List.of("nickname true"), events);
    }

    @Test
    public void shortRepliesAndTheWatchsOwnErrorsAreReportedAsWatchErrors() throws Exception {
        chip = null;
        lpa.setMaxCommandChunkSize(200);
        lpa.enableProfile(ICCID);
        // A one-byte reply has no sequence byte and is reported as too short.
        lpa.processResponse(new byte[]{17});
        byte[] text = StringZipUtil.compress("LPA Operation Error: no memory".getBytes(StandardCharsets.UTF_8));
        // A complete reply whose gzipped text is an error message is passed on as a watch error
        // with that text.
        lpa.processResponse(concat(new byte[]{17, (byte) 0x80}, text));
        // A payload that is not gzip data fails to decode and ends in the profile-action error.
        lpa.processResponse(new byte[]{17, (byte) 0x80, 'x'});
        await(() -> events.size() == 3);
        assertEquals(List.of("error " + LpaManager.ERROR_TYPE_WATCH + " Device response is too short",
                "error " + LpaManager.ERROR_TYPE_WATCH + " LPA Operation Error: no memory"), events.subList(0, 2));
        // Only the prefix of the third message is checked, since further text may follow it.
        assertTrue(events.get(2), events.get(2).startsWith("error " + LpaManager.ERROR_TYPE_WATCH + " Failed to process profile action response"));
    }

    /**
     * Puts a two-byte header (command ID, sequence) in front of payload bytes.
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    @Test
    public void badInputAndRefusalsTakeTheErrorPaths() throws Exception {
        lpa.installProfile("LPA:1$not a host$MATCH");
        lpa.enableProfile("12AB");
        await(() -> events.size() == 2);
        // An SM-DP+ host containing spaces and a 4-character ICCID are each reported as
        // profile-type errors.
        assertTrue(events.get(0).startsWith("error " + LpaManager.ERROR_TYPE_PROFILE + " SM-DP+ address"));
        assertTrue(events.get(1).startsWith("error " + LpaManager.ERROR_TYPE_PROFILE + " Invalid ICCID size"));
        events.clear();
        // The server does not know this matching ID, so the session stops with a server error and
        // no consent is asked for.
        lpa.installProfile("LPA:1$smdp.example.com$UNKNOWN");
        await(() -> seen("error"));
        assertTrue(events.get(0).startsWith("error " + LpaManager.ERROR_TYPE_SERVER));
        assertFalse(seen("consent"));
        events.clear();
        lpa.getProfileList();
        // A reply with command ID 9 does not match the pending profile-list command and is
        // reported as an unexpected-ID watch error.
        lpa.processResponse(new byte[]{9, (byte) 0x80});
        await(() -> seen("error"));
        assertTrue(events.contains("error " + LpaManager.ERROR_TYPE_WATCH + " Unexpected COMMAND ID in the device response"));
        assertNotNull(lpa);
    }
}
