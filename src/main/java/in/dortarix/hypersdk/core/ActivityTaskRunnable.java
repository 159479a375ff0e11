/*
 * Defers one of three static calls until run, picking it by kind and casting the stored target and
 * arg to the types that call needs. Kind 0 passes a String to AndroidInterface.i, and kind 1
 * passes an Activity to DuiInterface.d.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.content.Context;

public final class ActivityTaskRunnable implements Runnable {
    public final int kind;
    public final Object target, arg;

    public ActivityTaskRunnable(int kind, Object target, Object arg){
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public void run(){
        switch (kind){
            case (0):{
                AndroidInterface.i(((AndroidInterface)this.target), (String)this.arg);
                break;
            }case (1):{
                DuiInterface.d(((DuiInterface)this.target), (Activity)this.arg);
                break;
            }default:{
                SmsConsentHandler.c(((SmsConsentHandler)this.target), (Context)this.arg);
            }
        }
    }
}
