/*
 * Binds a time-log list row to a TimeLogViewModel and refreshes only the views whose data changed.
 * setViewModel registers the model as observed slot 0, and the model's property changes arrive in
 * onFieldChange, where they become bits in mDirtyFlags. The next executeBindings takes a snapshot
 * of those bits, clears them, calls only the getters the bits ask for, and pushes the values to
 * the views. The date, info, location, remark and time go to titleText, subtitleText, priceText,
 * detailText and actionText, and two booleans switch subtitleText and priceText between VISIBLE
 * and GONE.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.TimeLogViewModel;

public final class ItemTimelogsBinding extends SummaryLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the two RelativeLayout rows at slots 6 and 7 of the eight-slot array that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.times_logs_date_layout, 6);
        sViewsWithIds.put(R.id.times_logs_location_layout, 7);
    }

    private long mDirtyFlags = -1;

    public ItemTimelogsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private ItemTimelogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot 0 that setViewModel registers.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (CustomTextView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (RelativeLayout) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        // Clears the tag on each view that receives data, once its reference has been taken from
        // the array.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the full-refresh bit. Every mask in executeBindings contains it, so a full
            // refresh updates all views.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TimeLogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TimeLogViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets bit 1, which every mask also contains.
        // Each other listed id sets one bit that a single getter reads: 149 sets 2 (date), 153
        // sets 4 (time), 152 sets 8 (remark), 151 sets 16 (location flag) and 150 sets 32
        // (location). Unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 147 is accepted and routed to setViewModel, and other ids report false.
        if (147 == variableId) {
            setViewModel((TimeLogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TimeLogViewModel ViewModel) {
        // Moves the observation in slot 0 to this model, so changes on the new model reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model refreshes every bound view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. Changes that arrive while the views are being
        // updated set new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeLogViewModel ViewModel = viewModel;
        int viewModelHasTimeLogLocationViewVISIBLEViewGONE = 0;
        String viewModelTimeLogsInfo = null;
        String viewModelTimeLogTime = null;
        String viewModelTimeLogLocation = null;
        boolean viewModelHasTimeLogLocation = false;
        String viewModelTimeLogRemark = null;
        String viewModelTimeLogDate = null;
        boolean viewModelHasTimeLogsInfo = false;
        int viewModelHasTimeLogsInfoViewVISIBLEViewGONE = 0;

        // 127 covers bits 1 through 64, and if none is set, nothing is read. Example: after only a
        // remark change, dirtyFlags is 8. Then 8 & 73 is non-zero, while masks 81, 67, 69, 65 and
        // 97 all give zero, so only detailText gets new text.
        if ((dirtyFlags & 127) != 0) {


            if ((dirtyFlags & 81) != 0) {

                // With a null model every value keeps its default, so texts are set to null and
                // both conditional views become GONE.
                if (ViewModel != null) {
                    // read viewModel.hasTimeLogLocation
                    viewModelHasTimeLogLocation = ViewModel.hasTimeLogLocation();
                }
                if ((dirtyFlags & 81) != 0) {
                    if (viewModelHasTimeLogLocation) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }


                // read viewModel.hasTimeLogLocation? View.VISIBLE : View.GONE
                viewModelHasTimeLogLocationViewVISIBLEViewGONE = ((viewModelHasTimeLogLocation) ? (View.VISIBLE)
                        : (View.GONE));
            }
            if ((dirtyFlags & 73) != 0) {

                if (ViewModel != null) {
                    // read viewModel.timeLogRemark
                    viewModelTimeLogRemark = ViewModel.getTimeLogRemark();
                }
            }
            if ((dirtyFlags & 67) != 0) {

                if (ViewModel != null) {
                    // read viewModel.timeLogDate
                    viewModelTimeLogDate = ViewModel.getTimeLogDate();
                }
            }
            if ((dirtyFlags & 69) != 0) {

                if (ViewModel != null) {
                    // read viewModel.timeLogTime
                    viewModelTimeLogTime = ViewModel.getTimeLogTime();
                }
            }
            // No property-specific bit maps to the info values, so they are read again only on bit
            // 1 or bit 64.
            if ((dirtyFlags & 65) != 0) {

                if (ViewModel != null) {
                    // read viewModel.hasTimeLogsInfo
                    viewModelHasTimeLogsInfo = ViewModel.hasTimeLogsInfo();
                    // read viewModel.timeLogsInfo
                    viewModelTimeLogsInfo = ViewModel.getTimeLogsInfo();
                }
                if ((dirtyFlags & 65) != 0) {
                    if (viewModelHasTimeLogsInfo) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }


                // read viewModel.hasTimeLogsInfo? View.VISIBLE : View.GONE
                viewModelHasTimeLogsInfoViewVISIBLEViewGONE = ((viewModelHasTimeLogsInfo) ? (View.VISIBLE)
                        : (View.GONE));
            }
            if ((dirtyFlags & 97) != 0) {

                if (ViewModel != null) {
                    // read viewModel.timeLogLocation
                    viewModelTimeLogLocation = ViewModel.getTimeLogLocation();
                }
            }
        }
        if ((dirtyFlags & 67) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTimeLogDate);
        }
        if ((dirtyFlags & 65) != 0) {

            this.subtitleText.setVisibility(viewModelHasTimeLogsInfoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTimeLogsInfo);
        }
        if ((dirtyFlags & 81) != 0) {

            // The visibility of priceText comes from hasTimeLogLocation under mask 81, while its
            // text comes from timeLogLocation under mask 97, so either one can update without the
            // other.
            this.priceText.setVisibility(viewModelHasTimeLogLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 97) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTimeLogLocation);
        }
        if ((dirtyFlags & 73) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelTimeLogRemark);
        }
        if ((dirtyFlags & 69) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelTimeLogTime);
        }
    }


}
