/*
 * Abstract binding for the button_component layout that exposes its container, icon and two text
 * views as fields, and inflates that layout through the default data binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

public abstract class ButtonComponentBinding extends ViewDataBinding {

    /**
     * Constructor parameters land in differently named fields: container becomes button and title
     * becomes buttonText.
     */
    public ButtonComponentBinding(Object component, View root, int numBindings, LinearLayout container, ImageView icon, TextView title, TextView subtitle) {
        super(component, root, numBindings);
        this.button = container;
        this.icon = icon;
        this.buttonText = title;
        this.subtitle = subtitle;
    }

    public static final int NO_ID = 0;

    @NonNull
    public final LinearLayout button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public static ButtonComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the returned instance comes
        // from inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.button_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
