/*
 * Declares the data-binding holder for the login activity layout, exposing its root
 * ConstraintLayout and a ViewPager2 as final fields. inflate() hands the layout id to the
 * data-binding library with no parent, attachToRoot false and the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.R;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * count goes straight to the base class as the number of observed local fields.
     */
    public ActivityLoginBinding(Object _bindingComponent, View root
        , int count, ConstraintLayout container, ViewPager2 pager) {
        super(_bindingComponent, root, count);
        this.rootLayout = container;
        this.viewPager = pager;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
    }
}
