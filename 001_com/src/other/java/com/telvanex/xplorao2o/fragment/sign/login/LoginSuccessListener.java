/*
 * Success callback for a Play services Task. It hands the result object and a stored Kotlin
 * Function1 to one of two static helpers, picked by the final index.
 */
package com.telvanex.xplorao2o.fragment.sign.login;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class LoginSuccessListener implements OnSuccessListener {
    public final int index;
    public final Function1 callback;
    public LoginSuccessListener(Function1 function1, int i){
        this.index = i;
        this.callback = function1;
    }
    @Override
    public final void onSuccess(Object obj){
        // Index 0 uses the helper on LoginFragment$setupLayout$2$8$1; any other value uses
        // LoginFragment.invokeCallback.
        switch (this.index) {
            case 0:
                LoginFragment$setupLayout$2$8$1.invokeCallback(obj, this.callback);
                return;
            default:
                LoginFragment.invokeCallback(obj, this.callback);
                return;
        }
    }
}
