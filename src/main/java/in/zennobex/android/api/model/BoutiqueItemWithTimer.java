/*
 * Boutique list item wrapping a SalePlanDetail and an optional CountDownTimer set later.
 */
package in.zennobex.android.api.model;

import android.os.CountDownTimer;

import java.io.Serializable;

public class BoutiqueItemWithTimer extends BoutiqueAdapterItem implements Serializable {
    private SalePlanDetail item;
    private CountDownTimer timer;
    public BoutiqueItemWithTimer(SalePlanDetail item) {
        this.item = item;
        // Multiplies restTime by 1000 on the passed object itself (90 becomes 90000), so wrapping
        // the same object twice scales it twice; item must be non-null.
        item.restTime = item.restTime*1000;
    }

    public SalePlanDetail getItem() {
        return item;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }
}
