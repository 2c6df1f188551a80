package com.telvanex.xplorao2o.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.activity.webView.CampaignWebViewActivity;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.activity.webView.WebViewActivity;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.fragment.web.ProfileEditFragment;
import com.telvanex.xplorao2o.fragment.web.ProfileRemindFragment;
import com.telvanex.xplorao2o.fragment.web.SelectJoinMemberFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;
import com.telvanex.xpushapi.core.AppNotifyData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

/** From the app's start: joining a campaign for a chosen member and its game page; the campaign nickname and reminder. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CampaignJobTest {

    @Test
    public void aMemberWithAProfileJoinsTheCampaignAndItsGamePageOpens() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            app.backend.addCampaignUserProfile(me, "Dad", "MALE", "80", "180");
            String cid = app.backend.addCampaign("walk-month", "Walk month");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));

            // the campaign page's "play now" button
            AppNotifyData play = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "select-join-member", "_must", "Y");
            play.setParam("cid", cid);
            play.setParam("xcoin", 0);
            app.main.postMessage(9904, play, 0);
            app.idle();
            SelectJoinMemberFragment select = (SelectJoinMemberFragment) app.top();
            RecyclerView members = select.requireView().findViewById(R.id.joinMemberRecyclerView);
            app.waitFor(() -> members.getChildCount() > 0);
            assertEquals(1, members.getAdapter().getItemCount());
            members.getChildAt(0).performClick();
            select.requireView().findViewById(R.id.btnStart).performClick();

            app.waitFor(() -> !app.backend.records("subscribedcampaign").isEmpty());
            List<JsonObject> joined = app.backend.records("subscribedcampaign");
            assertEquals(me, joined.get(0).get("uid").getAsString());
            app.waitFor(() -> Shadows.shadowOf(app.main).peekNextStartedActivity() != null);
            Intent game = Shadows.shadowOf(app.main).getNextStartedActivity();
            assertEquals(CampaignWebViewActivity.class.getName(), game.getComponent().getClassName());
            assertTrue(game.getStringExtra("url").contains("/campaign/start/" + cid + "/" + me + "/"));
        }
    }

    @Test
    public void theCampaignNicknameEditedIsStoredAndTheReminderLeadsToTheCampaign() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            app.backend.addCampaignUserProfile(me, "Dad", "MALE", "80", "180");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));

            AppNotifyData edit = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "profile-edit", "_must", "Y");
            edit.setParam("uid", me);
            app.main.postMessage(9904, edit, 0);
            app.idle();
            ProfileEditFragment page = (ProfileEditFragment) app.top();
            ((TelvanexEditText) page.requireView().findViewById(R.id.xpNickname)).setText("Daddy");
            page.requireView().findViewById(R.id.btnOk).performClick();

            app.waitFor(() -> app.top() instanceof ProfileRemindFragment);
            assertEquals("Daddy", app.backend.records("campaignuserprofile").get(0).get("name").getAsString());
            app.top().requireView().findViewById(R.id.btnOk).performClick();
            app.idle();
            Intent web = Shadows.shadowOf(app.main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        }
    }
}
