/*
 * RelativeLayout that asks the input method manager to hide the soft keyboard each time a touch
 * event passes through its intercept step, then leaves the normal touch dispatch unchanged. The
 * three constructors only forward to the matching RelativeLayout constructors, so the layout works
 * from code and from XML inflation.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
    
    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The method is final, so subclasses cannot override the keyboard hiding. It runs for each
     * event the parent offers for interception, which can include repeated move events during one
     * gesture.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
      /* Make sure the keyboard is dismissed */
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS skips hiding when the keyboard was explicitly forced open, and
        // getWindowToken ties the request to the window this layout is attached to.
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // Returning the superclass result keeps RelativeLayout's own interception decision, so
        // child views still get their touches after the keyboard is hidden.
        return super.onInterceptTouchEvent(ev);

    }
}
