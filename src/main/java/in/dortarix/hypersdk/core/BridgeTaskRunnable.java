/*
 * Holds the arguments for either AndroidInterface.d or JBridge.m and replays them when run. The
 * constructor picks kind, and run casts the shared Object fields back to the types that
 * constructor accepted, so the fields change meaning between the two kinds.
 */
package in.dortarix.hypersdk.core;

import android.graphics.drawable.Drawable;

public final class BridgeTaskRunnable implements Runnable{
    public final int kind;
    public final Object target, content;
    public final int position;
    public final Object extra;

    public BridgeTaskRunnable(AndroidInterface target, String content, int position, String extra){
        this.kind = 0;
        this.target = target;
        this.content = content;
        this.position = position;
        this.extra = extra;
    }

    /**
     * Kind 1: content carries a Drawable and extra a SdkTracker, while position passes unchanged
     * to JBridge.m.
     */
    public BridgeTaskRunnable(JBridge target, int position, Drawable content, SdkTracker extra){
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.content = content;
        this.extra = extra;
    }

    public void run(){
        switch (kind){
            case (0):{
                AndroidInterface.d((AndroidInterface) this.target, (String) this.content, this.position, (String) this.extra);
                break;
            }
            default:{
                JBridge.m(((JBridge)target), position, (Drawable)content, ((SdkTracker)extra));
            }
        }
    }
}
