/*
 * Defers a single no-argument static call on target: DynamicUI.d for kind 0, InflateView.b
 * otherwise. The class of target must match the chosen kind, or run throws ClassCastException.
 */
package in.dortarix.hypersdk.core;

public final class DynamicUiRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DynamicUiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind) {
            case (0): {
                DynamicUI.d((DynamicUI) target);
                break;
            } default: {
                InflateView.b((InflateView) target);
            }
        }
    }
}
