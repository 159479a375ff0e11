/*
 * Groups the selected rating number, a feedback text and a list of NPSData entries, and all three
 * can be changed through setters.
 */
package in.zennobex.android.domain.model.nps;

import java.util.List;

public class NPSResponse {

  private int selectedNPSRating; //Nps rating for the selected number
  private String npsFeedbackText;
  private List<NPSData> npsDataList;

  /**
   * The list is stored as the caller's own reference, so later changes the caller makes to it show
   * through getNpsDataList.
   */
  public NPSResponse(int selectedNPSRating, String npsFeedbackText, List<NPSData> npsDataList) {
    this.selectedNPSRating = selectedNPSRating;
    this.npsFeedbackText = npsFeedbackText;
    this.npsDataList = npsDataList;
  }

  public List<NPSData> getNpsDataList() {
    return npsDataList;
  }

  public String getNpsFeedbackText() {
    return npsFeedbackText;
  }

  public int getSelectedNPSRating() {
    return selectedNPSRating;
  }

  public void setNpsDataList(List<NPSData> npsDataList) {
    this.npsDataList = npsDataList;
  }

  public void setNpsFeedbackText(String npsFeedbackText) {
    this.npsFeedbackText = npsFeedbackText;
  }

  public void setSelectedNPSRating(int selectedNPSRating) {
    this.selectedNPSRating = selectedNPSRating;
  }
}
