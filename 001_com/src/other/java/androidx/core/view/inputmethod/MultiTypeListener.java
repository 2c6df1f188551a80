/*
 * Lets one object serve as many unrelated callback interfaces. The constructor stores an integer
 * selector and one captured object. Each interface method reads both, casts the captured object to
 * what the chosen branch needs, and forwards it, plus the callback's own arguments, to a static
 * helper or to a method on that object. The same number means different things in different
 * methods (0 in onComplete, onFailure and onSuccess picks three unrelated targets), so a selector
 * only makes sense for the interface an instance is registered as. A mismatched selector and
 * object fails with ClassCastException when the callback fires, not at construction.
 */
package androidx.core.view.inputmethod;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.common.movement.GoogleActivityRecognition;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorCallback;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.Snapshotter;
import com.mapbox.maps.StyleDataLoaded;
import com.mapbox.maps.StyleDataLoadedCallback;
import com.mapbox.maps.StyleLoaded;
import com.mapbox.maps.StyleLoadedCallback;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleDataLoadedListener;
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.ext.AppUpdateManager;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.MaybeEmitter;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class MultiTypeListener implements InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, Consumer, NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory, com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Predicate, ProgramaticContextualTriggers.Listener, FlowableOnSubscribe, OnFailureListener, OnSuccessListener, StyleDataLoadedCallback, StyleLoadedCallback, MapLoadingErrorCallback, OnCompleteListener {
    /**
     * Read only by methods that contain a switch; methods with a single target ignore it. The
     * number ranges used differ per method, and each default branch also absorbs any value not
     * listed.
     */
    public final int switching_field;
    /**
     * The single piece of state shared by every callback method; its runtime type must match
     * whatever branch the selector chooses in the method that will actually be invoked.
     */
    public final Object switching_field_1;

    /**
     * Arguments come in (object, selector) order, the reverse of the field declarations, so
     * swapping them at a call site does not compile only because the second must be an int.
     */
    public MultiTypeListener(Object obj, int i) {
        this.switching_field = i;
        this.switching_field_1 = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Both fields are read into locals before the switch, a pattern repeated in every
        // switching method below.
        int i = this.switching_field;
        Object obj2 = this.switching_field_1;
        switch (i) {
            // Selector 8 treats the captured object as a SubtitleExtractor and passes it the
            // incoming cue.
            case 8:
                SubtitleExtractor.a((SubtitleExtractor) obj2, (CuesWithTiming) obj);
                return;
            // Every other selector treats the captured object as an ImmutableList.Builder and
            // appends each cue, so cues collect in the order accept is called.
            default:
                ((ImmutableList.Builder) obj2).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Ignores the selector; the captured object must be DefaultTrackSelector.Parameters, and
        // the int, TrackGroup and int array are passed through unchanged.
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.switching_field_1, i, trackGroup, iArr);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
        // Uses the exoplayer2 RandomTrackSelection.Factory; the media3 counterpart is the other
        // createAdaptiveTrackSelection overload, which differs only in package.
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) this.switching_field_1, definition);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // Whatever the store call or helper returns becomes the result of the critical section.
        // Cases 11 and 12 call instance methods on the captured store directly. The default covers
        // 14 and any other value.
        switch (i) {
            case 11:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 12:
                return ((EventStore) obj).cleanUp();
            case 13:
                return Uploader.i((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // The Provider arrives once the deferred dependency is available. For 22 the captured
        // object is a CrashlyticsRemoteConfigListener even though the helper lives on
        // RemoteConfigDeferredProxy.
        switch (i) {
            case 21:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            case 22:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) obj, provider);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int i = this.switching_field;
        Object obj2 = this.switching_field_1;
        // The captured object is the payload, Tracks for 1 and MediaMetadata otherwise, while the
        // listener comes in per call. One instance can therefore be invoked once for every
        // listener in a ListenerSet.
        switch (i) {
            case 1:
                SimpleBasePlayer.h0((Tracks) obj2, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.f0((MediaMetadata) obj2, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores the selector; the captured View and the commit arguments are forwarded, and the
        // helper's boolean is returned unchanged to the input connection.
        return InputConnectionCompat.a((View) this.switching_field_1, inputContentInfoCompat, i, bundle);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // Case 0 captures a MainActivity and case 1 a FamilyFragment, though both call static
        // FamilyFragment helpers. Any other value captures a CompletableDeferred that is handed
        // the finished Task.
        switch (i) {
            case 0:
                FamilyFragment.i0((MainActivity) obj, task);
                return;
            case 1:
                FamilyFragment.v((FamilyFragment) obj, task);
                return;
            default:
                TasksKt.a((CompletableDeferred) obj, task);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public void onDefaultDisplayChanged(Display display) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // 6 selects the media3 VideoFrameReleaseHelper; every other value selects the exoplayer2
        // class of the same name, so the captured object must come from the matching package.
        switch (i) {
            case 6:
                VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) obj, display);
                return;
            default:
                com.google.android.exoplayer2.video.VideoFrameReleaseHelper.a((com.google.android.exoplayer2.video.VideoFrameReleaseHelper) obj, display);
                return;
        }
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public void onEventTrigger(String str) {
        // Ignores the selector; the captured object must be a FlowableEmitter, which receives the
        // trigger's string argument through the helper.
        ProgrammaticContextualTriggerFlowableModule.b((FlowableEmitter) this.switching_field_1, str);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // For the default branch the captured object is a String, not a component, and it is
        // passed alongside the exception.
        switch (i) {
            case 0:
                InAppMessageStreamManager.t((MaybeEmitter) obj, exc);
                return;
            case 1:
                GoogleDeviceLocationProvider.f((GoogleDeviceLocationProvider) obj, exc);
                return;
            default:
                GoogleActivityRecognition.Companion.a((String) obj, exc);
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.e((NavController) this.switching_field_1, menuItem);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        int i = this.switching_field;
        Object obj2 = this.switching_field_1;
        // Cases 0 through 6 capture a Function1 and pass the untyped task result first. The
        // default, 7 and above, reverses the roles: it captures a MaybeEmitter and passes the
        // result second. Any cast of the result itself happens inside the helpers.
        switch (i) {
            case 0:
                GoogleDeviceLocationProvider.c(obj, (Function1) obj2);
                return;
            case 1:
                GoogleDeviceLocationProvider.g(obj, (Function1) obj2);
                return;
            case 2:
                GoogleDeviceLocationProvider.j(obj, (Function1) obj2);
                return;
            case 3:
                GoogleDeviceLocationProvider.e(obj, (Function1) obj2);
                return;
            case 4:
                GoogleActivityRecognition.Companion.b(obj, (Function1) obj2);
                return;
            case 5:
                AppUpdateManager.a(obj, (Function1) obj2);
                return;
            case 6:
                AppUpdateManager.c(obj, (Function1) obj2);
                return;
            default:
                InAppMessageStreamManager.G((MaybeEmitter) obj2, obj);
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Ignores the selector; returns the helper's boolean as the outcome of the accessibility
        // action on the passed view.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.switching_field_1, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // Selector 19 treats the captured object as a MaskableFrameLayout; all other values treat
        // it as a NavigationView.
        switch (i) {
            case 19:
                MaskableFrameLayout.a((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.a((NavigationView) obj, canvas);
                return;
        }
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
        // Ignores the selector; each subscription passes the captured module and that subscriber's
        // emitter to the helper.
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.switching_field_1, flowableEmitter);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        int i = this.switching_field;
        Object obj2 = this.switching_field_1;
        // For 25 the tested item must be a FetchEligibleCampaignsResponse; otherwise it must be a
        // CampaignProto.ThickContent, with the captured object cast to InAppMessageStreamManager.
        switch (i) {
            case 25:
                return CampaignCacheClient.c((CampaignCacheClient) obj2, (FetchEligibleCampaignsResponse) obj);
            default:
                return InAppMessageStreamManager.a((InAppMessageStreamManager) obj2, (CampaignProto.ThickContent) obj);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // Returns the helper's value as the continuation result. 23 captures a
        // SessionReportingCoordinator; anything else captures a CountDownLatch.
        switch (i) {
            case 23:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) obj, task);
            default:
                return Utils.c((CountDownLatch) obj, task);
        }
    }

    /**
     * The media3 and exoplayer2 interfaces declare the same signature, so this one body satisfies
     * both; the selector decides which FlacStreamMetadata class the captured object is cast to.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // getSampleNumber scales time by the sample rate and clamps to the stream's sample range.
        // For example, 2,000,000 µs at 44100 Hz gives sample 88200.
        switch (i) {
            case 7:
                return ((FlacStreamMetadata) obj).getSampleNumber(j);
            default:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) obj).getSampleNumber(j);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Ignores the selector; the captured object must be the media3
        // RandomTrackSelection.Factory.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.switching_field_1, definition);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Ignores the selector; the captured SimpleBasePlayer, the current listener and the
        // FlagSet are all forwarded to the helper.
        SimpleBasePlayer.Y((SimpleBasePlayer) this.switching_field_1, (Player.Listener) obj, flagSet);
    }

    @Override // com.mapbox.maps.MapLoadingErrorCallback
    public void run(MapLoadingError mapLoadingError) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // Case 0 captures a listener, while the default holds a WeakReference that is handed to
        // the helper as is rather than dereferenced here.
        switch (i) {
            case 0:
                NativeObserver.f((OnMapLoadErrorListener) obj, mapLoadingError);
                return;
            default:
                Snapshotter.e((WeakReference) obj, mapLoadingError);
                return;
        }
    }

    @Override // com.mapbox.maps.StyleDataLoadedCallback
    public void run(StyleDataLoaded styleDataLoaded) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // 0 captures a MapController, 1 an OnStyleDataLoadedListener, and any other value a
        // WeakReference.
        switch (i) {
            case 0:
                MapController.e((MapController) obj, styleDataLoaded);
                return;
            case 1:
                NativeObserver.k((OnStyleDataLoadedListener) obj, styleDataLoaded);
                return;
            default:
                Snapshotter.a((WeakReference) obj, styleDataLoaded);
                return;
        }
    }

    @Override // com.mapbox.maps.StyleLoadedCallback
    public void run(StyleLoaded styleLoaded) {
        int i = this.switching_field;
        Object obj = this.switching_field_1;
        // 0 captures an OnStyleLoadedListener; any other value captures a WeakReference passed
        // through to the Snapshotter helper.
        switch (i) {
            case 0:
                NativeObserver.i((OnStyleLoadedListener) obj, styleLoaded);
                return;
            default:
                Snapshotter.c((WeakReference) obj, styleLoaded);
                return;
        }
    }
}
