/*
 * Collects the custom views' styleable arrays in one place. Each field holds the same array object
 * as its R.styleable entry, not a copy, and the private constructor means the class is never
 * instantiated.
 */
package in.zennobex.android;

/**
 * Styleable attribute arrays of the app's own custom views. Every field copies the R.styleable entry
 * of the same name.
 */
@SuppressWarnings("unused")
public final class StyleAttributes {
	private StyleAttributes() {
	}

	public static final int[] DefaultVolleyImage = R.styleable.DefaultVolleyImage;
	public static final int[] ImageSwitchView = R.styleable.ImageSwitchView;
	public static final int[] OtpView = R.styleable.OtpView;
	public static final int[] SwipePayButton = R.styleable.SwipePayButton;
}
