/*
 * RecyclerView whose flings keep their full vertical speed but lose most horizontal speed before
 * the base class starts the fling. The constructors only forward to the base class.
 */
package in.zennobex.android.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Passes on only a fifth of the first argument.
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // The cast truncates toward zero, so 5000 becomes 1000, 7 becomes 1 (from 1.4) and -7
        // becomes -1.
        return super.fling((int) (velocityX * 0.2), velocityY);
    }
}
