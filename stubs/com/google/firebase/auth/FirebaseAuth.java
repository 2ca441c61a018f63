// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth). A Google credential signs
// in the Firebase user of that Google account: the uid is derived from the account id in the id token
// (same account, same uid). Like the real one, the signed-in user is kept on the device (SharedPreferences
// file "firebase_auth_stand_in") until signOut.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs().getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    /** The id token made by the sign-in stand-in reads "standin:<account id>:<server client id>". */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String[] parts = credential.idToken == null ? new String[0] : credential.idToken.split(":", 3);
        if (parts.length != 3 || !parts[0].equals("standin")) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed."));
        }
        FirebaseUser user = new FirebaseUser(uidOf(parts[1]));
        prefs().edit().putString("uid", user.getUid()).apply();
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        prefs().edit().remove("uid").apply();
    }

    /** 28 hex digits of the SHA-256 of the Google account id. */
    private static String uidOf(String googleAccountId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("google:" + googleAccountId).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest)).substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
