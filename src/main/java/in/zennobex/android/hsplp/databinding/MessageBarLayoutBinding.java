package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose root view is a RelativeLayout. It declares no variables, only the rootLayout
 * view.
 */
public abstract class MessageBarLayoutBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public MessageBarLayoutBinding(Object bindingComponent, @NonNull View view, int fieldCount, @NonNull RelativeLayout rootLayout) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
    }
}
