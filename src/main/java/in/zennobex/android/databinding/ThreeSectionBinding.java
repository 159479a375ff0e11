/*
 * Abstract binding for a LinearLayout container that holds two nested bindings, a product content
 * section and a footer tab layout, each exposed as a public final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ThreeSectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProductContentBindingBase summaryBinding;
    @NonNull
    public final PdpFooterTabLayoutBindingBase footerBinding;

    public ThreeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, ProductContentBindingBase summaryBinding,
                               PdpFooterTabLayoutBindingBase carouselLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.summaryBinding = summaryBinding;
        // The argument named carouselLayout is stored as footerBinding.
        this.footerBinding = carouselLayout;
    }
}
