/*
 * Runs one of two updates to the similar tag on the product detail page, chosen by the action code
 * given to the constructor. Code 0 expands the tag's touch area, and any other value fades the tag
 * in.
 */
package in.zennobex.android.activity;

public final class ProductDetailRunnable implements Runnable {

    public final int action;
    public final ProductDetailPageActivityNew activity;

    public ProductDetailRunnable(ProductDetailPageActivityNew activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ProductDetailPageActivityNew.expandSimilarTagTouchArea(activity);
                break;
            default:
                ProductDetailPageActivityNew.fadeInSimilarTag(activity);
                break;
        }
    }
}
