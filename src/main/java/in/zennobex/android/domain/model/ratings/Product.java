/*
 * Serializable product to be rated. It carries identifiers, catalogue attributes (brand, category,
 * subcategory, type, gender and an age range), an image, its Question list and the user's rating
 * state. The catalogue fields can only be set through the full constructor. productId, questions,
 * the rated flag, the rating, the feedback flag and the written feedback also have setters. The
 * no-argument constructor leaves every object field null, every int zero and every flag false.
 */
package in.zennobex.android.domain.model.ratings;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable  {

    private String sku;
    private int productId;
    private String brand;
    private String category;
    private String subCategory;
    private String productType;
    private String gender;
    /**
     * fromAge and toAge are stored exactly as given, so the class holds whatever age range the
     * caller passes.
     */
    private int fromAge;
    private int toAge;
    private String productImage;
    private List<Question> questions;
    private boolean isRated;
    private boolean showFeedback;
    private int rating; //Rating given by the user
    private String writtenFeedback;

    public Product() {
    }

    /**
     * Takes fifteen arguments in field order. The five strings from brand to gender, the two ages,
     * and the two flags share types, so swapped arguments still compile; match the field list
     * above.
     */
    public Product(String sku, int productId, String brand,
                   String category, String subCategory, String productType,
                   String gender, int fromAge, int toAge,
                   String productImage, List<Question> questions, boolean isRated, boolean showFeedback,
                   int rating, String writtenFeedback) {
        this.sku = sku;
        this.productId = productId;
        this.brand = brand;
        this.category = category;
        this.subCategory = subCategory;
        this.productType = productType;
        this.gender = gender;
        this.fromAge = fromAge;
        this.toAge = toAge;
        this.productImage = productImage;
        this.questions = questions;
        this.isRated = isRated;
        this.showFeedback = showFeedback;
        this.rating = rating;
        this.writtenFeedback = writtenFeedback;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }


    public int getFromAge() {
        return fromAge;
    }

    public String getGender() {
        return gender;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductType() {
        return productType;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getRating() {
        return rating;
    }

    public String getSku() {
        return sku;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getToAge() {
        return toAge;
    }

    public String getWrittenFeedback() {
        return writtenFeedback;
    }

    public boolean isRated() {
        return isRated;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * The setter drops the is prefix, so setRated writes isRated.
     */
    public void setRated(boolean rated) {
        isRated = rated;
    }

    /**
     * The rating is stored as given with no range check, separate from the isRated flag.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public void setWrittenFeedback(String writtenFeedback) {
        this.writtenFeedback = writtenFeedback;
    }
}
