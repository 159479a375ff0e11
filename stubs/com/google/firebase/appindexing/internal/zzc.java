// Stand-in for com.google.firebase.appindexing.internal.zzc, the published (obfuscated) name of
// the Action implementation in firebase-appindexing, which is not served here.
package com.google.firebase.appindexing.internal;

import com.google.firebase.appindexing.Action;

public final class zzc implements Action {

    private final String actionType;
    private final String objectName;
    private final String objectUrl;
    private final boolean upload;

    public zzc(String actionType, String objectName, String objectUrl, boolean upload) {
        this.actionType = actionType;
        this.objectName = objectName;
        this.objectUrl = objectUrl;
        this.upload = upload;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof zzc)) {
            return false;
        }
        zzc action = (zzc) other;
        return upload == action.upload && String.valueOf(actionType).equals(String.valueOf(action.actionType))
                && String.valueOf(objectName).equals(String.valueOf(action.objectName))
                && String.valueOf(objectUrl).equals(String.valueOf(action.objectUrl));
    }

    @Override
    public int hashCode() {
        return (actionType + "|" + objectName + "|" + objectUrl + "|" + upload).hashCode();
    }

    @Override
    public String toString() {
        return actionType + " " + objectName + " <" + objectUrl + ">";
    }
}
