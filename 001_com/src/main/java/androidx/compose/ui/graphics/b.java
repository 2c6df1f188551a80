/*
 * Static forwarders over Android framework types for view translation, content info and render
 * nodes. Each is a single call and none holds state of its own.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class b {
    /**
     * Stores the request value under the key "android:text". k reads the response back under the
     * same key, so the two keys must stay equal for text to make the round trip.
     */
    public static void C(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    /**
     * D, w, x and y only change the given ContentInfo.Builder. The values reach a ContentInfo when
     * the caller builds it.
     */
    public static void D(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * Unchecked cast with no instance test, so an object of another type throws ClassCastException
     * here. l works the same way for ViewTranslationCallback.
     */
    public static OutcomeReceiver h(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static TranslationResponseValue k(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationCallback l(Object obj) {
        return (ViewTranslationCallback) obj;
    }

    public static ViewTranslationRequest.Builder m(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static void q() {
    }

    public static void v(RenderNode renderNode, android.graphics.RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void w(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void x(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void y(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
