/*
 * Registers as a wearable controller of command type 9 and forwards each received command to a
 * Handler. It skips commands whose tag another type-9 controller has claimed.
 */
package com.valbelia.bluetooth;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mediatek.wearable.Controller;
import com.mediatek.wearable.WearableManager;

import java.util.HashSet;
import java.util.Iterator;

public class ExcdController extends Controller {
    private static final String CONTROLLER_NAME = "EXCDController";
    private static final String LOG_PREFIX = "[EXCDController]";

    private static ExcdController instance;
    private static Handler handler;

    public static ExcdController getInstance(Handler handler) {
        // The handler is replaced on every call, even when the instance already exists, so
        // messages always go to the most recent caller's handler.
        ExcdController.handler = handler;
        if (instance != null) {
            return instance;
        } else {
            instance = new ExcdController();
            return instance;
        }
    }

    private ExcdController() {
        super(CONTROLLER_NAME, 9);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void tearDown() {
        super.tearDown();
    }

    @Override
    public void onConnectionStateChange(int state) {
        super.onConnectionStateChange(state);
    }

    @Override
    public void send(String pkg, byte[] data, boolean needRespond, boolean is_cmd, int type) {
        try {
            // Send failures are printed and never passed on to the caller.
            super.send(pkg, data, needRespond, is_cmd, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceive(byte[] data) {
        super.onReceive(data);
        String command = new String(data);
        // The second space-separated token, when present, is the tag that is looked up.
        String[] segs = command.split(" ");
        Iterator controllerIterator = ((HashSet<Controller>) WearableManager.getInstance().getControllers()).iterator();

        // skip commands that another controller of the same type has registered a receiver tag for
        while(controllerIterator.hasNext()) {
            Controller controller = (Controller)controllerIterator.next();
            if (controller.getCmdType() == 9) {
                HashSet tags = controller.getReceiverTags();
                if (tags != null && tags.size() > 0 && segs.length > 1 && tags.contains(segs[1])) {
                    return;
                }
            }
        }

        Log.v(CONTROLLER_NAME, "command = " + command);

        Message msg = Message.obtain();
        // The raw bytes, not the decoded string, are posted as a message with what set to 1.
        msg.obj = data;
        msg.what = 1;
        handler.sendMessage(msg);
    }
}
