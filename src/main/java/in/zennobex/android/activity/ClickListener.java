/*
 * Click listener for ProductDetailPageActivityNew whose kind picks the action: kind 0 slides the
 * bottom bar out through slideOutBottomBar(true), and any other kind resets the bar.
 */
package in.zennobex.android.activity;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final int kind;
    public final ProductDetailPageActivityNew activity;

    public ClickListener(ProductDetailPageActivityNew activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        switch (kind) {
            case 0:                 activity.slideOutBottomBar(true);
                return;
            default:                 activity.resetBottomBar();
                return;
        }
    }
}
