/*
 * Abstract holder for a layout with a title, an input box, a list, and a header and footer area.
 * Subclasses pass in views that have already been found, and the constructor stores each one in a
 * public final field for callers to use directly.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class EditableListBinding extends ViewDataBinding {
    public static final int ROOT_INCLUDE_INDEX = 0;
    @NonNull
    public final CustomEditBox      inputField;
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CustomTextView titleView;

    /**
     * Parameter order is title, input, list, header, footer, which differs from the field
     * declaration order, so subclasses must match this signature; localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public EditableListBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleView, CustomEditBox inputField, RecyclerView itemList, LinearLayout headerLayout, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.inputField = inputField;
        this.itemList = itemList;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }
}
