/*
 * Inflates a layout that holds a zoomable TouchImageView, looks up that one required view, and
 * wraps the root and the image in a new instance. If the image view is absent, inflation fails
 * with a NullPointerException that names the missing id.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import in.zennobex.android.R;

/**
 * View binding for the fragment_product_image layout.
 */
public final class ProductImageFullBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TouchImageView fullImageView;

    /**
     * The constructor is private, so instances come only from inflate, which has already checked
     * that the image view exists.
     */
    private ProductImageFullBinding(@NonNull LinearLayout rootView,
                                    @NonNull TouchImageView Full_image_view) {
        this.rootView = rootView;
        this.fullImageView = Full_image_view;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductImageFullBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add getRoot() to a parent itself.
        View root = inflater.inflate(R.layout.fragment_product_image, parent, false);
        int id;
        // The labelled block lets a failed lookup break out to the shared error path while id
        // still holds the missing view's id.
        missingId:
        {
            id = R.id.productImageFullImageView;
            TouchImageView FullImageView = (TouchImageView) ViewBindings.findChildViewById(root, id);
            if (FullImageView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException.
            return new ProductImageFullBinding((LinearLayout) root, FullImageView);
        }
        String resourceName = root.getResources().getResourceName(id);
        // Fails fast with the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
