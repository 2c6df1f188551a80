/*
 * Adapts a platform ColorSpace to the Compose DoubleFunction type, so a
 * ColorSpaceVerificationHelper method applied with that space can be called as a plain double
 * function.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class e implements DoubleFunction {
    public final int d;
    public final ColorSpace e;

    public e(int id, ColorSpace colorSpace) {
        this.d = id;
        this.e = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        int id = this.d;
        ColorSpace colorSpace = this.e;
        // Id 0 calls helper b with the stored space. Any other id calls helper d.
        switch (id) {
            case 0:
                return ColorSpaceVerificationHelper.b(colorSpace, value);
            default:
                return ColorSpaceVerificationHelper.d(colorSpace, value);
        }
    }
}
