// Stand-in for Firebase instance ID (firebase-iid, the push token's source): the served client asks Google Play
// services on the device for the token, and they ask Google's servers; this host has neither. It gives each
// Firebase app an instance id, kept in the app's preferences, and a push token made from it and the app's sender id.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return new FirebaseInstanceId(app);
    }

    /** This app instance's id, made at its first use. */
    public synchronized String getId() {
        SharedPreferences preferences = app.getApplicationContext()
                .getSharedPreferences("com.google.firebase.iid." + app.getName(), Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("id", id).apply();
        }
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = getId();
        String sender = app.getOptions().getGcmSenderId();
        final String token = sender == null ? id : id + ":" + sender;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
