/*
 * Holds one component of a generic page: a type string plus an untyped data payload that getters
 * turn into typed models on demand. Each typed getter runs only when type matches its constant,
 * ignoring case, and data is non-null. It converts data by writing it to JSON and parsing that
 * into the target class, then caches the result so later calls return the same object. Custom-tile
 * and tabbed results also get slice ids stamped before they are cached. selectTab reads tabs
 * through getTabbedData, and the floating-filter getter parses data afresh on every call.
 */
package in.zennobex.android.model;

import com.google.gson.reflect.TypeToken;

import in.zennobex.android.api.model.SalePlanDetail;
import in.zennobex.android.appupdate.AppUpdateStatus;
import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.hsplp.domain.model.main.ListItemFloatingFilter;
import in.zennobex.android.model.homepage.Cta;
import in.zennobex.android.model.homepage.ProductGrid;
import in.zennobex.android.model.homepage.ProductGridRow;
import in.zennobex.android.model.homepage.TabItem;
import in.zennobex.android.model.homepage.TabbedData;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A generic entity containing all types of components which are used on a generic type of page
 * such as Homepage.
 */
public class PageComponent implements Serializable {

  public static final String MIME_IMAGE = "image";
  public static final String MIME_GIF = "gif";
  public static final String MIME_VIDEO = "video";

  /**
   * Component type names that the getters below match against type, ignoring case; "Collection"
   * selects the SalePlanDetail view.
   */
  public static final String TYPE_HERO = "Hero";
  public static final String TYPE_COLLECTION = "Collection";
  public static final String TYPE_CUSTOM_TILE = "CustomTiles";
  public static final String TYPE_TABBED_CUSTOM_TILES = "TABBED_CUSTOM_TILES";
  public static final String TYPE_TESTIMONIAL = "TESTIMONIALS";
  public static final String TYPE_PRODUCT_GRID = "PRODUCT_GRID";
  public static final String TYPE_PRODUCT_GRID_ROW = "PRODUCT_GRID_ROW";
  public static final String TYPE_PAGE_CAROUSEL = "PageCarousel";
  public static final String TYPE_IN_APP_UPDATE = "InAppUpdate";

  public static final String TYPE_CTA_BUTTON = "CTA_BUTTON";

  /**
   * Type of component
   */
  public String type;

  /**
   * Only populated if {@link PageComponent#type} is {@link PageComponent#TYPE_HERO}
   */
  private HeroCarousel heroCarousel;
  /**
   * Parsed views, each cached by its getter; each stays null until that getter runs with a
   * matching type and non-null data.
   */
  private SalePlanDetail salePlanDetail;
  private in.zennobex.android.domain.model.pagecarousel.PageCarousel pageCarousel;
  private CustomTiles customTiles;
  private TabbedData tabbedData;
  private TestimonialData testimonialData;

  private ProductGrid productGrid;
  private ProductGridRow productGridRow;
  private Cta ctaButton;

  /**
   * Raw, untyped payload; the getters write it back to JSON and parse it into whichever class type
   * calls for.
   */
  public Object data;

  public int position;
  public AppUpdateStatus appUpdateStatus;

  /**
   * Saved view height of this component, -1 until set
   */
  private int viewHeight = -1;

  /**
   * Writes data back to a JSON string with the shared Gson instance; this is the first half of the
   * round trip every typed getter uses.
   */
  private String getData() {
    return GsonProvider.getInstance().getGson().toJson(data);
  }

  /**
   * Second half of the round trip: parses the JSON from getData() into clazz, producing a fresh
   * object on every call.
   */
  private <T> T getData(Class<T> clazz) {
    return (T) GsonProvider.getInstance().getGson().fromJson(getData(), clazz);
  }

  /**
   * Fetch a {@link HeroCarousel} instance filled with {@link PageComponent#data}
   */
  public HeroCarousel getHeroCarousel() {
    // type is dereferenced here, so it must be non-null before any getter is called. Conversion
    // happens once; afterwards the cached object is returned even if data has been replaced.
    if (type.equalsIgnoreCase(TYPE_HERO)) {
      if (data != null && heroCarousel == null) {
        heroCarousel = getData(HeroCarousel.class);
      }
    }
    return heroCarousel;
  }



  public Cta getCtaButton() {
    if (type.equalsIgnoreCase(TYPE_CTA_BUTTON)) {
      if (data != null && ctaButton == null) {
        ctaButton = getData(Cta.class);
      }
    }
    return ctaButton;
  }

  /**
   * Fetch a {@link ProductGrid} instance filled with {@link PageComponent#data}
   */
  public ProductGrid getProductGrid() {
    if (type.equalsIgnoreCase(TYPE_PRODUCT_GRID)) {
      if (data != null && productGrid == null) {
        productGrid = getData(ProductGrid.class);
      }
    }
    return productGrid;
  }

  public ProductGridRow getProductGridRow() {
    if (type.equalsIgnoreCase(TYPE_PRODUCT_GRID_ROW)) {
      if (data != null && productGridRow == null) {
        productGridRow = getData(ProductGridRow.class);
      }
    }
    return productGridRow;
  }

  /**
   * Fetch a {@link SalePlanDetail} instance from {@link PageComponent#data}
   */
  public SalePlanDetail getSalePlanDetail() {
    // Collection components map to SalePlanDetail, not to a class named after the constant.
    if (type.equalsIgnoreCase(TYPE_COLLECTION)) {
      if (data != null && salePlanDetail == null) {
        salePlanDetail = getData(SalePlanDetail.class);
      }
    }
    return salePlanDetail;
  }

  public in.zennobex.android.domain.model.pagecarousel.PageCarousel getPageCarousel() {
    if (type.equalsIgnoreCase(TYPE_PAGE_CAROUSEL)) {
      if (data != null && pageCarousel == null) {
        pageCarousel = getData(in.zennobex.android.domain.model.pagecarousel.PageCarousel.class);
      }
    }
    return pageCarousel;
  }

  /**
   * Fetch a {@link CustomTiles} instance from {@link PageComponent#data}
   */
  public CustomTiles getCustomTilesData() {
    if (type.equalsIgnoreCase(TYPE_CUSTOM_TILE)) {
      if (data != null && customTiles == null) {
        final CustomTiles customTiles = getData(CustomTiles.class);
        // Slice ids are stamped before the object is cached, so every caller sees positions
        // already assigned; false is passed as the non-tabbed case.
        customTiles.injectTilePositionIntoTileImage(false);
        this.customTiles = customTiles;
      }
    }
    return customTiles;
  }

  public TabbedData getTabbedData() {
    if (type.equalsIgnoreCase(TYPE_TABBED_CUSTOM_TILES)) {
      if (data != null && tabbedData == null) {
        TabbedData tabbedData = getData(TabbedData.class);
        this.tabbedData = tabbedData;
        if (this.tabbedData != null) {
          if (this.tabbedData.getTabs() != null) {
            // Each tab's tiles get slice ids and inherit the container's useCase; tabs without
            // custom tiles are skipped. The parsed object is cached before this loop runs.
            for (int i = 0; i < this.tabbedData.getTabs().size(); i++) {
              CustomTiles customTiles = this.tabbedData.getTabs().get(i).getCustomTiles();
              if (customTiles != null) {
                customTiles.injectTilePositionIntoTileImage(true);
                customTiles.useCase = this.tabbedData.getUseCase();
              }
            }
          }
        }
      }
    }
    return tabbedData;
  }

  public TestimonialData getTestimonialData() {
    if (type.equalsIgnoreCase(TYPE_TESTIMONIAL)) {
      if (data != null && testimonialData == null) {
        final TestimonialData testimonialData = getData(TestimonialData.class);
        this.testimonialData = testimonialData;
      }
    }
    return testimonialData;
  }

  /**
   * Finds the selected tab and sets all other items as not-selected.
   */
  public void selectTab(TabItem selectedTab) {
    // Does nothing unless this is a tabbed component with data; the getTabbedData call here also
    // parses and caches the tabs on first use.
    if (!type.equalsIgnoreCase(TYPE_TABBED_CUSTOM_TILES) || data == null || getTabbedData() == null) {
      return;
    }
    final List<TabItem> tabs = getTabbedData().getTabs();
    if (tabs != null && !tabs.isEmpty()) {
      for (TabItem item : tabs) {
        // Selection follows TabItem.equals: only tabs equal to selectedTab end up selected, and if
        // none match, every tab is cleared.
        item.setSelected(item.equals(selectedTab));
      }
    }
  }

  /**
   * Parses {@link PageComponent#data} into a list of {@link ListItemFloatingFilter}, or returns null if there is no data.
   */
  public ArrayList<ListItemFloatingFilter> getFloatingFilters() {
    // Unlike the typed getters, this ignores type and caches nothing, so each call parses data
    // again into a new list.
    if (this.data == null) {
      return null;
    }
    // The TypeToken keeps the ArrayList element type, so Gson builds ListItemFloatingFilter
    // objects instead of generic maps.
    final Type typeToken = new TypeToken<ArrayList<ListItemFloatingFilter>>() {
    }.getType();
    return (ArrayList<ListItemFloatingFilter>) GsonProvider.getInstance().getGson().fromJson(getData(), typeToken);
  }


  public int getViewHeight() {
    return viewHeight;
  }

  public void setViewHeight(int viewHeight) {
    this.viewHeight = viewHeight;
  }
}
