package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.ResourceIds2;

/**
 * The layout is a lone HSImageView, so rootView and cptItem are the same instance.
 */
public final class ProductItemBinding {
    @NonNull
    private final HSImageView rootView;

    @NonNull
    public final HSImageView cptItem;

    private ProductItemBinding(@NonNull HSImageView rootView, @NonNull HSImageView cptItem) {
        this.rootView = rootView;
        this.cptItem = cptItem;
    }

    @NonNull
    public final HSImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                             ViewGroup parent) {
        // The view is not attached; parent may be null and only affects the layout params.
        View view = inflater.inflate(ResourceIds2.layout_cpt_item, parent, false);
        if (view == null) {
            // This throws before the cast, so a null inflate result never reaches the constructor.
            throw new NullPointerException("rootView");
        }
        HSImageView cptItem1 = (HSImageView) view;
        return new ProductItemBinding((HSImageView) view, cptItem1);
    }
}
