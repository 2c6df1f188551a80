/*
 * Static forwarders that each make one Android framework call: build a blend-mode color filter,
 * set a render node's ambient shadow color, or turn off force-dark on a view.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

public abstract class a_2 {
    public static android.graphics.BlendModeColorFilter e(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void g() {
    }

    public static void k(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void l(View view) {
        view.setForceDarkAllowed(false);
    }
}
