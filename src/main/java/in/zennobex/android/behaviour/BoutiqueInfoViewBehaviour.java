/*
 * Moves a BoutiqueInfoView along with an AppBarLayout as it collapses, pinning the view at a
 * condensed offset. How far the view has risen switches its toolbar, sub-info and width state.
 * CoordinatorLayout calls onDependentViewChanged each time the app bar moves.
 */
package in.zennobex.android.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.widget.BoutiqueInfoView;

public class BoutiqueInfoViewBehaviour extends CoordinatorLayout.Behavior<BoutiqueInfoView> {

    private static final String TAG = BoutiqueInfoViewBehaviour.class.getName();
    private final Context context;
    private final AttributeSet attrs;
    /**
     * Holds 80 as a dp value until a constructor converts it to pixels. The initializer runs
     * before the constructor body, so the conversion reads 80.
     */
    private int fixedY = 80;

    public BoutiqueInfoViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fixedY, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BoutiqueInfoView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, BoutiqueInfoView child, View dependency) {
        int dependencyHeight = dependency.getHeight();
        // y is the point fixedY above the app bar's bottom edge. Example at density 2: fixedY is
        // 160px and condensedY is 76px. With height 500 and getY -300, y is 40. The view is
        // clamped to 76 and the toolbar stays hidden because y > 0. Because 40 is not above 152,
        // the sub-info is hidden and the width is reduced.
        int normalControllerYForDependency = dependencyHeight - fixedY;
        float y = dependency.getY() + normalControllerYForDependency;
        int condensedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, this.context.getResources().getDisplayMetrics());
        boolean show = y <= 0;
        child.setToolBarVisibility(show);
        child.setY(y <= condensedY ? condensedY : y);
        boolean hidden = y > condensedY * 2;
        child.setSubInfoHidden(!hidden);
        boolean widthReduction = !hidden;
        child.updateWidthReduction(context, widthReduction);
        return true;
    }

    public BoutiqueInfoViewBehaviour(Context context, AttributeSet attrs, Context otherContext) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.fixedY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fixedY, this.context.getResources().getDisplayMetrics());
    }
}
