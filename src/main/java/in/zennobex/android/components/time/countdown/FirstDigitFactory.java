/*
 * Digit-view factory that CountdownLayout installs on the first switcher of the days pair (variant
 * 0) and of the seconds pair (variant 1). Each makeView call asks the layout for a new digit
 * TextView in the stored theme and typeface.
 */
package in.zennobex.android.components.time.countdown;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ViewSwitcher;

public final class FirstDigitFactory implements ViewSwitcher.ViewFactory {
	public final int variant;
	public final CountdownLayout countdown;
	public final boolean dark;
	public final Typeface typeface;

	public FirstDigitFactory(CountdownLayout countdown, boolean dark, Typeface typeface, int variant) {
		this.variant = variant;
		this.countdown = countdown;
		this.dark = dark;
		this.typeface = typeface;
	}

	@Override
	public final View makeView() {
	    switch (this.variant) {
            case 0:
                return countdown.createDigitView(typeface, dark);
            default:
                return countdown.createDigitView(typeface, dark);
        }
	}
}
