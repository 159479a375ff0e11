/*
 * Single-method callback that receives the view that was clicked.
 */
package in.zennobex.android.listener.homepage;

import android.view.View;

public interface ViewClickListener {
  void onViewClicked(View view);
}
