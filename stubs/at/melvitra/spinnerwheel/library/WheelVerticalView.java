// Stand-in for at.melvitra.spinnerwheel.library.WheelVerticalView of the renamed spinner-wheel
// picker library (not served): the vertical wheel, moved by dragging up and down.
package at.melvitra.spinnerwheel.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Steps by the vertical scroll component, measured against the item view's height, or the wheel's
 * own height before that is laid out.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getScrollDistance(float x, float y) {
        return y;
    }

    @Override
    protected int getItemDimension() {
        return getItemView() != null && getItemView().getHeight() > 0 ? getItemView().getHeight() : getHeight();
    }
}
