// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push service, not served here); only the members the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString().replace("-", "")
            + ":" + UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The registration token of this install, kept for the life of the process. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
