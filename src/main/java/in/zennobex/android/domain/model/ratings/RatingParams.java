/*
 * Immutable pair of a rating id and a SKU, both strings, set only in the constructor.
 */
package in.zennobex.android.domain.model.ratings;

public class RatingParams {
    private String ratingId;
    private String sku;

    public RatingParams(String ratingId, String sku) {
        this.ratingId = ratingId;
        this.sku = sku;
    }

    public String getRatingId() {
        return ratingId;
    }

    public String getSku() {
        return sku;
    }
}
