/*
 * Applies one fixed typeface both when text is measured and when it is drawn, so layout widths
 * match what is painted. Before swapping, it compares the style the paint already asked for with
 * the style of the new typeface, and fakes whatever bold or italic the new one lacks.
 */
package in.zennobex.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets a typeface on a span of text: one of the app's fonts, given by its asset path, or a loaded
 * Typeface. The font's own style is kept; a fake bold or skew is added when the text asks for a
 * style the font lacks.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Context context, String fontAssetPath) {
        this(Typeface.createFromAsset(context.getAssets(), fontAssetPath));
    }

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : 0;
        // Keeps the bits set in the old style but not in the new typeface. An old BOLD_ITALIC (3)
        // over a BOLD typeface (1) leaves ITALIC (2), so only the skew is added. A null old
        // typeface counts as style 0 and adds nothing.
        int missing = oldStyle & ~typeface.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
