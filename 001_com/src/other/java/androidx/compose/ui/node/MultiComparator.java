/*
 * Implements one Comparator whose ordering is chosen by an integer selector passed to the
 * constructor. compare casts both arguments to the types the selected case expects. It then either
 * hands them to a static comparison helper or, for case 7, compares them as Doubles by their
 * natural order. Selector values outside 0–13 all land in the default branch. Arguments of a type
 * other than the one the selected case expects throw ClassCastException at the cast.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsicsKt;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.telvanex.xplorao2o.fragment.home.device.SettingAnotherGuardianFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment;
import com.telvanex.xplorao2o.model.XPContact;
import com.telvanex.xplorao2o.model.XPFollowRequest;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

public final class MultiComparator implements Comparator {
    /**
     * Picks the ordering used by compare. Because it is final, an instance keeps the same ordering
     * for its whole life, which a sorted collection built with it depends on.
     */
    public final int switching_field;

    public MultiComparator(int i) {
        this.switching_field = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Each case returns the delegate's int unchanged, so the meaning of negative, zero and
        // positive comes entirely from the delegate.
        switch (this.switching_field) {
            case 0:
                return LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
            case 1:
                return LayoutIntrinsicsKt.a((Pair) obj, (Pair) obj2);
            case 2:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 3:
                return SlowMotionData.Segment.c((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 4:
                return com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.c((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) obj, (com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) obj2);
            case 5:
                return BaseUrlExclusionList.a((BaseUrl) obj, (BaseUrl) obj2);
            case 6:
                return com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.a((com.google.android.exoplayer2.upstream.cache.CacheSpan) obj, (com.google.android.exoplayer2.upstream.cache.CacheSpan) obj2);
            case 7:
                // Double.compareTo puts NaN above every other value and -0.0 below 0.0, unlike the
                // < and == operators. A null on either side throws NullPointerException.
                return ((Double) obj).compareTo((Double) obj2);
            case 8:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 9:
                return CrashlyticsReportPersistence.a((File) obj, (File) obj2);
            case 10:
                return InAppMessageStreamManager.q((CampaignProto.ThickContent) obj, (CampaignProto.ThickContent) obj2);
            case 11:
                return SettingAnotherGuardianFragment.b((XPContact) obj, (XPContact) obj2);
            case 12:
                return ContactListFragment.h((XPContact) obj, (XPContact) obj2);
            case 13:
                return ContactListFragment.e((XPContact) obj, (XPContact) obj2);
            // Covers 14 and also any other value, including negatives, so a mistyped selector
            // silently compares follow requests.
            default:
                return ContactListFragment.b((XPFollowRequest) obj, (XPFollowRequest) obj2);
        }
    }
}
