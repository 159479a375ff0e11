/*
 * Immutable response holding what a department screen is built from: a title, search hint text, a
 * banner image string and the shop-by-age and shop-by-category sections. All values are set once
 * through the constructor and read back through getters, and the class extends BaseResponse.
 */
package in.zennobex.android.domain.response.department;

import in.zennobex.android.domain.model.department.ShopByAge;
import in.zennobex.android.domain.model.department.ShopByCategory;
import in.zennobex.android.domain.response.base.BaseResponse;

public final class DepartmentResponse extends BaseResponse {
    private final String title;
    private final String searchPlaceHolder;
    private final ShopByAge shopByAge;
    private final String bannerImage;
    private final ShopByCategory shopByCategory;

    /**
     * Stores each argument as given with no null or empty checks, so any getter may return null.
     */
    public DepartmentResponse(
            String title,
            String searchPlaceHolder,
            ShopByAge shopByAge,
            String bannerImage,
            ShopByCategory shopByCategory) {
        this.title = title;
        this.searchPlaceHolder = searchPlaceHolder;
        this.shopByAge = shopByAge;
        this.bannerImage = bannerImage;
        this.shopByCategory = shopByCategory;
    }

    public final String getBannerImage() {
        return bannerImage;
    }

    public final String getSearchPlaceHolder() {
        return searchPlaceHolder;
    }

    public final ShopByAge getShopByAge() {
        return shopByAge;
    }

    public final ShopByCategory getShopByCategory() {
        return shopByCategory;
    }

    public final String getTitle() {
        return title;
    }
}
