/*
 * Keeps any view a fixed distance below an AppBarLayout's bottom edge, following it as the app bar
 * scrolls or resizes.
 */
package in.zennobex.android.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ProductCountViewBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {

    private final Context context;
    private final AttributeSet attrs;
    private final int fixedY;

    public ProductCountViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        // Negative 65dp converted to pixels. Subtracting it below places the view 65dp under the
        // app bar's bottom edge rather than above it.
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -65, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * Returning true tells CoordinatorLayout that the child's position changed.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        int currentHeight = dependency.getHeight();
        float y = dependency.getY();
        // Example at density 2: fixedY is -130. With height 400 and getY -100, the view is placed
        // at 430.
        float offsetY = y + (currentHeight - fixedY);
        child.setY(offsetY);
        return true;
    }

    public ProductCountViewBehaviour(Context context, AttributeSet attrs, Context otherContext) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -65, this.context.getResources().getDisplayMetrics());
    }

}
