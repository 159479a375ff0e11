/*
 * EditText whose constructors each replace the default typeface with the regular asset font, whose
 * file path comes from a string resource.
 */
package in.zennobex.android.components.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import in.zennobex.android.components.StringResources;

public class CustomEditBox extends AppCompatEditText {
    public CustomEditBox(Context context) {
        super(context);
        setDefaultFont(context);
    }

    private void setDefaultFont(Context context) {
        // Every constructor calls this after super. If the asset is missing,
        // Typeface.createFromAsset throws and construction fails.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_regular)));
    }

    public CustomEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setDefaultFont(context);
    }

    public CustomEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultFont(context);
    }
}
