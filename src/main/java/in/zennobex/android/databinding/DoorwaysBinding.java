/*
 * Abstract binding base that passes the binding component, root view and observed-field count to
 * ViewDataBinding, and exposes the given carousel as a public final field.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.carousel.PageCarouselView;

public abstract class DoorwaysBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PageCarouselView pageCarouselView;


    public DoorwaysBinding(Object bindingComponent, View view, int localFieldCount
                              , PageCarouselView carousel
    ) {
        super(bindingComponent, view, localFieldCount);
        this.pageCarouselView = carousel;
    }


}
