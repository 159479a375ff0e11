/*
 * Counts down for a product list item, keeping its remaining time in whole seconds in the
 * product's restTime field and setting it to zero on finish.
 */
package in.zennobex.android.activity;

import android.os.CountDownTimer;

import in.zennobex.android.api.model.ProductPlp;

public final class PlpCountdownTimer extends CountDownTimer {
    public final ProductPlp plp;

    public PlpCountdownTimer(ProductListPageActivity activity, long millisInFuture, long countDownInterval, ProductPlp plp) {
        super(millisInFuture, countDownInterval);
        this.plp = plp;
    }

    @Override
    public void onFinish() {
        plp.restTime = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left stores 4.
        plp.restTime = millisUntilFinished / 1000;
    }
}
