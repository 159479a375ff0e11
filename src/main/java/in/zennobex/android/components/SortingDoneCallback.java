package in.zennobex.android.components;


import in.zennobex.android.listener.ScrollVisibilityListener;

/**
 * Runs when the controls are shown and forwards to onSortIconsHidden with the stored flag and
 * callback.
 */
public final class SortingDoneCallback
implements ScrollVisibilityListener
{
  public final HomePageSortingView sortingView;
  public final boolean flag;
  public final ScrollVisibilityListener listener;
  
  public SortingDoneCallback(HomePageSortingView homePageSortingView, boolean value, ScrollVisibilityListener callback)
  {
    this.sortingView = homePageSortingView;
    this.flag = value;
    this.listener = callback;
  }
  
  @Override
  public final void showControls()
  {
    HomePageSortingView.onSortIconsHidden(sortingView, flag, listener);
  }
}
