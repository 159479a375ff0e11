/*
 * Abstract data binding base for a returnable items layout, exposing an action button, a content
 * RelativeLayout and the RecyclerView of items as public final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.button.CustomButton;

public abstract class ReturnableItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton actionButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView itemsList;

    /**
     * A subclass passes views by position; the second, third and fourth view arguments become
     * actionButton, contentLayout and itemsList.
     */
    public ReturnableItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout,
                                    CustomButton actionButton, RelativeLayout contentLayout,
                                    RecyclerView itemsList) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
    }
}
