/*
 * Abstract binding for the fragment_product_details layout, exposing a close button, a TabLayout,
 * a ViewPager2 and the FrameLayout around the pager, and inflating that layout through the default
 * binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import in.zennobex.android.R;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {

    /**
     * Arguments are stored in the order they arrive; the local field count goes to the superclass
     * unchanged.
     */
    public FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, TabLayout tabs, ViewPager2 pager, FrameLayout pagerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.pager = pager;
        this.pagerContainer = pagerContainer;
    }

    public static final int NO_ID = 0;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final FrameLayout pagerContainer;

    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
