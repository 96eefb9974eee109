// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a failed read. The
// in-memory database has no failures to report.
package com.google.firebase.database;

public class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}
