/*
 * Abstract data binding base for a drawer layout, holding its RelativeLayout container, a nested
 * binding for the content area and a navigation view.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.NavigationView;

public abstract class NavigationDrawerBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;
    @NonNull
    public final RelativeLayout drawerLayout;
    @NonNull
    public final ItemBaseBinding contentBinding;
    @NonNull
    public final NavigationView navigationView;

    static {
        DEFAULT_FLAG = 0;
    }

    public NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout drawerLayout, ItemBaseBinding frameContainer, NavigationView nav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        // The content area arrives as a nested ItemBaseBinding rather than a view, so its own
        // views are reached through this field.
        this.contentBinding = frameContainer;
        this.navigationView = nav;
    }

}
