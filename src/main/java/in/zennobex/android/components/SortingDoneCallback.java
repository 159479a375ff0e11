package in.zennobex.android.components;

import androidx.media3.exoplayer.h0;

import in.zennobex.android.listener.ScrollVisibilityListener;

/**
 * Runs when the controls are shown and forwards to revealAgeGroupThen with the stored flag and
 * callback.
 */
public final class SortingDoneCallback
implements ScrollVisibilityListener
{
  public final HomePageSortingView sortingView;
  public final boolean flag;
  public final ScrollVisibilityListener listener;
  
  public SortingDoneCallback(HomePageSortingView homePageSortingView, boolean value, h0 callback)
  {
    this.sortingView = homePageSortingView;
    this.flag = value;
    this.listener = callback;
  }
  
  @Override
  public final void showControls()
  {
    // The listener is stored as its interface type but cast back to h0, which always works because
    // the constructor only takes an h0.
    HomePageSortingView.revealAgeGroupThen(sortingView, flag, (h0)listener);
  }
}
