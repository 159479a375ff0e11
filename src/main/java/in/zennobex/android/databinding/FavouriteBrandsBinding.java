/*
 * Abstract binding base that exposes one NavigationView, brandsList; its constructor hands the
 * binding component, root and local field count to ViewDataBinding and then stores the view.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.NavigationView;

public abstract class FavouriteBrandsBinding extends androidx.databinding.ViewDataBinding {

    public static final int emptyId = 0;

    @NonNull
    public final NavigationView brandsList;

    public FavouriteBrandsBinding(Object bindingComponent, View root, int localFieldCount, NavigationView brandsList) {
        super(bindingComponent, root, localFieldCount);

        this.brandsList = brandsList;
    }
}
