/*
 * Holds the product image, quantity text and quantity container of an exchange product item, and
 * inflates that layout through the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public abstract class ImageLayoutBinding extends androidx.databinding.ViewDataBinding
    {
    @NonNull
    public final LinearLayout quantityView;
    @NonNull
    public final HSImageView productImage;
    @NonNull
    public final CustomTextView quantityText;

    /**
     * Parameters are stored by position under other names: productLabel becomes quantityText, and
     * imageContainer becomes quantityView.
     */
    public ImageLayoutBinding(final Object bindingComponent, final View root,
                              final int localFieldCount,
                              final HSImageView productImage, final CustomTextView productLabel,
                              final LinearLayout imageContainer)
        {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.quantityText = productLabel;
        this.quantityView = imageContainer;
        }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                             final ViewGroup root)
        {
        // attachToRoot is fixed to false, so the view is never added to root here; root only
        // supplies layout parameters during inflation.
        return (ImageLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exchange_product_item_image_layout,
            root, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }
