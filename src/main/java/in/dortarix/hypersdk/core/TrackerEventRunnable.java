/*
 * Carries four strings and one extra object to a static SdkTracker call made when run. Kind 0
 * hands arg4 to SdkTracker.j as a plain Object; any other kind sends it to SdkTracker.p as a
 * Throwable.
 */
package in.dortarix.hypersdk.core;

public final class TrackerEventRunnable implements Runnable {
    public final int kind;
    public final Object arg4;
    public final String arg0, arg1, arg2, arg3;


    public TrackerEventRunnable(String arg0, String arg1, String arg2, String arg3, Object arg4, int kind){
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    public void run(){
        switch (kind){
            case (0):
                SdkTracker.j(arg0, arg1, arg2, arg3, arg4);
                break;
            default:
                SdkTracker.p(arg0, arg1, arg2, arg3, (Throwable) arg4);
        }

    }
}
