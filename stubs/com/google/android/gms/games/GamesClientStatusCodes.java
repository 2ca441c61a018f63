// Stand-in for Play Games Services v1's GamesClientStatusCodes (com.google.android.gms.games): names the
// status codes that the stand-ins and the game's error dialog deal with.
package com.google.android.gms.games;

public final class GamesClientStatusCodes {
    private GamesClientStatusCodes() {
    }

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case 4:
                return "SIGN_IN_REQUIRED";
            case 8:
                return "INTERNAL_ERROR";
            case 26506:
                return "NETWORK_ERROR_OPERATION_FAILED";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
