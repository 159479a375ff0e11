/*
 * Runnable for ProductDetailPageActivityNew whose kind picks the step: kind 0 updates the bottom
 * buttons, and any other kind shows the product list. ScrollRunnable posts kind 1 here.
 */
package in.zennobex.android.activity;

public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final ProductDetailPageActivityNew activity;

    public DelayedRunnable(ProductDetailPageActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void run() {
        switch (kind) {
            case 0:                 ProductDetailPageActivityNew.updateBottomButtons(activity);
                return;
            default:                 ProductDetailPageActivityNew.showProductList(activity);
                return;
        }
    }
}
