package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.viewmodel.DepartmentPageViewModel;

/**
 * Holds the department page views. viewModel starts null, and nothing in this class assigns it.
 */
public abstract class DepartmentPageBinding extends androidx.databinding.ViewDataBinding
    {
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final CardView firstCard;
    public DepartmentPageViewModel viewModel;

    /**
     * Arguments are positional and many share a type: four ImageViews, four Views, two
     * RecyclerViews and two CardViews. A swapped order still compiles but wires the wrong view.
     * Parameter order differs from field order.
     */
    public DepartmentPageBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount,
                                 final RelativeLayout layout,
                                 final RecyclerView firstRecyclerView,
                                 final View firstDivider,
                                 final RecyclerView secondRecyclerView,
                                 final ImageView firstImage,
                                 final View secondDivider,
                                 final ImageView secondImage,
                                 final CardView firstCard,
                                 final View thirdDivider,
                                 final FrameLayout contentFrame,
                                 final ProgressBar loadingProgress,
                                 final ImageView thirdImage,
                                 final CardView secondCard,
                                 final ImageView fourthImage,
                                 final View fourthDivider)
        {
        super(bindingComponent, root, localFieldCount);
        this.firstRecyclerView = firstRecyclerView;
        this.firstDivider = firstDivider;
        this.secondRecyclerView = secondRecyclerView;
        this.firstImage = firstImage;
        this.secondDivider = secondDivider;
        this.secondImage = secondImage;
        this.firstCard = firstCard;
        this.thirdDivider = thirdDivider;
        this.contentFrame = contentFrame;
        this.loadingProgress = loadingProgress;
        this.thirdImage = thirdImage;
        this.secondCard = secondCard;
        this.fourthImage = fourthImage;
        this.fourthDivider = fourthDivider;
        }

    public abstract void setViewModel(final DepartmentPageViewModel
            viewModel);
    }
