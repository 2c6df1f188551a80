/*
 * Adapts a Kotlin Function1 to the DoubleUnaryOperator that ColorSpace.Rgb takes for its transfer
 * functions. The id picks which ColorSpaceVerificationHelper method wraps the call.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class d implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public d(Function1 function, int id) {
        this.a = id;
        this.b = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        int id = this.a;
        Function1 function = this.b;
        // Id 0 goes to helper c. Every other id, not just 1, goes to helper a.
        switch (id) {
            case 0:
                return ColorSpaceVerificationHelper.c(function, value);
            default:
                return ColorSpaceVerificationHelper.a(function, value);
        }
    }
}
