/*
 * Shows the sections of a PlpFilter as a vertical list and passes section taps on to the host
 * Context when it implements FilterSelectionListener. Sections come either from the serialized
 * "sections_data" argument in onCreate or later through setSections. The adapter is only created
 * in onCreateView, so setSections and refreshSections work only after the view exists.
 */
package in.zennobex.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.BindingInflater;
import cj.FilterSectionAdapter;

import in.zennobex.android.R;
import in.zennobex.android.model.PlpFilter;

import vn.FilterSelectionListener;

import wl.FilterSectionBinding;

public class FilterSectionFragment extends Fragment implements FilterSelectionListener {

    /**
     * The argument key for a Serializable PlpFilter.
     */
    private static final String SECTIONS_DATA = "sections_data";
    private PlpFilter mSectionsList;
    private FilterSectionAdapter mSectionsAdapter;
    private Context mContext;
    private FilterSectionBinding binding;

    /**
     * Remembers the last old adapter position that was forwarded to the host.
     */
    private int oldAdapterPosition = 0;

    @Override
    public void onFilterSelected(int childPosition, int oldAdapterPositionLocal) {

        if (mSectionsList != null && mSectionsList.filterSection != null && mSectionsList.filterSection.size() > childPosition) {

            if (mContext instanceof FilterSelectionListener) {

                oldAdapterPosition = oldAdapterPositionLocal;
                ((FilterSelectionListener) mContext).onFilterSelected(childPosition, oldAdapterPositionLocal);
            }
        }
    }

    /**
     * Redraws every row; the adapter is null until onCreateView has run.
     */
    public void refreshSections() {

        mSectionsAdapter.notifyDataSetChanged();
    }

    public void setSections(PlpFilter sections) {

        // A null value is still stored, but the adapter is updated only when there is a section
        // list.
        mSectionsList = sections;

        if (mSectionsList != null && mSectionsList.filterSection != null) {

            mSectionsAdapter.setFilterSections(mSectionsList.filterSection);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the listener check in onFilterSelected and for the layout manager.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mSectionsList = (PlpFilter) getArguments().getSerializable(SECTIONS_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (FilterSectionBinding) BindingInflater.inflate(container, R.layout.fragment_filter_section, container, false);

        mSectionsAdapter = new FilterSectionAdapter(FilterSectionFragment.this);
        binding.rvSections.setAdapter(mSectionsAdapter);
        binding.rvSections.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Applies the sections from the arguments now that the adapter exists.
        setSections(mSectionsList);
        return binding.getRoot();
    }
}
