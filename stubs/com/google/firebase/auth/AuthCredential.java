// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase.auth): here a Google id token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
