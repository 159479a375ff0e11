/*
 * Holds a message header, message text, product image and the user's selected rating, all set by
 * the constructor and changeable through setters.
 */
package in.zennobex.android.domain.model.ratings;

public class AlreadyRated {
    private String messageHeader;
    private String messageText;
    private String productImage;
    private int selectedRating; /*Rating given by the user*/

    /**
     * Arguments are stored as given with no checks, so any string may be null and the rating is
     * not limited to any range.
     */
    public AlreadyRated(String messageHeader, String messageText, String productImage, int selectedRating) {
        this.messageHeader = messageHeader;
        this.messageText = messageText;
        this.productImage = productImage;
        this.selectedRating = selectedRating;
    }

    public String getMessageHeader() {
        return messageHeader;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getSelectedRating() {
        return selectedRating;
    }

    public void setMessageHeader(String messageHeader) {
        this.messageHeader = messageHeader;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setSelectedRating(int selectedRating) {
        this.selectedRating = selectedRating;
    }
}
