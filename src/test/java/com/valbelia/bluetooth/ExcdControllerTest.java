/*
 * Checks which data received by the WearableManager singleton reaches the handler given to
 * ExcdController. Each delivered message is copied, because a Message is recycled after dispatch.
 * tearDown removes both controllers from the singleton so that later tests do not receive through
 * them. The test idles the main looper after each receive, because delivery is posted rather than
 * immediate.
 */
package com.valbelia.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mediatek.wearable.Controller;
import com.mediatek.wearable.WearableManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Commands of the classic-link (MTK) watch reach the SDK's handler unless another controller claims them. */
@RunWith(RobolectricTestRunner.class)
public class ExcdControllerTest {

    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The original message is recycled once handleMessage returns, so a copy keeps its
            // what and obj for the assertions.
            messages.add(Message.obtain(msg));
        }
    };
    private Controller music;

    @After
    public void tearDown() {
        // The singleton outlives the test, so the controllers added here must be taken off it
        // again.
        WearableManager.getInstance().removeController(ExcdController.getInstance(handler));
        if (music != null) WearableManager.getInstance().removeController(music);
    }

    @Test
    public void commandsGoToTheHandlerUnlessAnotherControllerOwnsTheTag() {
        WearableManager.getInstance().addController(ExcdController.getInstance(handler));
        // The frame carries the tag yw_steps, which no other controller claims; 9 is the same
        // value the music controller is built with below.
        byte[] steps = "mtk_kct yw_steps 0 5 GET,0".getBytes();
        WearableManager.getInstance().receive(9, steps);
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.size());
        // Delivered as what 1, with the received bytes as obj.
        assertEquals(1, messages.get(0).what);
        assertArrayEquals(steps, (byte[]) messages.get(0).obj);

        // Claims the mtk_msctrl tag, so the frame below goes to it and the count stays at 1.
        music = new Controller("music", 9);
        HashSet<String> tags = new HashSet<>();
        tags.add("mtk_msctrl");
        music.setReceiverTags(tags);
        WearableManager.getInstance().addController(music);
        WearableManager.getInstance().receive(9, "mtk_kct mtk_msctrl 0 1 9".getBytes());
        ShadowLooper.idleMainLooper();
        assertEquals(1, messages.size());

        // A frame with no tag after its prefix is claimed by no controller and still reaches the
        // handler, making 2.
        WearableManager.getInstance().receive(9, "mtk_kct".getBytes());
        ShadowLooper.idleMainLooper();
        assertEquals(2, messages.size());
    }
}
