/*
 * Integer constants named after font resources, kept in a class that cannot be instantiated.
 */
package in.zennobex.android.components;

public final class FontIds
{
  public static final int averta_bold = 2131296256;
  public static final int averta_regular = 2131296257;
  public static final int averta_semibold = 2131296258;
  public static final int roboto_medium_numbers = 2131296264;
  
  private FontIds() {}
}
