/*
 * Static forwarders over android.graphics.ColorSpace. They read a space's value range and build
 * RGB spaces from either parametric transfer coefficients or a pair of d transfer functions.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public abstract class c {
    /**
     * Reads component 0 only, and p does the same for the maximum. For spaces whose components
     * have different ranges, both report just the first component.
     */
    public static float b(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static ColorSpace.Rgb.TransferParameters e(double coefA, double coefB, double coefC, double coefD, double coefE, double coefF, double gamma) {
        return new ColorSpace.Rgb.TransferParameters(coefA, coefB, coefC, coefD, coefE, coefF, gamma);
    }

    public static ColorSpace.Rgb f(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static ColorSpace.Rgb g(String name, float[] primaries, float[] whitePoint, d oetf, d eotf, float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static void l() {
    }

    public static float p(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void r() {
    }
}
