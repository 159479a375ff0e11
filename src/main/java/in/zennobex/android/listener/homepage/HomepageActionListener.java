package in.zennobex.android.listener.homepage;

/**
 * Implement this listener to observe action performed by user on homepage
 */
public interface HomepageActionListener {

  /**
   * Callback to receive user request to sort.
   */
  void onSortRequested();

  /**
   * Callback to receive user request to filter.
   */
  void onFilterRequested();

  /**
   * Callback to receive user request to reload the whole homepage.
   */
  void onRefreshRequested();

  /**
   * Callback to receive user request to retry the homepage loading.
   */
  void onRetryRequested();

  /**
   * Callback to receive user request to scroll to top of the recyclerview.
   */
  void onScrollToTopRequested();

  /**
   * Callback to receive user request to close a card from homepage.
   */
  void onCloseRequested();

  /**
   * Callback to receive user ation to launch 'View All' page of that card.
   */
  void onViewAllRequested();
}
