/*
 * Drives the campaign pages through the main activity as a user would, against a stub backend
 * seeded per test. Pages open when a menu-click notify data is posted to the main activity with
 * 9904; the top fragment is then cast to the expected page and its views are clicked, and join
 * reuses that path for the members page. Each test then checks the backend's stored records
 * (subscribedcampaign, campaignuserprofile) and what the app shows or starts next, such as the
 * joined-campaigns list, the health-profile pages or the campaign's web page.
 */
package com.telvanex.xplorao2o.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.activity.webView.CampaignWebViewActivity;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.activity.webView.WebViewActivity;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.fragment.health.EnterHealthProfileFragment;
import com.telvanex.xplorao2o.fragment.health.HealthHeightFragment;
import com.telvanex.xplorao2o.fragment.health.HealthWeightFragment;
import com.telvanex.xplorao2o.fragment.home.common.JoinedCampaignListFragment;
import com.telvanex.xplorao2o.fragment.web.ProfileEditFragment;
import com.telvanex.xplorao2o.fragment.web.ProfileRemindFragment;
import com.telvanex.xplorao2o.fragment.web.SelectJoinMemberFragment;
import com.telvanex.xplorao2o.model.UIField;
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

    /** The campaign page's "play now" button: the members page, the signed-in user chosen, Start. */
    private static void join(AppDriver app, String cid) {
        // The notify data names the page by id; cid tells the members page which campaign to join,
        // and xcoin is set to 0.
        AppNotifyData play = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "select-join-member", "_must", "Y");
        play.setParam("cid", cid);
        play.setParam("xcoin", 0);
        app.main.postMessage(9904, play, 0);
        app.idle();
        SelectJoinMemberFragment select = (SelectJoinMemberFragment) app.top();
        RecyclerView members = select.requireView().findViewById(R.id.joinMemberRecyclerView);
        // The wait lets the list fill before the adapter count is read. Exactly one row is
        // expected, and the first child is clicked to choose it before Start.
        app.waitFor(() -> members.getChildCount() > 0);
        assertEquals(1, members.getAdapter().getItemCount());
        members.getChildAt(0).performClick();
        select.requireView().findViewById(R.id.btnStart).performClick();
    }

    @Test
    public void theJoinedCampaignIsListedOnTheJoinedCampaignsPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            app.backend.addWatch(me, "359000000000001", "Mia", "82", "1098765432", "X6");
            app.backend.addCampaignUserProfile(me, "Dad", "MALE", "80", "180");
            String cid = app.backend.addCampaign("walk-month", "Walk month");
            app.typeLogin("parent@example.com", "secret-1");
            // Login counts as done once the main activity reports success and has a non-empty
            // children list; the family tab is opened before joining.
            app.waitFor(() -> app.main.isLoginSuccess() && !app.main.getChildren().isEmpty());
            app.main.findViewById(R.id.tab_device).performClick();
            app.idle();
            join(app, cid);
            // A subscribedcampaign record in the backend shows the join was sent.
            app.waitFor(() -> !app.backend.records("subscribedcampaign").isEmpty());
            // back on the family tab, the overview is read again with the user's campaigns
            app.waitFor(() -> app.main.getUIObjectSubscribedCampaigns(me).size() == 1);

            // what the account page (MineFragment's campaigns row) posts for the user's joined campaigns: no page opens MineFragment
            AppNotifyData open = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "joined-campaign-list", "_must", "Y");
            open.setParam("uid", me);
            open.setParam("userId", "parent@example.com");
            open.setParam("profileId", "");
            // Posting the same notify data the account page would post opens the joined-campaigns
            // page directly; after idling, that page is the top fragment.
            app.main.postMessage(9904, open, 0);
            app.idle();
            JoinedCampaignListFragment page = (JoinedCampaignListFragment) app.top();
            app.waitFor(() -> AppDriver.texts(page.requireView()).contains("Walk month"));
            // The list itself must be visible, not just the campaign's text found somewhere in the
            // page.
            assertEquals(View.VISIBLE, page.binding.joinedCampaignRecyclerView.getVisibility());

            // nothing cached yet (as on a first start): the list takes the empty view's place once the server's campaigns arrive
            app.menuClick("cancel");
            // Overwriting the user's cached campaigns with an empty JSON array makes the reopened
            // page start with nothing to show, so the GONE check below proves the server's reply
            // replaced the empty view.
            app.main.mUIObjectManager.addUIObjectField(new UIField("subscribedCampaigns:" + me, "[]", "subscribedCampaigns"));
            app.main.postMessage(9904, open, 0);
            app.idle();
            JoinedCampaignListFragment fresh = (JoinedCampaignListFragment) app.top();
            // A new fragment instance is required, so the checks below are not read from the page
            // opened earlier.
            assertTrue(fresh != page);
            app.waitFor(() -> AppDriver.texts(fresh.requireView()).contains("Walk month"));
            assertEquals(View.GONE, fresh.binding.emptyView.getVisibility());
        }
    }

    @Test
    public void aMemberWithoutAHealthProfileEntersItAndJoinsWithIt() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String cid = app.backend.addCampaign("walk-month", "Walk month");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
            // This user has no campaign health profile in the backend, so the join leads to the
            // profile entry page rather than to the game.
            join(app, cid);

            app.waitFor(() -> app.top() instanceof EnterHealthProfileFragment);
            View profile = app.top().requireView();
            // Weight and height are each entered on their own page, through a hidden field and its
            // OK button; afterwards the profile page is on top again and its view is reused.
            profile.findViewById(R.id.rbMale).performClick();
            profile.findViewById(R.id.etWeight).performClick();
            app.idle();
            View weight = ((HealthWeightFragment) app.top()).requireView();
            AppDriver.type(weight, R.id.etHidden, "70");
            weight.findViewById(R.id.btnOk).performClick();
            app.idle();
            profile.findViewById(R.id.etHeight).performClick();
            app.idle();
            View height = ((HealthHeightFragment) app.top()).requireView();
            AppDriver.type(height, R.id.etHidden, "170");
            height.findViewById(R.id.btnOk).performClick();
            app.idle();
            assertTrue(app.top() instanceof EnterHealthProfileFragment);
            // The expected label is formatted from resources with "70" and "kg", so the check
            // follows the current translation instead of fixed text.
            assertEquals(app.main.getString(R.string.health_profile_label_weight_data, "70", "kg"), AppDriver.textOf(profile, R.id.etWeight));
            assertEquals(app.main.getString(R.string.health_profile_label_height_data, "170", "cm"), AppDriver.textOf(profile, R.id.etHeight));
            profile.findViewById(R.id.btnGetStarted).performClick();

            // the profile is stored for the member, and the member joins with it
            app.waitFor(() -> !app.backend.records("subscribedcampaign").isEmpty());
            JsonObject user = app.backend.records("campaignuserprofile").get(0).getAsJsonObject("user");
            assertEquals(me, user.get("id").getAsString());
            assertEquals("MALE", user.get("gender").getAsString());
            // The backend stores each measure as value and unit joined by a hyphen: 70 and kg
            // become "70-kg", and 170 and cm become "170-cm".
            assertEquals("70-kg", user.get("weight").getAsString());
            assertEquals("170-cm", user.get("height").getAsString());
            // The subscription belongs to the signed-in user, the member chosen on the members
            // page.
            assertEquals(me, app.backend.records("subscribedcampaign").get(0).get("uid").getAsString());

            // the health profile page shows the stored values, though the signed-in user was read before they were entered
            AppNotifyData open = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "health-profile", "_must", "Y");
            open.setParam("uid", me);
            app.main.postMessage(9904, open, 0);
            app.idle();
            View health = app.top().requireView();
            assertEquals(app.main.getString(R.string.health_profile_label_weight_data, "70", "kg"), AppDriver.textOf(health, R.id.etWeight));
            assertEquals(app.main.getString(R.string.health_profile_label_height_data, "170", "cm"), AppDriver.textOf(health, R.id.etHeight));
        }
    }

    @Test
    public void aMemberWithAProfileJoinsTheCampaignAndItsGamePageOpens() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            // With a stored profile, the join skips the health pages and goes straight to the game
            // page.
            app.backend.addCampaignUserProfile(me, "Dad", "MALE", "80", "180");
            String cid = app.backend.addCampaign("walk-month", "Walk month");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));

            join(app, cid);

            app.waitFor(() -> !app.backend.records("subscribedcampaign").isEmpty());
            List<JsonObject> joined = app.backend.records("subscribedcampaign");
            assertEquals(me, joined.get(0).get("uid").getAsString());
            // Peeking leaves the started intent in place, so getNextStartedActivity below can take
            // it.
            app.waitFor(() -> Shadows.shadowOf(app.main).peekNextStartedActivity() != null);
            Intent game = Shadows.shadowOf(app.main).getNextStartedActivity();
            assertEquals(CampaignWebViewActivity.class.getName(), game.getComponent().getClassName());
            // The game address carries the campaign id and then the user id, as in
            // /campaign/start/<cid>/<uid>/, with both values returned by the backend setup above.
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
            // The edit page opens when its id is posted with the user's uid, the same way as the
            // other pages.
            app.main.postMessage(9904, edit, 0);
            app.idle();
            ProfileEditFragment page = (ProfileEditFragment) app.top();
            ((TelvanexEditText) page.requireView().findViewById(R.id.xpNickname)).setText("Daddy");
            page.requireView().findViewById(R.id.btnOk).performClick();

            app.waitFor(() -> app.top() instanceof ProfileRemindFragment);
            // The edited name replaces the stored profile's "Dad".
            assertEquals("Daddy", app.backend.records("campaignuserprofile").get(0).get("name").getAsString());
            // Confirming the reminder page starts a web page activity.
            app.top().requireView().findViewById(R.id.btnOk).performClick();
            app.idle();
            Intent web = Shadows.shadowOf(app.main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        }
    }
}
