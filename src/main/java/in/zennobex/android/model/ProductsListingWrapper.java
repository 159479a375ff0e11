/*
 * One row of a product listing. type says which payload the row carries, and static factories
 * build each kind, filling only the field that kind needs and leaving the others null.
 */
package in.zennobex.android.model;

import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;

public class ProductsListingWrapper {

  /**
   * Row kinds; type holds one of these and tells readers which payload field is filled.
   */
  public static final String TYPE_PRODUCT = "product";
  public static final String TYPE_RECO_HEADER = "reco_header";
  public static final String TYPE_SOLD_OUT_HEADER = "sold_out_header";
  public static final String TYPE_RECO_BOUTIQUE = "boutique_recommendation";
  public static final String TYPE_DOORWAYS = "doorways";

  public String type;

  public ProductPlp productPlp;
  public SalePlanDetail recommendedBoutique;
  public PageCarousel pageCarousel;
  public boolean isLast;
  /**
   * No constructor sets this, so it starts at 0.
   */
  public int viewHeight;
  private int position;

  /**
   * The third argument is stored in recommendedBoutique, so any SalePlanDetail passed here ends up
   * in that field.
   */
  public ProductsListingWrapper(String type,
                                ProductPlp productPlp,
                                SalePlanDetail doorways,
                                boolean isLast,
                                int position,
                                PageCarousel pageCarousel) {
    this.type = type;
    this.productPlp = productPlp;
    this.recommendedBoutique = doorways;
    this.isLast = isLast;
    this.position = position;
    this.pageCarousel = pageCarousel;
  }

  public static ProductsListingWrapper addRecommendedBoutiques(SalePlanDetail doorways,
                                                               boolean isLast, int position) {
    // Only boutique rows carry a caller-given position and isLast; the other factories pass -1 and
    // false.
    return new ProductsListingWrapper(TYPE_RECO_BOUTIQUE, null, doorways, isLast, position, null);
  }

  public static ProductsListingWrapper addRecoHeader() {
    return new ProductsListingWrapper(TYPE_RECO_HEADER, null, null, false, -1, null);
  }

  public static ProductsListingWrapper addSoldOutHeader() {
    return new ProductsListingWrapper(TYPE_SOLD_OUT_HEADER, null, null, false, -1, null);
  }

  public static ProductsListingWrapper addProduct(ProductPlp productPlp) {
    return new ProductsListingWrapper(TYPE_PRODUCT, productPlp, null, false, -1, null);
  }

  public static ProductsListingWrapper addDoorways(PageCarousel pageCarousel) {
    // Doorways rows keep their data in pageCarousel, not in recommendedBoutique.
    return new ProductsListingWrapper(TYPE_DOORWAYS, null, null, false, -1,pageCarousel);
  }

  public int getPosition() {
    return position;
  }
}
