/*
 * Holds one product's SKU, id and image, the user's rating, and flags for rated and selected, all
 * changeable through setters.
 */
package in.zennobex.android.domain.model.ratings;

public class HeaderData {
    private String sku;
    private int productId;
    private String productImage;
    private int rating; /*Rating given by the user*/
    private boolean isRated;
    private boolean isSelected;

    /**
     * All six values are stored as given. Rating and isRated are separate fields, so a caller that
     * changes one must update the other to keep them in step.
     */
    public HeaderData(String sku, int productId, String productImage, int rating, boolean isRated, boolean isSelected) {
        this.sku = sku;
        this.productId = productId;
        this.productImage = productImage;
        this.rating = rating;
        this.isRated = isRated;
        this.isSelected = isSelected;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getRating() {
        return rating;
    }

    public String getSku() {
        return sku;
    }

    public boolean isRated() {
        return isRated;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * The flag setters drop the is prefix, so setRated and setSelected write isRated and
     * isSelected.
     */
    public void setRated(boolean rated) {
        isRated = rated;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
