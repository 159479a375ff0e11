/*
 * Holds references for a titled section showing items in a RecyclerView and a LinearLayout inside
 * a ConstraintLayout, plus a constraint Group. A subclass passes them to the constructor, which
 * sets up ViewDataBinding first.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RecyclerGroupBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group sets visibility for all of its referenced views at once, so hiding
     * it hides each member view.
     */
    @NonNull
    public final Group itemGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout itemList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTextView titleText;

    /**
     * Stores the final references after the base setup. Each final field must be assigned here
     * exactly once, or the class will not compile.
     */
    public RecyclerGroupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, Group itemGroup, RecyclerView recyclerView, LinearLayout itemList, ConstraintLayout rootLayout, CustomTextView titleText, CustomTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.itemGroup = itemGroup;
        this.recyclerView = recyclerView;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
