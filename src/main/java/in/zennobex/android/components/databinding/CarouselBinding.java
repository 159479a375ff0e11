/*
 * Inflates the carousel layout, attaches it to the given parent and resolves its child views by id
 * into final fields, giving callers typed handles to the heading image and text, the page
 * indicator and the list. Each child is looked up in a fixed order. The first one missing stops
 * the build with a NullPointerException naming that id, so a binding only exists with every field
 * filled. getRoot returns the inflated root, which is the same object as contentLayout.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.carousel2.CarouselIndicator;
import in.zennobex.android.components.view.HSImageView;

public final class CarouselBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HSImageView headingImage;
    @NonNull
    public final CarouselIndicator indicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView headingText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier parameter is not stored in any field.
     */
    private CarouselBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout contentLayout, @NonNull final Barrier barrier, @NonNull final HSImageView headingImage, @NonNull final CarouselIndicator indicator, @NonNull final RecyclerView recyclerView, @NonNull final TextView headingText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headingImage = headingImage;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.headingText = headingText;
    }

    @NonNull
    public static CarouselBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters, and the next line
        // attaches the view itself. viewGroup must be non-null here because addView is called on
        // it.
        final View inflate = layoutInflater.inflate(LayoutIds.view_carousel, viewGroup, false);
        viewGroup.addView(inflate);
        // The layout root is cast to ConstraintLayout and later passed as both rootView and
        // contentLayout.
        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // Holds the id currently looked up, reported if that view is missing
        int n = ViewIds.headingBarrier;
        final Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
        if (barrier != null) {
            n = ViewIds.imageHeading;
            final HSImageView hsImageView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
            if (hsImageView != null) {
                n = ViewIds.indicator;
                final CarouselIndicator carouselIndicator = (CarouselIndicator) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                if (carouselIndicator != null) {
                    n = ViewIds.recyclerView;
                    final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                    if (recyclerView != null) {
                        n = ViewIds.textHeading;
                        final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, n);
                        if (textView != null) {
                            return new CarouselBinding(constraintLayout, constraintLayout, barrier, hsImageView, carouselIndicator, recyclerView, textView);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and n still holds that lookup's id. For example,
        // if the barrier is found but imageHeading is not, the message names the imageHeading
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
