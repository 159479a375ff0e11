/*
 * Abstract data-binding base that exposes a TabLayout. The static inflate method creates the
 * concrete binding for R.layout.tab_component, and the constructor forwards the component, root
 * and observed-field count to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public abstract class TabComponentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public TabComponentBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static TabComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only
        // supplies layout parameters and the new view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
