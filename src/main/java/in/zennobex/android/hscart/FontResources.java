/*
 * Holds integer resource IDs for four fonts as constants; the private constructor prevents
 * instances.
 */
package in.zennobex.android.hscart;

final public class FontResources {
  public static final int averta_bold = 2131296256;

  public static final int averta_regular = 2131296257;

  public static final int averta_semibold = 2131296258;

  public static final int roboto_medium_numbers = 2131296264;

  private FontResources() {
  }
}
