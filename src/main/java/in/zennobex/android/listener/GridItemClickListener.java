/*
 * Single-method listener that receives the clicked grid item's view.
 */
package in.zennobex.android.listener;

import android.view.View;

public interface GridItemClickListener {

    void clickGridItem(View view);
}
