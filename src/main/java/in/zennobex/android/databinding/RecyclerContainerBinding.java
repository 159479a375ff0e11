/*
 * Holds the three views of a carousel section as final fields: a ConstraintLayout container, a
 * title text view and a RecyclerView list. All three are set once in the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout carouselContainer;
    @NonNull
    public final CustomTextView carouselTitle;
    @NonNull
    public final RecyclerView collectionCarouselList;

    /**
     * The root and textView arguments become carouselContainer and carouselTitle. _localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    public RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout root, CustomTextView textView,
                                    RecyclerView collectionCarouselList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselContainer = root;
        this.carouselTitle = textView;
        this.collectionCarouselList = collectionCarouselList;
    }
}
