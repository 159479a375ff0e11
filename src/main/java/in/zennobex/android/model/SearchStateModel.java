/*
 * Holds a search screen's animation states as observable integers that bound views react to. In
 * each state, 0 means idle, FORWARD_ANIM (1) means play forward and BACKWARD_ANIM (2) means play
 * in reverse. Each setter stores its value and then calls notifyPropertyChanged, so data binding
 * re-reads the matching @Bindable getter. The named helpers set one state to a fixed value.
 * handleBackPressed and startReverseAnimation read the search-button and fade-in states together
 * to decide how back navigation unwinds the animations.
 */
package in.zennobex.android.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SearchStateModel extends BaseObservable {

    private int searchButtonClickedState;
    private int fadeInSearchViewContentState;
    private int prdtlistingDataLoaded;
    private int boutiqueListingDataLoaded;

    public static final int FORWARD_ANIM = 1;
    public static final int BACKWARD_ANIM = 2;

    @Bindable
    public int getSearchButtonClickedState() {
        return searchButtonClickedState;
    }

    public void setAppBarAnimation() {
        setSearchButtonClickedState(FORWARD_ANIM);
    }

    public void setAppbarResetParams() {
        setSearchButtonClickedState(BACKWARD_ANIM);
    }

    public void setAppbarCompletionParams() {
        setSearchButtonClickedState(0);
    }

    public void setSearchButtonClickedState(int searchButtonClickedState) {
        this.searchButtonClickedState = searchButtonClickedState;
        // The id passed tells binding observers which property changed, and each of the four
        // setters uses a different one, so a copied setter needs its own id.
        notifyPropertyChanged(124);
    }

    @Bindable
    public int getFadeInSearchViewContentState() {
        return fadeInSearchViewContentState;
    }

    public void setFadeInSearchViewContentState(int fadeInSearchViewContentState) {
        this.fadeInSearchViewContentState = fadeInSearchViewContentState;
        notifyPropertyChanged(38);
    }

    public void fadeInPreviousSearches() {
        setFadeInSearchViewContentState(FORWARD_ANIM);
    }

    @Bindable
    public int getBoutiqueListingDataLoaded() {
        return boutiqueListingDataLoaded;
    }

    public void setBoutiqueListingDataLoaded(int boutiqueListingDataLoaded) {
        this.boutiqueListingDataLoaded = boutiqueListingDataLoaded;
        notifyPropertyChanged(8);
    }

    public void slideInBoutiqueList() {
        setBoutiqueListingDataLoaded(FORWARD_ANIM);
    }

    @Bindable
    public int getPrdtlistingDataLoaded() {
        return prdtlistingDataLoaded;
    }

    public void setPrdtlistingDataLoaded(int prdtlistingDataLoaded) {
        this.prdtlistingDataLoaded = prdtlistingDataLoaded;
        notifyPropertyChanged(93);
    }

    public void slideInPrdtList() {
        setPrdtlistingDataLoaded(FORWARD_ANIM);
    }

    public void resetFadeInParams() {
        setFadeInSearchViewContentState(0);
    }

    public boolean isSearchbarAnimatable() {
        return searchButtonClickedState == FORWARD_ANIM;
    }

    /**
     * True while either the search-button or the fade-in state is FORWARD_ANIM; it is false when
     * both are 0 or reversing.
     */
    public boolean handleBackPressed() {
        return (searchButtonClickedState == FORWARD_ANIM || fadeInSearchViewContentState == FORWARD_ANIM);


    }

    /**
     * If the fade-in content is showing (1), it is reversed first (it becomes 2). If the fade-in
     * is already reversing (2), the search-button state is reversed next. With no fade-in state,
     * the search-button state becomes BACKWARD_ANIM whatever its current value.
     */
    public void startReverseAnimation() {
        if (getFadeInSearchViewContentState() != 0) {
            if (getFadeInSearchViewContentState() == 1) setFadeInSearchViewContentState(BACKWARD_ANIM);
            else if (getFadeInSearchViewContentState() == 2) setSearchButtonClickedState(BACKWARD_ANIM);
        } else {
            if (getSearchButtonClickedState() == FORWARD_ANIM) {
                setSearchButtonClickedState(BACKWARD_ANIM);
            } else {
                setSearchButtonClickedState(BACKWARD_ANIM);
            }
        }
    }
}
