/*
 * Hides the toolbar container by sliding it above the screen and shows it by sliding it back to y
 * = 0. Both use a 50 ms ValueAnimator whose frames are applied by ToolbarAnimatorListener.
 */
package in.zennobex.android.activity.parent;


import android.animation.ValueAnimator;
import android.os.Bundle;

import com.nineoldandroids.view.ViewHelper;

/**
 * <p/>
 * This activity is used  to create the activities with animating toolBars.
 *
 */
public class ToolBarHidingActivity extends BaseNavigationActivity {
	public static final int NONE_OFFSET = 0;

	public void hideToolbar() {
		// Moving the container up by its bottom edge puts it fully off-screen.
		animateToolbarTo(-toolbarContainer.getBottom());
	}

	public void animateToolbarTo(float newY) {
		// If the container is already at the target, no animation starts.
		if (ViewHelper.getY(toolbarContainer) == newY) {
			return;
		}
		ValueAnimator positionUpdate = ValueAnimator.ofFloat(ViewHelper.getY(toolbarContainer), newY);
		positionUpdate.addUpdateListener(new ToolbarAnimatorListener(this, 1));
		positionUpdate.setDuration(50); // millis
		positionUpdate.start();
	}

	public void showToolbar() {
		animateToolbarTo(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
