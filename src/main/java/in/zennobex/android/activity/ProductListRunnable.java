/*
 * Runnable for ProductListPageActivity whose kind picks one step. Kind 1 refreshes the listing,
 * kind 2 updates the listing header and kind 3 clears smart filters. Kind 0 and any kind above 3
 * clear Glide's memory cache. Glide requires clearMemory to run on the main thread, so those kinds
 * must be run there.
 */
package in.zennobex.android.activity;

public final class ProductListRunnable implements Runnable {

    public final int kind;
    public final ProductListPageActivity activity;

    public ProductListRunnable(ProductListPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void run() {
        switch (kind) {
            case 0:                 com.bumptech.glide.Glide.get(activity).clearMemory();
                return;
            case 1:                 ProductListPageActivity.refreshListing(activity);
                return;
            case 2:                 ProductListPageActivity.updateListingHeader(activity);
                return;
            case 3:                 ProductListPageActivity.clearSmartFilters(activity);
                return;
            default:                 com.bumptech.glide.Glide.get(activity).clearMemory();
                return;
        }
    }
}
