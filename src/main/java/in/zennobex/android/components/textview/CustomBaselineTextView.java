/*
 * Applies the same font rules as CustomTextView and reports a shifted baseline, so a parent that
 * aligns children by baseline lines up with this view's second text line when the text wraps.
 */
package in.zennobex.android.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;

import in.zennobex.android.components.Styleables;
import in.zennobex.android.components.util.AppUtils;

public class CustomBaselineTextView extends CustomTextView {

    public final Context viewContext;

    public CustomBaselineTextView(Context context) {
        super(context);
        setDefaultFont(context);
        this.viewContext = context;
    }

    public CustomBaselineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewContext = context;

        if (isInEditMode()) {
            return;
        }

        // The superclass constructor has already read this attribute and set the font; this lookup
        // repeats it with the same outcome.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.CustomTextView);
        String typeface = array.getString(Styleables.CustomTextView_typeface);
        array.recycle();

        if (typeface == null) {
            setDefaultFont(context);
        } else {
            Typeface typefaceReference = Typeface.createFromAsset(context.getAssets(), typeface);
            setTypeface(typefaceReference);
        }
    }

    @Override
    public int getBaseline() {
        Layout layoutT = this.getLayout();

        if (layoutT == null) {
            return super.getBaseline();
        }

        int baseLineT;
        int lineCountT = layoutT.getLineCount();
        if (lineCountT > 1) {
            baseLineT = super.getBaseline() - layoutT.getLineBaseline(0) - AppUtils.dpToPx(3f, viewContext);
        } else {
            baseLineT = AppUtils.dpToPx(6f, viewContext);
        }

        return baseLineT + layoutT.getLineBaseline(lineCountT > 1 ? 1 : 0);
    }
}
