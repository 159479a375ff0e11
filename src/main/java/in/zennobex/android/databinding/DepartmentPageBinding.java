/*
 * Declares the view fields shared by department page bindings and the setter that a concrete
 * binding supplies for its DepartmentPageViewModel. A subclass constructor passes the inflated
 * views in parameter order, and this constructor stores each of them in a public final field.
 */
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

public abstract class DepartmentPageBinding extends androidx.databinding.ViewDataBinding
    {
    @NonNull
    public final CardView circleCard;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final RecyclerView deptCategoryList;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final ImageView storeImage;
    @NonNull
    public final View bannerOverlay;
    @NonNull
    public final ImageView deptCircleImage;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final ImageView subCategoryCircleImage;
    @NonNull
    public final RecyclerView deptSubCategoryList;
    @NonNull
    public final CardView deptTitleCard;
    /**
     * The constructor leaves this null. It is public and not final, so holders of the binding can
     * read or replace it.
     */
    public DepartmentPageViewModel viewModel;

    /**
     * Views are matched by position, not by name. Several parameters land in fields of other
     * names: secondDivider goes into bannerOverlay, secondImage into storeImage and contentFrame
     * into rootLayout. A caller that swaps two arguments of the same type binds the wrong view,
     * and no error is raised.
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
        // localFieldCount sizes the base class's table of observed fields, so it must cover every
        // local field id that the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.deptCategoryList = firstRecyclerView;
        this.firstDivider = firstDivider;
        this.deptSubCategoryList = secondRecyclerView;
        this.firstImage = firstImage;
        this.bannerOverlay = secondDivider;
        this.storeImage = secondImage;
        this.deptTitleCard = firstCard;
        this.thirdDivider = thirdDivider;
        this.rootLayout = contentFrame;
        this.loadingView = loadingProgress;
        this.deptCircleImage = thirdImage;
        this.circleCard = secondCard;
        this.subCategoryCircleImage = fourthImage;
        this.fourthDivider = fourthDivider;
        }

    /**
     * No body is given here, so each concrete binding decides how a new model is stored and
     * applied.
     */
    public abstract void setViewModel(final DepartmentPageViewModel
            viewModel);
    }
