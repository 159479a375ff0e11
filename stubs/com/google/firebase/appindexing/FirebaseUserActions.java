// Stand-in for com.google.firebase.appindexing.FirebaseUserActions (firebase-appindexing is not
// served): records which actions are in progress between start and end; there is no on-device
// index to send them to.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {

    private static FirebaseUserActions instance;

    private final List<Action> startedActions = new ArrayList<>();

    private FirebaseUserActions() {
    }

    /**
     * The context argument is ignored here and one shared instance serves every caller, whereas
     * the real method ties the instance it returns to the given context.
     */
    public static synchronized FirebaseUserActions getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseUserActions();
        }
        return instance;
    }

    public synchronized Task<Void> start(Action action) {
        startedActions.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        startedActions.remove(action);
        return Tasks.forResult(null);
    }
}
