// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database). The in-memory
// database never cancels a listener, so none is ever made; the type is only what onCancelled takes.
package com.google.firebase.database;

public final class DatabaseError {
    private DatabaseError() {
    }
}
