// Stand-in for Google Fit (not served): the step history kept on the stand-in answers the history and recording clients.
package com.google.android.gms.fitness;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Activity activity, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static RecordingClient getRecordingClient(Activity activity, GoogleSignInAccount account) {
        return new RecordingClient();
    }
}
