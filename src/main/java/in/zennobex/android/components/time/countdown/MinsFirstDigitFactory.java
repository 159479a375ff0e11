package in.zennobex.android.components.time.countdown;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ViewSwitcher;

/**
 * Factory for the first minutes digit switcher; makeView gets a new digit TextView from
 * CountdownLayout, coloured by the dark flag and set in the typeface unless it is null.
 */
public final class MinsFirstDigitFactory implements ViewSwitcher.ViewFactory {
	public final CountdownLayout countdown;
	public final boolean dark;
	public final Typeface typeface;

	public MinsFirstDigitFactory(CountdownLayout countdown, boolean dark, Typeface typeface) {
		this.countdown = countdown;
		this.dark = dark;
		this.typeface = typeface;
	}

	@Override
	public final View makeView() {
		return countdown.createDigitView(typeface, dark);
	}
}
