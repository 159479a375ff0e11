/*
 * Collects one product's review: its id and SKU, the Answer list, free text feedback, a rating and
 * the Product itself, all changeable through setters.
 */
package in.zennobex.android.domain.model.ratings;

import java.util.List;

public class Review {

    private int productId;
    private String sku;
    private List<Answer> answers;
    private String feedback;
    private int rating;
    /**
     * Keeps a reference to the Product rather than a copy, so changes made through either
     * reference are shared.
     */
    private Product product;

    /**
     * productId, sku and rating are kept apart from the Product passed in. They can differ from
     * product.getProductId(), getSku() and getRating(), and nothing here keeps them equal.
     */
    public Review(int productId, String sku, List<Answer> answers, String feedback, int rating, Product product) {
        this.productId = productId;
        this.sku = sku;
        this.answers = answers;
        this.feedback = feedback;
        this.rating = rating;
        this.product = product;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getFeedback() {
        return feedback;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    public String getSku() {
        return sku;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
