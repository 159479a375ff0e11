/*
 * TextView that loads its font from app assets. The asset path comes from a typeface XML attribute
 * or, when that attribute is absent, from the regular-font string resource, and is applied at
 * construction. Every two-argument setTypeface call is redirected to the bold asset for BOLD and
 * to the regular asset for any other style. The helper methods resolve their asset path from a
 * string resource and do nothing when given a null Context.
 */
package in.zennobex.android.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import in.zennobex.android.components.StringResources;
import in.zennobex.android.components.Styleables;

@Deprecated
public class CustomTextView extends AppCompatTextView {

    /**
     * Null until the constructor body assigns it; a setTypeface(tf, style) call that arrives
     * earlier passes null to the helpers, and their null checks make it do nothing.
     */
    public final Context context;

    public CustomTextView(Context context) {
        super(context);
        setDefaultFont(context);
        this.context = context;
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // In a layout editor preview the attribute and asset lookups are skipped, so the view
        // keeps its default font.
        if (isInEditMode()) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.CustomTextView);
        String typeface = array.getString(Styleables.CustomTextView_typeface);
        // The string is read before recycle because a recycled TypedArray must not be used again.
        array.recycle();

        if (typeface == null) {
            setDefaultFont(context);
        } else {
            // The attribute value is used directly as an asset path; Typeface.createFromAsset
            // throws if no asset exists there.
            Typeface typefaceReference = Typeface.createFromAsset(context.getAssets(), typeface);

            setTypeface(typefaceReference);
        }
    }

    /**
     * The tf argument is ignored and only style picks the font, so ITALIC and every other non-BOLD
     * style fall back to the regular asset.
     */
    @Override
    public final void setTypeface(Typeface tf, int style) {
        //Prevent using Typeface.BOLD style
        if (style == Typeface.BOLD) {
            setToBoldFont(this.context);
        } else {
            setDefaultFont(this.context);
        }
    }

    public void setToBoldFont(Context context) {
        if (context != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_bold));
            setTypeface(tf);
        }
    }

    public void setToLightFont(Context context) {
        if (context != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_light));
            setTypeface(tf);
        }
    }

    public void setToMediumFont(Context context) {
        if (context != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_semibold));
            setTypeface(tf);
        }
    }

    public void setDefaultFont(Context context) {
        if (context != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getString(StringResources.averta_regular));
            setTypeface(tf);
        }
    }
}
