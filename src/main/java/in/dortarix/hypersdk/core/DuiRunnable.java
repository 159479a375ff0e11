/*
 * Runs DuiInterface.i on target when kind is 0 and DuiInterface.c for every other kind value, so
 * all nonzero kinds behave the same.
 */
package in.dortarix.hypersdk.core;

public final class DuiRunnable implements Runnable {
    public final int kind;
    public final DuiInterface target;

    public DuiRunnable(DuiInterface target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind){
            case(0):
                DuiInterface.i(target);
                break;
            default:
                DuiInterface.c(target);
        }
    }
}
