/*
 * Abstract holder for a return, refund and credit info layout: a list, two dividers, content and
 * footer containers, an icon, three texts and a relative layout root. Subclasses pass in views
 * that have already been found, and the constructor stores each one in a public final field.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReturnRefundCreditInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    public final static int ROOT_INCLUDE_INDEX                      = 0;

    @NonNull
    public final AppCompatTextView           subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters are read by position, and their order differs from the field declaration order,
     * so subclasses must pass views in exactly this sequence; localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public ReturnRefundCreditInfoBinding(Object bindingComponent, View root, int localFieldCount,RecyclerView recyclerView, View divider, LinearLayout contentLayout, View bottomDivider, ImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView iconImage, AppCompatTextView actionText, LinearLayout footerLayout, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
    }
}
