/*
 * Receives raw command bytes for command type 9 and forwards them to one Handler as MSG_COMMAND
 * messages, unless another controller of that type claims the command by its second token. One
 * shared instance exists, and each getInstance call replaces the static handler, so messages go to
 * whichever handler was passed last. Outgoing sends go through the base class, with any exceptions
 * caught here.
 */
package com.valbelia.bluetooth;

import android.os.Handler;
import android.os.Message;

import com.valbelia.bluetooth.utils.Log;
import com.mediatek.wearable.Controller;
import com.mediatek.wearable.WearableManager;

import java.util.HashSet;

/**
 * Controller for the EXCD command type.
 */
public class ExcdController extends Controller {

    private static final String TAG = "EXCDController";
    private static final String TAG2 = "["+TAG+"]";
    private static ExcdController instance;
    /**
     * Static and overwritten on every getInstance call; onReceive posts to it.
     */
    private static Handler handler;

    private ExcdController() {
        super(TAG, 9);
    }

    /**
     * @param handler receives the commands this controller accepts
     * @apiNote get instance
     */
    public static ExcdController getInstance(Handler handler) {
        // Set before the null check, so a later call with a new handler redirects all commands
        // even when the instance already exists.
        ExcdController.handler = handler;
        if (instance == null) {
            instance = new ExcdController();
        }
        return instance;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onConnectionStateChange(int connectionState) {
        super.onConnectionStateChange(connectionState);
    }

    @Override
    public void onReceive(byte[] receivedData) {
        super.onReceive(receivedData);
        // The second space-separated token, when present, is read as the receiver tag.
        String command = new String(receivedData);
        // Splits on single spaces; for example, the bytes of "cmd abc 1" give split[1] = "abc". A
        // command with no space has length 1, so it is never claimed by another controller.
        String[] split = command.split(" ");
        // Another controller of the same command type that registered this tag handles the command
        boolean hasOtherInstance = false;
        // The loop checks every registered controller and stops at the first receiver-tag match.
        HashSet<Controller> controllers = WearableManager.getInstance().getControllers();
        for (Controller controller : controllers) {
            if (controller.getCmdType() == 9) {
                HashSet<String> receiverTags = controller.getReceiverTags();
                if (receiverTags != null && receiverTags.size() > 0) {
                    if (split.length > 1 && receiverTags.contains(split[1])) {
                        hasOtherInstance = true;
                        break;
                    }
                }

            }
        }
        if (hasOtherInstance) {
            return;
        }
        Log.v(TAG, "command = " + command);
        Message msg = Message.obtain();
        // The raw bytes, not the decoded string, are posted as the message object.
        msg.obj = receivedData;
        msg.what = BtHelper.WeakHandler.MSG_COMMAND;
        handler.sendMessage(msg);
    }

    /**
     * Send data to Wearable
     */
    @Override
    public void send(String senderTag, byte[] data, boolean waitResponse, boolean outBox, int delay) {
        // Exceptions from the base send are printed and not rethrown, so callers get no failure
        // signal.
        try {
            super.send(senderTag, data, waitResponse, outBox, delay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void tearDown() {
        super.tearDown();
    }

}
