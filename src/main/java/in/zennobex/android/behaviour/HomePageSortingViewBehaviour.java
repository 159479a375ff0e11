/*
 * Keeps a HomePageSortingView shown whenever a ControllableAppBarLayout in the same
 * CoordinatorLayout changes. On each change it makes the view visible and calls its show method.
 */
package in.zennobex.android.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.widget.ControllableAppBarLayout;

public class HomePageSortingViewBehaviour extends CoordinatorLayout.Behavior<HomePageSortingView> {

    private int appBarExpandedHeight=0;

    public HomePageSortingViewBehaviour() {
        super();
    }

    public HomePageSortingViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HomePageSortingView child, View dependency) {
        return dependency instanceof ControllableAppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HomePageSortingView child, View dependency) {
        // Repeats the layoutDependsOn test, so each dependency that arrives here passes and the
        // view is shown again on every app bar movement.
        if(dependency instanceof ControllableAppBarLayout){
            child.setVisibility(View.VISIBLE);
            child.show();
        }
        return true;
    }

}
