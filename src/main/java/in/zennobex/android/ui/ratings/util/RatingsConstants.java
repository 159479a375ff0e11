/*
 * Final class with no members, so it holds no constants.
 */
package in.zennobex.android.ui.ratings.util;

public final class RatingsConstants
{
}
