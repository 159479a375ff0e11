/*
 * Single-method listener that receives a homepage event on item click.
 */
package in.zennobex.android.listener;

import in.zennobex.android.adapter.homepage.HomeEvent;

public interface HomepageItemListener {

    void onHomepageItemClick(HomeEvent homeEvent);
}
