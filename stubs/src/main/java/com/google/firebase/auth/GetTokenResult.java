// Stand-in for Firebase Auth's GetTokenResult (not served): an ID token.
package com.google.firebase.auth;

public interface GetTokenResult {
    String getToken();
}
