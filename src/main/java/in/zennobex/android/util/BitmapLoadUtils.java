/*
 * Holds only a log tag constant and an empty public constructor.
 */
package in.zennobex.android.util;

public class BitmapLoadUtils
{

    private static final String TAG = "BitmapLoadUtils";

    public BitmapLoadUtils()
    {

    }
}
