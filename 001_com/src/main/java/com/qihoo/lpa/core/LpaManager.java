package com.qihoo.lpa.core;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qihoo.lpa.core.network.Es11AuthenticateClientResponse;
import com.qihoo.lpa.core.network.Es9Response;
import com.qihoo.lpa.core.network.EventEntry;
import com.qihoo.lpa.core.network.FunctionExecutionStatus;
import com.qihoo.lpa.core.network.NetworkHelper;
import com.qihoo.lpa.core.network.ServerResponse;
import com.qihoo.lpa.core.network.ServerResponseNc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.regex.Pattern;

/**
 * Drives LPA operations on a connected eUICC by exchanging chunked commands and responses with
 * the chip, and relays the SM-DP+ (ES9+) and SM-DS (ES11) requests that the chip produces.
 *
 * <p>Outgoing command chunks are handed out through {@link LpaEventListener#onCommandReady(byte[])};
 * the chip's answers are fed back with {@link #processResponse(byte[])}. Results and errors are
 * reported to the {@link LpaEventListener} on the main thread.
 */
public class LpaManager {

    private static final String TAG = LpaManager.class.getSimpleName();

    /**
     * An error has occurred when processing ES9+ server request
     */
    public static final int ERROR_TYPE_SERVER = 16;

    /**
     * LPA manager failed to process eUICC request
     */
    public static final int ERROR_TYPE_WATCH = 17;

    /**
     * Profile operation input (ICCID or activation code) was rejected
     */
    public static final int ERROR_TYPE_PROFILE = 18;

    /**
     * Header size of command and response chunks
     */
    private static final int HDR_SIZE = 2;

    /**
     * Default data size of a single command chunk
     */
    private static final int MAX_CMD_DATA_SIZE = 17;

    /**
     * Header byte marking the last (or only) chunk of a command
     */
    private static final byte ONLY_CMD = (byte) 0x80;

    /**
     * Prefix for watch error that will be returned as command response
     */
    private static final String WATCH_ERROR_START = "LPA Operation Error";

    /**
     * Special byte sequence to request for data from the eUICC.
     */
    private static final byte[] GET_MORE_DATA = new byte[]{0x71, ONLY_CMD};

    private static final Gson GSON = new Gson();

    private static final Type PROFILE_LIST_TYPE = new TypeToken<ArrayList<EuiccProfile>>() {
    }.getType();

    private static final Type NOTIFICATION_LIST_TYPE = new TypeToken<ArrayList<Notification>>() {
    }.getType();

    /**
     * Currently executing sendEs9 request
     */
    private Es9RequestTask es9RequestTask;

    /**
     * Currently executing sendEs11 request
     */
    private Es11RequestTask es11RequestTask;

    /**
     * Currently executing notification processing request
     */
    private NotificationProcessingTask notificationProcessingTask;

    /**
     * ICCID of the profile that is currently being modified in the eUICC
     */
    private String commandIccid;

    /**
     * Currently active event listener
     */
    private WeakReference eventListener;

    /**
     * State of the current RSP session
     */
    private RspSession rspSession;

    /**
     * Queue of outgoing command chunks
     */
    private Queue<byte[]> commandQueue;

    /**
     * Current multi-packet command
     */
    private byte currentCommand;

    /**
     * Maximal data size of a single command chunk
     */
    private int maxChunkDataSize;

    /**
     * Buffer for incoming response chunks
     */
    private ByteArrayOutputStream responseBuffer;

    /**
     * Posts listener callbacks to the main thread
     */
    private Handler handler;

    /**
     * FQDN of the SM-DS server
     */
    private String smdsAddress = "lpa.ds.gsma.com";

    /**
     * Whether to use SM-DS integration
     */
    private boolean useSmds = false;

    /**
     * Registered SM-DS listener (set by {@link #connectSmds(SmdsListener)})
     */
    private SmdsListener mSmdsListener;

    /**
     * Matches a run of hex digits of any length.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("^[a-fA-F0-9]*");

    /**
     * User's answer to an installation consent request.
     */
    public enum ConsentResult {
        ALLOW,

        REJECT,

        POSTPONE
    }

    public class Es11RequestTask extends AsyncTask<Void, Void, String> {
        private String request;
        private String smdpFqdn;
        private String svn;
        private int requestType;

        static final byte INIT_AUTH = 0x00;
        static final byte AUTH_CLIENT = 0x01;

        public Es11RequestTask(int requestType, String smdpFqdn, String request, String svn) {
            this.requestType = requestType;
            this.smdpFqdn = smdpFqdn;
            this.request = request;
            this.svn = svn;
        }

        @Override
        public String doInBackground(Void... voids) {

            ServerResponse response = null;
            if (requestType == INIT_AUTH) {
                response = NetworkHelper.sendInitAuthRequest(smdpFqdn, request, svn);
            } else {
                response = NetworkHelper.sendAuthClientRequest(smdpFqdn, request, svn);
            }

            try {
                if (!response.isSuccessful()) {
                    reportError(response.getErrorMessage());
                    return null;
                }
                Es9Response es9Response = GSON.fromJson(response.getRawResponse(), Es9Response.class);
                FunctionExecutionStatus status = es9Response.getHeader().getFunctionExecutionStatus();
                // A successful HTTP exchange can still carry a "Failed" execution status in the
                // response header. That is reported as an error too.
                if (status.getStatus().equals("Failed")) {
                    reportError(status.getStatusCodeData().getReadableForm());
                    return null;
                }
            } catch (Exception ex) {
                reportError("Unknown Error");
                return null;
            }
            return response.getRawResponse();
        }

        private void reportError(String errorMessage) {
            if (null == mSmdsListener) return;
            mSmdsListener.onException(" exception :" + errorMessage);
        }

        private void reportNoEvents(String errorMessage) {
            if (null == mSmdsListener) return;
            mSmdsListener.onSmdsNoEventsFound(" NoEventsFound : " + errorMessage);
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            // Errors have already been reported in doInBackground, so null ends the flow with no
            // command to the chip.
            if (null == response) return;
            if (requestType == INIT_AUTH) {
                // The SM-DS InitiateAuthentication answer goes back to the chip as command 34. The
                // chip then produces the AuthenticateClient request.
                prepareCommands((byte) 34, response.getBytes());
                sendNextCommandChunk();
            } else {
                Es11AuthenticateClientResponse authClientResponse = GSON.fromJson(response, Es11AuthenticateClientResponse.class);
                List<EventEntry> events = authClientResponse.getEventEntries();
                // The event list is stored in the session before the null and empty checks, so a
                // null list replaces earlier events.
                rspSession.setRemoteEvents(events);
                if (null == events) {
                    reportError("reason : Failed to retrieve event list from SM-DS! " +
                            "  SM-DS response: " + response);
                    return;
                }
                if (events.isEmpty()) {
                    reportNoEvents("reason :  NO SM-DS EVENTS TO PROCESS!   SM-DS response: " + response);
                    return;
                }
                if (mSmdsListener != null) {
                    mSmdsListener.onSmdsEvents(events);
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class Es9RequestTask extends AsyncTask<Void, Void, String> {
        private String request;
        private String smdpFqdn;
        private String svn;
        private int requestType;
        private String errorMessage;
        static final byte INIT_AUTH = 0x00;
        static final byte AUTH_CLIENT = 0x01;
        static final byte GET_BPP = 0x02;
        static final byte INSTALL_NOTIFICATION = 0x03;
        static final byte CANCEL_SESSION = 0x04;

        @Override
        public String doInBackground(Void... voids) {
            ServerResponse response = null;
            if (requestType == INIT_AUTH) {
                response = NetworkHelper.sendInitAuthRequest(smdpFqdn, request, svn);
            } else if (requestType == AUTH_CLIENT) {
                response = NetworkHelper.sendAuthClientRequest(smdpFqdn, request, svn);
            } else if (requestType == GET_BPP) {
                response = NetworkHelper.sendGetBppRequest(smdpFqdn, request, svn);
            } else if (requestType == CANCEL_SESSION) {
                response = NetworkHelper.sendCancelSessionRequest(smdpFqdn, request, svn);
            } else if (requestType == INSTALL_NOTIFICATION) {
                ServerResponseNc serverResponse = NetworkHelper.sendNotification(smdpFqdn, request, svn);
                JsonObject object = new JsonObject();
                // A notification result only becomes a {"sent": bool} flag for the chip. A send
                // failure still continues the flow.
                object.addProperty("sent", serverResponse.isSuccessful());
                return object.toString();
            } else {
                Log.d(TAG, "Es9RequestTask error, unknown request type: " + requestType);
                return null;
            }

            if (response.isSuccessful()) {
                // Only these replies carry an ES9+ header with an execution status. The
                // notification and cancel replies are not checked this way.
                if (requestType == INIT_AUTH || requestType == AUTH_CLIENT || requestType == GET_BPP) {
                    Gson gson = new Gson();
                    Es9Response es9Response = gson.fromJson(response.getRawResponse(), Es9Response.class);
                    FunctionExecutionStatus status = es9Response.getHeader().getFunctionExecutionStatus();
                    if (status.getStatus().equals("Failed")) {
                        Log.e(TAG, "doInBackground: get status is failed ");
                        errorMessage = response.getRawResponse();
                        handleError(errorMessage, LpaManager.ERROR_TYPE_SERVER);
                        return null;
                    }
                }
                return response.getRawResponse();
            } else {
                errorMessage = response.getErrorMessage();
                handleError(errorMessage, LpaManager.ERROR_TYPE_SERVER);
                return null;
            }
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            if (response != null) {
                if (requestType == INIT_AUTH) {
                    prepareCommands((byte) 34, response.getBytes());
                } else if (requestType == AUTH_CLIENT) {
                    prepareCommands((byte) 35, response.getBytes());
                } else if (requestType == GET_BPP) {
                    prepareCommands((byte) 37, response.getBytes());
                } else if (requestType == CANCEL_SESSION) {
                    // Announce failed profile installation locally
                    rspSession.reset(); // make sure, to clear the session
                    if (eventListener.get() != null) {
                        ((LpaEventListener) eventListener.get()).onInstallProfileResult(false);
                    }
                    return;
                } else if (requestType == INSTALL_NOTIFICATION) {
                    prepareCommands((byte) 38, response.getBytes());
                } else {
                    return;
                }
                sendNextCommandChunk();
            }
        }

        public Es9RequestTask(byte requestType, String smdpFqdn, String request, String svn) {
            this.requestType = requestType;
            this.smdpFqdn = smdpFqdn;
            this.request = request;
            this.svn = svn;
        }
    }

    public interface SmdsListener {
        /**
         * Indicates that list of events has been retrieved.
         *
         * @param eventEntries list containing events processed from SM-DS
         */
        void onSmdsEvents(List<EventEntry> eventEntries);

        /**
         * Indicates that list of events has be retrieved and no events are pending.
         *
         * @param status detailed status
         */
        void onSmdsNoEventsFound(String status);

        /**
         * Indicates one of SM-DS sessions has failed to complete requested operation
         *
         * @param errorMessage exception message
         */
        void onException(String errorMessage);
    }

    @SuppressLint("StaticFieldLeak")
    public class NotificationProcessingTask extends AsyncTask<String, Void, List<Integer>> {
        private String errorMessage;

        private NotificationProcessingTask() {
        }

        /**
         * Notifications are sorted by sequence number so that each server receives them in order.
         */
        private static int compareBySeqNum(Notification lhs, Notification rhs) {
            return Integer.compare(lhs.getSeqNum(), rhs.getSeqNum());
        }

        private MultiMap<String, Notification> getGroupedNotificationList(String response)
                throws LpaException {
            List<Notification> notifications;
            try {
                notifications = GSON.fromJson(response, NOTIFICATION_LIST_TYPE);
            } catch (Exception ex) {
                throw new LpaException("Failed to process notification list response data", ex);
            }

            // Prepare sorted notification list grouped by SM-DP+ FQDN
            MultiMap<String, Notification> result = new MultiMap<>();

            // An empty list gives an empty map, and the chip is then told that nothing was sent.
            if (!notifications.isEmpty()) {
                Collections.sort(notifications, NotificationProcessingTask::compareBySeqNum);
                for (Notification n : notifications) {
                    result.add(n.getFqdn(), n);
                }
            }

            return result;
        }


        private List<Integer> sendNotifications(MultiMap<String, Notification> notificationGroups) {
            Log.d(TAG, "sendNotifications()");

            List<Integer> result = new ArrayList<>();

            // Send notifications group by group, one SM-DP+ FQDN at a time
            for (String fqdn : notificationGroups.keySet()) {
                Log.d(TAG, "Processing notification group: " + fqdn);

                List<Notification> notifications = notificationGroups.getItems(fqdn);

                try {
                    for (Notification notification : notifications) {
                        ServerResponseNc serverResponse = NetworkHelper.sendNotification(fqdn,
                                notification.getBodyJson(), null);

                        if (serverResponse.isSuccessful()) {
                            result.add(notification.getSeqNum()); // mark as sent
                        } else {
                            Log.e(TAG, "Failed to send notification, " + serverResponse.getErrorMessage());
                            // The rest of this server's notifications are skipped after the first
                            // failure, which keeps the sent ones a prefix in sequence order. Other
                            // servers are still tried.
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // Skip group and proceed to the next one
                    String message = String.format("Failed to process notification in '[%s]' " +
                            "SM-DP+ group, moving to the next group", fqdn);
                    Log.e(TAG, message);
                }
            }

            return result;
        }

        @Override
        public List<Integer> doInBackground(String... notificationList) {
            MultiMap<String, Notification> notificationGroups;
            try {
                notificationGroups = getGroupedNotificationList(notificationList[0]);
            } catch (LpaException ex) {
                errorMessage = ex.getMessage();
                return null;
            }

            return sendNotifications(notificationGroups);
        }

        @Override
        public void onPostExecute(List<Integer> sentNotificationList) {
            super.onPostExecute(sentNotificationList);

            String responseString;

            if (sentNotificationList != null) {
                responseString = GSON.toJson(sentNotificationList);
            } else {
                Log.e(TAG, "Notification processing failed: " + errorMessage);
                // When parsing fails, an empty list is still sent so the chip gets an answer to
                // command 49.
                responseString = "[]";
            }

            prepareCommands((byte) 50, responseString.getBytes());
            sendNextCommandChunk();
        }
    }

    /**
     * Instantiates a new {@link LpaManager} object that may be used to configure and
     * manage remote eUICC.
     */
    public LpaManager(LpaEventListener listener) {
        setListener(listener);

        this.rspSession = new RspSession();
        this.responseBuffer = new ByteArrayOutputStream();
        this.handler = new Handler(Looper.getMainLooper());
        this.maxChunkDataSize = MAX_CMD_DATA_SIZE;

        // Each new manager turns insecure TLS off in NetworkHelper. That setting is shared, so
        // this also affects other managers.
        NetworkHelper.useInsecureTls(false);
    }

    /**
     * Instantiates a new {@link LpaManager} object that may be used to configure and
     * manage remote eUICC, with a custom command chunk size.
     *
     * @param listener Default event listener instance for this LPA manager
     * @param maxChunkDataSize Maximal size of a command chunk, header included
     */
    public LpaManager(LpaEventListener listener, int maxChunkDataSize) {
        this(listener);
        setMaxCommandChunkSize(maxChunkDataSize);
    }

    /**
     * Starts profile installation with the given activation code through the SM-DP+ server
     * named in it.
     *
     * <p>The result will be passed to the {@link LpaEventListener#onInstallProfileResult(boolean)}
     * listener method
     *
     * @see LpaManager#connectSmds(SmdsListener) 
     * @see LpaManager#setInstallationConsent(ConsentResult, String)
     *
     * @param activationCode profile activation code
     */
    public void installProfile(String activationCode) {
        Log.d(TAG, "installProfile(): " + activationCode);

        // Any earlier session state is dropped before the new activation code fills it.
        rspSession.reset();
        // The SM-DS flag must be cleared here, or a previous connectSmds would send this
        // installation's authentication to the SM-DS.
        useSmds = false;

        try {
            rspSession.processActivationCode(activationCode);
        } catch (IllegalArgumentException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        JsonObject payload = new JsonObject();
        payload.addProperty("code", activationCode);

        prepareCommands((byte) 33, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Requests the chip to install a profile with the given activation code over its own
     * Wi-Fi connection.
     *
     * <p>The result will be passed to the {@link
     * LpaEventListener#onInstallProfileForWiFiResult(boolean)} method.
     *
     * @param activationCode profile activation code
     */
    public void installProfileWithWiFi(String activationCode) {
        Log.d(TAG, "installProfileWithWiFi(): " + activationCode);

        rspSession.reset();

        try {
            rspSession.processActivationCode(activationCode);
        } catch (IllegalArgumentException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        JsonObject payload = new JsonObject();
        payload.addProperty("code", activationCode);
        prepareCommands((byte) 10, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Starts a session with the configured SM-DS server to retrieve pending events for the eUICC.
     * Results and errors are reported to the given {@link SmdsListener}.
     *
     * @see LpaManager#installProfile(String)
     * @see LpaManager#setSmdsAddress(String)
     *
     * @param smdsEventsListener listener for SM-DS results
     */
    public void connectSmds(SmdsListener smdsEventsListener) {
        rspSession.reset();

        useSmds = true;
        mSmdsListener = smdsEventsListener;

        // This is an activation code with an empty matching ID, so the chip authenticates against
        // the SM-DS address.
        String activationCode = "LPA:1$" + smdsAddress + '$';

        JsonObject payload = new JsonObject();
        payload.addProperty("code", activationCode);

        prepareCommands((byte) 33, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Sets maximum size of the command chunks passed to
     * {@link LpaEventListener#onCommandReady(byte[])}, header included.
     *
     * <p>If the provided size is too small, the method will retain the previous value.
     *
     * <p>By default, LPA manager with operate with chunk size of 19 bytes
     *
     * @param chunkSize Maximum size of the byte array that can be communicated to the eUICC
     */
    public void setMaxCommandChunkSize(int chunkSize) {
        Log.d(TAG, "setMaxCommandChunkSize: " + chunkSize);

        // The argument includes the header. A value of 19 gives 17 data bytes, the default. Values
        // of 2 or less keep the previous size.
        if (chunkSize > HDR_SIZE) {
            this.maxChunkDataSize = chunkSize - HDR_SIZE;
        } else {
            Log.d(TAG, "LpaManager: maxCommandChunkSize is too small, leaving as is: "
                    + (maxChunkDataSize + HDR_SIZE));
        }
    }

    /**
     * Changes the default event listener object or removes the listener completely.
     *
     * @param listener Listener instance for the global manager operations or null to remove the
     *                 previous one
     */
    public void setListener(LpaEventListener listener) {
        Log.d(TAG, "setListener()");

        if (eventListener != null) {
            eventListener.clear(); // just in case
        }

        // The listener is only held weakly
        eventListener = new WeakReference<>(listener);
    }

    /**
     * Provides a response chunk from the eUICC to the LPA manager.
     *
     * While command chunks are pending, the next one is sent. Otherwise the response data is
     * collected until its last chunk arrives and then processed, which may send requests to
     * SM-DS or SM-DP+ and notify {@link LpaEventListener}.
     *
     * @param commandResponse A byte array representation of eUICC response
     */
    public void processResponse(byte[] commandResponse) {
        if (commandResponse.length < HDR_SIZE) {
            handleError("Device response is too short", ERROR_TYPE_WATCH);
            return;
        }

        // Index 0 is read only after the length check above.
        Log.d(TAG, "processResponse() command id = " + commandResponse[0] + " current command id is " + currentCommand);

        // Accept responses to the current command and the chip's own requests only
        if (commandResponse[0] != currentCommand
                && commandResponse[0] != -15
                && commandResponse[0] != -16) {
            handleError("Unexpected COMMAND ID in the device response", ERROR_TYPE_WATCH);
            return;
        }

        // While chunks of the outgoing command remain, any chip reply only acknowledges the
        // previous chunk. Its payload is not buffered.
        if (commandQueue != null && !commandQueue.isEmpty()) {
            // Previous eUICC command is still pending - continue by sending next chunk.
            sendNextCommandChunk();
            return;
        }

        // Get the data sequence
        byte dataSequence = (byte) ((commandResponse[1] >> 7) & 0x01);

        // Append new data to the buffer
        responseBuffer.write(commandResponse, HDR_SIZE, commandResponse.length - HDR_SIZE);

        // Do we need more chunks?
        if (dataSequence != 1) {
            // Ask for more data
            if (eventListener.get() != null) {
                // The chip sends response data only when asked, so each non-final chunk is
                // followed by a GET_MORE_DATA request.
                handler.post(() -> dispatchCommandReadyForMoreData());
            }
            return;
        }

        // All the chunks had been received, we can process the command now
        byte[] data = responseBuffer.toByteArray();
        // The buffer is reset before handling, so the next command starts with empty response data
        // even if handling fails.
        responseBuffer.reset();

        handleCommandResponse(commandResponse[0], data);
    }

    /**
     * Requests to reset the default SM-DP+ address on the eUICC.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onDefaultSmdpAddressReset(boolean)} method.
     */
    public void resetDefaultDpAddress() {
        Log.d(TAG, "resetDefaultDpAddress()");
        prepareCommands((byte) 53, null);
        sendNextCommandChunk();
    }

    /**
     * Requests to reset the eUICC memory.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onEuiccReset(boolean)} method.
     */
    public void resetEuiccMemory() {
        Log.d(TAG, "resetEuiccMemory()");
        prepareCommands((byte) 52, null);
        sendNextCommandChunk();
    }

    /**
     * Requests to reset all eUICC factory settings.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onResetFactorySettings(boolean)} method.
     */
    public void resetFactorySettings() {
        Log.e(TAG, "resetFactorySettings");
        prepareCommands((byte) 11, null);
        sendNextCommandChunk();
    }

    /**
     * Resets the manager state and drops the listener and all pending main thread callbacks.
     */
    public void release() {
        Log.d(TAG, "release()");

        reset();

        if (eventListener != null) {
            eventListener.clear();
            eventListener = null;
        }

        if (handler != null) {
            // Drops callbacks that are already posted, so no listener call runs after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Requests to change the default SM-DP+ address on the eUICC. A null or empty address is
     * sent as a command without payload.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onDefaultSmdpAddressSet(boolean)} method.
     *
     * @param defaultSmdpAddress new default SM-DP+ address
     */
    public void setDefaultSmdpAddress(String defaultSmdpAddress) {
        Log.d(TAG, "setDefaultSmdpAddress(), new address: " + defaultSmdpAddress);

        if (defaultSmdpAddress == null || defaultSmdpAddress.isEmpty()) {
            prepareCommands((byte) 51, null);
        } else {
            JsonObject payload = new JsonObject();
            payload.addProperty("newSmdp", defaultSmdpAddress);
            prepareCommands((byte) 51, payload.toString().getBytes());
        }
        sendNextCommandChunk();
    }

    /**
     * Retrieve information on eUICC addresses stored on the chip. In order to receive the
     * information, {@link LpaEventListener#onEuiccAddressesRetrieved(String, String)} listener
     * method must be defined.
     */
    public void getConfiguredAddresses() {
        Log.d(TAG, "getConfiguredAddresses()");
        prepareCommands((byte) 4, null);
        sendNextCommandChunk();
    }

    /**
     * Requests the EID value from the chip. In order to receive the
     * information, {@link LpaEventListener#onEidRetrieved(String)} listener method must be defined.
     */
    public void getEid() {
        Log.d(TAG, "getEid()");
        prepareCommands((byte) 1, null);
        sendNextCommandChunk();
    }

    /**
     * Sends the eUICC info command to the chip. Its response is not reported to the listener.
     */
    public void getEuiccInfo() {
        Log.d(TAG, "getEuiccInfo()");
        prepareCommands((byte) 3, null);
        sendNextCommandChunk();
    }

    /**
     * Requests the list of installed eUICC profiles. The list is passed to
     * {@link LpaEventListener#onProfileListRetrieved(List)}.
     */
    public void getProfileList() {
        Log.d(TAG, "getProfileList()");
        prepareCommands((byte) 2, null);
        sendNextCommandChunk();
    }

    /**
     * Returns FQDN of the SM-DS server that will be used for {@link #connectSmds(SmdsListener)}
     * command.
     *
     * @see LpaManager#setSmdsAddress(String)
     *
     * @return SM-DS FQDN address
     */
    public String getSmdsAddress() {
        return smdsAddress;
    }

    /**
     * Sets FQDN of the SM-DS server, used when calling {@link #connectSmds(SmdsListener)}
     * command.
     *
     * @see LpaManager#getSmdsAddress()
     *
     * @param smdsAddress SM-DS FQDN address
     */
    public void setSmdsAddress(String smdsAddress) {
        this.smdsAddress = smdsAddress;
    }

    /**
     * Enables or disables insecure TLS (no certificate validation) for outgoing connections.
     *
     * @param enabled Whether to allow insecure TLS connections
     */
    public void useInsecureTls(boolean enabled) {
        Log.d(TAG, "useInsecureTls(): " + enabled);
        NetworkHelper.useInsecureTls(enabled);
    }

    /**
     * Passes the user's consent, and the confirmation code if one is required, to the eUICC to
     * continue a profile installation.
     *
     * A method should be called in answer to
     * {@link LpaEventListener#onInstallationConsentRequired(ConsentData)}.
     *
     * @param consentResult Consent indicating whether the installation should continue, stop or be postponed
     * @param confirmationCode Confirmation code, as entered by the user or null if not required
     */
    public void setInstallationConsent(ConsentResult consentResult, String confirmationCode) {
        Log.d(TAG, "setInstallationConsent(): " + consentResult.name());
        JsonObject payload = new JsonObject();
        // Consent is sent as the enum ordinal: ALLOW 0, REJECT 1, POSTPONE 2. Reordering the enum
        // changes what the chip receives.
        payload.addProperty("consent", consentResult.ordinal());
        if (confirmationCode != null) {
            payload.addProperty("cc", confirmationCode);
        }
        prepareCommands((byte) 36, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Requests pending notifications from the eUICC, sends them to their SM-DP+ servers and
     * reports the sequence numbers of the sent ones back to the chip.
     *
     * <p>Completion is passed through the
     * {@link LpaEventListener#onNotificationsProcessed(boolean)} method.
     */
    public void processNotifications() {
        Log.d(TAG, "processNotifications()");
        prepareCommands((byte) 49, null);
        sendNextCommandChunk();
    }

    /**
     * Requests the manager to change the eUICC profile nickname.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onProfileNicknameUpdResult(String, boolean)}  method.
     *
     * @param iccid     ICCID of the profile to be renamed
     * @param nickname New nickname for the profile
     */
    public void setProfileNickname(String iccid, String nickname) {
        Log.d(TAG, "setProfileNickname() " + iccid + ", new nickname: " + nickname);

        try {
            validateIccid(iccid);
        } catch (LpaException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        commandIccid = iccid;
        JsonObject payload = new JsonObject();
        payload.addProperty("iccid", iccid);
        payload.addProperty("nickname", nickname);
        prepareCommands((byte) 20, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Requests eUICC to enable a profile with the provided ICCID.
     * <p>
     * <p>The result will be passed to the
     * {@link LpaEventListener#onProfileEnableResult(String, boolean)} method.
     *
     * @param iccid ICCID of the profile to be enabled
     */
    public void enableProfile(String iccid) {
        Log.d(TAG, "enableProfile(): " + iccid);

        try {
            validateIccid(iccid);
        } catch (LpaException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        commandIccid = iccid;

        JsonObject payload = new JsonObject();
        payload.addProperty("iccid", iccid);

        prepareCommands((byte) 17, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Requests eUICC to disable a profile with the provided ICCID.
     * <p>
     * <p>The result will be passed to the
     * {@link LpaEventListener#onProfileDisableResult(String, boolean)} method.
     *
     * @param iccid ICCID of the profile to be disabled
     */
    public void disableProfile(String iccid) {
        Log.d(TAG, "disableProfile() " + iccid);

        try {
            validateIccid(iccid);
        } catch (LpaException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        commandIccid = iccid;

        JsonObject payload = new JsonObject();
        payload.addProperty("iccid", iccid);

        prepareCommands((byte) 18,
                payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Requests eUICC to delete a profile with the provided ICCID.
     *
     * <p>The result will be passed to the
     * {@link LpaEventListener#onProfileDeleteResult(String, boolean)} method.
     *
     * @param iccid ICCID of the profile to be deleted
     */
    public void deleteProfile(String iccid) {
        Log.d(TAG, "deleteProfile() " + iccid);

        try {
            validateIccid(iccid);
        } catch (LpaException ex) {
            handleError(ex.getMessage(), ERROR_TYPE_PROFILE);
            return;
        }

        commandIccid = iccid;

        JsonObject payload = new JsonObject();
        payload.addProperty("iccid", iccid);

        prepareCommands((byte) 19, payload.toString().getBytes());
        sendNextCommandChunk();
    }

    /**
     * Clears pending command chunks, buffered response data and the RSP session.
     */
    public void reset() {
        Log.d(TAG, "reset()");

        // The queue is left null, so sending before the next prepareCommands would fail on it.
        commandQueue = null;
        currentCommand = 0;
        commandIccid = null;
        responseBuffer.reset();
        rspSession.reset();
    }

    // Helper method to process eUICC response
    private void handleCommandResponse(byte command, byte[] commandResponse) {
        Log.d(TAG, "handleCommandResponse()");

        byte[] response = commandResponse;
        if (response != null && response.length != 0) {
            try {
                // Chip responses are compressed. If decompression fails, the raw bytes are used as
                // they are.
                response = StringZipUtil.decompress(response);
            } catch (IOException e) {
                Log.e(TAG, "handleCommandResponse decompress error = " + e.getMessage());
            }
            String respStr = new String(response);
            // The chip reports its own failures as a text response that contains this prefix.
            // These are sent to onError instead of the command's handler.
            if (respStr.contains(WATCH_ERROR_START)) {
                handleError(respStr, ERROR_TYPE_WATCH);
                return;
            }
        }

        switch (command) {
            case -15:
                // The chip asks to cancel the ES9+ session
                sendEs9Request(Es9RequestTask.CANCEL_SESSION,
                        rspSession.getSmdpFqdn(), response);
                break;

            case 1: {
                // EID is returned as raw bytes
                byte[] eid = response;
                if (eventListener.get() != null) {
                    handler.post(() -> dispatchEidBytesRetrieved(eid));
                }
                break;
            }

            case 2:
                handleGetProfilesResponse(response);
                break;

            case 4:
                handleEuiccAddressesResponse(response);
                break;

            case 10:
                handleInstallProfileWithWiFiResponse(response);
                break;

            case 11:
                handleResetFactorySettingsResponse(response);
                break;

            case 17:
                // Enable profile command
                handleProfileActionResponse(command, response);
                break;

            case 18:
                // Disable profile command
                handleProfileActionResponse(command, response);
                break;

            case 19:
                // Delete profile command
                handleProfileActionResponse(command, response);
                break;

            case 20:
                // Change profile nickname
                handleProfileActionResponse(command, response);
                break;

            case 33:
                // chip generated the initial authentication request
                if (useSmds) {
                    // In SM-DS mode the chip's authentication requests go to the SM-DS over ES11
                    // instead of to an SM-DP+.
                    sendEs11Request(Es11RequestTask.INIT_AUTH, smdsAddress, response);
                } else {
                    sendEs9Request(Es9RequestTask.INIT_AUTH, rspSession.getSmdpFqdn(), response);
                }
                break;

            case 34:
                if (useSmds) {
                    sendEs11Request(Es11RequestTask.AUTH_CLIENT, smdsAddress, response);
                } else {
                    sendEs9Request(Es9RequestTask.AUTH_CLIENT, rspSession.getSmdpFqdn(), response);
                }
                break;

            case 35:
                handleFinishMutualAuthResponse(response);
                break;

            case 36:
                // Consent has been given, request the bound profile package
                sendEs9Request(Es9RequestTask.GET_BPP, rspSession.getSmdpFqdn(), response);
                break;

            case 37:
                handleInstallProfileResponse(response);
                break;

            case 38:
                // Installation notification has been handed to the chip, report the result
                handler.post(() -> dispatchInstallProfileResult());
                break;

            case 49:
                // Pending notifications retrieved from the chip, send them to the servers
                notificationProcessingTask = new NotificationProcessingTask();
                // The chip's notification list is sent to the servers in the background. The task
                // then returns the sent sequence numbers to the chip with command 50.
                notificationProcessingTask.execute(new String(response));
                break;

            case 50:
                if (eventListener.get() != null) {
                    handler.post(() -> dispatchNotificationsProcessed());
                }
                break;

            case 51:
                handleSetSmdpResponse(response);
                break;

            case 52:
                handleResetEuiccMemoryResponse(response);
                break;

            case 53:
                handleResetSmdpResponse(response);
                break;
        }
    }

    // Helper method to handle composite error types
    private void handleError(String error, int errorType) {
        if (eventListener != null && eventListener.get() != null) {
            handler.post(() -> ((LpaEventListener) eventListener.get())
                    .onError(error, errorType));
        }
    }

    // Helper method to handle profile installation
    private void handleInstallProfileResponse(byte[] commandResponse) {
        Log.d(TAG, "handleInstallProfileResponse()");

        try {
            Gson gson = new Gson();
            String response = new String(commandResponse);
            JsonObject es9Response = gson.fromJson(response, JsonObject.class);
            boolean profileInstalled = es9Response.get("success").getAsBoolean();
            String smdpAddress = es9Response.get("fqdn").getAsString();
            // success and fqdn are local fields added by the chip. They are removed so that only
            // the notification body is sent to the SM-DP+.
            es9Response.remove("success");
            es9Response.remove("fqdn");

            Log.d(TAG, "handleInstallProfileResponse: profile installation succeeded: " + profileInstalled);
            // The result is kept in the session and reported only after the notification round
            // trip, in dispatchInstallProfileResult.
            rspSession.setProfileInstalled(profileInstalled);
            sendEs9Request(Es9RequestTask.INSTALL_NOTIFICATION, smdpAddress, es9Response.toString().getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "Failed to process Install Profile response, " + ex.getMessage());
            handleError("Failed to process Install Profile response, " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method to process eUICC EID request response
    private void handleEidResponse(byte[] commandResponse) {
        Log.d(TAG, "handleEidResponse()");

        try {
            JsonParser parser = new JsonParser();
            JsonObject eidObject = parser.parse(new String(commandResponse)).getAsJsonObject();

            if (eventListener.get() != null) {
                handler.post(() -> dispatchEidRetrieved(eidObject));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process EID response, " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method to process profile list response
    private void handleGetProfilesResponse(byte[] commandResponse) {
        Log.d(TAG, "handleProfilesResponse()");

        try {
            String response = new String(commandResponse);
            List<EuiccProfile> profileList = GSON.fromJson(response, PROFILE_LIST_TYPE);

            if (eventListener.get() != null) {
                handler.post(() -> dispatchProfileListRetrieved(profileList));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process profile list: " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method to forward the result of a profile enable, disable, delete or rename command
    private void handleProfileActionResponse(byte command, byte[] commandResponse) {
        Log.d(TAG, "handleProfileActionResponse()");

        int result;

        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            result = data.get("result").getAsInt();
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process profile action response, " + ex.getMessage(), ERROR_TYPE_WATCH);
            return;
        }

        if (eventListener.get() != null) {
            // commandIccid is cleared below, before the posted callbacks run
            String iccid = commandIccid;
            // The chip reports success as result 0 for enable, disable, delete and rename, as the
            // dispatch methods show.
            if (command == 17) {
                Log.d(TAG, "handleProfileActionResponse ~ enable result: " +
                        Definitions.getEnableProfileResultString(result));
                if (eventListener.get() != null) {
                    handler.post(() -> dispatchProfileEnableResult(iccid, result));
                }
            } else if (command == 18) {
                Log.d(TAG, "handleProfileActionResponse ~ disable result: " +
                        Definitions.getDisableProfileResultString(result));
                handler.post(() -> dispatchProfileDisableResult(iccid, result));
            } else if (command == 19) {
                Log.d(TAG, "handleProfileActionResponse ~ delete result: " +
                        Definitions.getDeleteProfileResultString(result));
                handler.post(() -> dispatchProfileDeleteResult(iccid, result));
            } else if (command == 20) {
                Log.d(TAG, "handleProfileActionResponse ~ set nickname result: " +
                        Definitions.getSetProfileNicknameResultString(result));
                handler.post(() -> dispatchProfileNicknameUpdResult(iccid, result));
            }
        }
        commandIccid = null;
    }

    // Helper method to handle eUICC memory reset response
    private void handleResetEuiccMemoryResponse(byte[] commandResponse) {
        Log.d(TAG, "handleResetEuiccMemoryResponse()");

        int result;

        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            result = data.get("result").getAsInt();
            Log.d(TAG, "handleResetEuiccMemoryResponse ~ reset result: " + result);
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process eUICC Memory Reset action response, " + ex.getMessage(), ERROR_TYPE_WATCH);
            return;
        }

        if (eventListener.get() != null) {
            handler.post(() -> ((LpaEventListener) eventListener.get())
                    .onEuiccReset(result == Definitions.RESET_RESULT_OK || result == Definitions.RESET_RESULT_NOTHING_TO_DELETE));
        }
    }

    private void handleResetFactorySettingsResponse(byte[] commandResponse) {
        Log.d(TAG, "handleResetFactorySettingsResponse()");
        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            boolean result = data.get("result").getAsBoolean();
            if (eventListener.get() != null) {
                handler.post(() -> ((LpaEventListener) eventListener.get())
                        .onResetFactorySettings(result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process reset factory response, " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method to handle SM-DP+ reset response
    private void handleResetSmdpResponse(byte[] commandResponse) {
        Log.d(TAG, "handleResetSmdpResponse()");

        int result;

        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            result = data.get("result").getAsInt();
            Log.d(TAG, "handleResetSmdpResponse ~ reset result: " + result);
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process Default SM-DP+ Address Reset response, " + ex.getMessage(), ERROR_TYPE_WATCH);
            return;
        }

        if (eventListener.get() != null) {
            handler.post(() -> ((LpaEventListener) eventListener.get())
                    .onDefaultSmdpAddressReset(result == 0 || result == 1));
        }
    }

    // Helper method to handle Wi-Fi profile installation response
    private void handleInstallProfileWithWiFiResponse(byte[] commandResponse) {
        Log.d(TAG, "handleInstallProfileWithWiFiResponse()");
        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            boolean profileInstalled = data.get("profileInstalled").getAsBoolean();

            if (eventListener.get() != null) {
                handler.post(() -> ((LpaEventListener) eventListener.get())
                        .onInstallProfileForWiFiResult(profileInstalled));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process Install Profile with wifi response , " + ex.getMessage(), ERROR_TYPE_WATCH);
        }

    }

    // Helper method to handle SM-DP+ set response
    private void handleSetSmdpResponse(byte[] commandResponse) {
        Log.d(TAG, "handleSetSmdpResponse()");

        int result;

        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            result = data.get("result").getAsInt();
            Log.d(TAG, "handleSetSmdpResponse ~ result: " + result);
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process Set Default SM-DP+ Address response, " + ex.getMessage(), ERROR_TYPE_WATCH);
            return;
        }
        if (eventListener.get() != null) {
            handler.post(() -> ((LpaEventListener) eventListener.get())
                    .onDefaultSmdpAddressSet(result == Definitions.SET_SDMP_RESULT_OK));
        }
    }

    // Helper method to handle eUICC configured address list request
    private void handleEuiccAddressesResponse(byte[] commandResponse) {
        Log.d(TAG, "handleEuiccAddressesResponse()");

        try {
            JsonParser parser = new JsonParser();
            JsonObject data = parser.parse(new String(commandResponse)).getAsJsonObject();
            String defaultSmdp = data.get("smdp").getAsString();
            String defaultSmds = data.get("smds").getAsString();

            if (eventListener.get() != null) {
                handler.post(() -> ((LpaEventListener) eventListener.get())
                        .onEuiccAddressesRetrieved(defaultSmdp, defaultSmds));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process eUICC Configured Addresses response, " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method to handle the Finish Mutual Authentication response and ask for consent if required
    private void handleFinishMutualAuthResponse(byte[] commandResponse) {
        Log.d(TAG, "handleFinishMutualAuthResponse()");

        try {
            Gson gson = new Gson();
            String response = new String(commandResponse);
            ConsentData consentData = gson.fromJson(response, ConsentData.class);

            Log.d(TAG, "handleFinishMutualAuthResponse ~ installation consent required: "
                    + consentData.isConsentRequired());

            // If either flag is set, the user must answer through setInstallationConsent.
            // Otherwise consent is given automatically with ALLOW.
            if (consentData.isConsentRequired() || consentData.isConfirmationCodeRequired()) {
                if (eventListener.get() != null) {
                    handler.post(() -> ((LpaEventListener) eventListener.get())
                            .onInstallationConsentRequired(consentData));
                }
            } else {
                // No consent is required, finalize installation
                setInstallationConsent(ConsentResult.ALLOW, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handleError("Failed to process Mutual Authentication response, " + ex.getMessage(), ERROR_TYPE_WATCH);
        }
    }

    // Helper method for sending EID value to registered listener
    private void dispatchEidRetrieved(JsonObject eidObject) {
        ((LpaEventListener) eventListener.get()).onEidRetrieved(eidObject
                .get("eid").getAsString());
    }

    // Helper method for sending profile list to registered listener
    private void dispatchProfileListRetrieved(List profileList) {
        ((LpaEventListener) eventListener.get()).onProfileListRetrieved(profileList);
    }

    // Helper method for sending transaction result of an enableProfile command to registered listener
    private void dispatchProfileEnableResult(String iccid, int result) {
        ((LpaEventListener) eventListener.get()).onProfileEnableResult(iccid, result == Definitions.ENABLE_RESULT_OK);
    }

    // Helper method for sending transaction result of a disableProfile command to registered listener
    private void dispatchProfileDisableResult(String iccid, int result) {
        ((LpaEventListener) eventListener.get()).onProfileDisableResult(iccid, result == Definitions.DISABLE_RESULT_OK);
    }

    // Helper method for sending transaction result of a deleteProfile command to registered listener
    private void dispatchProfileDeleteResult(String iccid, int result) {
        ((LpaEventListener) eventListener.get()).onProfileDeleteResult(iccid, result == Definitions.DELETE_RESULT_OK);
    }

    // Helper method for sending transaction result of a setProfileNickname command to registered listener
    private void dispatchProfileNicknameUpdResult(String iccid, int result) {
        ((LpaEventListener) eventListener.get()).onProfileNicknameUpdResult(
                iccid, result == Definitions.SET_NICKNAME_RESULT_OK);
    }

    // Helper method to ask the chip for the next response chunk
    private void dispatchCommandReadyForMoreData() {
        ((LpaEventListener) eventListener.get()).onCommandReady(GET_MORE_DATA);
    }

    // Helper method for sending EID value (in byte array form) to registered listener
    private void dispatchEidBytesRetrieved(byte[] eid) {
        ((LpaEventListener) eventListener.get()).onEidRetrieved(
                ByteUtils.bytesToHexStringNs(eid));
    }

    // Helper method to report the profile installation result and clear the session
    private void dispatchInstallProfileResult() {
        if (eventListener.get() != null) {
            ((LpaEventListener) eventListener.get()).onInstallProfileResult(
                    rspSession.isProfileInstalled());
        }
        // The session is cleared after the final install result, even when no listener is
        // attached.
        rspSession.reset();
    }

    // Helper method to report that notification processing has finished
    private void dispatchNotificationsProcessed() {
        ((LpaEventListener) eventListener.get()).onNotificationsProcessed(true);
    }

    // Helper method for sending eUICC command ready for transmission to registered listener
    private void dispatchCommandReady(byte[] command) {
        ((LpaEventListener) eventListener.get()).onCommandReady(command);
    }

    /**
     * Splits a command into chunks of at most HDR_SIZE + maxChunkDataSize bytes. Each chunk starts
     * with the command ID and then a sequence/last header byte.
     */
    private void prepareCommands(byte cmd, byte[] data) {
        Log.d(TAG, "prepareCommands()");

        // A new command clears any chunks left from an earlier one. Only one command is ever in
        // flight, and the reply ID check in processResponse depends on currentCommand.
        if (commandQueue == null) {
            commandQueue = new LinkedList<>();
        } else {
            commandQueue.clear();
        }
        // processResponse accepts only replies with this ID, apart from the chip's own requests.
        currentCommand = cmd;

        // A command with no payload is still sent as one header-only chunk, with the last-chunk
        // flag set, so the chip always receives something.
        if (data == null || data.length == 0) {
            commandQueue.add(new byte[]{cmd, ONLY_CMD});
            return;
        }

        byte[] actualData = data;
        try {
            // The payload is compressed before it is chunked. If compression fails the raw bytes
            // are sent, and the chip side must then cope with uncompressed data.
            actualData = StringZipUtil.compress(data);
        } catch (IOException e) {
            Log.e(TAG, "prepareCommands compress error = " + e.getMessage());
        }

        int dataLeft = actualData.length;
        int offset = 0;
        // The header's low bits count the chunks, starting at 0, and bit 0x80 marks the last one.
        // Three chunks get headers 0x00, 0x01 and 0x82. An only chunk gets 0x80.
        byte header = 0;

        while (dataLeft > 0) {
            // After 0x7F chunks the header would reach 0x80 and look final. Wrapping it back to 0
            // keeps non-final headers below that bit.
            if (header == ONLY_CMD) {
                header = 0;
            }

            byte[] chunk;
            if (dataLeft > maxChunkDataSize) {
                chunk = new byte[HDR_SIZE + maxChunkDataSize];
            } else {
                // XOR sets the last-chunk bit on top of the current sequence number. This assumes
                // the count stays below 0x80. A longer payload would carry into the flag bit and
                // make a non-final header read as final.
                header ^= ONLY_CMD; // Set last chunk bit
                chunk = new byte[HDR_SIZE + dataLeft];
            }

            chunk[0] = cmd; // Set current command id
            chunk[1] = header; // Update packet header

            // Copy data
            System.arraycopy(actualData, offset * maxChunkDataSize,
                    chunk, HDR_SIZE, chunk.length - HDR_SIZE);

            commandQueue.add(chunk);

            dataLeft -= (chunk.length - HDR_SIZE); // Decrease remaining data size
            offset++; // Move to the next chunk
            header++; // Move to the next sequence
        }
    }

    // Helper method to start an ES11 request to the SM-DS server
    private void sendEs11Request(byte opCode, String smdpFqdn, byte[] data) {
        Log.d(TAG, "sendEs11Request()");
        es11RequestTask = new Es11RequestTask(opCode, smdpFqdn, new String(data), null);
        es11RequestTask.execute();
    }

    // Helper method to start an ES9+ request to the {@code smdpFqdn} SM-DP+ server
    private void sendEs9Request(byte opCode, String smdpFqdn, byte[] data) {
        Log.d(TAG, "sendEs9Request()");
        es9RequestTask = new Es9RequestTask(opCode, smdpFqdn, new String(data), null);
        es9RequestTask.execute();
    }

    // Helper method to send command chunks to eUICC
    private void sendNextCommandChunk() {
        Log.d(TAG, "sendNextCommandChunk()");

        byte[] chunk = commandQueue.poll();
        if (chunk != null) {
            if (eventListener != null && eventListener.get() != null) { // a task that ends after release() sends nothing
                handler.post(() -> dispatchCommandReady(chunk));
            }
        } else {
            Log.d(TAG, "sendNextCommandChunk: no commands left in the queue");
        }
    }

    private void validateIccid(String iccid) throws LpaException {
        if (iccid == null || iccid.isEmpty()) {
            throw new LpaException("ICCID cannot be null or empty");
        }

        // An ICCID must be 19 or 20 characters and match HEX_PATTERN. This is checked before the
        // ICCID is sent to the chip.
        if (iccid.length() != 19 && iccid.length() != 20) {
            throw new LpaException("Invalid ICCID size");
        } else if (!HEX_PATTERN.matcher(iccid).matches()) {
            throw new LpaException("Invalid ICCID encoding");
        }
    }
}
