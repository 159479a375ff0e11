/*
 * Recommended product for the cart, with brand, name, sale and regular prices, image and category
 * names.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class CartRecommendProductDetail implements Serializable {
    public int id;
    public String productTypeName;
    public String brandName;
    public String productName;
    public double salePrice;
    public double regularPrice;
    public String imageUrl;
    public String subCategoryName;
    public String categoryName;
}
