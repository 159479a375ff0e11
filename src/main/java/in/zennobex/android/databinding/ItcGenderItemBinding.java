/*
 * Abstract data binding base for the gender item layout that holds the root layout, the name text
 * and the network image, and inflates the item_itc_gender layout through the library default
 * binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItcGenderItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than at the declaration.
     */
    public static final int INITIAL_VALUE;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView genderName;
    @NonNull
    public final in.zennobex.android.network.widget.NetworkImageView genderImage;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * label is stored as genderName and image as genderImage; the count is passed through to
     * ViewDataBinding.
     */
    public ItcGenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , in.zennobex.android.components.textview.CustomTextView label
        , in.zennobex.android.network.widget.NetworkImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.genderName = label;
        this.genderImage = image;
    }

    @NonNull
    public static ItcGenderItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.item_itc_gender, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


}
