package in.zennobex.android.plpfilters.ui.listeners;

public interface RangeListener {
    /**
     * Reports the lower and upper bounds picked for a range.
     */
    void onRangeChanged(int min, int max);
}
