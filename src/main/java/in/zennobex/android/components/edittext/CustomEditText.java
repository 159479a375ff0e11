/*
 * EditText in the regular asset font that hides the soft keyboard itself when the back key is
 * released. Each constructor stores the context that is later used to fetch the input method
 * service.
 */
package in.zennobex.android.components.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import in.zennobex.android.components.StringResources;

public class CustomEditText extends AppCompatEditText {
    private Context mContext;

    public CustomEditText(final Context context) {
        super(context);
        // The context is kept because onKeyPreIme needs it to reach the input method service.
        this.mContext = context;
        this.setDefaultFont(context);
    }

    public CustomEditText(final Context mContext, final AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        this.setDefaultFont(mContext);
    }

    public CustomEditText(final Context mContext, final AttributeSet attrs, final int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        this.setDefaultFont(mContext);
    }

    private void setDefaultFont(final Context context) {
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_regular)));
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent keyEvent) {
        // Hides the keyboard when the back key is released
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ((InputMethodManager) this.mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
        // Always returns false, so the key event is never consumed here and continues on to the
        // input method. The hide call only runs on API 22 and later, because the check is strictly
        // greater than Lollipop (21).
        return false;
    }

    public void setOnEditTextImeBackListener(final ImeBackListener listener) {
    }

    public interface ImeBackListener {
    }
}
