/*
 * Abstract data binding base for the message bar layout that exposes its RelativeLayout root.
 * inflate hands the layout id to the data binding runtime with the default binding component, and
 * the runtime builds the binding registered for that layout.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.hsplp.LayoutIds;

public abstract class MessageBarLayoutBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * fieldCount goes to ViewDataBinding as the number of observable fields this binding tracks.
     */
    public MessageBarLayoutBinding(Object bindingComponent, @NonNull View view, int fieldCount, @NonNull RelativeLayout rootLayout) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static MessageBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_plp_message_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
