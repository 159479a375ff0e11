package in.dortarix.hypersdk.core;

/**
 * Kind 0 treats arg as DortarixServices; any other kind passes it as a String to a static tracker
 * call.
 */
public final class ServiceTrackerRunnable implements Runnable {
    public final int kind;
    public final Object arg;

    public ServiceTrackerRunnable(Object arg, int kind){
        this.kind = kind;
        this.arg = arg;
    }

    public void run(){
        switch (kind){
            case(0):
                DortarixServices.d(((DortarixServices)this.arg));
                break;
            default:
                SdkTracker.f(((String)this.arg));
        }
    }

}
