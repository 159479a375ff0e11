/*
 * Shows the no-results screen in the product list page. With a search title in the arguments, it
 * shows a message template plus the quoted query; otherwise it shows a default message. It also
 * raises the host toolbar's elevation. On destroy it resets the SearchResourcesManager singleton,
 * so later searches get a fresh one.
 */
package in.zennobex.android.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.activity.ProductListPageActivity;
import in.zennobex.android.components.util.SearchResourcesManager;

public class SearchNoResultsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View searchNoResultsFragment = inflater.inflate(R.layout.home_search_fragment, container, false);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", getClass().getName());
        Bundle bundle = getArguments();
        String searchTitle = "";
        if (bundle != null) {
            // A null bundle or missing key both leave an empty title, which selects the default
            // message.
            searchTitle = bundle.getString("PLP_ON_SEARCH_TITLE", "");
        }
        TextView searchNoResultsMessageText = (TextView) searchNoResultsFragment.findViewById(R.id.searchNoResultsMessageText);
        TextView searchNoResultsMessageTextTitle = (TextView) searchNoResultsFragment.findViewById(R.id.searchNoResultsMessageTextTitle);
        if (!TextUtils.isEmpty(searchTitle)) {
            searchNoResultsMessageText.setText(Html.fromHtml(getString(R.string.searchNoResultsMessage)));
            // The query is HTML-encoded before Html.fromHtml, so it is shown as literal text. For
            // example, a<b becomes a&lt;b and is displayed as "a<b".
            searchNoResultsMessageTextTitle.setText(Html.fromHtml("\"" + TextUtils.htmlEncode(searchTitle) + "\""));
        } else {
            searchNoResultsMessageText.setText(getString(R.string.searchNoResultsDefaultMsg));
        }
        ((ProductListPageActivity) getActivity()).toolbarContainer.setElevation(8.0f);
        return searchNoResultsFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset only runs when an instance exists.
        if (SearchResourcesManager.getInstance() != null) {
            SearchResourcesManager.resetInstance();
        }
    }
}
