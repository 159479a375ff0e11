/*
 * Groups product requests behind one lazily created object: details, promotions, recommendations,
 * size chart, wish-list additions and doorways. Most methods hand the caller's callback straight
 * to Retrofit. getDoorWays places its own callback in between, converts the DoorWaysOld response
 * into a PageCarousel and forwards either the result or a failure. makeNull makes the next
 * getInstance build a new instance and proxy.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.ProductAttributesListResponse;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.api.response.PromoDetailResponse;
import in.zennobex.android.api.response.SizeChartResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ProductApi;
import in.zennobex.android.common.model.Margins;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.pagecarousel.TitleImage;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.doorways.domain.model.old.Action;
import in.zennobex.android.doorways.domain.model.old.DoorWayItem;
import in.zennobex.android.doorways.domain.model.old.DoorWaysOld;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ProductApiFactory {

  private static ProductApiFactory productApiFactory;
  private final ProductApi productApi;

  public static synchronized ProductApiFactory getInstance() {
    if (productApiFactory == null) {
      productApiFactory = new ProductApiFactory();
    }
    return productApiFactory;
  }

  private ProductApiFactory() {
    productApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ProductApi.class);
  }

  public void getProductDetail(int productId,
                               HSRetrofitCallback<ProductDetailResponse> callback) {
    productApi.getProductDetail(productId).enqueue(callback);
  }

  public void getProductPromos(int productId,
                               HSRetrofitCallback<PromoDetailResponse> callback) {
    productApi.getProductPromos(productId).enqueue(callback);
  }

  public void getProductRecommendations(int productId,
                                        HSRetrofitCallback<ProductAttributesListResponse> callback) {
    productApi.getProductRecommendations(productId).enqueue(callback);
  }

  public void getSizeChart(int productId, HSRetrofitCallback<SizeChartResponse> callback) {
    productApi.getSizeChart(productId).enqueue(callback);
  }

  public void addToWishList(Map<String, Object> body, HSRetrofitCallback<ActionResponse> callback) {
    productApi.addToWishList(body).enqueue(callback);
  }


    /**
     * The caller receives a PageCarousel even though the endpoint answers with DoorWaysOld; the
     * inner callback below does the conversion.
     */
    public void getDoorWays(int productId, String type, HSRetrofitCallback<PageCarousel> callback) {
        productApi.getDoorWays(productId, type).enqueue(new HSRetrofitCallback<DoorWaysOld>() {
            @Override
            public void onFailure(Throwable throwable) {
                // Failures reported to the inner callback are passed to the caller unchanged.
                callback.onFailure(throwable);
            }

            @Override
            public void onResponse(Response<DoorWaysOld> response) {
                DoorWaysOld doorWaysOld = response.body();
                // Converts only when the HTTP status is successful, the body exists, the body
                // itself reports success and it has at least one item. For example, a 200 response
                // with an empty item list goes to the else branch.
                if (response.isSuccessful() && doorWaysOld != null && doorWaysOld.isSuccessful() && doorWaysOld.getItems() != null && !doorWaysOld.getItems().isEmpty()) {

                    // Map the old doorways response onto a page carousel
                    TitleImage heading = doorWaysOld.getHeading();
                    // Copies the heading's url, height and width into a new TitleImage; with no
                    // heading the carousel gets a null title image.
                    TitleImage titleImage = heading != null
                            ? new TitleImage(heading.getUrl(), heading.getHeight(), heading.getWidth())
                            : null;

                    List<PageCarouselTile> tiles = new ArrayList<>();
                    for (DoorWayItem item : doorWaysOld.getItems()) {
                        Action action = item.getAction();
                        // A tile whose item has no action gets an empty uri rather than null.
                        String uri = action != null ? action.getUri() : "";
                        tiles.add(new PageCarouselTile(item.getId(), item.getImage(), null, null, uri, null,
                                item.getCollectionName(), item.getDominantPT()));
                    }

                    Margins margin = doorWaysOld.getMargin();
                    // Fields the old response has no value for are passed as null, and the last
                    // argument is always Boolean.FALSE.
                    PageCarousel pg = new PageCarousel(doorWaysOld.getId(), null, null, null, doorWaysOld.getName(),
                            null, null, null, doorWaysOld.getItemAspectRatio(), doorWaysOld.getMinTilesToShow(),
                            doorWaysOld.getShowPageIndicators(), doorWaysOld.getSnapping(), null, titleImage, null,
                            tiles, margin, doorWaysOld.getPeepingFactor(), null, Boolean.FALSE);
                    pg.setAction(doorWaysOld.getAction());

                    // Wraps the carousel in a successful Response that keeps the original HTTP
                    // status code.
                    callback.onResponse(Response.success(response.code(),pg));
                }else{
                    // Any rejected response, such as an error status or an empty item list,
                    // reaches the caller as onFailure with a null throwable, so the caller's
                    // failure handling has to accept null.
                    callback.onFailure(null);
                }
            }
        });
    }

    public static synchronized void makeNull() {
        productApiFactory = null;
  }
}
