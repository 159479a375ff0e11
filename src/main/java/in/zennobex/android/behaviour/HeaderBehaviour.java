/*
 * Animates a HeaderView title as its AppBarLayout collapses. The title follows the app bar
 * vertically, its text shrinks and its left margin widens over the second half of the scroll, and
 * it is hidden at full collapse. All geometry is recomputed from the app bar position on each
 * onDependentViewChanged call. Only the lazily set margins and sizes and the isHide flag carry
 * over between calls.
 */
package in.zennobex.android.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.util.ui.DisplayScaleUtil;
import in.zennobex.android.widget.HeaderView;

public class HeaderBehaviour extends CoordinatorLayout.Behavior<HeaderView> {

    private int mStartMarginLeft;
    private int mEndMarginLeft;
    private int mMarginRight;
    private int mStartMarginBottom;

    /**
     * Tracks the last visibility set, so setVisibility is called only when crossing into or out of
     * full collapse.
     */
    private boolean isHide;
    private float mTitleStartSize;

    private float mTitleEndSize;


    private Context mContext;

    public HeaderBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child, View dependency) {
        // Zero marks a value not yet set, so each pixel size is computed once, on the first
        // callback, from DisplayScaleUtil.dpScale.
        if (mStartMarginLeft == 0)
            mStartMarginLeft = (int) (DisplayScaleUtil.dpScale * 20);

        if (mEndMarginLeft == 0)
            mEndMarginLeft = (int) (DisplayScaleUtil.dpScale * 48);

        if (mStartMarginBottom == 0)
            mStartMarginBottom = (int) (DisplayScaleUtil.dpScale * 4);


        if (mMarginRight == 0)
            mMarginRight = (int) (DisplayScaleUtil.dpScale * 20);


        if (mTitleStartSize == 0f)
            mTitleEndSize = 20;


        if (mTitleStartSize == 0f)
            mTitleStartSize = 32;


        AppBarLayout appBarLayout = (AppBarLayout) dependency;
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // 0 when the app bar is fully expanded, 1 when it has scrolled its whole range.
        float percentage = Math.abs(dependency.getY()) / totalScrollRange;

        float childPosition = dependency.getHeight()
                + dependency.getY()
                - child.getHeight();


        float actionBarHeight = 0;


        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, actionBarHeight stays 0.
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
        }
        // As percentage grows, the title moves up by half the gap between the action bar height
        // and its own height, which centres it in the action bar area at full collapse. Meanwhile
        // the bottom margin fades out.
        childPosition = childPosition - (actionBarHeight - child.getHeight()) * percentage / 2;
        childPosition = childPosition - (1f - percentage) * mStartMarginBottom;

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int halfTotalScrollRange = totalScrollRange / 2;

        if (Math.abs(dependency.getY()) >= halfTotalScrollRange) {
            // Example: with range 400 (half 200) and getY -300, the result is 0.5. The left margin
            // becomes 20dp plus 24dp, and the text size becomes 26.
            float currentScrollerPercentage = (Math.abs(dependency.getY()) - halfTotalScrollRange) / Math.abs(halfTotalScrollRange);
            lp.leftMargin = (int) (mEndMarginLeft * currentScrollerPercentage) + mStartMarginLeft;

            // redraw to new size
            child.setTextSize(mTitleStartSize + (mTitleEndSize - mTitleStartSize) * currentScrollerPercentage);
        } else {
            child.setTextSize(mTitleStartSize);
            lp.leftMargin = mStartMarginLeft;
        }
        lp.rightMargin = mMarginRight;

        child.setLayoutParams(lp);

        child.setY(childPosition);


        if (isHide && percentage < 1) {
            child.setVisibility(View.VISIBLE);
            isHide = false;
        } else if (!isHide && percentage == 1f) {
            child.setVisibility(View.GONE);
            isHide = true;
        }

        return true;
    }

    public HeaderBehaviour(Context context, AttributeSet attrs, Context mContext) {
        super(context, attrs);
        this.mContext = mContext;
    }
}
