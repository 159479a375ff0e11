package in.zennobex.android.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;


import in.zennobex.android.components.ColorRes;
import in.zennobex.android.components.StringResources;
import in.zennobex.android.components.Styleables;

/**
 * A TextView which has two modes
 * In one mode "trim" it shows only certain set of text
 * and another mode shows the whole text
 * Switching from one to another mode is done by clicking on the TextView
 */

public class ExpandableTextView extends AppCompatTextView {

    /**
     * Number of characters kept before the suffix when the attribute is absent.
     */
    private static final int DEFAULT_TRIM_LENGTH = 200;

    /**
     * The last 9 characters of this suffix are tinted in getTrimmedText, so changing its length
     * moves the colored part.
     */
    private static final String ELLIPSIS = "...read more_caret";

    private CharSequence originalText;

    private CharSequence trimmedText;

    private BufferType bufferType;

    /**
     * The view starts in trimmed mode.
     */
    private boolean trim = true;

    private int trimLength;

    public ExpandableTextView(Context context) {
        // The font is set again after the delegated constructor has already set it.
        this(context, null);
        setDefaultFont(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultFont(context);
        TypedArray a =
                context.obtainStyledAttributes(attrs, Styleables.ExpandableTextView);
        setTrimLength(a.getInt(Styleables.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH));
        a.recycle();
        // Clicks toggle between the trimmed and the full text.
        setOnClickListener(v -> toggleTrim(this));
    }

    /**
     * Calls superSetText so the stored original text is not replaced by the trimmed one.
     */
    public static void toggleTrim(ExpandableTextView tv) {
        tv.trim = !tv.trim;
        tv.superSetText(tv.getDisplayableText(), tv.bufferType);
        tv.requestFocusFromTouch();
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    private void setDefaultFont(Context context) {
        if (context != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_regular));
            setTypeface(tf);
        }
    }

    public final CharSequence getTrimmedText() {
        // Text no longer than trimLength is shown unchanged, with no suffix.
        if (originalText != null && originalText.length() > trimLength) {
            // Keeps trimLength + 1 characters: with the default of 200, characters 0 to 200, which
            // is 201 characters, then the suffix.
            SpannableStringBuilder text = new SpannableStringBuilder(originalText, 0, trimLength + 1)
                    .append(ELLIPSIS);
            // Colors the last 9 characters of the suffix in the primary color.
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorRes.colorPrimary)),
                    text.length() - 9, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return text;
        } else {
            return originalText;
        }
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    /**
     * Runs during the superclass constructor, before trimLength is read, so the trimmed text is
     * worked out with trimLength still 0; the constructor works it out again once trimLength is read.
     */
    @Override
    public final void setText(CharSequence text, BufferType type) {
        originalText = text;
        // The trimmed text must be computed before the display call, which reads it.
        trimmedText = getTrimmedText();
        bufferType = type;
        super.setText(getDisplayableText(), bufferType);
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = getTrimmedText();
        // Reuses the stored buffer type, which is null if setText has never run.
        super.setText(getDisplayableText(), bufferType);
    }

    // Sets the text directly, bypassing the trimming done in setText
    private void superSetText(CharSequence p0, BufferType p1) {
        super.setText(p0, p1);
    }
}
