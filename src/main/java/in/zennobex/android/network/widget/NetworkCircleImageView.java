/*
 * Each of the three view constructors turns on circle cropping right after super. A view built in
 * code or inflated from XML therefore crops the same way, whichever constructor runs.
 */
package in.zennobex.android.network.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A network image cropped to a circle (avatars, round product thumbnails).
 */
public class NetworkCircleImageView extends NetworkImageView {

    public NetworkCircleImageView(Context context) {
        super(context);
        setCircleCrop(true);
    }

    public NetworkCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCircleCrop(true);
    }

    public NetworkCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCircleCrop(true);
    }
}
