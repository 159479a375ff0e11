/*
 * Abstract data-binding base holding a primary and a secondary AppCompatTextView, set once by the
 * constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    public static final int NO_ID = 0;

    /**
     * Both views share a type, so argument order alone decides which becomes primary.
     */
    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
