// Stand-in for Firebase Auth's FirebaseUser (not served): a user whose ID token the code asks for.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public interface FirebaseUser {
    Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
