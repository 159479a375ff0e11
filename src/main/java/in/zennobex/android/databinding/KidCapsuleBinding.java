/*
 * Abstract binding for a kid capsule. It holds the name text view and a public kidName field, and
 * subclasses implement setKidName.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds one text view, set once by the constructor; setText is left to subclasses.
 */
public abstract class KidCapsuleBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * No code here assigns kidName, and setKidName is abstract.
     */
    public String kidName;

    public KidCapsuleBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.kidNameText = textView;
    }

    @NonNull
    public final CustomTextView kidNameText;

    public abstract void setKidName(String kidName);
}
