/*
 * Lays out a HeaderView inside a CoordinatorLayout and makes it depend on any AppBarLayout
 * sibling, so the coordinator calls back whenever that bar changes. Both constructors set up the
 * same fields, including fixedY, which is 80 dp converted to pixels for the current screen
 * density.
 */
package in.zennobex.android.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.widget.HeaderView;

public class RatingProductHeaderViewBehaviour extends CoordinatorLayout.Behavior<HeaderView> {

    private static final String TAG = "in.zennobex.android.behaviour.RatingProductHeaderViewBehaviour";

    private final Context context;
    private final AttributeSet attrs;
    private int fixedY;

    public RatingProductHeaderViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        // applyDimension scales dp by the display density, so 80 dp at a density of 2.0 gives 160
        // px. The int cast drops any fraction.
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, context.getResources().getDisplayMetrics());
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, HeaderView header, View dependency) {
        // Only AppBarLayout siblings count as dependencies, so only they cause
        // onDependentViewChanged to be called for this header.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child, View dependency) {
        return true;
    }

    public RatingProductHeaderViewBehaviour(Context context, AttributeSet attrs, Context parentContext) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, context.getResources().getDisplayMetrics());
    }

}
