/*
 * Holds the state of a sorting bar: the selected tile, the clicked tile and two recently selected
 * tiles, each with an image URL, plus visibility flags. Click handlers forward to a nullable
 * listener. Setters store a value and then call notifyPropertyChanged with fixed numeric ids. Once
 * clearSortingViewClickListener() has run, every handler that goes through the listener does
 * nothing.
 */
package `in`.zennobex.android.viewmodel.homepage

import `in`.zennobex.android.listener.homepage.HomepageActionListener
import `in`.zennobex.android.model.SortingTile
import `in`.zennobex.android.util.nullToEmpty
import `in`.zennobex.android.viewmodel.BaseImageViewModel

class SortingViewModel(private var sortingViewClickListener: HomepageActionListener?) : BaseImageViewModel() {
    private var isShowAgeGroupView = false
    private var _isShowSortSelectionView = false
    private var recentlySelectedSortingTile1: SortingTile? = null
    private var _recentlySelectedImage1Url: String? = null
    private var recentlySelectedSortingTile2: SortingTile? = null
    private var _recentlySelectedImage2Url: String? = null
    private var _clickedSortingTile: SortingTile? = null
    private var selectedSortIconUrl: String? = null
    private var _selectedSortingTile: SortingTile? = null
    private var _clickedSortingTileImageUrl: String? = null
    private var _isShowWishlistIcon = true

    init {
        // Fires one change notification at construction, before any setter has run.
        notifyPropertyChanged(136)
    }

    fun onSortSelectionClick() {
        // Each handler forwards to the listener method it calls, whatever the handler's name, and
        // does nothing while the listener is null.
        sortingViewClickListener?.onFilterRequested()
    }

    fun onFilterClick() {
        sortingViewClickListener?.onViewAllRequested()
    }

    fun onSortConfirmed() {
        // The views are hidden only when a listener is set; with a null listener both flags keep
        // their values.
        sortingViewClickListener?.let {
            it.onScrollToTopRequested()
            setShowAgeGroupView(false)
            setShowSortSelectionView(false)
        }
    }

    fun onSortBackClicked() {
        sortingViewClickListener?.onRefreshRequested()
    }

    fun onResetClicked() {
        sortingViewClickListener?.onCloseRequested()
    }

    fun onApplyClicked() {
        // Needs both a selected tile and a listener; the sort selection view is shown before the
        // listener is told.
        if (_selectedSortingTile != null && sortingViewClickListener != null)
        {
            setShowSortSelectionView(true)
            sortingViewClickListener?.onSortRequested()
        }
    }

    fun onSortOptionClicked() {
        sortingViewClickListener?.onRetryRequested()
    }

    fun getClickedSortingTile(): SortingTile? {
        return _clickedSortingTile
    }

    fun getClickedSortingTileImageUrl(): String? {
        return _clickedSortingTileImageUrl
    }

    fun getClickedSortingTileName(): String {
        return nullToEmpty(_clickedSortingTile?.name)
    }

    fun getRecentlySelectedAgeGroup1Name(): String? {
        var ageGroup: String? = null
        val ageGroups = recentlySelectedSortingTile1?.ageGroups
        if (ageGroups != null) {
            // The loop does not stop at the first match, so if several groups are selected, the
            // last one's name is returned; the result is null when the tile or its list is null or
            // nothing is selected.
            for (group in ageGroups) {
                if (group.isSelected) ageGroup = group.name
            }
        }
        return ageGroup
    }

    fun getRecentlySelectedAgeGroup2Name(): String? {
        var ageGroup: String? = null
        val ageGroups = recentlySelectedSortingTile2?.ageGroups
        if (ageGroups != null) {
            for (group in ageGroups) {
                if (group.isSelected) ageGroup = group.name
            }
        }
        return ageGroup
    }

    fun getRecentlySelectedTile1Name(): String {
        return nullToEmpty(recentlySelectedSortingTile1?.name)
    }

    fun getRecentlySelectedTile2Name(): String {
        return nullToEmpty(recentlySelectedSortingTile2?.name)
    }

    fun getRecentlySelectedImage1Url(): String? {
        return _recentlySelectedImage1Url
    }

    fun getRecentlySelectedImage2Url(): String? {
        return _recentlySelectedImage2Url
    }

    fun getClickedSortingTileDisplayName(): String {
        var displayName = ""

        // With non-empty age groups, the tile name is never used: for groups [A selected "Kids", B
        // unselected] the result is "Kids", and with none selected it is "".
        if (_clickedSortingTile?.ageGroups?.isNotEmpty() == true) {
            _clickedSortingTile?.ageGroups?.forEach {
                if (it != null && it.isSelected)
                {
                    displayName = nullToEmpty(it.displayName)
                }
            }
        } else {
            // The tile name is used only when there are no age groups; otherwise the result stays
            // "".
            if (_clickedSortingTile?.name?.isNotEmpty() == true)
            {
                displayName = nullToEmpty(_clickedSortingTile?.name)
            }
        }

        return displayName
    }

    fun getSelectedSortingTile(): SortingTile? {
        return _selectedSortingTile
    }

    fun isShowSortSelectionView(): Boolean {
        return _isShowSortSelectionView
    }

    fun isShowWishlistIcon(): Boolean {
        return _isShowWishlistIcon
    }

    fun clickSelectedSortingTile() {
        // If no tile is selected, nothing changes, because setClickedSortingTile ignores null.
        setClickedSortingTile(_selectedSortingTile)
    }

    fun setClickedSortingTile(clickedSortingTile: SortingTile?) {
        // A null argument is ignored, so this method cannot clear the clicked tile.
        if (clickedSortingTile == null) return

        _clickedSortingTile = clickedSortingTile

        // The selected age group's image is used only when the tile itself isSelected and has a
        // selected group; in every other case the tile's own image is used.
        setClickedSortingTileImageUrl((if (clickedSortingTile.isSelected && clickedSortingTile.getSelectedAgeGroup() != null) clickedSortingTile.getSelectedAgeGroup()!!.imageUrl else clickedSortingTile.imageUrl))

        notifyPropertyChanged(13)
        notifyPropertyChanged(12)
    }

    fun setClickedSortingTileImageUrl(clickedSortingTileImageUrl: String?) {
        this._clickedSortingTileImageUrl = clickedSortingTileImageUrl
        notifyPropertyChanged(12)
    }

    fun setRecentlySelectedSortingTile1(recentlySelectedSortingTile1: SortingTile?) {
        this.recentlySelectedSortingTile1 = recentlySelectedSortingTile1

        if (recentlySelectedSortingTile1 != null) {
            // Takes the first age group's image whatever its selection state. A null tile clears
            // the stored tile but keeps the previous image URL and sends no notification.
            this._recentlySelectedImage1Url = if ((recentlySelectedSortingTile1.ageGroups?.isNotEmpty() == true)) recentlySelectedSortingTile1.ageGroups!![0].imageUrl else recentlySelectedSortingTile1.imageUrl
            notifyPropertyChanged(109)
            notifyPropertyChanged(107)
            notifyPropertyChanged(105)
        }
    }

    fun setRecentlySelectedSortingTile2(recentlySelectedSortingTile2: SortingTile?) {
        this.recentlySelectedSortingTile2 = recentlySelectedSortingTile2
        if (recentlySelectedSortingTile2 != null) {
            // Same rule as tile 1: first age group's image, and no notification for a null tile.
            this._recentlySelectedImage2Url = if (recentlySelectedSortingTile2.ageGroups?.isNotEmpty() == true) recentlySelectedSortingTile2.ageGroups!![0].imageUrl else recentlySelectedSortingTile2.imageUrl
            notifyPropertyChanged(110)
            notifyPropertyChanged(108)
            notifyPropertyChanged(106)
        }
    }

    fun setSelectedSortingTile(selectedSortingTile: SortingTile, selectedFromSavedInstance: Boolean) {
        this._selectedSortingTile = selectedSortingTile
        // When the selection is restored from a saved instance, the clicked tile is left as it
        // was.
        if (!selectedFromSavedInstance)
            setClickedSortingTile(selectedSortingTile)

        // Unlike the clicked tile, the icon takes the selected age group's image without checking
        // the tile's own isSelected flag.
        this.selectedSortIconUrl = if (selectedSortingTile.getSelectedAgeGroup() != null) selectedSortingTile.getSelectedAgeGroup()!!.imageUrl else selectedSortingTile.imageUrl

        notifyPropertyChanged(126)
        notifyPropertyChanged(127)
    }

    fun setShowAgeGroupView(showAgeGroupView: Boolean) {
        this.isShowAgeGroupView = showAgeGroupView
        notifyPropertyChanged(130)
    }

    fun setShowSortSelectionView(showSortSelectionView: Boolean) {
        this._isShowSortSelectionView = showSortSelectionView
        notifyPropertyChanged(134)
    }

    fun clearSortingViewClickListener() {
        // From here on, every click handler that forwards to the listener is a no-op.
        this.sortingViewClickListener = null
    }
}
