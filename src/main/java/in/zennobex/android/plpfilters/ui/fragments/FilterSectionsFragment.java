/*
 * The sections list arrives either as a serialized argument read in onCreate or through
 * setSectionsList. onCreateView creates the adapter and pushes any list already held into it.
 * setSectionsList and refreshSections use mSectionsAdapter, which exists only after onCreateView,
 * so they must not run before it.
 */
package in.zennobex.android.plpfilters.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.features.LayoutIds;
import in.zennobex.android.features.databinding.FragmentFilterSectionBinding;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;
import in.zennobex.android.plpfilters.ui.adapters.SectionAdapter;
import in.zennobex.android.plpfilters.ui.listeners.SectionSelectionListener;

/**
 * Lists filter sections. Section selections are forwarded to the host context when it implements
 * SectionSelectionListener.
 */
public class FilterSectionsFragment extends Fragment implements SectionSelectionListener {
    /**
     * Argument key for the serialized PlpFilter read in onCreate.
     */
    private static final String SECTIONS_DATA = "sections_data";
    private FragmentFilterSectionBinding binding;
    private Context mContext;
    private SectionAdapter mSectionsAdapter;
    private PlpFilter mSectionsList;
    /**
     * Old position from the last selection forwarded to the host; written only when forwarding
     * happens.
     */
    private int oldAdapterPosition = 0;

    public final void refreshSections() {
        this.mSectionsAdapter.notifyDataSetChanged();
    }

    public final void setSectionsList(PlpFilter plpFilter) {
        // The list is kept even when it is null or has no sections; the adapter is updated only
        // when sections exist.
        this.mSectionsList = plpFilter;
        if (plpFilter != null && plpFilter.getFilterSection() != null) {
            this.mSectionsAdapter.setSections(this.mSectionsList.getFilterSection());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager and for the forwarding check in onSectionSelected.
        this.mContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The argument must be a PlpFilter, or the cast throws.
            this.mSectionsList = (PlpFilter) getArguments().getSerializable("sections_data");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (FragmentFilterSectionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.fragment_filter_section, viewGroup, false);
        // The adapter gets this fragment as its selection listener, so row taps come back through
        // onSectionSelected.
        this.mSectionsAdapter = new SectionAdapter(this);
        this.binding.recyclerView.setAdapter(this.mSectionsAdapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        PlpFilter plpFilter = this.mSectionsList;
        // A list received through the arguments before the view existed is pushed into the new
        // adapter here.
        if (plpFilter != null) {
            setSectionsList(plpFilter);
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onSectionSelected(int newPosition, int oldAdapterPosition) {
        PlpFilter plpFilter = this.mSectionsList;
        // Positions beyond the section count are dropped. For example, with 3 sections,
        // newPosition 3 is ignored.
        if (plpFilter != null && plpFilter.getFilterSection() != null && this.mSectionsList.getFilterSection().size() > newPosition) {
            Context context = this.mContext;
            // The selection is forwarded only when the host context implements
            // SectionSelectionListener; otherwise nothing is recorded.
            if (context instanceof SectionSelectionListener) {
                this.oldAdapterPosition = oldAdapterPosition;
                ((SectionSelectionListener) context).onSectionSelected(newPosition, oldAdapterPosition);
            }
        }
    }
}
