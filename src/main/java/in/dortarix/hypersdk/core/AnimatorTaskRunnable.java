/*
 * Wraps one of two AndroidInterface static calls as a Runnable. The constructor used fixes kind,
 * so each instance can only run the call whose arguments it was built with. farg holds either a
 * String or an ObjectAnimator, depending on that choice.
 */
package in.dortarix.hypersdk.core;

import android.animation.ObjectAnimator;

public final class AnimatorTaskRunnable implements Runnable{
    public final int kind;
    public final AndroidInterface target;
    public final Object farg;
    public final String arg0, arg1;

    /**
     * Sets kind 0; flexBox goes into farg and is cast back to String in run, with type and id
     * passed ahead of it.
     */
    public AnimatorTaskRunnable(AndroidInterface target, String type, String id, String flexBox){
        this.kind = 0;
        this.target = target;
        this.farg = flexBox;
        this.arg0 = type;
        this.arg1 = id;
    }

    /**
     * Sets kind 1; the animator travels in farg and reaches AndroidInterface.a before the two
     * strings.
     */
    public AnimatorTaskRunnable(AndroidInterface target, ObjectAnimator animator, String arg0, String arg1){
        this.kind = 1;
        this.target = target;
        this.farg = animator;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public void run(){
        switch (kind){
            case(0):{
                AndroidInterface.q((AndroidInterface) this.target, this.arg0, this.arg1, (String) this.farg);
                break;
            }default:{
                AndroidInterface.a(this.target, (ObjectAnimator) this.farg, this.arg0, this.arg1);
            }
        }
    }
}
