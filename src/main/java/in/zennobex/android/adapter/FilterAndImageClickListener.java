/*
 * Collects the full-size URL of every image into a list and starts ProductFullScreenViewActivity
 * with that list and the tapped index as extras.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.zennobex.android.activity.ProductFullScreenViewActivity;
import in.zennobex.android.api.response.ProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Click on a product header image (kind 1): opens the full-screen viewer on the tapped image with
 * all of the product's full-size image URLs.
 */
public final class FilterAndImageClickListener implements View.OnClickListener {
    public final List<ProductDetailResponse.ImgUrl> urls;
    public final Context context;
    public final int position;
    public final int kind;

    public FilterAndImageClickListener(List<ProductDetailResponse.ImgUrl> urls, Context context, int position, int kind) {
        this.urls = urls;
        this.context = context;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The list is rebuilt from urls on each click, so changes to that list show on the next
        // tap; an empty list still starts the viewer, with no images.
        ArrayList<String> imageList = new ArrayList<>();
        for (ProductDetailResponse.ImgUrl url : urls) {
            imageList.add(url.imgUrlFull);
        }
        Intent intent = new Intent(context, ProductFullScreenViewActivity.class);
        // ArrayList is Serializable, which lets it go into the intent as one extra; the receiving
        // activity has to read these same key strings.
        intent.putExtra("IMAGE_LIST", imageList);
        intent.putExtra("SELECTED_POSITION", position);
        context.startActivity(intent);
    }
}
