/*
 * Hosts the product-list filter screen: it reads base request parameters and an initial filter
 * payload from the launching intent, shows a section list beside the first section's content, and
 * reloads the payload from the filter API whenever the selection changes or all filters are
 * cleared. FilterManager is the shared store of chosen and pending filters that every path reads
 * and writes. Apply, home and back all close the screen; only apply sets a result, which carries
 * either the built filter parameters or a snapshot of the cleared state. The screen registers with
 * FilterManager on create and unregisters on destroy, and listens for connectivity changes only
 * while resumed.
 */
package in.zennobex.android.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.FilterApiFactory;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.components.toast.ToastHelper;
import in.zennobex.android.databinding.FiltersActivityBinding;
import in.zennobex.android.fragment.FilterContentFragment;
import in.zennobex.android.fragment.FilterSectionFragment;
import in.zennobex.android.helper.FilterManager;
import in.zennobex.android.interfaces.FilterRetryCallback;
import in.zennobex.android.interfaces.FilterSelectionListener;
import in.zennobex.android.listener.ConnectionListener;
import in.zennobex.android.animhelper.AnimatorEndListener;
import in.zennobex.android.model.FilterSection;
import in.zennobex.android.model.PlpFilter;
import in.zennobex.android.model.SelectedFilters;
import in.zennobex.android.receiver.ConnectionChangeReceiver;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ConnectionErrorHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FiltersActivity extends AppCompatActivity implements FilterRetryCallback,
        FilterSelectionListener, ConnectionListener, FilterManager.FilterManagerListener {

    private static final String TAG = FiltersActivity.class.getSimpleName();
    private static final String BASE_PARAMS = "base_params";
    private static final String FILTERS_DATA = "filters_data";
    /**
     * Request parameters from the caller; each reload merges them in with lower priority than
     * FilterManager's parameters.
     */
    private Map<String, Object> baseParams = new HashMap<>();
    private FilterSectionFragment mSectionFragment;
    private FilterContentFragment mContentFragment;
    private FiltersActivityBinding binding;
    private final static int REQUEST_TOAST_PERMISSION = 6000;
    private MenuItem clearAllItem;
    private TextView clearAllEnabled;
    private TextView clearAllDisabled;
    private boolean isClearAllEnabled = false;
    /**
     * Current filter payload; taken from the intent at first, then replaced by each successful
     * reload.
     */
    private PlpFilter filterSectionData;
    /**
     * True only when the launch payload already had selected filters; applyFilters uses it to
     * decide whether an empty selection still reports a result.
     */
    private boolean hasSelectedFilters = false;
    /**
     * Snapshot of FilterManager state built on "clear all" and returned as CLEAR_PARAMS when apply
     * finds no filter parameters.
     */
    private HashMap<String, Object> filterSegment = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = FiltersActivityBinding.inflate(layoutInflater);
        setContentView(binding.getRoot());
        // Pads the container's top by the status bar height so the toolbar is not drawn under it.
        binding.container.setPadding(0, AppUtils.getStatusBarHeight(this), 0,  0);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Filter");
        ((TextView)binding.toolbar.getChildAt(0))
                .setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.averta_semibold)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.applyButton.setOnClickListener(v -> applyFilters());
        binding.rootContent.getViewTreeObserver().addOnPreDrawListener(new FiltersPreDrawListener(this));
        // Registers as FilterManager's listener; onDestroy clears it again.
        FilterManager.getInstance().setListener(this);

        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(BASE_PARAMS) != null) {
                baseParams = (Map<String, Object>) getIntent().getSerializableExtra(BASE_PARAMS);
            }
            // The payload is used only if it is a PlpFilter; any other type leaves
            // filterSectionData null, and no fragments are created below.
            if (getIntent().getExtras().get(FILTERS_DATA) != null && getIntent().getExtras().get(FILTERS_DATA) instanceof PlpFilter) {
                filterSectionData = (PlpFilter) getIntent().getExtras().get(FILTERS_DATA);
                if (filterSectionData.selectedFilters != null && filterSectionData.selectedFilters.size() > 0) {
                    hasSelectedFilters = true;
                }
            }
        }
        if (filterSectionData != null) {
            // Seeds FilterManager with the filters that were already active so that reloads and
            // apply start from them.
            FilterManager.getInstance().setSelectedFilters(filterSectionData.selectedFilters);
        }
                // Marks the first section selected and gives the section fragment the whole
                // payload and the content fragment that first section. With no sections, neither
                // fragment is created and the later null checks in loadFilters skip them.
                if (filterSectionData != null
                        && filterSectionData.filterSection != null && filterSectionData.filterSection.size() > 0) {
                    filterSectionData.filterSection.get(0).isSelected = true;
                    mSectionFragment = new FilterSectionFragment();
                    Bundle sectionArgs = new Bundle();
                    sectionArgs.putSerializable("sections_data", filterSectionData);
                    mSectionFragment.setArguments(sectionArgs);
                    mContentFragment = new FilterContentFragment();
                    Bundle contentArgs = new Bundle();
                    contentArgs.putSerializable("content_data", filterSectionData.filterSection.get(0));
                    mContentFragment.setArguments(contentArgs);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.filter_sections, mSectionFragment)
                            .replace(R.id.filters_content, mContentFragment)
                            .commit();
                }
        // The main content is shown even when no fragments were added.
        binding.mainContent.setVisibility(View.VISIBLE);
    }

    // Returns the chosen filters (or the cleared segment) to the caller and closes the screen
    private void applyFilters() {
        FilterManager.getInstance().clearTempFilters();
        HashMap<String, Object> filterParams = FilterManager.getInstance().getFilterParams();
        Intent intent = new Intent();
        intent.putExtra("IS_FROM_FILTER", true);
        if (filterParams.size() > 0) {
            intent.putExtra("FILTER_PARAMS", (HashMap<String, Object>) filterParams.clone());
            setResult(1005, intent);
        } else {
            intent.putExtra("CLEAR_PARAMS", (HashMap<String, Object>) filterSegment.clone());
            if (hasSelectedFilters) {
                setResult(1005, intent);
            }
        }
        FilterManager.getInstance().hasPendingChanges();
        animateOutAndFinish();
    }

    /**
     * Slides the container down by its own measured height while fading the root to transparent.
     * finish is called only in the end listener, so the animation plays out before the activity
     * closes.
     */
    public void animateOutAndFinish() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(binding.container, View.TRANSLATION_Y, 0, binding.container.getMeasuredHeight()),
                ObjectAnimator.ofFloat(binding.rootContent, View.ALPHA, 1, 0));

        set.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });

        set.start();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu can be built after setClearAllEnabled has run, so the stored isClearAllEnabled
        // flag decides which of the two action-view labels is shown.
        getMenuInflater().inflate(R.menu.filter_clear_all, menu);
        clearAllItem = menu.findItem(R.id.filter_clear);
        clearAllEnabled = (TextView) clearAllItem.getActionView().findViewById(R.id.clear_all_enabled);
        clearAllDisabled = (TextView) clearAllItem.getActionView().findViewById(R.id.clear_all_disabled);
        // The custom action view takes the touch, so its click is routed by hand to
        // onOptionsItemSelected with the clear item.
        clearAllItem.getActionView().setOnClickListener(v -> onOptionsItemSelected(clearAllItem));
        if (isClearAllEnabled) {
            if (clearAllItem != null) {
                clearAllItem.setEnabled(true);
                clearAllDisabled.setVisibility(View.GONE);
                clearAllEnabled.setVisibility(View.VISIBLE);
            }
        } else {
            disableClearAll();
        }
        return true;
    }

    /**
     * Before the menu exists clearAllItem is null, and only the flag is stored. Enabling also
     * enables the apply button, while disabling leaves it as it is.
     */
    public void setClearAllEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.applyButton.setEnabled(true);
            this.isClearAllEnabled = true;
            if (clearAllItem != null) {
                clearAllItem.setEnabled(true);
                clearAllDisabled.setVisibility(View.GONE);
                clearAllEnabled.setVisibility(View.VISIBLE);
            }
        } else {
            disableClearAll();
        }
    }
    public void disableClearAll() {
        this.isClearAllEnabled = false;
        // Views are swapped only while the item is still enabled, so repeated calls change nothing
        // after the first.
        if (clearAllItem != null && clearAllItem.isEnabled()) {
            clearAllItem.setEnabled(false);
            clearAllDisabled.setVisibility(View.VISIBLE);
            clearAllEnabled.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSectionRetry(int sectionPos) {
        // Retries the same section, passing it as both new and old so a failed response restores
        // that section.
        loadFilters(sectionPos, sectionPos);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.filter_clear) {
            // Rebuilds filterSegment from scratch: the launch-time selected filters are cleared in
            // FilterManager, then its segment map and any non-empty section and attribute lists
            // and positive counts are copied in under fixed keys.
            filterSegment.clear();
            if (filterSectionData != null && filterSectionData.selectedFilters != null && filterSectionData.selectedFilters.size() > 0) {
                FilterManager.getInstance().clearSelectedFilters(filterSectionData.selectedFilters);
                FilterManager.getInstance().clearFilterSections(filterSectionData.selectedFilters);
                FilterManager.getInstance().clearFilterAttributes(filterSectionData.selectedFilters);
                FilterManager.getInstance().clearFilterSectionCount(filterSectionData.selectedFilters);
                FilterManager.getInstance().clearFilterAttributeCount(filterSectionData.selectedFilters);

            }
            if (FilterManager.getInstance().getFilterSegmentMap() != null && FilterManager.getInstance().getFilterSegmentMap().size() > 0) {
                filterSegment.putAll(FilterManager.getInstance().getFilterSegmentMap());
            }
            if (FilterManager.getInstance().getFilterSections() != null && FilterManager.getInstance().getFilterSections().size() > 0)
                filterSegment.put("filter_section", FilterManager.getInstance().getFilterSections());

            if (FilterManager.getInstance().getFilterSectionCount() > 0)
                filterSegment.put("filter_section_count", FilterManager.getInstance().getFilterSectionCount());

            if (FilterManager.getInstance().getFilterAttributes() != null && FilterManager.getInstance().getFilterAttributes().size() > 0) {
                filterSegment.put("filter_attribute", FilterManager.getInstance().getFilterAttributes());
            }
            if (FilterManager.getInstance().getFilterAttributeCount() > 0)
                filterSegment.put("filter_attribute_count", FilterManager.getInstance().getFilterAttributeCount());
            // With pending changes, passing -1 reloads without a section name, so getIndexByName
            // falls back to the first section. Otherwise only the current content is redrawn.
            if (FilterManager.getInstance().hasPendingChanges()) {
                loadFilters(-1, -1);
            } else {
                if (mContentFragment != null) {
                    mContentFragment.refreshContent();
                }
            }

        }

        if (id == android.R.id.home) {
            FilterManager.getInstance().hasPendingChanges();
            // hide keyboard
            if (getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            animateOutAndFinish();
        }

        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass call comes first and closes the screen; the keyboard is hidden afterwards
        // and no result is set.
        super.onBackPressed();
        FilterManager.getInstance().hasPendingChanges();
        // hide keyboard
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onSectionItemSelected(int sectionId, int oldSectionId) {
        // A changed selection needs fresh data, so temporary filters are dropped and the payload
        // is reloaded with the new section. Otherwise the switch is local: flags are moved from
        // the old to the new index, each bounds-checked, and both fragments are updated.
        if (FilterManager.getInstance().hasSelectionChange()) {
            FilterManager.getInstance().clearTempFilters();
            loadFilters(sectionId, oldSectionId);
        } else {
            if (oldSectionId >= 0 && oldSectionId < filterSectionData.filterSection.size()) {
                filterSectionData.filterSection.get(oldSectionId).isSelected = false;
            }
            if (sectionId >= 0 && sectionId < filterSectionData.filterSection.size()) {
                filterSectionData.filterSection.get(sectionId).isSelected = true;
                mSectionFragment.resetSelection();
                mContentFragment.selectSection(filterSectionData.filterSection.get(sectionId), sectionId);
            }
        }
        AppUtils.hideKeyboard(binding.searchView);

    }

    /**
     * sectionId -1 means no section name, so the response's first section is picked. A name is
     * used instead of an index because the reloaded payload may order its sections differently.
     */
    public void loadFilters(final int sectionId, final int oldSectionId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        String sectionName = null;
        if (sectionId >= 0) {
            sectionName = filterSectionData.filterSection.get(sectionId).name;
        }
        final String sectionNameCopy = sectionName;

        HashMap<String, Object> filterParams = new HashMap<>();
        // Manager parameters win on shared keys. For example, with base {sort=new, cat=shoes} and
        // manager {sort=price}, the request sends {sort=price, cat=shoes}.
        filterParams.putAll(FilterManager.getInstance().getFilterParams());
        for (Map.Entry<String, Object> entry : baseParams.entrySet()) {
            if (!filterParams.containsKey(entry.getKey())) {
                filterParams.put(entry.getKey(), entry.getValue());
            }
        }
        // Offline, an error is shown and the spinner hidden, and no request is made; the selection
        // state is left unchanged.
        if (!AppUtils.isConnected(this)) {
            ConnectionErrorHelper.showError(this);
            binding.progressBar.setVisibility(View.GONE);

            return;
        }
        FilterApiFactory.getInstance().getFilters(filterParams, new HSRetrofitCallback<PlpFilter>() {
            @Override
            public void onResponse(Response<PlpFilter> response) {
                binding.progressBar.setVisibility(View.GONE);

                if (response != null
                        && response.isSuccessful()
                        && response.body() != null) {
                    filterSectionData = response.body();

                    FilterManager.getInstance().setSelectedFilters(filterSectionData.selectedFilters);

                    // getIndexByName returns 0 when the name is missing or null, so an unmatched
                    // section selects the first one.
                    int nameIndex = getIndexByName(filterSectionData.filterSection, sectionNameCopy);

                    if (filterSectionData.filterSection != null && nameIndex >= 0 && nameIndex < filterSectionData.filterSection.size()) {
                        filterSectionData.filterSection.get(nameIndex).isSelected = true;
                        if (mContentFragment != null)
                            mContentFragment.selectSection(filterSectionData.filterSection.get(nameIndex), nameIndex);
                    } else if (filterSectionData != null && filterSectionData.filterSection != null
                            && filterSectionData.filterSection.size() > 0) {
                        filterSectionData.filterSection.get(0).isSelected = true;
                        if (mContentFragment != null)
                            mContentFragment.selectSection(filterSectionData.filterSection.get(0), 0);
                    }
                    // The section list is redrawn from the new payload after the content fragment
                    // has been pointed at the chosen section.
                    if (mSectionFragment != null)
                        mSectionFragment.updateSections(filterSectionData);

                } else {
                    // On an unsuccessful or empty response, the old payload is kept and the
                    // previous section is selected again when oldSectionId is a valid index other
                    // than -1. Otherwise the first section is used.
                    if (filterSectionData != null && filterSectionData.filterSection != null
                            && filterSectionData.filterSection.size() > oldSectionId && oldSectionId != -1) {

                        filterSectionData.filterSection.get(oldSectionId).isSelected = true;
                        mContentFragment.selectSection(filterSectionData.filterSection.get(oldSectionId), oldSectionId);
                        mSectionFragment.updateSections(filterSectionData);
                    } else {
                        if (filterSectionData != null && filterSectionData.filterSection != null
                                && filterSectionData.filterSection.size() > 0) {
                            filterSectionData.filterSection.get(0).isSelected = true;
                            mContentFragment.selectSection(filterSectionData.filterSection.get(0), 0);
                            mSectionFragment.updateSections(filterSectionData);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only hides the spinner; the fragments keep what they were
                // showing.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Case-insensitive linear search by section name. Returns 0 rather than -1 when the list is
     * null or nothing matches; a null name matches nothing, since equalsIgnoreCase(null) is false.
     */
    private int getIndexByName(List<FilterSection> filterSection, String sectionNameCopy) {
        if (filterSection != null) {
            int size = filterSection.size();
            for (int i = 0; i < size; i++) {
                if (filterSection.get(i).name.equalsIgnoreCase(sectionNameCopy)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so connection callbacks arrive only while the screen is in the
        // foreground.
        ConnectionChangeReceiver.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectionChangeReceiver.setListener(this);
    }

    @Override
    public void onDestroy() {
        FilterManager.getInstance().setListener(null);
        super.onDestroy();
    }

    @Override
    public void showToast() {
        // Uses the application context so the toast does not hold a reference to this activity.
        ToastHelper.show(getApplicationContext());
    }
}
