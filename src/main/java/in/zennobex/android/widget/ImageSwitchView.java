/*
 * A NetworkImageView used as a two-state switch that shows one of two drawables according to a
 * checked flag, read from XML attributes or set in code. setCheckedState changes the image without
 * notifying anyone, while the static toggle flips the flag, updates the image and then notifies
 * the registered listener. The constructor makes the view clickable and attaches a
 * RatingsClickListener.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatDelegate;

import in.zennobex.android.StyleAttributes;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.util.CrashLogger;

public class ImageSwitchView extends NetworkImageView {
    private Drawable mCheckedDrawable;
    private boolean mIsChecked;
    private OnCheckStateChangedListener mListener;
    private Drawable mUncheckedDrawable;

    static {
        // Touches AppCompat static state when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public interface OnCheckStateChangedListener {
    }

    public ImageSwitchView(Context context) {
        this(context, null);
    }

    public ImageSwitchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ImageSwitchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        try {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleAttributes.ImageSwitchView);
            if (attributes != null) {
                int indexCount = attributes.getIndexCount();
                // Attribute index 0 holds the initial checked state, 1 the checked drawable and 2
                // the unchecked drawable; other indices are ignored.
                for (int i = 0; i < indexCount; i++) {
                    int index = attributes.getIndex(i);
                    if (index == 0) {
                        this.mIsChecked = attributes.getBoolean(index, false);
                    } else if (index != 1) {
                        if (index == 2) {
                            this.mUncheckedDrawable = attributes.getDrawable(index);
                        }
                    } else {
                        this.mCheckedDrawable = attributes.getDrawable(index);
                    }
                }
            }
            attributes.recycle();
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        setClickable(true);
        // If the drawable for the current state was not supplied, a null drawable is set and the
        // view shows no image.
        setImageDrawable(this.mIsChecked ? this.mCheckedDrawable : this.mUncheckedDrawable);
        setOnClickListener(new RatingsClickListener(this, 7));
    }

    public boolean getCheckedState() {
        return this.mIsChecked;
    }

    /**
     * Unlike toggle, this does not call the listener.
     */
    public void setCheckedState(boolean checked) {
        this.mIsChecked = checked;
        setImageDrawable(this.mIsChecked ? this.mCheckedDrawable : this.mUncheckedDrawable);
    }

    public void setOnCheckStateChangedListener(OnCheckStateChangedListener onCheckStateChangedListener) {
        this.mListener = onCheckStateChangedListener;
    }

    public static void toggle(ImageSwitchView imageSwitchView) {
        boolean checked = !imageSwitchView.mIsChecked;
        imageSwitchView.mIsChecked = checked;
        imageSwitchView.setImageDrawable(checked ? imageSwitchView.mCheckedDrawable : imageSwitchView.mUncheckedDrawable);
        OnCheckStateChangedListener onCheckStateChangedListener = imageSwitchView.mListener;
        // A listener, when set, must be a ProductListPageActivity; it receives the new checked
        // state after the image has already changed.
        if (onCheckStateChangedListener != null) {
            ((ProductListPageActivity) onCheckStateChangedListener).onBannerInfoFocusChange(imageSwitchView, imageSwitchView.mIsChecked);
        }
    }
}
