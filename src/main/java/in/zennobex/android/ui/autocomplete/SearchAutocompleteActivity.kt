/*
 * Runs the search screen. Typing in a text field feeds an Rx pipeline that fetches autocomplete
 * suggestions into a RecyclerView. A row of recent-search chips is rebuilt from saved preferences,
 * and a search carousel is loaded through CarouselViewModel. The screen's behavior sits in
 * extension functions declared in the companion object, which can reach the activity's private
 * binding, adapter and query state. Choosing a suggestion, a recent-search chip or a carousel
 * tile, or pressing Done, leads to another screen, with attribution or analytics recorded on the
 * way. searchQuery is shared between the text pipeline and onSuggestionsLoaded, which uses it to
 * decide whether arriving results are still wanted.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.components.util.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import `in`.zennobex.android.R
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.application.IntentRouter
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.components.carousel.CarouselViewModel
import `in`.zennobex.android.components.carousel.PageCarouselView
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.RecentSearchManager
import `in`.zennobex.android.core.util.AppLogger
import `in`.zennobex.android.core.util.dpToPx
import `in`.zennobex.android.core.util.hide
import `in`.zennobex.android.core.util.show
import `in`.zennobex.android.databinding.SearchAutocompleteBinding
import `in`.zennobex.android.domain.model.autocomplete.SearchSuggestion
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.domain.model.search.SearchParameters
import `in`.zennobex.android.domain.model.search.SearchSuggestionItem
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.util.NetUtil
import io.reactivex.Observable
import `in`.zennobex.android.util.autocomplete.AutocompleteData
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SearchAutocompleteActivity : AutocompleteInjectableActivity() {

    companion object {
        private const val ID = "id"
        private const val FROM_SCREEN = "FROM_SCREEN"
        private const val FROM_LOCATION = "from_location"
        private const val PLACE_HOLDER = "placeHolder"

        /**
         * Packs the arguments into extras under the companion's keys. onCreate reads back
         * FROM_SCREEN, FROM_LOCATION and PLACE_HOLDER with getStringExtra, so a null argument
         * comes back as null.
         */
        fun createIntent(context: Context, id: Int, fromScreen: String?, fromLocation: String?,
                         placeHolder: String?): Intent
        {
            return Intent(context, SearchAutocompleteActivity::class.java).apply {
                putExtra(ID, id)
                putExtra(FROM_SCREEN, fromScreen)
                putExtra(FROM_LOCATION, fromLocation)
                putExtra(PLACE_HOLDER, placeHolder)
            }
        }

        /**
         * Empties the field and hides the clear button. The resulting text change also flows
         * through the textChanges pipeline, where onQueryChanged resets searchQuery and hides the
         * list.
         */
        internal fun SearchAutocompleteActivity.clearSearchText() {
            binding.searchEditText.text?.clear()
            binding.clearText.hide()
        }

        internal fun SearchAutocompleteActivity.onQueryChanged(query: String) {
            // Blank text resets the stored query, empties and hides the list and hides the clear
            // button. Any other text only shows the clear button; the list updates when suggestions
            // arrive.
            if (query.isBlank() || query.isEmpty()) {
                // Clearing searchQuery makes onSuggestionsLoaded discard a reply that arrives
                // after the field was emptied.
                searchQuery = ""
                searchSuggestionsAdapter?.updateSuggestions(emptyList())
                binding.searchItemsList.hide()
                binding.clearText.hide()
            } else
                binding.clearText.show()
        }

        /**
         * Reports the click with the carousel id, tile id and originating screen. It then opens
         * the tile's action URL as a deep link tagged with the "Search" screen, the "Search Page
         * Carousel" source and the tile id.
         */
        @JvmStatic
        fun SearchAutocompleteActivity.onCarouselTileClicked(pageCarousel: PageCarousel, items: PageCarousel, pageCarouselTile: PageCarouselTile) {
            val carouselId = pageCarousel.carouselId
            val tileId = pageCarouselTile.id
            EventHub.analyticsHelper.send(
                AnalyticsEvent.SendEvent(
                    "search_carousel_tile_clicked",
                mutableMapOf<String, Any>().apply {
                    this.putIfNotEmpty("carousel_id", carouselId)
                    this.putIfNotEmpty("tile_id", tileId)
                    this.putIfNotEmpty("from_screen", fromScreen)
                },
                    true,
                    true
                )
            )
            DeepLinkHelper.startDeepLink(
                    this,
                    pageCarouselTile.actionUrl,
                    "",
                    null,
                    null,
                    "Search",
                    "Search Page Carousel",
                    null,
                    0,
                    pageCarouselTile.id,
                    null)

        }

        /**
         * Called from the pipeline's switchMap. searchQuery therefore holds the last non-blank,
         * debounced text sent for lookup, not every keystroke.
         */
        internal fun SearchAutocompleteActivity.setSearchQuery(searchQuery: String) {
            this.searchQuery = searchQuery
        }

        /**
         * Opens the product listing for a recent-search chip, or shows the offline notice when no
         * network is available. The intent carries the stored parameters, the trimmed name as
         * title, and position + 1 as SUGGESTION_INDEX, so the first chip (i = 0) is sent as 1.
         */
        internal fun SearchAutocompleteActivity.openRecentSearch(recentSearch: SearchParameters, position: Int) {
            val addToCartSourceSearchRecent = getString(R.string.addToCartSourceSearchRecent)
            val search = getString(R.string.searchTitle)
            val query = searchQuery
            if (AppUtils.isNetworkAvailable(this)) {
                val intent = IntentRouter.productListingIntent(this, false)
                intent.putExtra("SEARCH_PARAM", recentSearch)
                intent.putExtra("IS_FROM_SEARCH", true)
                if (addToCartSourceSearchRecent.equals(getString(R.string.addToCartSourceSearchRecent), true))
                    intent.putExtra("FROM_RECENT_SEARCH", true)
                intent.putExtra("PLP_ON_SEARCH_TITLE", recentSearch.name.trim { it <= ' ' })
                FlowTracker.lastScreenName = addToCartSourceSearchRecent
                FlowTracker.setAddFromDetails(search)
                // The attribution term prefers displayName and falls back to name when displayName
                // is null or empty.
                var term = if (!TextUtils.isEmpty(recentSearch.displayName)) {
                    recentSearch.displayName
                } else {
                    recentSearch.name
                }
                RecentSearchManager.saveRecentSearch(recentSearch)
                // Maps the search type to an attribution source label. Types not listed here,
                // including null, give an empty string.
                var sourceName: String? = when (recentSearch.type) {
                    SearchParameters.TYPE.KEYWORDS -> {
                        "Keyword"
                    }
                    SearchParameters.TYPE.PRODUCT, SearchParameters.TYPE.PRODUCT_TYPE_ID,
                    SearchParameters.TYPE.CATEGORIES, SearchParameters.TYPE.SUBCATEGORIES,
                    SearchParameters.TYPE.BROWSE_CATEGORIES -> {
                        "CategorySuggestion"
                    }
                    SearchParameters.TYPE.BRANDS -> {
                        "BrandSuggestion"
                    }
                    SearchParameters.TYPE.PROFILES -> {
                        "ProfileSuggestion"
                    }
                    else -> ""
                }
                var viewName: String?
                if (recentSearch.isRecentSearch) {
                    intent.putExtra("SEARCH_QUERY", recentSearch.name)
                    viewName = "RecentSearch"
                    sourceName = "RecentSearch"
                } else {
                    intent.putExtra("SEARCH_QUERY", query)
                    viewName = sourceName
                }
                intent.putExtra("SUGGESTION_INDEX", position + 1)
                CommonPropertiesHelper.getInstance()
                        .addCommonProperty("Client autocomplete")
                // Any non-null origin other than "Discover" replaces the view name with "NS". For
                // example, fromScreen "Home" gives "NS", while a null extra or "Discover" keeps
                // the value chosen above.
                if (fromScreen != null && fromScreen != "Discover") {
                    viewName = "NS"
                }
                OrderAttributionHelper.getInstance().addAttributionData(null, term, 0, viewName,
                                                                        null, sourceName, null, null,
                                                                        null, null)
                startActivity(intent)
            } else
                NetUtil.showNoInternetIfOffline(this)
        }

        /**
         * Shows the carousel only when it has at least one tile or a title image; otherwise the
         * view is hidden. When shown, it is configured for the SEARCH screen type, a view event is
         * sent with the carousel id and origin, and a tile click listener built from this activity
         * and the carousel is attached. The LiveData observer in onCreate calls this for each new
         * carousel value.
         */
        internal fun SearchAutocompleteActivity.showCarousel(carousel: PageCarousel) {
            val tileList = carousel.tiles
            if (!(tileList.isNullOrEmpty()) || (carousel.titleImage != null)) {
                binding.searchPageCarousel.show()
                binding.searchPageCarousel.configure(carousel, null, null, PageCarouselView.ScreenType.SEARCH, null)
                val carouselId = carousel.carouselId
                EventHub.analyticsHelper.send(
                    AnalyticsEvent.SendEvent(
                        "search_carousel_viewed",
                    mutableMapOf<String, Any>().apply {
                        this.putIfNotEmpty("carousel_id", carouselId)
                        this.putIfNotEmpty("from_screen", fromScreen)
                    },
                        true,
                        true
                    )
                )
                binding.searchPageCarousel.pageCarouselClickListener = androidx.media3.exoplayer.analytics.SearchCarouselTileClickListener(this, carousel)
            } else {
                binding.searchPageCarousel.hide()
            }
        }

        /**
         * Focus is requested first so the input method targets the search field. From API 30 the
         * keyboard is requested implicitly for the field; older versions toggle it with
         * SHOW_FORCED. Exceptions from the system service are logged rather than propagated.
         */
        internal fun SearchAutocompleteActivity.showKeyboard() {
            try {
                binding.searchEditText.requestFocus()
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    inputMethodManager.showSoftInput(
                            binding.searchEditText, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    inputMethodManager.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }

        /**
         * Copies the server suggestion into a SearchSuggestionItem, which travels in the intent as
         * "searchSuggestionData".
         */
        internal fun SearchAutocompleteActivity.onSuggestionClicked(suggestion: SearchSuggestion, position: Int) {
            logger.logInfo(suggestion.toString())
            val searchSuggestionItem = SearchSuggestionItem(
                    suggestion.id,
                    suggestion.type,
                    suggestion.term,
                    suggestion.displayName,
                    suggestion.actionURI,
                    suggestion.trackingData,
                    suggestion.searchParams,
                    suggestion.query
                                                           )
            val actionURI = searchSuggestionItem.actionURI
            val term = searchSuggestionItem.term
            var intent: Intent?
            val trackingmap = mutableMapOf<String, Any?>()
            searchSuggestionItem.trackingData?.let { trackingmap.putAll(it) }
            // section is taken from the tracking data only when the "section" key holds text. It
            // then serves as both the attribution view name and the source.
            val section = if (trackingmap.containsKey("section")
                    && StringUtils2.hasText(trackingmap["section"] as String)) {
                trackingmap["section"] as String
            } else {
                null
            }
            val query = searchSuggestionItem.query //search query by user
            trackingmap["keyword"] = query
            trackingmap["length"] = query.length
            // position is zero-based, so the first row is reported as 1.
            val index = position + 1 //Clicked suggestion's index
            trackingmap["suggestion_index"] = index
            // Attribution uses the suggestion's term only when it has text; otherwise null is
            // passed.
            val attributionSource = if (StringUtils2.hasText(term)) term else null
            intent = IntentRouter.productListingIntent(this, false)
            // A suggestion with an action URI opens its deep link, which replaces the listing
            // intent; the result is null-checked below, and on null nothing starts. Without a URI,
            // the product listing opens with the term as title. A SearchParameters built from the
            // suggestion is then saved as a recent search, flagged as coming from the new
            // autocomplete.
            if (StringUtils2.hasText(actionURI)) {
                intent = DeepLinkHelper.getDeepLinkIntent(
                        this,
                        actionURI,
                        "",
                        null,
                        null,
                        "Search",
                        "Autocomplete results",
                        null
                                                         )
            } else {
                intent.putExtra("PLP_ON_SEARCH_TITLE", term)
                val searchParams = SearchParameters()
                searchParams.isNewAutocomplete = true
                searchParams.isRecentSearch = false
                searchParams.displayName = suggestion.term
                searchParams.name = suggestion.term
                searchParams.searchType = suggestion.type
                searchParams.trackingData = suggestion.trackingData
                searchParams.params = suggestion.searchParams
                RecentSearchManager.saveRecentSearch(searchParams)
            }
            if (intent != null) {
                intent.putExtra("IS_FROM_NEW_AUTO_COMPLETE", true)
                intent.putExtra("searchSuggestionData", searchSuggestionItem)
                intent.putExtra("IS_FROM_SEARCH", true)
                intent.putExtra("SEARCH_QUERY", searchSuggestionItem.query)
                var viewName = section
                // Same rule as for recent searches: any non-null origin other than "Discover"
                // reports the view as "NS".
                if (fromScreen != null && fromScreen != "Discover")
                    viewName = "NS"
                OrderAttributionHelper.getInstance().addAttributionData(null, attributionSource, 0,
                                                                        viewName, null, section, null,
                                                                        null, null, null)
                // Tags the common properties as "Server autocomplete", in contrast to the "Client
                // autocomplete" used by openRecentSearch.
                CommonPropertiesHelper.getInstance()
                        .addCommonProperty("Server autocomplete")
                startActivity(intent)
            }
        }

        /**
         * A null response is logged as an exception and ignored. A response flagged as an error
         * logs its message when one exists and leaves the list unchanged. Otherwise each
         * suggestion is stamped with the query the server answered, so a later click carries the
         * query that produced it.
         */
        internal fun SearchAutocompleteActivity.onSuggestionsLoaded(response: AutocompleteData?) {
            val nullSafeResponse = response ?: run {
                logger.logException(Exception("Params cannot be null or empty."))
                return
            }
            when {
                nullSafeResponse.isError -> {
                    nullSafeResponse.error?.let { error ->
                        logger.logException(Exception(error))
                    }
                }
                else -> {
                    nullSafeResponse.response?.suggestions?.let { results ->
                        results.forEach { result -> result.query = nullSafeResponse.query }
                        // searchQuery is read when results arrive. If the field was cleared in the
                        // meantime, the query is empty and the list is emptied instead of showing
                        // results for text that is gone. The synchronized block locks on this
                        // activity instance.
                        val query = searchQuery
                        synchronized(this) {
                            if (query.isEmpty() || query.isBlank()) {
                                searchSuggestionsAdapter?.updateSuggestions(emptyList())
                            } else {
                                binding.searchItemsList.show() // show result
                                searchSuggestionsAdapter?.updateSuggestions(results)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs a typed keyword search from the keyboard's Done key. The saved name is built from
         * updatedSearchKeyword and searchStringAlreadyUsed. The title, query and displayName use
         * the trimmed keyword as typed.
         */
        internal fun SearchAutocompleteActivity.searchByKeyword(keyWord: String) {
            val intent = IntentRouter.productListingIntent(this, false)
            val params = SearchParameters()
            var commonPdata: MutableMap<String, String> = LinkedHashMap()
            // Applies when a keyword stored from the listing screen is a prefix of a different
            // typed keyword. Each occurrence of the stored keyword followed by a space is then
            // removed: with "shoes" stored and "shoes red" typed this gives "red". Every other
            // case gives "".
            var searchStringAlreadyUsed = if (AppUtils.SEARCH_KEYWORD_FROM_PLP != null) {
                if (keyWord.startsWith(AppUtils.SEARCH_KEYWORD_FROM_PLP) && AppUtils.SEARCH_KEYWORD_FROM_PLP != "" && keyWord != AppUtils.SEARCH_KEYWORD_FROM_PLP) {
                    keyWord.replace(AppUtils.SEARCH_KEYWORD_FROM_PLP.plus(" "), "")
                } else {
                    ""
                }
            } else {
                ""
            }
            val appliedFilterKeyWord = commonPdata["keyWord"]
            var updatedSearchKeyword: String? = if (StringUtils2.hasText(appliedFilterKeyWord))
                appliedFilterKeyWord?.trim()
            else
                ""
            val filterQuery = commonPdata["filterQuery"]
            // A filter query starting with "=" plus the applied keyword is dropped. Otherwise,
            // when both keyword parts have text and the typed keyword does not start with the
            // filter's value, that filter entry and the filter query are both removed.
            if (StringUtils2.hasText(filterQuery)) {
                if (StringUtils2.hasText(appliedFilterKeyWord)
                        && filterQuery?.startsWith("=$appliedFilterKeyWord") == true) {
                    commonPdata.remove("filterQuery")
                } else if (StringUtils2.hasText(updatedSearchKeyword)
                        && StringUtils2.hasText(searchStringAlreadyUsed)) {
                    val splitQuery = filterQuery?.split("=")?.toTypedArray()
                    if (splitQuery != null && !keyWord.startsWith(splitQuery[1])) {
                        commonPdata.remove(splitQuery[0])
                        commonPdata.remove("filterQuery")
                    }
                }
            }
            val plpKeyword = AppUtils.SEARCH_KEYWORD_FROM_PLP
            // With no stored listing keyword and nothing derived above, the typed keyword itself
            // becomes the search name. For example, typing "shoes" with nothing stored gives the
            // name "shoes".
            if (!StringUtils2.hasText(updatedSearchKeyword)
                    && (!StringUtils2.hasText(searchStringAlreadyUsed)
                             && plpKeyword.isNullOrEmpty()))
            {
                updatedSearchKeyword = keyWord
            }
            // For each applied smart filter whose name the typed keyword does not start with, the
            // filter name is stripped from the stored listing keyword. Its section and value
            // entries are removed, and the filter is taken out of the shared AppUtils list.
            if ((AppUtils.APPLIED_SMART_FILTERS?.size ?: 0) > 0 && !commonPdata.isEmpty()) {
                for (i in 0 until AppUtils.APPLIED_SMART_FILTERS.size) {

                    if ((AppUtils.APPLIED_SMART_FILTERS?.size ?: 0) > 0 && i < AppUtils.APPLIED_SMART_FILTERS.size &&
                            AppUtils.APPLIED_SMART_FILTERS[i] != null && AppUtils.APPLIED_SMART_FILTERS[i].name != null &&
                            !keyWord.startsWith(AppUtils.APPLIED_SMART_FILTERS[i].name)
                    ) {
                        AppUtils.SEARCH_KEYWORD_FROM_PLP = AppUtils.SEARCH_KEYWORD_FROM_PLP
                                .replace(AppUtils.APPLIED_SMART_FILTERS[i].name,
                                         "").trim { it <= ' ' }
                        if (AppUtils.APPLIED_SMART_FILTERS[i].sectionType != null) {
                            commonPdata.remove(AppUtils.APPLIED_SMART_FILTERS[i]
                                                       .sectionType)
                        }
                        if (AppUtils.APPLIED_SMART_FILTERS[i].filterValue != null) {
                            commonPdata.remove(AppUtils.APPLIED_SMART_FILTERS[i]
                                                       .filterValue)
                        }
                        AppUtils.APPLIED_SMART_FILTERS.removeAt(i)
                    }
                }
            }
            // Typing exactly the stored listing keyword leaves no extra text. The "keyWord" entry
            // is then rebuilt from the two parts.
            if (AppUtils.SEARCH_KEYWORD_FROM_PLP != null && keyWord == AppUtils.SEARCH_KEYWORD_FROM_PLP) {
                searchStringAlreadyUsed = keyWord.replace(AppUtils.SEARCH_KEYWORD_FROM_PLP, "")
                commonPdata["keyWord"] = "$updatedSearchKeyword $searchStringAlreadyUsed".trim()
            }
            // Worked example: with "shoes" stored and "shoes red" typed, name is "red" and
            // displayName is "shoes red". With nothing stored, typing "shoes" gives "shoes" for
            // both.
            params.name = "$updatedSearchKeyword $searchStringAlreadyUsed".trim()
            params.displayName = keyWord.trim()
            params.type = SearchParameters.TYPE.KEYWORDS
            // Only searches made without a stored listing keyword are added to recent searches.
            if (AppUtils.SEARCH_KEYWORD_FROM_PLP.isNullOrEmpty()) {
                RecentSearchManager.saveRecentSearch(params)
            }
            intent.putExtra("SEARCH_QUERY", keyWord.trim())
            intent.putExtra("PLP_ON_SEARCH_TITLE", keyWord.trim())
            intent.putExtra("SEARCH_PARAM", params)
            intent.putExtra("IS_FROM_SEARCH", true)
            FlowTracker.lastScreenName = getString(R.string.keyword)
            FlowTracker.setAddFromDetails(getString(R.string.searchTitle))
            // The attribution term is the trimmed keyword with source "Keyword". The view name is
            // "NS" for any non-null origin other than "Discover", otherwise "Keyword".
            if (fromScreen != null && fromScreen != "Discover") {
                OrderAttributionHelper.getInstance().addAttributionData(null,
                                                                        keyWord.trim { it <= ' ' }, 0,
                                                                        "NS", null,
                                                                        "Keyword",
                                                                        null, null, null, null)
            } else {
                OrderAttributionHelper.getInstance().addAttributionData(null,
                                                                        keyWord.trim { it <= ' ' }, 0,
                                                                        "Keyword",
                                                                        null,
                                                                        "Keyword",
                                                                        null, null, null, null)
            }
            startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate, and the companion's extension functions read it, so none of them may
     * run before setContentView.
     */
    private lateinit var binding: SearchAutocompleteBinding

    /**
     * Not assigned in this class. It must be set before the first log call, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: AppLogger

    /**
     * Attribution data that was current when onCreate ran; onResume puts it back on
     * OrderAttributionHelper.
     */
    private var localAttributionData: AttributionData? = null
    /**
     * The text-change subscription, disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private var searchSuggestionsAdapter: SearchSuggestionAdapter? = null
    /**
     * Built with its constructor, so it lives only as long as this activity instance.
     */
    private val carouselRepository = CarouselViewModel()
    /**
     * Last non-blank query sent for lookup, or "" after the field is emptied.
     */
    private var searchQuery = ""
    /**
     * Overwritten in onCreate from the extras, so it may become null. Only null and "Discover"
     * keep the normal attribution view names.
     */
    private var fromScreen: String? = ""
    private var fromLocation: String? = ""
    private var placeHolder: String? = ""

    override fun onConnected() {
    }

    /**
     * Shows an offline snackbar in the screen's root container; reconnecting does nothing here.
     */
    override fun onDisconnected() {
        showOffLineSnackBar(binding.searchAutocompleteContainer)
    }

    /**
     * Routes adapter row clicks to onSuggestionClicked with the row's position.
     */
    private inner class SuggestionClickListener : SearchSuggestionClickListener {
        override fun onSuggestionClick(suggestion: SearchSuggestion, position: Int) {
            onSuggestionClicked(suggestion, position)
        }
    }

    /**
     * Hides the soft keyboard tied to the search field's window. onPause and onDestroy both call
     * it.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchAutocompleteBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The observer is registered before loadCarousel asks for the "SearchCarousel" type. It is
        // bound to this activity's lifecycle, so showCarousel runs only while the screen is
        // active.
        carouselRepository.pageCarouselLiveData.observe(this) { showCarousel(it) }
        carouselRepository.loadCarousel(null, mutableMapOf("carouselType" to "SearchCarousel"))
        localAttributionData = OrderAttributionHelper.getInstance().currentAttributionData
        fromScreen = intent.getStringExtra(FROM_SCREEN)
        fromLocation = intent.getStringExtra(FROM_LOCATION)
        placeHolder = intent.getStringExtra(PLACE_HOLDER)
        binding.backButton.setOnClickListener { finish() }
        binding.searchItemsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchSuggestionsAdapter = SearchSuggestionAdapter(emptyList(), SuggestionClickListener())
        binding.searchItemsList.adapter = searchSuggestionsAdapter
        binding.clearText.setOnClickListener { clearSearchText() }
        binding.searchEditText.hint = placeHolder
        // Typed text drives suggestions. Each change first updates the clear button and suggestion
        // list through onQueryChanged, even for blank text, so clearing the field empties the list
        // at once. Text waits 300 ms without typing, a repeat of the last value is dropped, and
        // only non-blank text goes on. switchMap drops the pending lookup when a newer query
        // arrives, so a slow older reply can't overwrite newer results. Results are delivered on
        // the main thread because onSuggestionsLoaded touches views.
        disposable = binding.searchEditText.textChanges()
                .map { text ->
                    val query = text.toString()
                    onQueryChanged(query)
                    query
                }
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter { query -> query.isNotBlank() }
                .switchMap { query ->
                    setSearchQuery(query)
                    AutocompleteFetcher(this).invoke(query) ?: Observable.empty()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onSuggestionsLoaded(result) },
                           { error -> logger.logException(Exception(error)) })
        // Done starts a keyword search with the trimmed text and consumes the action. Other
        // actions return false so the default handling still applies.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchByKeyword(binding.searchEditText.text.toString().trim { it <= ' ' })
                true
            } else {
                false
            }
        }
        // The saved history string is parsed and the current user's list taken. An empty string
        // gives an empty list, and a missing user entry gives null, which the forEach below skips.
        val recentSearches = AppPreferences.searchSavedKeywords
        val parsedRecentSearches: List<SearchParameters?>? = if (TextUtils.isEmpty(recentSearches)) {
            ArrayList()
        } else {
            val searchHistory = RecentSearchManager.parseSearchHistory(recentSearches)
            searchHistory[AppPreferences.userId]
        }
        // Each entry is flagged as a recent search, which openRecentSearch checks to send the
        // entry's own name as the query. An entry whose displayName is empty gets its name
        // instead. Null entries are kept in the list too.
        val userSearches: MutableList<SearchParameters?> = ArrayList()
        parsedRecentSearches?.forEach { search ->
                    if (search != null) {
                        search.isRecentSearch = true
                        if(TextUtils.isEmpty(search.displayName))
                            search.displayName = search.name
                    }
                    userSearches.add(search)
                }
        // Reversed so the stored list is shown from its last entry to its first.
        userSearches.reverse()
        if (userSearches.isEmpty()) {
            binding.recentSearchesGroup.hide()
        } else {
            binding.recentSearchesGroup.show()
            // Each entry becomes a rounded CardView chip with a single-line, end-ellipsized 12sp
            // label and margins of 8 dp top and right and 2 dp bottom. A click passes the chip's
            // index to openRecentSearch; a null entry shows no text and ignores clicks.
            for (i in userSearches.indices) {
                val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 8.dpToPx(), 8.dpToPx(), 2.dpToPx())
                params.gravity = Gravity.CENTER
                val newContainer = CardView(this)
                newContainer.layoutParams = params
                newContainer.radius = 16.dpToPx().toFloat()
                val containerParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                val newSearch = TextView(newContainer.context)
                newSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                newSearch.setBackgroundResource(R.drawable.recent_searches_item_background)
                newSearch.setTextColor(ContextCompat.getColor(newContainer.context,
                                                              R.color.warm_grey))
                newSearch.setSingleLine()
                newSearch.ellipsize = TextUtils.TruncateAt.END
                newSearch.gravity = Gravity.CENTER
                newSearch.layoutParams = containerParams
                newSearch.text = userSearches[i]?.name
                newContainer.addView(newSearch)
                newContainer.setOnClickListener {
                    userSearches[i]?.let {
                        openRecentSearch(it, i)
                    }
                }
                binding.recentSearchesContainer.addView(newContainer)
            }
        }
        // Shows the keyboard 100 ms later on the main looper, after the content view and listeners
        // above are set up.
        Handler(Looper.getMainLooper()).postDelayed(
                { showKeyboard() }, 100
                                                   )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the text pipeline from calling into views of a destroyed screen.
        disposable?.dispose()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Each time the screen returns, restores the attribution data captured in onCreate, before
     * super.onResume runs.
     */
    override fun onResume() {
        OrderAttributionHelper.getInstance()
                .setCurrentOrderAttributionData(localAttributionData)
        super.onResume()
    }
}
