/*
 * Spinner drawn as a ring segment that grows, shrinks and turns, redrawing itself every frame.
 * onDraw steps the arc start arcO and sweep arcD by 6 degrees, turns the canvas 4 degrees further
 * each frame, paints a filled pie slice offscreen, clears a circle 4 dp smaller than the view's
 * radius out of its middle and copies the remaining ring to the screen. setBackgroundColor is
 * overridden so a color from XML or code becomes the arc color while the real background stays
 * transparent.
 */
package in.zennobex.android.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

public class CustomProgressbar extends RelativeLayout {

    // The bg color, default:
    private int backgroundColor = Color.parseColor("#1E88E5");

    // Attrs:
    private static final String ANDROID_XML = "http://schemas.android.com/apk/res/android";

    private float radius1 = 0;
    private float radius2 = 0;

    private int cont = 0;
    private boolean firstAnimationOver = false;

    //Draw the partial arc:
    private int arcD = 1;
    private int arcO = 0;

    //Canvas rotation, advanced on every frame
    private float rotateAngle = 0;

    /**
     * Start angle where the current growing phase began; each cycle moves it on.
     */
    private int limit = 0;

    public CustomProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set the xml attrs:
        this.setAttributes(attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: the sweep grows 1, 7, up to 295 over 49 frames with the start fixed; then the
        // start moves from 6 to 294 while the sweep shrinks from 289 to 1, after which limit
        // becomes 294 and growing restarts from there.
        if (arcO == limit) {
            arcD += 6;
        }
        if (arcD >= 290 || arcO > limit) {
            arcO += 6;
            arcD = arcD - 6;
        }
        if (arcO > limit + 290) {
            limit = arcO;
            arcO = limit;
            arcD = 1;
        }
        canvas.rotate(rotateAngle += 4, getWidth() / 2, getHeight() / 2);

        // Drawn on a separate bitmap so the CLEAR circle erases only the arc, not what the view's
        // canvas already holds.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);

        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(backgroundColor);
        RectF boundingBox = new RectF(0, 0, this.getWidth(), this.getHeight());
        tempCanvas.drawArc(boundingBox, arcO, arcD, true, arcPaint);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(android.R.color.transparent));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Example: a 32 dp wide view clears radius 12 dp, leaving a ring 4 dp thick.
        tempCanvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, (this.getWidth() / 2) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()), paint);

        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        // Redraw the canvas:
        invalidate();
    }

    public void setAttributes(AttributeSet attrs) {
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
        setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));

        // Set the background:
        int bgColor = attrs.getAttributeResourceValue(ANDROID_XML, "background", -1);
        if (bgColor != -1) {
            this.setBackgroundColor(getResources().getColor(bgColor));
        } else {
            String bgColorValue = attrs.getAttributeValue(ANDROID_XML, "background");
            if (bgColorValue != null) {
                this.setBackgroundColor(Color.parseColor(bgColorValue));
            } else {
                // Set the default background:
                this.setBackgroundColor(Color.parseColor("#1E88E5"));
            }
        }
        // Replaces the 32 dp minimum height set above; the minimum width stays 32 dp.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    @Override
    public void setBackgroundColor(int color) {
        // The view's own background stays transparent; the color is kept for onDraw's arc.
        super.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        this.backgroundColor = color;
    }
}
