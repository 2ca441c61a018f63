// Stand-in for Firebase Authentication's GoogleAuthProvider (com.google.firebase.auth): turns a Google id
// token into a credential. The access token is not used.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
