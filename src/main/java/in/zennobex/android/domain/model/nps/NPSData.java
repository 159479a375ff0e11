/*
 * Mutable pair of a color code string and a display text, set in the constructor and changeable
 * through setters.
 */
package in.zennobex.android.domain.model.nps;

public class NPSData {
  private String colorCode;
  private String npsText;

  public NPSData(String colorCode, String npsText) {
    this.colorCode = colorCode;
    this.npsText = npsText;
  }

  public String getColorCode() {
    return colorCode;
  }

  public String getNpsText() {
    return npsText;
  }

  public void setColorCode(String colorCode) {
    this.colorCode = colorCode;
  }

  public void setNpsText(String npsText) {
    this.npsText = npsText;
  }
}
