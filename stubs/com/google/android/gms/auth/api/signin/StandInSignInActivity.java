// Stand-in for the Google sign-in screen and for the device's Google account (no real sign-in service here).
// Opened by GoogleSignInClient.getSignInIntent(); it signs this device's player in at once and answers
// RESULT_OK with the extras "googleSignInStatus" (Status) and "googleSignInAccount" (GoogleSignInAccount).
// This device's player is a setting: the SharedPreferences file PREFS, keys KEY_ACCOUNT_ID and
// KEY_DISPLAY_NAME (a test may set them first); when unset, a random account id is made once for this install.
// The id token, given when the options asked for one, reads "standin:<account id>:<server client id>";
// the Firebase Auth stand-in takes the account id from it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.Random;

public class StandInSignInActivity extends Activity {
    public static final String PREFS = "google_sign_in_stand_in";
    public static final String KEY_ACCOUNT_ID = "accountId";
    public static final String KEY_DISPLAY_NAME = "displayName";
    static final String KEY_SIGNED_IN = "signedIn";
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = deviceAccount(this, getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
        setSignedIn(this, true);
        Intent data = new Intent();
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        data.putExtra("googleSignInAccount", account);
        setResult(RESULT_OK, data);
        finish();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static GoogleSignInAccount deviceAccount(Context context, String serverClientId) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_ACCOUNT_ID, null);
        if (id == null) {
            Random random = new Random();
            StringBuilder digits = new StringBuilder("1");
            for (int i = 0; i < 20; i++) {
                digits.append(random.nextInt(10));
            }
            id = digits.toString();
            prefs.edit().putString(KEY_ACCOUNT_ID, id).apply();
        }
        String name = prefs.getString(KEY_DISPLAY_NAME, "Player " + id.substring(id.length() - 4));
        String idToken = serverClientId == null ? null : "standin:" + id + ":" + serverClientId;
        return new GoogleSignInAccount(id, name, idToken);
    }

    static boolean isSignedIn(Context context) {
        return prefs(context).getBoolean(KEY_SIGNED_IN, false);
    }

    static void setSignedIn(Context context, boolean signedIn) {
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, signedIn).apply();
    }
}
