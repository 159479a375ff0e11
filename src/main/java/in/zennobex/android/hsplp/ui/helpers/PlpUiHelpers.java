/*
 * Builds bottom sheets that list choices for a product listing, either its sort options or the
 * values of one filter. Each static method copies the display names into an OptionsSheet. It then
 * wires a pick callback that maps the tapped row index back to its source list, and shows the
 * sheet under a tag. The sheet renders one padded text row per title. On a tap it hands the index
 * to that callback and closes. Titles and callback live only on the fragment instance, so the
 * helpers fill them before calling show, where onCreateView reads them.
 */
package in.zennobex.android.hsplp.ui.helpers;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import in.zennobex.android.plpfilters.domain.model.Filter;
import in.zennobex.android.plpfilters.domain.model.PlpTopFilter;
import in.zennobex.android.plpfilters.domain.model.SortingOption;
import in.zennobex.android.plpfilters.ui.enums.FilterMode;
import in.zennobex.android.plpfilters.ui.listeners.FilterEventListener;

import org.jetbrains.annotations.NotNull;

public final class PlpUiHelpers {

    private PlpUiHelpers(){

    }

    /**
     * Shared instance; both helpers are static, so callers need not go through it.
     */
    @NotNull
    public static final PlpUiHelpers INSTANCE = new PlpUiHelpers();

    /**
     * Lists the sort options; a pick reports its index and sort name through onIndexChanged.
     * Nothing is shown while the listing has no sort options.
     */
    public static void showSortFilterBottomSheet(List<SortingOption> sortingOptions, FragmentManager manager,
                                                 FilterMode mode, FilterEventListener listener) {
        if (sortingOptions == null || sortingOptions.isEmpty()) {
            return;
        }
        OptionsSheet sheet = new OptionsSheet();
        for (SortingOption option : sortingOptions) {
            // Titles are added in list order, so a row index is also an index into sortingOptions.
            sheet.titles.add(option.sortName);
        }
        // For example, tapping the third row passes 2 together with the sortName of
        // sortingOptions.get(2).
        sheet.onPicked = index -> listener.onIndexChanged(index, sortingOptions.get(index).sortName);
        // The mode's enum name serves as the fragment tag.
        sheet.show(manager, mode.name());
    }

    /**
     * Lists the values of one filter; a pick reports the filter's param with the value id through
     * onValueSelected.
     */
    public static void showPlpFilterBottomSheet(FragmentManager manager, Filter filter, PlpTopFilter topFilter,
                                                FilterEventListener listener) {
        List<Filter> values = filter.getFilter();
        // An absent or empty value list returns before any sheet is built.
        if (values == null || values.isEmpty()) {
            return;
        }
        OptionsSheet sheet = new OptionsSheet();
        for (Filter value : values) {
            sheet.titles.add(value.getName());
        }
        // The param comes from the parent filter and the id from the tapped value, which shares
        // its index with the row.
        sheet.onPicked = index -> listener.onValueSelected(filter.getParam(), values.get(index).getId());
        // The top filter's title is used as the fragment tag.
        sheet.show(manager, topFilter.getTitle());
    }

    /**
     * Bottom sheet with one row per option; a tap reports the row index and closes the sheet. A
     * sheet restored without its options closes itself.
     */
    public static final class OptionsSheet extends BottomSheetDialogFragment {
        /**
         * Row labels in display order, filled by the helpers before show.
         */
        final List<String> titles = new ArrayList<>();
        /**
         * Takes the tapped row index. It is a plain field that is not written to saved state, so
         * after the fragment is recreated it is null.
         */
        IntConsumer onPicked;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            if (onPicked == null) {
                // Dismissing while allowing state loss avoids the IllegalStateException a plain
                // dismiss throws once state has been saved.
                dismissAllowingStateLoss();
                return list;
            }
            // 16 dp converted to pixels for the screen density; for example, at density 2.0 this
            // is 32 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    inflater.getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < titles.size(); i++) {
                // Effectively final copy of i, so each row's lambda keeps its own index.
                final int index = i;
                TextView row = new TextView(inflater.getContext());
                row.setText(titles.get(i));
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(v -> {
                    onPicked.accept(index);
                    // Runs after the callback, so the pick is reported before the sheet closes.
                    dismissAllowingStateLoss();
                });
                list.addView(row);
            }
            return list;
        }
    }
}
