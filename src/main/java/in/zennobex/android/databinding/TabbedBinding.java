/*
 * Abstract binding base that holds four homepage components as public final fields for subclasses;
 * one of them is an included grid-item binding. The constructor forwards the component, root view
 * and field count to ViewDataBinding, then assigns each component argument to its field.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.widget.homepage.ButtonComponent;
import in.zennobex.android.widget.homepage.HeaderComponent;
import in.zennobex.android.widget.homepage.TabComponent;

public abstract class TabbedBinding extends androidx.databinding.ViewDataBinding {

    public static final int variableIndex = 0;

    @NonNull
    public final ButtonComponent ctaButtonContainer;
    @NonNull
    public final ProductGridItemBindingBase customTiles;
    @NonNull
    public final HeaderComponent titleImage;
    @NonNull
    public final TabComponent tabs;

    /**
     * The imageSection argument is stored as customTiles. Arguments are matched by position, so
     * callers must keep this order.
     */
    public TabbedBinding(Object bindingComponent, View view, int localFieldCount
            , ButtonComponent button
            , ProductGridItemBindingBase imageSection
            , HeaderComponent header
            , TabComponent tabs
    ) {
        super(bindingComponent, view, localFieldCount);
        // The parameter names also differ from their fields: button is stored as
        // ctaButtonContainer and header as titleImage.
        this.ctaButtonContainer = button;
        this.customTiles = imageSection;
        this.titleImage = header;
        this.tabs = tabs;

    }
}
