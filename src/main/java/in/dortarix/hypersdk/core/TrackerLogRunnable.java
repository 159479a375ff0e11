/*
 * Captures the arguments of one of three SdkTracker logging calls and makes that call when run.
 * Kinds 0 and 1 pass source as the SdkTracker receiver, with arg4 as an Object or a Throwable
 * respectively; kind 2 reuses source to hold a Throwable and arg4 to hold a String.
 */
package in.dortarix.hypersdk.core;

public final class TrackerLogRunnable implements Runnable {
    public final int kind;
    public final Object arg4;
    public final String arg0, arg1, arg2, arg3;
    public final Object source;

    /**
     * The caller supplies kind, and only 0 and 1 fit this argument layout, since kind 2 reads
     * source as a Throwable.
     */
    public TrackerLogRunnable(SdkTracker source, String arg0, String arg1, String arg2, String arg3, Object arg4, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;

    }

    /**
     * Always kind 2: the Throwable is stored in source, and arg4 later reaches SdkTracker.k as a
     * String.
     */
    public TrackerLogRunnable(String arg0, String arg1, Throwable source, String arg2, String arg3, String arg4){
        this.kind = 2;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.source = source;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    public void run(){
        switch (kind){
            case (0):{
                SdkTracker.h((SdkTracker) source, arg0, arg1, arg2, arg3, arg4);
                break;
            }case(1):{
                SdkTracker.g((SdkTracker)source, arg0, arg1, arg2, arg3, (Throwable)arg4);
                break;
            }default:{
                SdkTracker.k(arg0, arg1, (Throwable) source, arg2, arg3, (String) arg4);
            }
        }
    }
}
