/*
 * One shared instance, made on first request under a class lock, keeps the two views between
 * screens. Each fade animates one view's alpha to 0 or 1 over 200 ms. The setters must run before
 * fadeViews for it to have any effect, and a later setter replaces the view it stored before.
 */
package in.zennobex.android.util;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the brand logo and collection tag views of the boutique tile that opens a boutique
 * listing with a shared-element transition. fadeViews(true) fades them out while the tile image
 * moves into the listing; fadeViews(false) fades them back in when the listing exits.
 * clearReferences drops the views so no finished screen is kept alive.
 */
public final class BoutiqueAnimator {

    private static final long FADE_DURATION = 200L;

    /**
     * Made by getInstance; because that method is synchronized, first calls from two threads still
     * share one object.
     */
    private static BoutiqueAnimator instance;

    private LinearLayout brandLogo;
    private LinearLayout collectionTag;

    private BoutiqueAnimator() {
    }

    public static synchronized BoutiqueAnimator getInstance() {
        if (instance == null) {
            instance = new BoutiqueAnimator();
        }
        return instance;
    }

    public void setBrandLogo(LinearLayout brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setCollectionTag(LinearLayout collectionTag) {
        this.collectionTag = collectionTag;
    }

    public void fadeViews(boolean fadeOut) {
        fade(brandLogo, fadeOut);
        fade(collectionTag, fadeOut);
    }

    private static void fade(View view, boolean fadeOut) {
        // Null before the setter runs or after clearReferences, so the fade skips that view.
        if (view != null) {
            // The property animator starts by itself, so no start call is needed.
            view.animate().alpha(fadeOut ? 0f : 1f).setDuration(FADE_DURATION);
        }
    }

    public void clearReferences() {
        brandLogo = null;
        collectionTag = null;
    }
}
