/*
 * Defers a three-argument static call in which ob0 is always the receiver object and ob1 and ob2
 * are its arguments. Kind 0 routes to AndroidInterface.e and kind 1 to JsInterface.a, each taking
 * two Strings.
 */
package in.dortarix.hypersdk.core;

import org.json.JSONObject;

public final class InterfaceTaskRunnable implements Runnable {
    public final int kind;
    public final Object ob1, ob2, ob0;

    public InterfaceTaskRunnable(Object ob0, Object ob1, Object ob2, int kind) {
        this.kind = kind;
        this.ob0 = ob0;
        this.ob1 = ob1;
        this.ob2 = ob2;
    }

    @Override
    public void run() {
        switch (kind){
            case (0):{
                AndroidInterface.e((AndroidInterface) this.ob0, (String)this.ob1, (String)this.ob2);
                break;
            }case (1):{
                JsInterface.a(((JsInterface)ob0), (String)this.ob1, (String)this.ob2);
                break;
            }default :{
                // Every other kind needs ob1 to be a JSONObject and ob2 a SdkTracker for
                // DortarixServices.e.
                DortarixServices.e(((DortarixServices)ob0),((JSONObject) this.ob1), ((SdkTracker)this.ob2));
                break;
            }
        }

    }
}
