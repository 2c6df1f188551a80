/*
 * Packs a target object and an integer id into one Runnable, so many unrelated deferred actions
 * share a single class. The constructor stores both values once in final fields. run then switches
 * on the id, casts the target to the type that branch expects, and calls one method on it. The id
 * and the target's type must match, because nothing checks them before the cast.
 */
package androidx.compose.material.ripple;

import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl;
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl;
import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache;
import com.telvanex.xplorao2o.activity.webView.view.VideoEnabledWebView;
import com.telvanex.xplorao2o.databinding.LayoutChatEmoBinding;
import com.telvanex.xplorao2o.fragment.KotlinBasicFragment;
import com.telvanex.xplorao2o.fragment.health.HealthProfileFragment;
import com.telvanex.xplorao2o.fragment.home.common.JoinedCampaignListFragment;
import com.telvanex.xplorao2o.fragment.home.common.SendXCoinFragment;
import com.telvanex.xplorao2o.fragment.home.common.XCoinHistoryFragment;
import com.telvanex.xplorao2o.fragment.home.common.XCoinHistoryFragment$coinHistory$2;
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertUpdateFragment;
import com.telvanex.xplorao2o.fragment.home.device.alert.AlertUpdateFragment$modifyAlarm$2;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate;
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper;
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment;

public final class a_2 implements Runnable {

    // номер задачи, выбирающий ветку в run()
    public final int d;
    // объект, над которым выполняется задача
    public final Object e;

    /**
     * Takes the target first and the id second. Nothing is validated here, so a bad pairing only
     * shows up when run executes.
     */
    public a_2(Object target, int id) {
        this.d = id;
        this.e = target;
    }

    /**
     * Each call repeats the same action on the same target, since the fields never change. run
     * keeps no state of its own between calls.
     */
    @Override
    public final void run() {
        // Most branches pass the target to a static helper. Cases 13 and 17 instead call a public
        // instance method directly on it.
        switch (this.d) {
            // Case 0 serves the ripple host view in this package. The other cases reach into other
            // libraries and app screens.
            case 0: RippleHostView.a((RippleHostView) this.e);
                break;
            case 1: TextInputServiceAndroid.a((TextInputServiceAndroid) this.e);
                break;
            case 2: Carousel.a((Carousel) this.e);
                break;
            case 3: DefaultAnalyticsCollector.o((DefaultAnalyticsCollector) this.e);
                break;
            case 4: PreloadMediaSource.c((PreloadMediaSource) this.e);
                break;
            case 5: CompositingVideoSinkProvider.b((CompositingVideoSinkProvider) this.e);
                break;
            case 6: InvalidationTracker.a((InvalidationTracker) this.e);
                break;
            case 7: ApolloStoreOperation.a((ApolloStoreOperation) this.e);
                break;
            case 8: WorkInitializer.b((WorkInitializer) this.e);
                break;
            // This name is fully qualified because the media3 DefaultAnalyticsCollector imported
            // above has the same simple name. This branch targets the exoplayer2 class.
            case 9: com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.f((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) this.e);
                break;
            case 10: SsMediaSource.a((SsMediaSource) this.e);
                break;
            case 11: CarouselLayoutManager.a((CarouselLayoutManager) this.e);
                break;
            case 13: ((MaterialBackOrchestrator) this.e).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            case 14: ForegroundNotifier.a((ForegroundNotifier) this.e);
                break;
            case 15: FirebaseInstallations.b((FirebaseInstallations) this.e);
                break;
            case 16: GesturesPluginImpl.b((GesturesPluginImpl) this.e);
                break;
            case 17: ((ScaleBarImpl) this.e).requestLayout();
                break;
            case 18: SharedPreferencesAccountCredentialCacheWithMemoryCache.a((SharedPreferencesAccountCredentialCacheWithMemoryCache) this.e);
                break;
            case 19: VideoEnabledWebView.JavascriptInterface.runPostedAction((VideoEnabledWebView) this.e);
                break;
            case 20: KotlinBasicFragment.hideProgressWheel((KotlinBasicFragment) this.e);
                break;
            case 21: HealthProfileFragment.displayFailedMessage((HealthProfileFragment) this.e);
                break;
            case 22: JoinedCampaignListFragment.hideProgressWheel((JoinedCampaignListFragment) this.e);
                break;
            case 23: SendXCoinFragment.runInit((SendXCoinFragment) this.e);
                break;
            case 24: XCoinHistoryFragment$coinHistory$2.initFragment((XCoinHistoryFragment) this.e);
                break;
            case 25: AlertUpdateFragment$modifyAlarm$2.showUpdateFailedMessage((AlertUpdateFragment) this.e);
                break;
            // Cases 26 and 27 take a RecyclerView and a view binding as their target, not a
            // fragment. The object queued with these ids must be that widget or binding.
            case 26: ChatFragmentUpdate.refreshRecyclerView((RecyclerView) this.e);
                break;
            case 27: ChatFragmentUpdate.updateEmoLayout((LayoutChatEmoBinding) this.e);
                break;
            case 28: XchatDBHelper.runClearData((XchatDBHelper) this.e);
                break;
            // Every id without a case above, including negative values and values past 28, lands
            // here and casts the target to ContactListFragment. Any other target type throws
            // ClassCastException inside run.
            default: ContactListFragment.refreshAdapters((ContactListFragment) this.e);
        }
    }
}
