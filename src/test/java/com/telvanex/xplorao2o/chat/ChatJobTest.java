/*
 * Drives the app end to end under Robolectric with a paused main looper. A guardian and a watch
 * named Mia are seeded on app.backend, the guardian signs in, and the chat page is opened from the
 * family tab through openChat, which the media and push tests also call. The test lists two
 * incoming messages, sends one and deletes one by long press. It then checks that stopping the
 * activity marks the chat read on the backend, and leaves with the back button.
 */
package com.telvanex.xplorao2o.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.start.AppStart;
import com.telvanex.xpushapi.common.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From the app's start: a guardian with a child's watch opens the chat from the family tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobTest {

    /** Signs in a guardian whose child's watch is "Mia" and opens her chat with the family tab's chat button. */
    static ChatFragmentUpdate openChat(AppDriver app, String guardianId) {
        app.typeLogin("parent@example.com", "secret-1");
        // The children list must be loaded before the device tab is clicked, because the chat is
        // reached through the first profile page of the family pager.
        app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment) && !app.main.getChildren().isEmpty());
        app.main.findViewById(R.id.tab_device).performClick();
        app.idle();
        FamilyFragment family = null;
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) if (f instanceof FamilyFragment) family = (FamilyFragment) f;
        // Copied into an effectively final local so the wait lambda below can capture it.
        FamilyFragment page = family;
        // Child 0 is the first profile page; with one seeded child it is Mia's, and its chat
        // button exists only once the pager has laid it out.
        app.waitFor(() -> page.binding.profileViewPager.getChildCount() > 0);
        page.binding.profileViewPager.getChildAt(0).findViewById(R.id.btnChat).performClick();
        app.idle();
        // The cast throws if the click left anything other than the chat page on top.
        return (ChatFragmentUpdate) app.top();
    }

    /**
     * Returns the first attached row whose texts contain the text, or null. Rows out of view are
     * not children of the RecyclerView, so callers poll it inside waitFor.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void chatListsSendsDeletesAndMarksRead() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            app.backend.receiveChatFromWatch(watch, "TEXT", "hi from Mia");
            app.backend.receiveChatFromWatch(watch, "TEXT", "where are you");

            ChatFragmentUpdate chat = openChat(app, guardian);
            FragmentChatUpdateBinding page = FragmentChatUpdateBinding.bind(chat.requireView());
            // Once the later message shows, the earlier one is asserted without a further wait.
            app.waitFor(() -> row(page.chatRecyclerView, "where are you") != null);
            assertTrue(AppDriver.texts(page.chatRecyclerView).contains("hi from Mia"));
            assertEquals("Mia", page.chatActionbar.tvTitle.getText().toString());

            page.icvChatInput.etChat.setText("on my way");
            page.icvChatInput.btnSendText.performClick();
            // Passes the watch id as both arguments; holds once the backend counts one unread chat
            // for that pair after the send.
            app.waitFor(() -> row(page.chatRecyclerView, "on my way") != null && app.backend.unreadChats(watch, watch) == 1);

            // A long press must bring up the delete icon in the action bar.
            row(page.chatRecyclerView, "where are you").performLongClick();
            app.idle();
            assertEquals(View.VISIBLE, page.chatActionbar.ivDelete.getVisibility());
            page.chatActionbar.ivDelete.performClick();
            // Deleting one of the two incoming messages leaves one unread for the guardian.
            app.waitFor(() -> app.backend.unreadChats(watch, guardian) == 1);

            // The app to the background with the chat open: the chat page stops, not destroyed, and marks it read.
            AppStart.controllerOf(app.main).pause().stop();
            app.waitFor(() -> app.backend.unreadChats(watch, guardian) == 0);
            // Restarted and resumed so the back button acts on a running page.
            AppStart.controllerOf(app.main).restart().resume();

            page.chatActionbar.ivBack.performClick();
            app.idle();
            assertFalse(app.top() instanceof ChatFragmentUpdate);
        }
    }
}
