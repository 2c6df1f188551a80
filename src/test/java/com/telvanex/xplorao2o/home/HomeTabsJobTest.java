/*
 * Checks that the home tabs, after a real sign-in, show what the stub backend was seeded with.
 * Tabs are found among the main activity's fragments through tab, while pages opened from them are
 * read as the driver's top fragment. The tests cover the card tab's card and the web page it opens
 * with the user's token, the family tab's child with an unread chat count, and the family tab's
 * rank zone and badges leading to step pages.
 */
package com.telvanex.xplorao2o.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.webView.WebViewActivity;
import com.telvanex.xplorao2o.fragment.home.card.AppTileFragment;
import com.telvanex.xplorao2o.fragment.home.common.StepInfoFragment;
import com.telvanex.xplorao2o.fragment.home.common.StepRankInfoFragment;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

/** From the app's start: the home tabs after sign-in (cards, family overview) read what the server holds. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsJobTest {

    /**
     * Returns the first fragment of the given class held by the main activity's fragment manager,
     * or null when none is attached; callers use the result at once through requireView.
     */
    private static <T extends Fragment> T tab(AppDriver app, Class<T> type) {
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Login is complete only when the main activity reports success and the login page is no
     * longer on top.
     */
    private static void signInAs(AppDriver app, String email, String password) {
        app.typeLogin(email, password);
        app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
    }

    @Test
    public void familyTabShowsTheGuardiansChildWithUnreadChatCount() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String ward = app.backend.addWatch(guardian, "Mia", "359000000000001");
            // Two chats from the watch give the count of 2 expected on the family tab.
            app.backend.receiveChatFromWatch(ward, "TEXT", "hi");
            app.backend.receiveChatFromWatch(ward, "TEXT", "where are you?");
            signInAs(app, "parent@example.com", "secret-1");

            app.main.findViewById(R.id.tab_device).performClick();
            app.idle();
            FamilyFragment family = tab(app, FamilyFragment.class);
            // The wait needs both the child's name and the count "2"; after that, the count card
            // must be visible and the empty-family view not shown.
            app.waitFor(() -> AppDriver.texts(family.requireView()).contains("Mia")
                    && "2".equals(AppDriver.textOf(family.requireView(), R.id.tvUnReadChatMsgCount)));
            assertTrue(family.requireView().findViewById(R.id.cardViewUnReadChatMsgCount).getVisibility() == View.VISIBLE);
            assertTrue(family.binding.icvEmptyFamily.getRoot().getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void homeTabShowsTheServersCards() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String group = app.backend.addCardGroup("Activities", "STA_NORMAL", true);
            app.backend.addCard(group, "STA_NORMAL", "Walk 10,000 steps", "http://127.0.0.1/walk");
            app.signIn("parent@example.com", "secret-1");

            AppTileFragment home = tab(app, AppTileFragment.class);
            app.waitFor(() -> AppDriver.texts(home.requireView()).contains("Walk 10,000 steps"));

            // the card opens its page, signed in with the user's token
            RecyclerView cards = home.requireView().findViewById(R.id.campaignRecyclerView);
            // Only laid-out rows are children of the RecyclerView; each one whose text holds the
            // card's title is clicked.
            for (int i = 0; i < cards.getChildCount(); i++) {
                if (AppDriver.texts(cards.getChildAt(i)).contains("Walk 10,000 steps")) cards.getChildAt(i).performClick();
            }
            app.idle();
            Intent page = Shadows.shadowOf(app.main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            WebView view = AppDriver.find(web.getWindow().getDecorView(), WebView.class);
            assertEquals("http://127.0.0.1/walk", Shadows.shadowOf(view).getLastLoadedUrl());
            // The Authorization header must be longer than the seven characters of "Bearer ", so a
            // token follows the prefix.
            assertTrue(Shadows.shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization").length() > "Bearer ".length());
        }
    }

    @Test
    public void theRankZoneOfTheFamilyTabOpensTheChildsStepRank() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String ward = app.backend.addWatch(guardian, "Mia", "359000000000001");
            // For 120,000 total steps, the rank page is expected to show the bronze rank and the
            // total written with a thousands separator.
            app.backend.setTotalStep(ward, 120000);
            signInAs(app, "parent@example.com", "secret-1");

            app.main.findViewById(R.id.tab_device).performClick();
            app.idle();
            FamilyFragment family = tab(app, FamilyFragment.class);
            app.waitFor(() -> AppDriver.texts(family.requireView()).contains("Mia"));
            // The rank zone is clicked through the fragment's binding once the child's data is
            // shown.
            family.binding.cvRankGraphZone.performClick();
            app.idle();
            StepRankInfoFragment rank = (StepRankInfoFragment) app.top();
            String shown = AppDriver.texts(rank.requireView());
            // The joined page text is the assertion message, so a failure prints what the page
            // showed.
            assertTrue(shown, shown.contains(app.main.getString(R.string.rank_bronze)) && shown.contains("120,000"));
        }
    }

    @Test
    public void aBadgeOfTheFamilyTabOpensItsStepRankPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String ward = app.backend.addWatch(guardian, "359000000000001", "Mia", "82", "1098765432", "X6");
            app.backend.setTotalStep(ward, 120000);
            signInAs(app, "parent@example.com", "secret-1");

            app.main.findViewById(R.id.tab_device).performClick();
            app.idle();
            FamilyFragment family = tab(app, FamilyFragment.class);
            app.waitFor(() -> AppDriver.texts(family.requireView()).contains("Mia"));
            // the first badge: iron, earned with 120,000 steps
            RecyclerView badges = family.binding.badgeRecyclerView;
            app.waitFor(() -> badges.getChildCount() > 0);
            // The step page shows the badge's own step range, 50,000 - 99,999, which the child's
            // 120,000 steps exceed.
            badges.getChildAt(0).performClick();
            app.idle();
            StepInfoFragment info = (StepInfoFragment) app.top();
            assertEquals("50,000 - 99,999", AppDriver.textOf(info.requireView(), R.id.tvGoalRankStep));
            assertEquals(app.main.getString(R.string.rank_iron), AppDriver.textOf(info.requireView(), R.id.tvGoalRank));
        }
    }
}
