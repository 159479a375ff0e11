/*
 * Declares the data-binding holder for a text group: title, subtitle and value texts inside a
 * container with a footer, with each view from the constructor kept in a final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class TextGroupBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView valueText;

    /**
     * The view parameters come subtitle first, then title, so swapping them at a call site puts
     * each text in the other's field.
     */
    public TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, CustomTextView subtitleView, CustomTextView titleView,
        CustomTextView valueView, LinearLayout footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.valueText = valueView;
        this.footer = footerView;
    }
}
