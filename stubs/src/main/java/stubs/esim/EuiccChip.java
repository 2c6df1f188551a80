// Stand-in for the watch's eUICC as the LPA reaches it over Bluetooth: LPA command chunks in, reply chunks out.
package stubs.esim;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Chunks are [command, header, data...]: header bit 7 marks the last chunk, data is gzip, 0x71 asks for
 * the next chunk of a long reply. The chip keeps the profiles and pending notifications set on it and
 * answers each command as the LPA's handlers read it; an unknown command gets an "LPA Operation Error".
 */
public final class EuiccChip {
    public String eid = "89049032000001000000012345678901";
    public String defaultSmdp = "";
    public String defaultSmds = "lpa.ds.gsma.com";
    public final List<JsonObject> profiles = new ArrayList<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public int maxChunkData = 17;

    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private final Queue<byte[]> outgoing = new ArrayDeque<>();
    private String sessionFqdn;
    private String sessionMatchingId;
    private JsonObject sessionProfile;
    private String sessionTid;
    private int nextSeqNum = 1;

    public void addProfile(String iccid, String name, String provider, boolean enabled, String smdp) {
        JsonObject p = new JsonObject();
        p.addProperty("iccid", iccid);
        p.addProperty("name", name);
        p.addProperty("nickname", "");
        p.addProperty("provider", provider);
        p.addProperty("status", enabled ? 1 : 0);
        p.addProperty("smdp", smdp);
        profiles.add(p);
    }

    /** Takes one chunk the LPA sends and gives the chunk the chip answers with. */
    public byte[] receive(byte[] chunk) {
        byte cmd = chunk[0];
        if (cmd == 0x71) return outgoing.poll();
        outgoing.clear(); // a new command: what was left unread of an earlier reply is dropped
        incoming.write(chunk, 2, chunk.length - 2);
        if ((chunk[1] & 0x80) == 0) return new byte[]{cmd, (byte) 0x80};
        byte[] data = incoming.toByteArray();
        incoming.reset();
        String request = data.length == 0 ? "" : new String(gunzip(data), StandardCharsets.UTF_8);
        byte replyCmd = cmd;
        byte[] reply;
        if (cmd == 36 && JsonParser.parseString(request).getAsJsonObject().get("consent").getAsInt() != 0) {
            replyCmd = -15;
            JsonObject cancel = new JsonObject();
            cancel.addProperty("transactionId", sessionTid);
            // A real eUICC answers with a signed cancel-session response that holds an ASN.1
            // reason code. This stub gives the reason word as Base64 text with no signature.
            cancel.addProperty("cancelSessionResponse", Base64.getEncoder().encodeToString("endUserRejection".getBytes(StandardCharsets.UTF_8)));
            reply = bytes(cancel);
        } else {
            reply = answer(cmd, request);
        }
        queue(replyCmd, gzip(reply));
        return outgoing.poll();
    }

    private byte[] answer(byte cmd, String request) {
        JsonObject in = request.isEmpty() ? new JsonObject() : parseObject(request);
        JsonObject out = new JsonObject();
        switch (cmd) {
            case 1:
                return hex(eid);
            case 2: {
                JsonArray list = new JsonArray();
                for (JsonObject p : profiles) {
                    JsonObject copy = p.deepCopy();
                    copy.remove("smdp");
                    list.add(copy);
                }
                return list.toString().getBytes(StandardCharsets.UTF_8);
            }
            case 4:
                out.addProperty("smdp", defaultSmdp);
                out.addProperty("smds", defaultSmds);
                break;
            case 11:
                profiles.clear();
                out.addProperty("result", true);
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                out.addProperty("result", profileAction(cmd, in));
                break;
            case 33: {
                String[] parts = in.get("code").getAsString().replaceFirst("^LPA:", "").split("\\$", -1);
                sessionFqdn = parts[1];
                sessionMatchingId = parts[2];
                byte[] challenge = new byte[16];
                new SecureRandom().nextBytes(challenge);
                out.addProperty("euiccChallenge", Base64.getEncoder().encodeToString(challenge));
                // A real eUICC sends euiccInfo1 as an ASN.1 EUICCInfo1 structure. This stub sends
                // the EID text in its place.
                out.addProperty("euiccInfo1", Base64.getEncoder().encodeToString(eid.getBytes(StandardCharsets.UTF_8)));
                out.addProperty("smdpAddress", sessionFqdn);
                break;
            }
            case 34: {
                sessionTid = in.get("transactionId").getAsString();
                JsonObject ctx = new JsonObject();
                ctx.addProperty("matchingId", sessionMatchingId);
                ctx.addProperty("eid", eid);
                out.addProperty("transactionId", sessionTid);
                // An SGP.22 eUICC signs its AuthenticateServerResponse and adds its certificates.
                // Here the response is only the matching ID and the EID as Base64 JSON, with no
                // signature, and serverSigned1 is never checked.
                out.addProperty("authenticateServerResponse", SmdpServer.encode(ctx));
                break;
            }
            case 35:
                sessionProfile = SmdpServer.decode(in.get("profileMetadata").getAsString());
                out.addProperty("iccid", sessionProfile.get("iccid").getAsString());
                out.addProperty("nickname", sessionProfile.get("name").getAsString());
                out.addProperty("provider", sessionProfile.get("provider").getAsString());
                out.addProperty("consentRequired", true);
                out.addProperty("ccRequired", false);
                out.add("pprs", new JsonArray());
                break;
            case 36:
                out.addProperty("transactionId", sessionTid);
                // A real PrepareDownloadResponse holds a signed euiccSigned2 with a one-time
                // public key. This stub returns only the transaction ID in Base64.
                out.addProperty("prepareDownloadResponse", Base64.getEncoder().encodeToString(sessionTid.getBytes(StandardCharsets.UTF_8)));
                break;
            case 37: {
                // A real eUICC verifies the bound profile package and decrypts it with the session
                // keys. Here the package is plain Base64 JSON that is read as it is.
                JsonObject bpp = SmdpServer.decode(in.get("boundProfilePackage").getAsString());
                addProfile(bpp.get("iccid").getAsString(), bpp.get("name").getAsString(),
                        bpp.get("provider").getAsString(), false, sessionFqdn);
                JsonObject note = notification(1920, bpp.get("iccid").getAsString(), sessionFqdn);
                out.addProperty("success", true);
                out.addProperty("fqdn", sessionFqdn);
                out.addProperty("seqNumber", note.get("seqNum").getAsInt());
                out.addProperty("pendingNotification", note.get("body").getAsString());
                break;
            }
            case 38:
                if (in.has("sent") && in.get("sent").getAsBoolean() && !notifications.isEmpty()) {
                    notifications.remove(notifications.size() - 1);
                }
                break;
            case 49: {
                JsonArray list = new JsonArray();
                notifications.forEach(list::add);
                return list.toString().getBytes(StandardCharsets.UTF_8);
            }
            case 50: {
                JsonArray sent = JsonParser.parseString(request).getAsJsonArray();
                for (Iterator<JsonObject> it = notifications.iterator(); it.hasNext(); ) {
                    JsonObject n = it.next();
                    for (int i = 0; i < sent.size(); i++) {
                        if (sent.get(i).getAsInt() == n.get("seqNum").getAsInt()) it.remove();
                    }
                }
                break;
            }
            case 51:
                defaultSmdp = in.has("newSmdp") ? in.get("newSmdp").getAsString() : "";
                out.addProperty("result", 0);
                break;
            case 52:
                profiles.clear();
                notifications.clear();
                out.addProperty("result", 0);
                break;
            case 53:
                defaultSmdp = "";
                out.addProperty("result", 0);
                break;
            default:
                return ("LPA Operation Error: unknown command " + cmd).getBytes(StandardCharsets.UTF_8);
        }
        return bytes(out);
    }

    private int profileAction(byte cmd, JsonObject in) {
        String iccid = in.get("iccid").getAsString();
        JsonObject profile = null;
        for (JsonObject p : profiles) if (p.get("iccid").getAsString().equals(iccid)) profile = p;
        if (profile == null) return 1;
        boolean enabled = profile.get("status").getAsInt() == 1;
        String smdp = profile.get("smdp").getAsString();
        switch (cmd) {
            case 17:
                if (enabled) return 2;
                for (JsonObject p : profiles) p.addProperty("status", 0);
                profile.addProperty("status", 1);
                notification(1600, iccid, smdp);
                return 0;
            case 18:
                if (!enabled) return 2;
                profile.addProperty("status", 0);
                notification(1312, iccid, smdp);
                return 0;
            case 19:
                if (enabled) return 2;
                profiles.remove(profile);
                notification(1040, iccid, smdp);
                return 0;
            default:
                profile.addProperty("nickname", in.get("nickname").getAsString());
                return 0;
        }
    }

    private JsonObject notification(int type, String iccid, String fqdn) {
        JsonObject n = new JsonObject();
        int seq = nextSeqNum++;
        // Real pending notifications are signed ASN.1 structures. This stub's body is only the
        // type, ICCID and sequence number as Base64 text.
        String body = Base64.getEncoder().encodeToString((type + ":" + iccid + ":" + seq).getBytes(StandardCharsets.UTF_8));
        n.addProperty("seqNum", seq);
        n.addProperty("type", type);
        n.addProperty("iccid", iccid);
        n.addProperty("fqdn", fqdn);
        n.addProperty("body", body);
        notifications.add(n);
        return n;
    }

    private void queue(byte cmd, byte[] data) {
        int offset = 0;
        int seq = 0;
        do {
            int n = Math.min(maxChunkData, data.length - offset);
            byte[] chunk = new byte[2 + n];
            chunk[0] = cmd;
            chunk[1] = (byte) ((seq++ & 0x7f) | (offset + n >= data.length ? 0x80 : 0));
            System.arraycopy(data, offset, chunk, 2, n);
            outgoing.add(chunk);
            offset += n;
        } while (offset < data.length);
    }

    private static JsonObject parseObject(String s) {
        return s.trim().startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
    }

    private static byte[] bytes(JsonObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(out)) {
                z.write(data);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] gunzip(byte[] data) {
        try (GZIPInputStream z = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return z.readAllBytes();
        } catch (IOException e) {
            return data;
        }
    }
}
