/*
 * Abstract base that keeps references to a container LinearLayout and a title AppCompatTextView
 * for subclasses to bind.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both fields come straight from the views the subclass passes, and localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    public TitleContainerBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.container = container;
    }
}
