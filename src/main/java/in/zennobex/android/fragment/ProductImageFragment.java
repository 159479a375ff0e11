/*
 * Shows one product image at full size in a zoomable TouchImageView. onCreate reads the page
 * number and the ImgUrl from the arguments and records the fragment's class name as a Crashlytics
 * custom key. onCreateView then loads the full-size URL into the view.
 */
package in.zennobex.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.widget.TouchImageView;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ProductImageFragment extends Fragment {

    private int mPageNumber;
    private ProductDetailResponse.ImgUrl mProductImgUrl;

    static {
        // reading this field makes the delegate class initialise before the flag below is set
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ProductImageFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", getClass().getName());
        // The fragment must be created with a bundle holding "page" and a Serializable ImgUrl
        // under "imgURl"; with no bundle, getArguments() returns null and these reads throw.
        mPageNumber = getArguments().getInt("page");
        mProductImgUrl = (ProductDetailResponse.ImgUrl) getArguments().getSerializable("imgURl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_product_image, container, false);

        TouchImageView productImageView = rootView.findViewById(R.id.productImageFullImageView);
        int resource = -1;
        // box_drawable is passed as both fallback drawables to loadImage, with -1 as the resource
        // argument.
        int defResource = R.drawable.box_drawable;
        productImageView.loadImage(mProductImgUrl.imgUrlFull, resource, defResource, defResource);
        productImageView.setFocusPoint(0.5f, 0.5f);
        return rootView;
    }
}
