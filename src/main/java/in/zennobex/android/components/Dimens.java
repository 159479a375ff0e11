/*
 * Dimension resource ids; getDimensionPixelSize or getDimension turns one into pixels for the
 * current screen density.
 */
package in.zennobex.android.components;

/**
 * Dimension resources the components' views read. Every field copies the R.dimen entry of the same name.
 */
@SuppressWarnings("unused")
public final class Dimens {
	private Dimens() {
	}

	public static final int dp14 = R.dimen.dp14;
	public static final int dp16 = R.dimen.dp16;
}
