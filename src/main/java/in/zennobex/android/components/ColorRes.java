/*
 * Each field is a resource id, not a color value: it has to be resolved through a Context, for
 * example with ContextCompat.getColor, which returns the color for the current configuration.
 */
package in.zennobex.android.components;

/**
 * Color resources the components' views read. Every field copies the R.color entry of the same name.
 */
@SuppressWarnings("unused")
public final class ColorRes {
	private ColorRes() {
	}

	public static final int amber_v100 = R.color.amber_v100;
	public static final int black_36 = R.color.black_36;
	public static final int black_56 = R.color.black_56;
	public static final int black_80 = R.color.black_80;
	public static final int blue_v100 = R.color.blue_v100;
	public static final int colorPrimary = R.color.colorPrimary;
	public static final int green_v100 = R.color.green_v100;
	public static final int red_v100 = R.color.red_v100;
	public static final int white = R.color.white;
	public static final int white_50 = R.color.white_50;
}
