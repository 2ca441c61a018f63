// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms.auth.api.signin): signs this
// device's player in and out through StandInSignInActivity, which keeps who that is and whether signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** Succeeds with this device's player once they signed in and did not sign out; else fails with code 4 (sign-in required). */
    public Task<GoogleSignInAccount> silentSignIn() {
        if (!StandInSignInActivity.isSignedIn(activity)) {
            return Tasks.forException(new ApiException(new Status(4, "SIGN_IN_REQUIRED")));
        }
        return Tasks.forResult(StandInSignInActivity.deviceAccount(activity, options.serverClientId));
    }

    public Intent getSignInIntent() {
        return new Intent(activity, StandInSignInActivity.class)
                .putExtra(StandInSignInActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
    }

    public Task<Void> signOut() {
        StandInSignInActivity.setSignedIn(activity, false);
        return Tasks.forResult(null);
    }
}
