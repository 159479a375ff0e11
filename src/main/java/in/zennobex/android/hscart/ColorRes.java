/*
 * Gathers the cart module's color resource ids as constants, so callers can reference them from
 * one class.
 */
package in.zennobex.android.hscart;

/**
 * Color ids used by the cart module. Every field copies the R.color entry of the same name.
 */
@SuppressWarnings("unused")
public final class ColorRes {
	/**
	 * The private constructor keeps the class from being instantiated, since it only holds
	 * constants.
	 */
	private ColorRes() {
	}

	public static final int black_12 = R.color.black_12;
	public static final int black_36 = R.color.black_36;
	public static final int black_56 = R.color.black_56;
	public static final int black_80 = R.color.black_80;
	public static final int cart_green = R.color.cart_green;
	public static final int disabled_color = R.color.disabled_color;
	public static final int neutral_light200 = R.color.neutral_light200;
	public static final int notification_red = R.color.notification_red;
	public static final int white = R.color.white;
}
