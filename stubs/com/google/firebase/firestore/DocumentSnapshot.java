// Stand-in for Cloud Firestore's DocumentSnapshot (com.google.firebase.firestore): a copy of one document as
// it was read, or none.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** Null when the document or the field is missing. */
    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }
}
