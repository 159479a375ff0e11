/*
 * Defers either SdkTracker.l or HyperServices.g. For kind 0, ob1 is the tracker and ob2 a
 * JSONObject, passed in reversed order; for any other kind, ob1 is HyperServices and ob2 a
 * Throwable.
 */
package in.dortarix.hypersdk.core;

import in.dortarix.services.HyperServices;

import org.json.JSONObject;

public final class SdkTrackerRunnable implements Runnable {

    public final int kind;
    public final Object ob1, ob2;

    public SdkTrackerRunnable(int kind, Object target, Object arg1){
        this.kind = kind;
        this.ob1 = target;
        this.ob2 = arg1;
    }

    public void run(){
        switch (kind){
            case (0):{
                SdkTracker.l(((JSONObject)ob2), ((SdkTracker)ob1));
                break;
            }
            default:{
                HyperServices.g(((HyperServices)ob1), (Throwable)ob2);
            }
        }
    }

}
