/*
 * Holds dimension ids in static fields of a class that cannot be instantiated, so callers write
 * DimenResources.dp8 instead of R.dimen.dp8 and get the same id.
 */
package in.zennobex.android.hspdp;

/**
 * Dimension resources the product page reads. Every field copies the R.dimen entry of the same name.
 */
@SuppressWarnings("unused")
public final class DimenResources {
    private DimenResources() {
    }

    public static final int dp4 = R.dimen.dp4;
    public static final int dp8 = R.dimen.dp8;
    public static final int dp10 = R.dimen.dp10;
    public static final int dp18 = R.dimen.dp18;
    public static final int dp40 = R.dimen.dp40;
    public static final int dp42 = R.dimen.dp42;
    public static final int dp48 = R.dimen.dp48;
    public static final int dp70 = R.dimen.dp70;
    public static final int sp12 = R.dimen.sp12;
}
