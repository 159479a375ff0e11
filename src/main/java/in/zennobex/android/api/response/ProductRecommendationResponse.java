/*
 * Groups recommendation results of three kinds: matching criteria with search parameters,
 * individual recommended products with regular and sale prices, and one boutique with banner
 * dimensions. All nested types implement Serializable. The outer class holds the lists, a title,
 * the boutique and a recoType that also appears on each matching detail.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendationResponse extends ActionResponse {

    public static class RecommendProductDetail implements java.io.Serializable {
        public int id;
        public String brandName;
        public String imageUrl;
        public String subCategoryName;
        public String categoryName;
        public String productTypeName;
        public String productName;

        public double regularPrice;
        public double salePrice;
    }

    public static class ProductRecommendBoutiqueDetail implements java.io.Serializable {
        public int id;
        public String name;
        public String imageUrl;
        public String bannerImageUrl;
        public int bannerImageWidth;
        public int bannerImageHeight;

    }

    public static class ProductRecommendMatchingDetail implements java.io.Serializable{
        public String recoType;
        public String name;
        public String screenName;

        /**
         * Search parameters attached to a matching recommendation: subcategory, brand, colour and
         * a filter query.
         */
        public static class SearchParams implements java.io.Serializable{
            /**
             * subCategorys and brandId default to -1 rather than Java's 0, so readers comparing
             * against -1 can spot a value that was never assigned.
             */
            public int subCategorys = -1;
            public int brandId = -1;
            public String colour;
            public String filterQuery;
        }

        public SearchParams searchParams;
    }

    public List<ProductRecommendMatchingDetail> recommendMatchingDetailList;
    public String recommendationTitle;
    public List<RecommendProductDetail> recommendProductDetailList;
    public ProductRecommendBoutiqueDetail recommendBoutiqueDetail;
    public String recoType;

}
