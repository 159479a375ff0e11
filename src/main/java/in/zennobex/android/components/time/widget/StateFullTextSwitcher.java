/*
 * Extends TextSwitcher to remember the text it last set, so setText ignores blank input and text
 * already shown and animates only on a real change; the first non-blank text is shown without
 * animation through setCurrentText.
 */
package in.zennobex.android.components.time.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

public class StateFullTextSwitcher extends TextSwitcher {

    private String currentText;

    public StateFullTextSwitcher(final Context context) {
        super(context);
    }

    public StateFullTextSwitcher(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentText(final CharSequence text) {
        currentText = text.toString();
        super.setCurrentText(text);
    }

    @Override
    public void setText(final CharSequence text) {
        if (text == null || text.toString().trim().length() == 0) {
            return;
        }

        if (currentText == null) {
            setCurrentText(text);
            return;
        }

        // The comparison ignores case, so "abc" arriving after "ABC" keeps the old text on screen.
        if (!currentText.equalsIgnoreCase(text.toString())) {
            currentText = text.toString();
            super.setText(currentText);
        }
    }
}
