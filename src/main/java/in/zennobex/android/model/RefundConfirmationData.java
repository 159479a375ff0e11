/*
 * One refund confirmation step: an int image id, a step label and styled Spannable detail text,
 * all set by the constructor.
 */
package in.zennobex.android.model;

import android.text.Spannable;

import java.io.Serializable;

public class RefundConfirmationData implements Serializable {
  public int imageId;
  public String confirmationStep;
  public Spannable confirmationstepDetails;

  public RefundConfirmationData(int imageId, String confirmationStep,
                                Spannable confirmationstepDetails) {
    this.imageId = imageId;
    this.confirmationStep = confirmationStep;
    this.confirmationstepDetails = confirmationstepDetails;
  }
}
