/*
 * EditText that reports the back key to a registered listener before the input method sees it. Its
 * text is drawn in an asset font whose path comes from a string resource. Every constructor
 * applies the regular font. The bold font comes from setToBoldFont, which the two-argument
 * setTypeface calls when bold style is requested.
 */
package in.zennobex.android.components.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import in.zennobex.android.components.StringResources;

public class BackAwareEditText extends AppCompatEditText {
    private BackPressedListener mOnImeBack;
    private Context mContext;

    public BackAwareEditText(final Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.setDefaultFont(mContext);
    }

    public BackAwareEditText(final Context mContext, final AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        this.setDefaultFont(mContext);
    }

    public BackAwareEditText(final Context mContext, final AttributeSet attrs, final int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        this.setDefaultFont(mContext);
    }

    private void setDefaultFont(final Context context) {
        // Loads the asset whose path is the averta_regular string. Typeface.createFromAsset throws
        // a RuntimeException if that asset does not exist.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_regular)));
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent keyEvent) {
        // Back key released while the keyboard is shown
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            final BackPressedListener backPressedListener = this.mOnImeBack;
            if (backPressedListener != null) {
                backPressedListener.onImeBack();
            }
        }
        // The listener is notified first. The event then goes through dispatchKeyEvent and its
        // result is returned, so the listener cannot consume the key.
        return super.dispatchKeyEvent(keyEvent);
    }

    public void setBackPressedListener(final BackPressedListener onImeBack) {
        // Passing null removes the listener, and only one listener is held at a time.
        this.mOnImeBack = onImeBack;
    }

    public void setToBoldFont(final Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_bold)));
    }

    // Only a bold style request has an effect: it switches to the bold asset font
    @Override
    public final void setTypeface(final Typeface typeface, final int style) {
        // 1 equals Typeface.BOLD. ITALIC (2) and BOLD_ITALIC (3) fail this check, so those
        // requests leave the font unchanged.
        if (style == 1) {
            this.setToBoldFont(this.getContext());
        }
    }

    public interface BackPressedListener {
        void onImeBack();
    }
}
