package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.widget.homepage.ButtonComponent;

/**
 * Binding for the call-to-action button layout, whose root view is a {@link ButtonComponent}.
 */
public final class CtaButtonBinding {
    @NonNull
    private final ButtonComponent rootView;

    private CtaButtonBinding(@NonNull ButtonComponent rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates the call-to-action button layout without attaching it to the parent.
     *
     * @param inflater The {@link LayoutInflater} used to inflate the button.
     * @param parent The parent used for the layout parameters. This can be {@code null}.
     * @return A binding wrapping the inflated {@link ButtonComponent}.
     */
    @NonNull
    public static CtaButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The caller must add the
        // returned root to a parent itself.
        View root = inflater.inflate(R.layout.cta_button_component, parent, false);
        // Checks for null before the cast, so a missing root fails here with the name "rootView".
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root element must be a ButtonComponent, or this cast throws
        // ClassCastException.
        return new CtaButtonBinding((ButtonComponent) root);
    }

    @NonNull
    public ButtonComponent getRoot() {
        return rootView;
    }
}
