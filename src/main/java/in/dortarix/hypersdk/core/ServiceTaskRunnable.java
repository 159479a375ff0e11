/*
 * Queues one no-argument static call on target and makes it when run: DortarixServices.c for kind
 * 0, DuiInterface.f for every other value.
 */
package in.dortarix.hypersdk.core;

/**
 * Kind 0 expects a DortarixServices target; any other kind expects a DuiInterface.
 */
public final class ServiceTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ServiceTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind) {
            case (0): {
                DortarixServices.c(((DortarixServices) target));
                break;
            } default: {
                DuiInterface.f(((DuiInterface) target));
            }
        }
    }
}
