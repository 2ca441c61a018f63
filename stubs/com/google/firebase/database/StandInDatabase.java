// Stand-in only, for tests: the in-memory Realtime Database (FirebaseDatabase) lives as long as the process,
// so a test that wants a fresh server empties it here, listeners of earlier activities included.
package com.google.firebase.database;

public final class StandInDatabase {
    private StandInDatabase() {
    }

    public static void reset() {
        FirebaseDatabase.getInstance().reset();
    }
}
