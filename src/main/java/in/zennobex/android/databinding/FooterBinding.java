/*
 * Abstract data binding for a footer block. It holds the header, footer and action-row layouts and
 * two text views, all passed in by a generated subclass, and declares no variables or binding
 * logic of its own.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FooterBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant and reads of it go through the field.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final CustomTextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The views passed as title and subtitle are stored as label and caption. The three layouts
     * keep their own names.
     */
    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout header, LinearLayout footer, CustomTextView title, AppCompatTextView subtitle, LinearLayout actions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.label = title;
        this.caption = subtitle;
        this.actions = actions;
    }

}
