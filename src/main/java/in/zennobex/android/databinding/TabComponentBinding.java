package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Exposes the tab layout view of its layout.
 */
public abstract class TabComponentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    public static final int layoutId;

    static {
        // The layout id constant is fixed at 0 here.
        layoutId = 0;
    }

    public TabComponentBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
