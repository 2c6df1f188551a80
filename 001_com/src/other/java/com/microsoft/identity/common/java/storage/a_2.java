/*
 * Binds two captured objects and a selector into a Function. Its apply forwards them, together
 * with its input, to one of two static methods.
 */
package com.microsoft.identity.common.java.storage;

import io.opentelemetry.context.Context;

import java.util.function.Function;

public final class a_2 implements Function {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        // Selector 0 casts first to StringSeparatedMultiTypeNameValueStorage and casts second and
        // input to String. Any other selector casts first to Context and second to Function, and a
        // mismatched type throws ClassCastException.
        switch (kind) {
            case 0:
                return StringSeparatedMultiTypeNameValueStorage.a((StringSeparatedMultiTypeNameValueStorage) first, (String) second, (String) input);
            default:
                return Context.e((Context) first, (Function) second, input);
        }
    }
}
