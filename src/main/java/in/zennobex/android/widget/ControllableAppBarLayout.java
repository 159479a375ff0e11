/*
 * Listens to its own vertical offset, reduces it to three states and calls the listener only when
 * the state changes. The three-argument setExpanded simply forwards to the two-argument form.
 */
package in.zennobex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar that reports whether it is fully expanded, fully collapsed or in between, and that can be
 * expanded or collapsed from code.
 */
public class ControllableAppBarLayout extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public interface OnStateChangeListener {
        void onAppBarStateChanged(AppBarState appBarState);
    }

    /**
     * Null until the first offset callback, so getState can return null before layout.
     */
    private AppBarState state;
    private OnStateChangeListener onStateChangeListener;

    public ControllableAppBarLayout(Context context) {
        super(context);
        // Registers itself at construction; the cast selects the OnOffsetChangedListener overload.
        addOnOffsetChangedListener((OnOffsetChangedListener) this);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnOffsetChangedListener((OnOffsetChangedListener) this);
    }

    public AppBarState getState() {
        return state;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        // The force flag of the original call has no public counterpart: a plain expand/collapse.
        setExpanded(expanded, animate);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState newState;
        // Offsets are zero or negative as the bar scrolls up. For example, with a total scroll
        // range of 300, offset 0 is EXPANDED, -300 is COLLAPSED and -120 is IDLE.
        if (verticalOffset == 0) {
            newState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarState.COLLAPSED;
        } else {
            newState = AppBarState.IDLE;
        }
        // Repeated offsets within one state are ignored. Because state starts as null, the first
        // callback always notifies.
        if (newState != state) {
            state = newState;
            if (onStateChangeListener != null) {
                onStateChangeListener.onAppBarStateChanged(newState);
            }
        }
    }
}
