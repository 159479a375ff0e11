/*
 * Maps layout ids (the R.layout values) to data-binding objects for this module, and maps tag
 * strings back to layout ids. getDataBinder turns a layout id into an internal id from 1 to 249
 * through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then sends the id, in blocks
 * of 50, to internalGetViewDataBinding0, 1 or 2, or to its own inline switches for ids 151 to 249.
 * Each case compares the tag with one fixed string and either builds a new binding or throws.
 * getLayoutId goes the other way through LayoutIdLookup.keyToLayoutId, convertBrIdToString knows
 * only id 0, and collectDependencies lists eight further mappers. The constants, the
 * SparseIntArray, the case labels and the tag map must carry matching numbers and strings, or a
 * lookup lands on the wrong case.
 */
package in.zennobex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.zennobex.android.databinding.AccountCardGuestUserHeaderBinding;
import in.zennobex.android.databinding.AccountCardSignInHeaderBinding;
import in.zennobex.android.databinding.AccountCardSignOutHeaderBinding;
import in.zennobex.android.databinding.AccountCardsFragmentBinding;
import in.zennobex.android.databinding.AccountSectionListBinding;
import in.zennobex.android.databinding.AddressBindingImpl;
import in.zennobex.android.databinding.ActivityBoutiqueProductsListingBinding;
import in.zennobex.android.databinding.ActivityCreditDetailsBindingImpl;
import in.zennobex.android.databinding.ActivityCreditTransferBinding;
import in.zennobex.android.databinding.ActivityCustomerInfoBinding;
import in.zennobex.android.databinding.ActivityFavoriteBrandsBinding;
import in.zennobex.android.databinding.ActivityFeatureCardBinding;
import in.zennobex.android.databinding.ActivityHomeBindingImpl;
import in.zennobex.android.databinding.ActivityHsWebviewBindingImpl;
import in.zennobex.android.databinding.ActivityLoginBindingImpl;
import in.zennobex.android.databinding.ActivityManageAddressBindingImpl;
import in.zennobex.android.databinding.ActivityMomentDetailBinding;
import in.zennobex.android.databinding.ActivityMyMomentsBinding;
import in.zennobex.android.databinding.ActivityNudgeBindingImpl;
import in.zennobex.android.databinding.ActivityOnBoardingBindingImpl;
import in.zennobex.android.databinding.ActivityOrderCancelBinding;
import in.zennobex.android.databinding.ActivityOrderConfirmationBindingImpl;
import in.zennobex.android.databinding.ActivityOrderDetailsBinding;
import in.zennobex.android.databinding.ActivityOrderReturnBindingImpl;
import in.zennobex.android.databinding.ActivityOrderReturnAddressBindingImpl;
import in.zennobex.android.databinding.ActivityOrderReturnsRefundBindingImpl;
import in.zennobex.android.databinding.ActivityOrderTrackingBinding;
import in.zennobex.android.databinding.ActivityOtpVerificationBinding;
import in.zennobex.android.databinding.ActivityPaymentStateBindingImpl;
import in.zennobex.android.databinding.ActivityPaymentSuccessBinding;
import in.zennobex.android.databinding.ActivityPdpBinding;
import in.zennobex.android.databinding.ActivityPdpBaselineBinding;
import in.zennobex.android.databinding.ActivityPdpNewBinding;
import in.zennobex.android.databinding.ActivityPdpVariantBinding;
import in.zennobex.android.databinding.ActivityPlpBinding;
import in.zennobex.android.databinding.ActivityProfileDetailsBindingImpl;
import in.zennobex.android.databinding.ActivityProfileItemBaseBindingImpl;
import in.zennobex.android.databinding.ActivityPromosBindingImpl;
import in.zennobex.android.databinding.ActivityRatingsBinding;
import in.zennobex.android.databinding.ActivityReturnConfirmationBinding;
import in.zennobex.android.databinding.ActivityReturnsBindingImpl;
import in.zennobex.android.databinding.ActivitySplashBinding;
import in.zennobex.android.databinding.AddressViewBinding;
import in.zennobex.android.databinding.BabyNamesLayoutBinding;
import in.zennobex.android.databinding.BoutiqueInformationHeaderBinding;
import in.zennobex.android.databinding.ButtonComponentBindingImpl;
import in.zennobex.android.databinding.CarouselCollectionTileBinding;
import in.zennobex.android.databinding.ConnectSectionBinding;
import in.zennobex.android.databinding.ConnectSectionItemBinding;
import in.zennobex.android.databinding.ConnectSectionListBinding;
import in.zennobex.android.databinding.AddressFormBinding;
import in.zennobex.android.databinding.PincodeBinding;
import in.zennobex.android.databinding.FragmentPrrErrorBindingImpl;
import in.zennobex.android.databinding.ListViewBindingImpl;
import in.zennobex.android.databinding.ExchangeableItemsHeaderBinding;
import in.zennobex.android.databinding.DeliveredProductsGridBinding;
import in.zennobex.android.databinding.FragmentHomePageBinding;
import in.zennobex.android.databinding.ForceUpdateDialogLayoutBinding;
import in.zennobex.android.databinding.LoginBinding;
import in.zennobex.android.databinding.ItemMilestoneBinding;
import in.zennobex.android.databinding.ItemVideoBinding;
import in.zennobex.android.databinding.ItemXlTileCarouselBindingImpl;
import in.zennobex.android.databinding.LayoutRecentlySelectedBinding;
import in.zennobex.android.databinding.ProductCardBinding;
import in.zennobex.android.databinding.ItemPageCarouselSw370dpBinding;
import in.zennobex.android.databinding.LayoutBottomButtonBaselineBinding;
import in.zennobex.android.databinding.LayoutRfycCarouselBinding;
import in.zennobex.android.databinding.ItemAccountListBinding;
import in.zennobex.android.databinding.ItemPlpContentBinding;
import in.zennobex.android.databinding.LayoutBottomButtonBinding;
import in.zennobex.android.databinding.LayoutShopbyTileBinding;
import in.zennobex.android.databinding.ItemAddressBindingImpl;
import in.zennobex.android.databinding.ItemPlpDoorwaysBinding;
import in.zennobex.android.databinding.LayoutCoachMarksBinding;
import in.zennobex.android.databinding.LayoutSortBarViewBinding;
import in.zennobex.android.databinding.ItemAddressNewBindingImpl;
import in.zennobex.android.databinding.ItemPlpProductBinding;
import in.zennobex.android.databinding.LayoutCollectionTileBinding;
import in.zennobex.android.databinding.ItemAgeGroupBinding;
import in.zennobex.android.databinding.LayoutSupportSectionBinding;
import in.zennobex.android.databinding.ItemPlpRecoBinding;
import in.zennobex.android.databinding.LayoutCollectionsCarouselBinding;
import in.zennobex.android.databinding.LayoutThankScreenBinding;
import in.zennobex.android.databinding.ItemAgeSizePickerBinding;
import in.zennobex.android.databinding.ItemPlpXlTilesBinding;
import in.zennobex.android.databinding.LayoutHeroCarouselBinding;
import in.zennobex.android.databinding.LayoutXltileCarouselBinding;
import in.zennobex.android.databinding.ItemAgeSizePickerNewBinding;
import in.zennobex.android.databinding.ItemRecentProductBinding;
import in.zennobex.android.databinding.LayoutHeroCarouselContainerBinding;
import in.zennobex.android.databinding.RegisterBindingImpl;
import in.zennobex.android.databinding.ListRowPdpGridBinding;
import in.zennobex.android.databinding.LayoutNpsRatingsBindingImpl;
import in.zennobex.android.databinding.ItemDeliveryMessageBinding;
import in.zennobex.android.databinding.ItemSizePickerBinding;
import in.zennobex.android.databinding.ListRowPlpGridBinding;
import in.zennobex.android.databinding.LayoutPageCarouselBinding;
import in.zennobex.android.databinding.ItemItcAgeGroupBinding;
import in.zennobex.android.databinding.ItemSortingTileBinding;
import in.zennobex.android.databinding.ListViewBinding;
import in.zennobex.android.databinding.LayoutPageCarouselContainerBinding;
import in.zennobex.android.databinding.FragmentShoppingBagBinding;
import in.zennobex.android.databinding.ItemItcGenderBinding;
import in.zennobex.android.databinding.ImageTextBinding;
import in.zennobex.android.databinding.ItemTimelogsBinding;
import in.zennobex.android.databinding.LayoutPlpCollectionsBinding;
import in.zennobex.android.databinding.HeadingComponentBinding;
import in.zennobex.android.databinding.MessageBarOrdersListingBinding;
import java.util.ArrayList;
import java.util.List;
import in.zennobex.android.databinding.PaymentSummaryItemLayoutBinding;
import in.zennobex.android.databinding.PlpGridRightBinding;
import in.zennobex.android.databinding.PrrHeaderBinding;
import in.zennobex.android.databinding.SortingViewBinding;
import in.zennobex.android.databinding.MessageLayoutBinding;
import in.zennobex.android.databinding.MomentUploaderDetailsLayoutBinding;
import in.zennobex.android.databinding.ReturnableItemPolicyBinding;
import in.zennobex.android.databinding.OrderReturnAddNewAddressHeaderBinding;
import in.zennobex.android.databinding.PdpCollectionCollapseItemBinding;
import in.zennobex.android.databinding.PlpItemViewMoreCollectionsBinding;
import in.zennobex.android.databinding.PrrProductImageBinding;
import in.zennobex.android.databinding.StoredCardsItemBindingImpl;
import in.zennobex.android.databinding.CustomerImageBinding;
import in.zennobex.android.databinding.MomentsDescriptionLayoutBinding;
import in.zennobex.android.databinding.ReturnableItemsListviewHeaderBinding;
import in.zennobex.android.databinding.OrderReturnAddNewAdressBinding;
import in.zennobex.android.databinding.PdpCollectionItemBinding;
import in.zennobex.android.databinding.PlpLeftPriceLayoutBinding;
import in.zennobex.android.databinding.PrrQuestionSectionBindingImpl;
import in.zennobex.android.databinding.StoredCardsLayoutBinding;
import in.zennobex.android.databinding.MomentCustomerLikeActivityBinding;
import in.zennobex.android.databinding.MomentsDetailsShopthelookBinding;
import in.zennobex.android.databinding.ReviewGuestCheckoutBindingImpl;
import in.zennobex.android.databinding.OrderReturnCourierHeaderBinding;
import in.zennobex.android.databinding.PdpCollectionsCollapseSceneBinding;
import in.zennobex.android.databinding.PlpPriceLayoutBinding;
import in.zennobex.android.databinding.PrrRatingStarBindingImpl;
import in.zennobex.android.databinding.TabComponentBindingImpl;
import in.zennobex.android.databinding.MomentDetailKidCapsuleBinding;
import in.zennobex.android.databinding.MomentsNoDeliveredProductsLayoutBinding;
import in.zennobex.android.databinding.SearchActivityBinding;
import in.zennobex.android.databinding.OrderReturnCourierItemBinding;
import in.zennobex.android.databinding.PdpCollectionsExpandSceneBinding;
import in.zennobex.android.databinding.PlpPromoMessageBarBinding;
import in.zennobex.android.databinding.PrrThankYouBinding;
import in.zennobex.android.databinding.TabbedCustomTilesBinding;
import in.zennobex.android.databinding.MomentDetailsImageLayoutBinding;
import in.zennobex.android.databinding.MyKidBinding;
import in.zennobex.android.databinding.OrderReturnItemBinding;
import in.zennobex.android.databinding.ProductContentBinding;
import in.zennobex.android.databinding.BannerItemBinding;
import in.zennobex.android.databinding.ExperienceRatingBinding;
import in.zennobex.android.databinding.SelectReturnableItemBinding;
import in.zennobex.android.databinding.TestimonialItemBindingImpl;
import in.zennobex.android.databinding.MomentDetailsLikeShareLayoutBinding;
import in.zennobex.android.databinding.MyKidItemBinding;
import in.zennobex.android.databinding.OrderReturnSaveNewAddressBinding;
import in.zennobex.android.databinding.PdpFooterMoveToTopBinding;
import in.zennobex.android.databinding.PlpRightPriceLayoutBinding;
import in.zennobex.android.databinding.SelectShipmentAddressHeaderBinding;
import in.zennobex.android.databinding.TestimonialViewBindingImpl;
import in.zennobex.android.databinding.MomentDetailsSaleProductItemsBinding;
import in.zennobex.android.databinding.ReturnOptionsBinding;
import in.zennobex.android.databinding.NotificationNudgeDialogLayoutBinding;
import in.zennobex.android.databinding.OrderReturnSelectAnotherAddressBinding;
import in.zennobex.android.databinding.PdpFooterPlpBinding;
import in.zennobex.android.databinding.PlpSortViewContainerBinding;
import in.zennobex.android.databinding.ShipmentChildItemLayoutBinding;
import in.zennobex.android.databinding.ThreeProductComponentBinding;
import in.zennobex.android.databinding.MomentFragmentBindingImpl;
import in.zennobex.android.databinding.ReturnOptionsQtyItemBindingImpl;
import in.zennobex.android.databinding.OfferListingItemBinding;
import in.zennobex.android.databinding.OrderReturnShipmentAddressItemBinding;
import in.zennobex.android.databinding.PdpFooterTabLayoutBinding;
import in.zennobex.android.databinding.PlpViewMoreBannerBinding;
import in.zennobex.android.databinding.ShipmentGroupItemLayoutBinding;
import in.zennobex.android.databinding.TopFilterBarBinding;
import in.zennobex.android.databinding.MomentPendingRejectedLayoutBinding;
import in.zennobex.android.databinding.ReturnReasonItemBinding;
import in.zennobex.android.databinding.OrderCancelFooterBindingImpl;
import in.zennobex.android.databinding.OrderTrackingMilestoneFooterBinding;
import in.zennobex.android.databinding.PdpPopLayoutBinding;
import in.zennobex.android.databinding.ProductCarouselItemBinding;
import in.zennobex.android.databinding.HomeComponentBindingImpl;
import in.zennobex.android.databinding.TopFilterItemViewBinding;
import in.zennobex.android.databinding.MomentPhotoDetailsLayoutBinding;
import in.zennobex.android.databinding.ReturnRefundCreditBreakupItemBinding;
import in.zennobex.android.databinding.OrderTrackingMilestoneHeaderBinding;
import in.zennobex.android.databinding.PhotoUploadLayoutBinding;
import in.zennobex.android.databinding.FlexItemBindingImpl;
import in.zennobex.android.databinding.ShopthelookLayoutItemsBinding;
import in.zennobex.android.databinding.TwoProductComponentBinding;
import in.zennobex.android.databinding.MomentReportActivityBinding;
import in.zennobex.android.databinding.ReturnRefundCreditHeaderItemBinding;
import in.zennobex.android.databinding.OrderCancelListItemBindingImpl;
import in.zennobex.android.databinding.OtherItemShipmentBindingImpl;
import in.zennobex.android.databinding.PlpFloatingFilterLayoutBinding;
import in.zennobex.android.databinding.PrrBottomButtonBinding;
import in.zennobex.android.databinding.SizeChartItemBindingImpl;
import in.zennobex.android.databinding.SavePhotoBinding;
import in.zennobex.android.databinding.RefundDetailBinding;
import in.zennobex.android.databinding.OrderCancelReasonsListItemBinding;
import in.zennobex.android.databinding.PaymentProcessingFragmentBinding;
import in.zennobex.android.databinding.PlpGridLeftBinding;
import in.zennobex.android.databinding.PrrFeedbackSectionBinding;
import in.zennobex.android.databinding.SmartFilterLayoutBinding;
import in.zennobex.android.databinding.MomentUploadedByPopupBinding;
import in.zennobex.android.databinding.ReturnStepItemBinding;
import in.zennobex.android.databinding.ExchangeAddressItemBindingImpl;
import in.zennobex.android.databinding.AddressSelectionBinding;
import in.zennobex.android.databinding.BirthdayFormBinding;
import in.zennobex.android.databinding.ContinueButtonBinding;
import in.zennobex.android.databinding.DeleteAgreementBinding;
import in.zennobex.android.databinding.DeliveredProductBinding;
import in.zennobex.android.databinding.DepartmentSearchCategoryBinding;
import in.zennobex.android.databinding.DeptPageBinding;
import in.zennobex.android.databinding.DoorstepQcBottomSheetBinding;
import in.zennobex.android.databinding.EditContactBindingImpl;
import in.zennobex.android.databinding.EditNameBinding;
import in.zennobex.android.databinding.EmptyStateBinding;
import in.zennobex.android.databinding.ErrorStateBinding;
import in.zennobex.android.databinding.ExchangeConfirmationBindingImpl;
import in.zennobex.android.databinding.ExchangeProductItemBinding;
import in.zennobex.android.databinding.ExchangeScreenBinding;
import in.zennobex.android.databinding.ExchangeSubmitFormBindingImpl;
import in.zennobex.android.databinding.ExchangeScreenBindingImpl;
import in.zennobex.android.databinding.ExchangeSizeBinding;
import in.zennobex.android.databinding.ExchangeItemSizeSelectionBindingImpl;
import in.zennobex.android.databinding.ExchangeableHeaderBinding;
import in.zennobex.android.databinding.ItemsHeaderBindingImpl;
import in.zennobex.android.databinding.ExchangeableItemBinding;
import in.zennobex.android.databinding.ExchangeableItemsBinding;
import in.zennobex.android.databinding.ExchangeItemsQuantityHeaderBindingImpl;
import in.zennobex.android.databinding.ExchangedItemBinding;
import in.zennobex.android.databinding.FavBrandChildBinding;
import in.zennobex.android.databinding.FavBrandGroupBinding;
import in.zennobex.android.databinding.FragmentReviewProductsBindingImpl;
import in.zennobex.android.databinding.LoginBindingImpl;
import in.zennobex.android.databinding.OrderCancelHeaderBindingImpl;
import in.zennobex.android.databinding.ProductGridItemBinding;
import in.zennobex.android.databinding.ProductTabsBinding;
import in.zennobex.android.databinding.TabPagerBindingImpl;
import in.zennobex.android.databinding.PrrBinding;
import in.zennobex.android.databinding.QuantitySelectionBinding;
import in.zennobex.android.databinding.ExchangeQuantityItemBindingImpl;
import in.zennobex.android.databinding.ReasonInputBinding;
import in.zennobex.android.databinding.RecommendationPageBinding;
import in.zennobex.android.databinding.RelativeContainerBinding;
import in.zennobex.android.databinding.SizeChartBinding;
import in.zennobex.android.databinding.SubHeaderBindingImpl;
import in.zennobex.android.databinding.SummaryItemBindingImpl;
import in.zennobex.android.databinding.SwipeRecyclerBinding;
import in.zennobex.android.databinding.ZennobexFooterBinding;
import java.util.HashMap;


/**
 * Answers layout questions for one module through parallel tables: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the case labels in the dispatch methods, and
 * LayoutIdLookup.keyToLayoutId. A binding is built only when the layout id is in the lookup and
 * the root view's tag equals the exact string its case expects. An unknown layout id yields null,
 * and a wrong tag yields an exception. Adding a layout therefore touches four places: a constant,
 * a put with the next free internal id, a case in the method or switch that owns that id's block
 * of 50, and a tag key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads that 0 as "not one of this module's layouts" through its internalId
   * > 0 test. Each constant carries the same number as the put that maps its layout and the case
   * label that builds its binding. For example, 1 is used by the constant, by the put for
   * account_card_guest_user_header and by case 1 in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACCOUNTCARDGUESTUSERHEADER = 1;

  private static final int LAYOUT_ACCOUNTCARDSIGNINHEADER = 2;

  private static final int LAYOUT_ACCOUNTCARDSIGNOUTHEADER = 3;

  private static final int LAYOUT_ACCOUNTCARDSFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTSECTIONLIST = 5;

  /**
   * Internal id 6 belongs to activity_address_listing, but case 6 builds AddressBindingImpl. The
   * binding class name does not follow the layout name here, so trace a layout by its case label
   * and tag literal, not by the class name.
   */
  private static final int LAYOUT_ACTIVITYADDRESSLISTING = 6;

  /**
   * Id 7 is one of two layouts whose expected tag starts with layout-v21/ instead of layout/; the
   * other is 162. Its key in LayoutIdLookup uses the same prefix, so both the tag check in case 7
   * and getLayoutId need that exact string.
   */
  private static final int LAYOUT_ACTIVITYBOUTIQUEPRODUCTSLISTING = 7;

  private static final int LAYOUT_ACTIVITYCREDITDETAILS = 8;

  private static final int LAYOUT_ACTIVITYCREDITTRANSFER = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 10;

  private static final int LAYOUT_ACTIVITYFAVORITEBRANDS = 11;

  private static final int LAYOUT_ACTIVITYFEATURECARD = 12;

  /**
   * For id 13, case 13 matches layout/activity_home_0, and the tag map sends that same string back
   * to R.layout.activity_home. Both directions agree for this layout.
   */
  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYHSWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMANAGEADDRESS = 16;

  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMYMOMENTS = 18;

  private static final int LAYOUT_ACTIVITYNUDGE = 19;

  private static final int LAYOUT_ACTIVITYONBOARDING = 20;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 21;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 22;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYORDERRETURN = 24;

  private static final int LAYOUT_ACTIVITYORDERRETURNADDRESS = 25;

  private static final int LAYOUT_ACTIVITYORDERRETURNSREFUND = 26;

  private static final int LAYOUT_ACTIVITYORDERTRACKING = 27;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 28;

  private static final int LAYOUT_ACTIVITYPAYMENTSTATE = 29;

  private static final int LAYOUT_ACTIVITYPAYMENTSUCCESS = 30;

  /**
   * Ids 31 to 34 are four separate layouts: activity_pdp, activity_pdp_baseline, activity_pdp_new
   * and activity_pdp_variant. Each has its own internal id, tag and binding class, so a view
   * inflated from one of them cannot be bound as another.
   */
  private static final int LAYOUT_ACTIVITYPDP = 31;

  private static final int LAYOUT_ACTIVITYPDPBASELINE = 32;

  private static final int LAYOUT_ACTIVITYPDPNEW = 33;

  private static final int LAYOUT_ACTIVITYPDPVARIANT = 34;

  private static final int LAYOUT_ACTIVITYPLP = 35;

  private static final int LAYOUT_ACTIVITYPROFILEDETAILS = 36;

  private static final int LAYOUT_ACTIVITYPROFILEITEMBASE = 37;

  private static final int LAYOUT_ACTIVITYPROMOS = 38;

  private static final int LAYOUT_ACTIVITYRATINGS = 39;

  private static final int LAYOUT_ACTIVITYRETURNCONFIRMATION = 40;

  private static final int LAYOUT_ACTIVITYRETURNS = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ADDRESSVIEW = 43;

  private static final int LAYOUT_BABYNAMESLAYOUT = 44;

  private static final int LAYOUT_BOUTIQUEINFORMATIONHEADER = 45;

  private static final int LAYOUT_BUTTONCOMPONENT = 46;

  private static final int LAYOUT_CAROUSELCOLLECTIONTILE = 47;

  private static final int LAYOUT_CONNECTSECTION = 48;

  private static final int LAYOUT_CONNECTSECTIONITEM = 49;

  /**
   * 50 is the last id of group 0, because (50 - 1) / 50 = 0 in integer division. getDataBinder
   * therefore hands it to internalGetViewDataBinding0, whose switch ends at case 50.
   */
  private static final int LAYOUT_CONNECTSECTIONLIST = 50;

  /**
   * 51 opens group 1, since (51 - 1) / 50 = 1. Its layout, customtiles_grid_wrapper, is built as
   * ProductGridItemBinding inside internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CUSTOMTILESGRIDWRAPPER = 51;

  /**
   * 52 is one of only two ids also served by the View[] overload of getDataBinder. That overload
   * tests the literal 52, so renumbering this layout means changing the constant, the put, case 52
   * in internalGetViewDataBinding1 and that literal together.
   */
  private static final int LAYOUT_DELIVEREDPRODUCTSGRID = 52;

  private static final int LAYOUT_DELIVEREDPRODUCTSLAYOUT = 53;

  /**
   * Case 54 binds department_page_activity with DeptPageBinding, and case 55 binds
   * department_search_list_item with DepartmentSearchCategoryBinding. Neither class is named after
   * its layout.
   */
  private static final int LAYOUT_DEPARTMENTPAGEACTIVITY = 54;

  private static final int LAYOUT_DEPARTMENTSEARCHLISTITEM = 55;

  private static final int LAYOUT_DOORSTEPQCDIALOGKNOWMORE = 56;

  /**
   * Case 57 builds BirthdayFormBinding for edit_and_add_child. A search for a class named after
   * the layout finds nothing, so use the case label.
   */
  private static final int LAYOUT_EDITANDADDCHILD = 57;

  private static final int LAYOUT_EMPTYFAVOURITEBRANDSHEADER = 58;

  private static final int LAYOUT_EXCHANGEADDADDRESSITEMLAYOUT = 59;

  private static final int LAYOUT_EXCHANGEADDRESSITEMLAYOUT = 60;

  private static final int LAYOUT_EXCHANGECONFIRMATIONPRODUCTITEM = 61;

  private static final int LAYOUT_EXCHANGEERRORSCREEN = 62;

  private static final int LAYOUT_EXCHANGEITEMSADDRESSHEADER = 63;

  private static final int LAYOUT_EXCHANGEITEMSQUANTITYHEADER = 64;

  private static final int LAYOUT_EXCHANGEITEMSSUMMARYHEADER = 65;

  private static final int LAYOUT_EXCHANGEPRODUCTITEMIMAGELAYOUT = 66;

  private static final int LAYOUT_EXCHANGEQUANTITYITEMLAYOUT = 67;

  private static final int LAYOUT_EXCHANGEREASONITEMLAYOUT = 68;

  private static final int LAYOUT_EXCHANGESELECTITEMQUANTITYMESSAGEBAR = 69;

  private static final int LAYOUT_EXCHANGESIZEBOTTOMBUTTON = 70;

  private static final int LAYOUT_EXCHANGESIZEITEMLAYOUT = 71;

  private static final int LAYOUT_EXCHANGESUMMARYITEMLAYOUT = 72;

  private static final int LAYOUT_EXCHANGESUMMARYITEMSUBHEADER = 73;

  private static final int LAYOUT_EXCHANGEABLEITEMLAYOUT = 74;

  private static final int LAYOUT_EXCHANGEABLEITEMSHEADER = 75;

  private static final int LAYOUT_EXCHANGEABLEITEMSSIZECHART = 76;

  private static final int LAYOUT_FAVOURITEBRANDSCHILDLAYOUT = 77;

  private static final int LAYOUT_FAVOURITEBRANDSGROUPHEADER = 78;

  private static final int LAYOUT_FORCEUPDATEDIALOGLAYOUT = 79;

  /**
   * Id 80, fragment_delete_account, is bound through DeleteAgreementBinding in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 80;

  /**
   * Id 81, fragment_email_login, builds LoginBindingImpl, while id 92, fragment_mobile_login,
   * builds LoginBinding. The two close names belong to different layouts and different classes.
   */
  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 81;

  private static final int LAYOUT_FRAGMENTENTERPINCODE = 82;

  private static final int LAYOUT_FRAGMENTENTERPINCODENEW = 83;

  private static final int LAYOUT_FRAGMENTEXCHANGEADDRESSLISTING = 84;

  private static final int LAYOUT_FRAGMENTEXCHANGECONFIRMATION = 85;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMQUANITYSELECTION = 86;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMREASON = 87;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMSIZESELECTION = 88;

  private static final int LAYOUT_FRAGMENTEXCHANGEITEMSLISTING = 89;

  private static final int LAYOUT_FRAGMENTEXCHANGESUBMITFORM = 90;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 91;

  private static final int LAYOUT_FRAGMENTMOBILELOGIN = 92;

  private static final int LAYOUT_FRAGMENTPDPATTRIBUTELIST = 93;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 94;

  private static final int LAYOUT_FRAGMENTPRODUCTINFO = 95;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGMOBILE = 96;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGNAME = 97;

  private static final int LAYOUT_FRAGMENTPRRERROR = 98;

  private static final int LAYOUT_FRAGMENTRATEPRODUCTS = 99;

  /**
   * 100 is the last id of group 1, because (100 - 1) / 50 = 1. 101 is the first id whose quotient
   * is 2.
   */
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 100;

  /**
   * 101 is the first id handled by internalGetViewDataBinding2, which covers 101 through 150.
   * fragment_register is bound there as RegisterBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTREGISTER = 101;

  private static final int LAYOUT_FRAGMENTREVIEWPRODUCTS = 102;

  private static final int LAYOUT_FRAGMENTSHOPPINGBAG = 103;

  private static final int LAYOUT_HEADINGCOMPONENT = 104;

  private static final int LAYOUT_ITEMACCOUNTFOOTER = 105;

  private static final int LAYOUT_ITEMACCOUNTLIST = 106;

  private static final int LAYOUT_ITEMADDRESS = 107;

  private static final int LAYOUT_ITEMADDRESSNEW = 108;

  private static final int LAYOUT_ITEMAGEGROUP = 109;

  private static final int LAYOUT_ITEMAGESIZEPICKER = 110;

  private static final int LAYOUT_ITEMAGESIZEPICKERNEW = 111;

  private static final int LAYOUT_ITEMDELIVERYMESSAGE = 112;

  private static final int LAYOUT_ITEMITCAGEGROUP = 113;

  private static final int LAYOUT_ITEMITCGENDER = 114;

  private static final int LAYOUT_ITEMMILESTONE = 115;

  /**
   * 116 is the only id whose case accepts two tags. The plain layout/ tag builds
   * ProductCardBinding, and the layout-sw370dp/ tag builds ItemPageCarouselSw370dpBinding. Both
   * tags map to the same layout id in LayoutIdLookup, which is why that table has 250 entries for
   * 249 internal ids.
   */
  private static final int LAYOUT_ITEMPAGECAROUSEL = 116;

  private static final int LAYOUT_ITEMPLPCONTENT = 117;

  private static final int LAYOUT_ITEMPLPDOORWAYS = 118;

  private static final int LAYOUT_ITEMPLPPRODUCT = 119;

  private static final int LAYOUT_ITEMPLPRECO = 120;

  private static final int LAYOUT_ITEMPLPXLTILES = 121;

  private static final int LAYOUT_ITEMRECENTPRODUCT = 122;

  private static final int LAYOUT_ITEMSIZEPICKER = 123;

  private static final int LAYOUT_ITEMSORTINGTILE = 124;

  private static final int LAYOUT_ITEMTIMELOGS = 125;

  private static final int LAYOUT_ITEMVIDEO = 126;

  private static final int LAYOUT_ITEMXLTILECAROUSEL = 127;

  private static final int LAYOUT_LAYOUTBOTTOMBUTTON = 128;

  private static final int LAYOUT_LAYOUTBOTTOMBUTTONBASELINE = 129;

  private static final int LAYOUT_LAYOUTCOACHMARKS = 130;

  private static final int LAYOUT_LAYOUTCOLLECTIONTILE = 131;

  private static final int LAYOUT_LAYOUTCOLLECTIONSCAROUSEL = 132;

  private static final int LAYOUT_LAYOUTHEROCAROUSEL = 133;

  private static final int LAYOUT_LAYOUTHEROCAROUSELCONTAINER = 134;

  private static final int LAYOUT_LAYOUTNPSRATINGS = 135;

  private static final int LAYOUT_LAYOUTPAGECAROUSEL = 136;

  private static final int LAYOUT_LAYOUTPAGECAROUSELCONTAINER = 137;

  private static final int LAYOUT_LAYOUTPLPCOLLECTIONS = 138;

  private static final int LAYOUT_LAYOUTRECENTLYSELECTED = 139;

  private static final int LAYOUT_LAYOUTRFYCCAROUSEL = 140;

  private static final int LAYOUT_LAYOUTSHOPBYTILE = 141;

  private static final int LAYOUT_LAYOUTSORTBARVIEW = 142;

  private static final int LAYOUT_LAYOUTSUPPORTSECTION = 143;

  private static final int LAYOUT_LAYOUTTHANKSCREEN = 144;

  private static final int LAYOUT_LAYOUTXLTILECAROUSEL = 145;

  private static final int LAYOUT_LISTROWPDPGRID = 146;

  private static final int LAYOUT_LISTROWPLPGRID = 147;

  private static final int LAYOUT_LISTVIEW = 148;

  private static final int LAYOUT_MESSAGEBARLAYOUT = 149;

  /**
   * 150 closes group 2, because (150 - 1) / 50 = 2. Ids from 151 on no longer go to a helper
   * method; getDataBinder matches them itself.
   */
  private static final int LAYOUT_MESSAGEBARORDERSLISTING = 150;

  /**
   * 151 is the first id matched by the inline switch inside getDataBinder, since (151 - 1) / 50 =
   * 3. message_layout builds MessageLayoutBinding there.
   */
  private static final int LAYOUT_MESSAGELAYOUT = 151;

  private static final int LAYOUT_MOMENTCUSTOMERITEM = 152;

  private static final int LAYOUT_MOMENTCUSTOMERLIKEACTIVITY = 153;

  private static final int LAYOUT_MOMENTDETAILKIDCAPSULE = 154;

  private static final int LAYOUT_MOMENTDETAILSIMAGELAYOUT = 155;

  private static final int LAYOUT_MOMENTDETAILSLIKESHARELAYOUT = 156;

  private static final int LAYOUT_MOMENTDETAILSSALEPRODUCTITEMS = 157;

  private static final int LAYOUT_MOMENTFRAGMENT = 158;

  private static final int LAYOUT_MOMENTPENDINGREJECTEDLAYOUT = 159;

  private static final int LAYOUT_MOMENTPHOTODETAILSLAYOUT = 160;

  private static final int LAYOUT_MOMENTREPORTACTIVITY = 161;

  /**
   * 162 expects a tag prefixed layout-v21/, like id 7, and its case builds SavePhotoBinding. A
   * view whose tag begins with layout/ is rejected for this layout.
   */
  private static final int LAYOUT_MOMENTUPLOADLAYOUT = 162;

  private static final int LAYOUT_MOMENTUPLOADEDBYPOPUP = 163;

  private static final int LAYOUT_MOMENTUPLOADERDETAILSLAYOUT = 164;

  private static final int LAYOUT_MOMENTSDESCRIPTIONLAYOUT = 165;

  private static final int LAYOUT_MOMENTSDETAILSSHOPTHELOOK = 166;

  /**
   * 167 is the second id also built through the View[] overload of getDataBinder, which tests the
   * literal 167. Both paths create MomentsNoDeliveredProductsLayoutBinding; the single-view path
   * passes a one-element array.
   */
  private static final int LAYOUT_MOMENTSNODELIVEREDPRODUCTSLAYOUT = 167;

  private static final int LAYOUT_MYKID = 168;

  private static final int LAYOUT_MYKIDITEM = 169;

  private static final int LAYOUT_NOTIFICATIONNUDGEDIALOGLAYOUT = 170;

  private static final int LAYOUT_OFFERLISTINGITEM = 171;

  private static final int LAYOUT_ORDERCANCELFOOTER = 172;

  private static final int LAYOUT_ORDERCANCELHEADER = 173;

  private static final int LAYOUT_ORDERCANCELLISTITEM = 174;

  private static final int LAYOUT_ORDERCANCELREASONSLISTITEM = 175;

  private static final int LAYOUT_ORDERRETURNADDNEWADDRESSHEADER = 176;

  private static final int LAYOUT_ORDERRETURNADDNEWADRESS = 177;

  private static final int LAYOUT_ORDERRETURNCOURIERHEADER = 178;

  private static final int LAYOUT_ORDERRETURNCOURIERITEM = 179;

  private static final int LAYOUT_ORDERRETURNLISTITEM = 180;

  private static final int LAYOUT_ORDERRETURNSAVENEWADDRESS = 181;

  private static final int LAYOUT_ORDERRETURNSELECTANOTHERADDRESS = 182;

  private static final int LAYOUT_ORDERRETURNSHIPMENTADDRESSITEM = 183;

  private static final int LAYOUT_ORDERTRACKINGMILESTONEFOOTER = 184;

  private static final int LAYOUT_ORDERTRACKINGMILESTONEHEADER = 185;

  private static final int LAYOUT_OTHERITEMSHIPMENT = 186;

  private static final int LAYOUT_PAYMENTPROCESSINGFRAGMENT = 187;

  private static final int LAYOUT_PAYMENTSUMMARYITEMLAYOUT = 188;

  private static final int LAYOUT_PDPCOLLECTIONCOLLAPSEITEM = 189;

  private static final int LAYOUT_PDPCOLLECTIONITEM = 190;

  private static final int LAYOUT_PDPCOLLECTIONSCOLLAPSESCENE = 191;

  private static final int LAYOUT_PDPCOLLECTIONSEXPANDSCENE = 192;

  private static final int LAYOUT_PDPFOOTERCONTENTLAYOUT = 193;

  private static final int LAYOUT_PDPFOOTERMOVETOTOP = 194;

  private static final int LAYOUT_PDPFOOTERPLP = 195;

  private static final int LAYOUT_PDPFOOTERTABLAYOUT = 196;

  private static final int LAYOUT_PDPPOPLAYOUT = 197;

  private static final int LAYOUT_PHOTOUPLOADLAYOUT = 198;

  private static final int LAYOUT_PLPFLOATINGFILTERLAYOUT = 199;

  /**
   * 200 is the last id in group 3, because (200 - 1) / 50 = 3. The group 3 switch in getDataBinder
   * ends at case 200.
   */
  private static final int LAYOUT_PLPGRIDLEFT = 200;

  /**
   * 201 starts group 4, the last group getDataBinder tests, since (201 - 1) / 50 = 4.
   */
  private static final int LAYOUT_PLPGRIDRIGHT = 201;

  private static final int LAYOUT_PLPITEMVIEWMORECOLLECTIONS = 202;

  private static final int LAYOUT_PLPLEFTPRICELAYOUT = 203;

  private static final int LAYOUT_PLPPRICELAYOUT = 204;

  private static final int LAYOUT_PLPPROMOMESSAGEBAR = 205;

  private static final int LAYOUT_PLPRECOMMENDEDITEMROWLAYOUT = 206;

  private static final int LAYOUT_PLPRIGHTPRICELAYOUT = 207;

  private static final int LAYOUT_PLPSORTVIEWCONTAINER = 208;

  private static final int LAYOUT_PLPVIEWMOREBANNER = 209;

  private static final int LAYOUT_PRODUCTCAROUSELITEM = 210;

  private static final int LAYOUT_PRODUCTITEMCOMPONENT = 211;

  private static final int LAYOUT_PRRBOTTOMBUTTON = 212;

  private static final int LAYOUT_PRRFEEDBACKSECTION = 213;

  private static final int LAYOUT_PRRHEADER = 214;

  private static final int LAYOUT_PRRPRODUCTIMAGE = 215;

  private static final int LAYOUT_PRRQUESTIONSECTION = 216;

  private static final int LAYOUT_PRRRATINGSTAR = 217;

  private static final int LAYOUT_PRRTHANKYOU = 218;

  private static final int LAYOUT_RATESHOPPINGEXPERIENCEFRAGMENT = 219;

  private static final int LAYOUT_RETURNOPTIONS = 220;

  private static final int LAYOUT_RETURNOPTIONSQTYITEM = 221;

  private static final int LAYOUT_RETURNREASONITEM = 222;

  private static final int LAYOUT_RETURNREFUNDCREDITBREAKUPITEM = 223;

  private static final int LAYOUT_RETURNREFUNDCREDITHEADERITEM = 224;

  private static final int LAYOUT_RETURNREFUNDCREDITINFO = 225;

  private static final int LAYOUT_RETURNSTEPITEM = 226;

  private static final int LAYOUT_RETURNABLEITEMPOLICY = 227;

  private static final int LAYOUT_RETURNABLEITEMSLISTVIEWHEADER = 228;

  private static final int LAYOUT_REVIEWGUESTCHECKOUT = 229;

  private static final int LAYOUT_SEARCHACTIVITY = 230;

  private static final int LAYOUT_SELECTRETURNABLEITEMLAYOUT = 231;

  private static final int LAYOUT_SELECTSHIPMENTADDRESSHEADER = 232;

  private static final int LAYOUT_SHIPMENTCHILDITEMLAYOUT = 233;

  private static final int LAYOUT_SHIPMENTGROUPITEMLAYOUT = 234;

  private static final int LAYOUT_SHOPBYBOTTOMSHEET = 235;

  private static final int LAYOUT_SHOPTHELOOKLAYOUTITEMS = 236;

  private static final int LAYOUT_SIZECHARTITEM = 237;

  private static final int LAYOUT_SMARTFILTERLAYOUT = 238;

  private static final int LAYOUT_SORTINGVIEW = 239;

  private static final int LAYOUT_STOREDCARDSITEM = 240;

  private static final int LAYOUT_STOREDCARDSLAYOUT = 241;

  private static final int LAYOUT_TABCOMPONENT = 242;

  private static final int LAYOUT_TABBEDCUSTOMTILES = 243;

  private static final int LAYOUT_TESTIMONIALITEM = 244;

  private static final int LAYOUT_TESTIMONIALVIEW = 245;

  private static final int LAYOUT_THREEPRODUCTCOMPONENT = 246;

  private static final int LAYOUT_TOPFILTERBAR = 247;

  private static final int LAYOUT_TOPFILTERITEMVIEW = 248;

  /**
   * 249 is the highest internal id; (249 - 1) / 50 = 4, so group 4 holds 49 ids rather than 50. No
   * put stores an id above 249, so no group 5 can arise.
   */
  private static final int LAYOUT_TWOPRODUCTCOMPONENT = 249;

  /**
   * Maps each layout id to its internal id. The capacity of 249 equals the number of put calls in
   * the static block below. A lookup that misses returns 0, a value no put stores, so 0 marks a
   * layout this module does not know.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(249);

    static {
        // The static block fills the table once, when the class is initialized, so every
        // getDataBinder call sees all 249 entries. The values must be unique and equal to the
        // LAYOUT_ constant for the same layout. If a number were reused, the second layout would
        // be sent to the first layout's case, and that case's tag check would throw for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_guest_user_header, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_sign_in_header, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_card_sign_out_header, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cards_fragment, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_section_list, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_listing, 6);
        // The key is the plain layout id even though this layout's tag carries the layout-v21/
        // prefix. The prefix matters only for the string comparison in case 7 and for the key in
        // LayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boutique_products_listing, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_details, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_transfer, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_info, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite_brands, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feature_card, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_webview, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_address, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_detail, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_moments, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nudge, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_return, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_return_address, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_returns_refund, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tracking, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_state, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_success, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_baseline, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_new, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdp_variant, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plp, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_details, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_item_base, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promos, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ratings, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_return_confirmation, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_returns, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_view, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.baby_names_layout, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.boutique_information_header, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_component, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_collection_tile, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section_item, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_section_list, 50);
        // From 51 on, ids route to internalGetViewDataBinding1. customtiles_grid_wrapper takes the
        // first slot of that block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customtiles_grid_wrapper, 51);
        // Like 167, id 52 is also tested by number in the View[] overload of getDataBinder. A
        // renumbering must be carried there as well as here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivered_products_grid, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivered_products_layout, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_page_activity, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.department_search_list_item, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorstep_qc_dialog_know_more, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_and_add_child, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favourite_brands_header, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_add_address_item_layout, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_address_item_layout, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_confirmation_product_item, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_error_screen, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_address_header, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_quantity_header, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_items_summary_header, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_product_item_image_layout, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_quantity_item_layout, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_reason_item_layout, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_select_item_quantity_message_bar, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_size_bottom_button, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_size_item_layout, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_summary_item_layout, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchange_summary_item_sub_header, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_item_layout, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_items_header, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exchangeable_items_size_chart, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_brands_child_layout, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_brands_group_header, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_dialog_layout, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_pin_code, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_pin_code_new, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_address_listing, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_confirmation, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_quanity_selection, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_reason, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_item_size_selection, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_items_listing, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_submit_form, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_login, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdp_attribute_list, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_info, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting_mobile, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting_name, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prr_error, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_products, 99);
        // 100 closes the second block of 50. The next put, 101, goes to
        // internalGetViewDataBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recyclerview, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_products, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_bag, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_component, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_footer, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_list, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_new, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_group, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_size_picker, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_age_size_picker_new, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_message, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itc_age_group, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_itc_gender, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_milestone, 115);
        // item_page_carousel gets a single internal id here. The choice between its two binding
        // classes is made later, from the tag, in case 116.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_carousel, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_content, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_doorways, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_product, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_reco, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plp_xl_tiles, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_product, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_size_picker, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorting_tile, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timelogs, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xl_tile_carousel, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_button, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_button_baseline, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coach_marks, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection_tile, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collections_carousel, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hero_carousel, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hero_carousel_container, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nps_ratings, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_carousel, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_carousel_container, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plp_collections, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recently_selected, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rfyc_carousel, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopby_tile, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_bar_view, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_support_section, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_thank_screen, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_xltile_carousel, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_pdp_grid, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_row_plp_grid, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar_layout, 149);
        // 150, message_bar_orders_listing, is the last id a helper method handles. The next entry,
        // 151, is matched in getDataBinder's own switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar_orders_listing, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_layout, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_customer_item, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_customer_like_activity, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_detail_kid_capsule, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_image_layout, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_like_share_layout, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_details_sale_product_items, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_fragment, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_pending_rejected_layout, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_photo_details_layout, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_report_activity, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_upload_layout, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_uploaded_by_popup, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_uploader_details_layout, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_description_layout, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_details_shopthelook, 166);
        // 167 is tested by number in the View[] overload, so renumbering
        // moments_no_delivered_products_layout means editing that overload as well as this put,
        // the constant and case 167.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_no_delivered_products_layout, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_kid, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_kid_item, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_nudge_dialog_layout, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_listing_item, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_footer, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_header, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_list_item, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancel_reasons_list_item, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_add_new_address_header, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_add_new_adress, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_courier_header, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_courier_item, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_list_item, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_save_new_address, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_select_another_address, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_return_shipment_address_item, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracking_milestone_footer, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracking_milestone_header, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_item_shipment, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_processing_fragment, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_summary_item_layout, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collection_collapse_item, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collection_item, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collections_collapse_scene, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_collections_expand_scene, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_content_layout, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_move_to_top, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_plp, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_footer_tab_layout, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_pop_layout, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_upload_layout, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_floating_filter_layout, 199);
        // 200 and 201 are plp_grid_left and plp_grid_right. They land in different groups, 3 and
        // 4, because the block boundary falls between them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_grid_left, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_grid_right, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_item_view_more_collections, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_left_price_layout, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_price_layout, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_promo_message_bar, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_recommended_item_row_layout, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_right_price_layout, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_sort_view_container, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_view_more_banner, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_carousel_item, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_component, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_bottom_button, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_feedback_section, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_header, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_product_image, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_question_section, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_rating_star, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prr_thank_you, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_shopping_experience_fragment, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_options, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_options_qty_item, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_reason_item, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_breakup_item, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_header_item, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_refund_credit_info, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_step_item, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returnable_item_policy, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.returnable_items_listview_header, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_guest_checkout, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_returnable_item_layout, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_shipment_address_header, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipment_child_item_layout, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipment_group_item_layout, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_by_bottom_sheet, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopthelook_layout_items, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.size_chart_item, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_filter_layout, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_view, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stored_cards_item, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stored_cards_layout, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_component, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbed_custom_tiles, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testimonial_item, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testimonial_view, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_product_component, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_filter_bar, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_filter_item_view, 248);
        // This is the last entry. A new layout would take 250, which still falls in group 4, since
        // (250 - 1) / 50 = 4; it would need a case in the group 4 switch and a larger capacity
        // above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_product_component, 249);
    }
  // Creates the binding for layouts 1..50 after checking the view's tag; null for other ids.
  public static ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is no default branch, so an id outside 1 to 50 matches no case and reaches the return
    // null after the switch. Each case either returns a new binding or throws, so no case falls
    // through to the next.
    switch(internalId) {
      case 1: {
        // String.equals is called on the literal, not on the tag, so a null tag or a tag of
        // another type compares false and reaches the throw rather than raising
        // NullPointerException or ClassCastException. Example: layout id
        // account_card_guest_user_header with a view tagged layout/account_card_sign_in_header_0
        // arrives here as internal id 1, fails this test, and throws with a message naming
        // account_card_guest_user_header.
        if ("layout/account_card_guest_user_header_0".equals(tag)) {
          // A new binding object is created on every call, and nothing is cached here. Two calls
          // for the same view and layout give two distinct objects.
          return new AccountCardGuestUserHeaderBinding(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation, so a null tag reads "Received: null". IllegalArgumentException is
        // unchecked and passes straight out through getDataBinder to its caller.
        throw new IllegalArgumentException("The tag for account_card_guest_user_header is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/account_card_sign_in_header_0".equals(tag)) {
          return new AccountCardSignInHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_card_sign_in_header is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/account_card_sign_out_header_0".equals(tag)) {
          return new AccountCardSignOutHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_card_sign_out_header is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/account_cards_fragment_0".equals(tag)) {
          return new AccountCardsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_cards_fragment is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/account_section_list_0".equals(tag)) {
          return new AccountSectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for account_section_list is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_address_listing_0".equals(tag)) {
          // activity_address_listing is bound as AddressBindingImpl. The layout name and class
          // name share only the word Address.
          return new AddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_listing is invalid. Received: " + tag);
      }
      case 7: {
        // The folder prefix is part of the match. A view whose tag reads
        // layout/activity_boutique_products_listing_0 fails this test and throws, and only the
        // layout-v21/ form builds ActivityBoutiqueProductsListingBinding.
        if ("layout-v21/activity_boutique_products_listing_0".equals(tag)) {
          return new ActivityBoutiqueProductsListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_boutique_products_listing is invalid. Received: " + tag);
      }
      case 8: {
        // The class built is the implementation, ActivityCreditDetailsBindingImpl, while the tag
        // uses the plain layout name.
        if ("layout/activity_credit_details_0".equals(tag)) {
          return new ActivityCreditDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_details is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_credit_transfer_0".equals(tag)) {
          return new ActivityCreditTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_transfer is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_customer_info_0".equals(tag)) {
          return new ActivityCustomerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_info is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_favorite_brands_0".equals(tag)) {
          return new ActivityFavoriteBrandsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_brands is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_feature_card_0".equals(tag)) {
          return new ActivityFeatureCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feature_card is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_home_0".equals(tag)) {
          // activity_home is constructed directly as ActivityHomeBindingImpl. Like every case, it
          // is returned as the ViewDataBinding supertype, so callers that need the concrete type
          // must cast.
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_hs_webview_0".equals(tag)) {
          return new ActivityHsWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hs_webview is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_manage_address_0".equals(tag)) {
          return new ActivityManageAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_address is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_moment_detail_0".equals(tag)) {
          return new ActivityMomentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_my_moments_0".equals(tag)) {
          return new ActivityMyMomentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_moments is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_nudge_0".equals(tag)) {
          return new ActivityNudgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nudge is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new ActivityOrderCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_order_confirmation_0".equals(tag)) {
          return new ActivityOrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirmation is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_order_return_0".equals(tag)) {
          return new ActivityOrderReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_return is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_order_return_address_0".equals(tag)) {
          return new ActivityOrderReturnAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_return_address is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_order_returns_refund_0".equals(tag)) {
          return new ActivityOrderReturnsRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_returns_refund is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_order_tracking_0".equals(tag)) {
          return new ActivityOrderTrackingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_tracking is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_otp_verification_0".equals(tag)) {
          return new ActivityOtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_payment_state_0".equals(tag)) {
          return new ActivityPaymentStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_state is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_payment_success_0".equals(tag)) {
          return new ActivityPaymentSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_success is invalid. Received: " + tag);
      }
      case 31: {
        // activity_pdp, id 31, is matched by its own literal. The neighbouring pdp layouts 32 to
        // 34 never reach this branch, because their internal ids differ.
        if ("layout/activity_pdp_0".equals(tag)) {
          return new ActivityPdpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdp is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_pdp_baseline_0".equals(tag)) {
          return new ActivityPdpBaselineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdp_baseline is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_pdp_new_0".equals(tag)) {
          return new ActivityPdpNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdp_new is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_pdp_variant_0".equals(tag)) {
          return new ActivityPdpVariantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdp_variant is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_plp_0".equals(tag)) {
          return new ActivityPlpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plp is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_profile_details_0".equals(tag)) {
          return new ActivityProfileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_details is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_profile_item_base_0".equals(tag)) {
          return new ActivityProfileItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_item_base is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_promos_0".equals(tag)) {
          return new ActivityPromosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promos is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_ratings_0".equals(tag)) {
          return new ActivityRatingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ratings is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_return_confirmation_0".equals(tag)) {
          return new ActivityReturnConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_confirmation is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_returns_0".equals(tag)) {
          return new ActivityReturnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_returns is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/address_view_0".equals(tag)) {
          // address_view, id 43, uses AddressViewBinding. It is unrelated in this table to
          // activity_address_listing, id 6, which uses AddressBindingImpl.
          return new AddressViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_view is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/baby_names_layout_0".equals(tag)) {
          return new BabyNamesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for baby_names_layout is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/boutique_information_header_0".equals(tag)) {
          return new BoutiqueInformationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for boutique_information_header is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/button_component_0".equals(tag)) {
          return new ButtonComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_component is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/carousel_collection_tile_0".equals(tag)) {
          return new CarouselCollectionTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_collection_tile is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/connect_section_0".equals(tag)) {
          return new ConnectSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_section is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/connect_section_item_0".equals(tag)) {
          return new ConnectSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_section_item is invalid. Received: " + tag);
      }
      // Case 50 is the last case this method holds. An id of 51 would reach this method only
      // through a direct call, and it would then fall to the return null below.
      case 50: {
        if ("layout/connect_section_list_0".equals(tag)) {
          return new ConnectSectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for connect_section_list is invalid. Received: " + tag);
      }
    }
    // getDataBinder never sends an id outside 1 to 50 here. Because the method is public and
    // static, a direct caller with such an id gets null instead of an exception.
    return null;
  }

    /**
     * Builds the binding for internal ids 51 to 100, using the same per-case tag test as
     * internalGetViewDataBinding0. getDataBinder calls it only after checking the tag for null. A
     * direct call with a null tag still ends in the matching case's IllegalArgumentException,
     * because equals on the literal returns false.
     */
    public static ViewDataBinding internalGetViewDataBinding1(DataBindingComponent dataBindingComponent, View view, int internalId,
                                            Object tag) {
        // In this block most cases build a class whose name differs from its layout, for example
        // ids 53 to 59 and 61 to 63. The case label and the tag literal, not the class name, tie a
        // layout to its binding.
        switch (internalId) {
                        case  51: {
                if ("layout/customtiles_grid_wrapper_0".equals(tag)) {
                    // The class built for customtiles_grid_wrapper is ProductGridItemBinding. The
                    // tag literal and the exception text still name customtiles_grid_wrapper.
                    return new ProductGridItemBinding(dataBindingComponent, view);
                }
                // The message text is passed to the exception together with the tag that was received. The
                // same call shape repeats in every case. Keep the wording in step with the layout
                // name in the tag literal above, so the message names the layout that was checked.
                throw new IllegalArgumentException("The tag for customtiles_grid_wrapper is invalid. Received: " + tag);
            }
                        case  52: {
                if ("layout/delivered_products_grid_0".equals(tag)) {
                    // DeliveredProductsGridBinding is built from a one-element View array. The
                    // View[] overload of getDataBinder uses the same constructor with the caller's
                    // full array, so a change to that constructor affects both paths.
                    return new DeliveredProductsGridBinding(dataBindingComponent, new View[] {view});
                }
                throw new IllegalArgumentException("The tag for delivered_products_grid is invalid. Received: " + tag);
            }
                            case  53: {
                if ("layout/delivered_products_layout_0".equals(tag)) {
                    // delivered_products_layout is built as DeliveredProductBinding, while
                    // delivered_products_grid, id 52, uses DeliveredProductsGridBinding. The two
                    // are told apart only by internal id and tag.
                    return new DeliveredProductBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for delivered_products_layout is invalid. Received: " + tag);
            }
                        case  54: {
                if ("layout/department_page_activity_0".equals(tag)) {
                    return new DeptPageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for department_page_activity is invalid. Received: " + tag);
            }
                        case  55: {
                if ("layout/department_search_list_item_0".equals(tag)) {
                    return new DepartmentSearchCategoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for department_search_list_item is invalid. Received: " + tag);
            }
                        case  56: {
                if ("layout/doorstep_qc_dialog_know_more_0".equals(tag)) {
                    // doorstep_qc_dialog_know_more is bound as DoorstepQcBottomSheetBinding.
                    return new DoorstepQcBottomSheetBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for doorstep_qc_dialog_know_more is invalid. Received: " + tag);
            }
                        case  57: {
                if ("layout/edit_and_add_child_0".equals(tag)) {
                    return new BirthdayFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_and_add_child is invalid. Received: " + tag);
            }
                            case  58: {
                if ("layout/empty_favourite_brands_header_0".equals(tag)) {
                    // EmptyStateBinding serves empty_favourite_brands_header. The similar
                    // ErrorStateBinding, at id 62, serves exchange_error_screen.
                    return new EmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for empty_favourite_brands_header is invalid. Received: " + tag);
            }
                        case  59: {
                if ("layout/exchange_add_address_item_layout_0".equals(tag)) {
                    // exchange_add_address_item_layout builds AddressSelectionBinding, and its
                    // neighbour exchange_address_item_layout, id 60, builds
                    // ExchangeAddressItemBindingImpl. Two layouts that differ by one word get
                    // unrelated classes.
                    return new AddressSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_add_address_item_layout is invalid. Received: " + tag);
            }
                        case  60: {
                if ("layout/exchange_address_item_layout_0".equals(tag)) {
                    return new ExchangeAddressItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_address_item_layout is invalid. Received: " + tag);
            }
                        case  61: {
                if ("layout/exchange_confirmation_product_item_0".equals(tag)) {
                    // exchange_confirmation_product_item is built as ExchangedItemBinding.
                    return new ExchangedItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_confirmation_product_item is invalid. Received: " + tag);
            }
                        case  62: {
                if ("layout/exchange_error_screen_0".equals(tag)) {
                    return new ErrorStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_error_screen is invalid. Received: " + tag);
            }
                        case  63: {
                if ("layout/exchange_items_address_header_0".equals(tag)) {
                    // exchange_items_address_header is bound as ExchangeableHeaderBinding, and id
                    // 75, exchangeable_items_header, uses ExchangeableItemsHeaderBinding. These
                    // are two different classes despite the similar names.
                    return new ExchangeableHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_items_address_header is invalid. Received: " + tag);
            }
                        case  64: {
                if ("layout/exchange_items_quantity_header_0".equals(tag)) {
                    return new ExchangeItemsQuantityHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_items_quantity_header is invalid. Received: " + tag);
            }
                        case  65: {
                if ("layout/exchange_items_summary_header_0".equals(tag)) {
                    // ItemsHeaderBindingImpl is built for exchange_items_summary_header.
                    return new ItemsHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_items_summary_header is invalid. Received: " + tag);
            }
                        case  66: {
                if ("layout/exchange_product_item_image_layout_0".equals(tag)) {
                    // exchange_product_item_image_layout uses ExchangeProductItemBinding.
                    return new ExchangeProductItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_product_item_image_layout is invalid. Received: " + tag);
            }
                        case  67: {
                if ("layout/exchange_quantity_item_layout_0".equals(tag)) {
                    return new ExchangeQuantityItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_quantity_item_layout is invalid. Received: " + tag);
            }
                        case  68: {
                if ("layout/exchange_reason_item_layout_0".equals(tag)) {
                    // exchange_reason_item_layout is built as ReasonInputBinding.
                    return new ReasonInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_reason_item_layout is invalid. Received: " + tag);
            }
                        case  69: {
                if ("layout/exchange_select_item_quantity_message_bar_0".equals(tag)) {
                    // exchange_select_item_quantity_message_bar is built as
                    // RelativeContainerBinding.
                    return new RelativeContainerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_select_item_quantity_message_bar is invalid. Received: " + tag);
            }
                        case  70: {
                if ("layout/exchange_size_bottom_button_0".equals(tag)) {
                    // exchange_size_bottom_button is bound as ContinueButtonBinding.
                    return new ContinueButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_size_bottom_button is invalid. Received: " + tag);
            }
                        case  71: {
                if ("layout/exchange_size_item_layout_0".equals(tag)) {
                    // exchange_size_item_layout uses QuantitySelectionBinding, while
                    // exchange_quantity_item_layout, id 67, uses ExchangeQuantityItemBindingImpl.
                    // Follow the case label, not the class name, when changing either.
                    return new QuantitySelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_size_item_layout is invalid. Received: " + tag);
            }
                        case  72: {
                if ("layout/exchange_summary_item_layout_0".equals(tag)) {
                    return new SummaryItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_summary_item_layout is invalid. Received: " + tag);
            }
                        case  73: {
                if ("layout/exchange_summary_item_sub_header_0".equals(tag)) {
                    return new SubHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchange_summary_item_sub_header is invalid. Received: " + tag);
            }
                        case  74: {
                if ("layout/exchangeable_item_layout_0".equals(tag)) {
                    return new ExchangeableItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchangeable_item_layout is invalid. Received: " + tag);
            }
                        case  75: {
                if ("layout/exchangeable_items_header_0".equals(tag)) {
                    return new ExchangeableItemsHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchangeable_items_header is invalid. Received: " + tag);
            }
                        case  76: {
                if ("layout/exchangeable_items_size_chart_0".equals(tag)) {
                    // exchangeable_items_size_chart is built as SizeChartBinding.
                    return new SizeChartBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for exchangeable_items_size_chart is invalid. Received: " + tag);
            }
                        case  77: {
                if ("layout/favourite_brands_child_layout_0".equals(tag)) {
                    return new FavBrandChildBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for favourite_brands_child_layout is invalid. Received: " + tag);
            }
                        case  78: {
                if ("layout/favourite_brands_group_header_0".equals(tag)) {
                    return new FavBrandGroupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for favourite_brands_group_header is invalid. Received: " + tag);
            }
                        case  79: {
                if ("layout/force_update_dialog_layout_0".equals(tag)) {
                    return new ForceUpdateDialogLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for force_update_dialog_layout is invalid. Received: " + tag);
            }
                        case  80: {
                if ("layout/fragment_delete_account_0".equals(tag)) {
                    return new DeleteAgreementBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
            }
                        case  81: {
                if ("layout/fragment_email_login_0".equals(tag)) {
                    // fragment_email_login builds LoginBindingImpl. fragment_mobile_login, id 92,
                    // builds LoginBinding, so the two login layouts produce different classes.
                    return new LoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
            }
                        case  82: {
                if ("layout/fragment_enter_pin_code_0".equals(tag)) {
                    // fragment_enter_pin_code is bound with AddressFormBinding, and
                    // fragment_enter_pin_code_new, id 83, with PincodeBinding.
                    return new AddressFormBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_pin_code is invalid. Received: " + tag);
            }
                        case  83: {
                if ("layout/fragment_enter_pin_code_new_0".equals(tag)) {
                    return new PincodeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_enter_pin_code_new is invalid. Received: " + tag);
            }
                        case  84: {
                if ("layout/fragment_exchange_address_listing_0".equals(tag)) {
                    // fragment_exchange_address_listing builds ExchangeScreenBindingImpl, while
                    // fragment_exchange_items_listing, id 89, builds ExchangeScreenBinding. The
                    // two types are chosen by internal id alone.
                    return new ExchangeScreenBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_address_listing is invalid. Received: " + tag);
            }
                        case  85: {
                if ("layout/fragment_exchange_confirmation_0".equals(tag)) {
                    return new ExchangeConfirmationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_confirmation is invalid. Received: " + tag);
            }
                            case  86: {
                if ("layout/fragment_exchange_item_quanity_selection_0".equals(tag)) {
                    // fragment_exchange_item_quanity_selection is built as
                    // ExchangeableItemsBinding. The tag literal keeps the layout's own spelling,
                    // which must match the tag exactly.
                    return new ExchangeableItemsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_item_quanity_selection is invalid. Received: " + tag);
            }
                        case  87: {
                if ("layout/fragment_exchange_item_reason_0".equals(tag)) {
                    // fragment_exchange_item_reason is built as ExchangeSizeBinding, not as a
                    // class named after reasons.
                    return new ExchangeSizeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_item_reason is invalid. Received: " + tag);
            }
                            case  88: {
                if ("layout/fragment_exchange_item_size_selection_0".equals(tag)) {
                    return new ExchangeItemSizeSelectionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_item_size_selection is invalid. Received: " + tag);
            }
                        case  89: {
                if ("layout/fragment_exchange_items_listing_0".equals(tag)) {
                    return new ExchangeScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_items_listing is invalid. Received: " + tag);
            }
                        case  90: {
                if ("layout/fragment_exchange_submit_form_0".equals(tag)) {
                    return new ExchangeSubmitFormBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_submit_form is invalid. Received: " + tag);
            }
                        case  91: {
                if ("layout/fragment_home_page_0".equals(tag)) {
                    return new FragmentHomePageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
            }
                        case  92: {
                if ("layout/fragment_mobile_login_0".equals(tag)) {
                    return new LoginBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mobile_login is invalid. Received: " + tag);
            }
                        case  93: {
                if ("layout/fragment_pdp_attribute_list_0".equals(tag)) {
                    // fragment_pdp_attribute_list is bound through RecommendationPageBinding.
                    return new RecommendationPageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pdp_attribute_list is invalid. Received: " + tag);
            }
                        case  94: {
                if ("layout/fragment_product_details_0".equals(tag)) {
                    return new ProductTabsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
            }
                        case  95: {
                if ("layout/fragment_product_info_0".equals(tag)) {
                    // fragment_product_info builds TabPagerBindingImpl, and
                    // fragment_product_details, id 94, builds ProductTabsBinding.
                    return new TabPagerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_info is invalid. Received: " + tag);
            }
                        case  96: {
                if ("layout/fragment_profile_setting_mobile_0".equals(tag)) {
                    // fragment_profile_setting_mobile is bound as EditContactBindingImpl, and
                    // fragment_profile_setting_name, id 97, as EditNameBinding.
                    return new EditContactBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setting_mobile is invalid. Received: " + tag);
            }
                            case  97: {
                if ("layout/fragment_profile_setting_name_0".equals(tag)) {
                    return new EditNameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_setting_name is invalid. Received: " + tag);
            }
                            case  98: {
                if ("layout/fragment_prr_error_0".equals(tag)) {
                    return new FragmentPrrErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prr_error is invalid. Received: " + tag);
            }
                        case  99: {
                if ("layout/fragment_rate_products_0".equals(tag)) {
                    // fragment_rate_products is built as PrrBinding.
                    return new PrrBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rate_products is invalid. Received: " + tag);
            }
                    case  100: {
                if ("layout/fragment_recyclerview_0".equals(tag)) {
                    // fragment_recyclerview is bound as SwipeRecyclerBinding. This is case 100,
                    // the last of this method's range.
                    return new SwipeRecyclerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
            }
                }
        // Reached only when internalId is below 51 or above 100. Every case inside the range either
        // returns a binding or throws, so none of them falls through to this line.
        return null;
    }
  /**
   * Builds the binding for internal ids 101 to 150, under the same contract as the two methods
   * before it. A tag equal to the case's literal gives a new binding, any other tag throws
   * IllegalArgumentException, and an id with no case gives null.
   */
  public static ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The switch has cases for every id from 101 to 150. With ids supplied by getDataBinder,
    // control therefore leaves only by return or throw.
    switch (internalId) {
      case 101: {
        if ("layout/fragment_register_0".equals(tag)) {
          // fragment_register is bound as RegisterBindingImpl, the first layout of group 2.
          return new RegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_review_products_0".equals(tag)) {
          return new FragmentReviewProductsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_products is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_shopping_bag_0".equals(tag)) {
          return new FragmentShoppingBagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/heading_component_0".equals(tag)) {
          return new HeadingComponentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for heading_component is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/item_account_footer_0".equals(tag)) {
          // item_account_footer is bound with ZennobexFooterBinding.
          return new ZennobexFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_footer is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/item_account_list_0".equals(tag)) {
          return new ItemAccountListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_list is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/item_address_0".equals(tag)) {
          // ItemAddressBindingImpl is built for item_address. The tag check is the same as in
          // every other case.
          return new ItemAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/item_address_new_0".equals(tag)) {
          return new ItemAddressNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_new is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/item_age_group_0".equals(tag)) {
          return new ItemAgeGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_group is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/item_age_size_picker_0".equals(tag)) {
          return new ItemAgeSizePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_size_picker is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/item_age_size_picker_new_0".equals(tag)) {
          return new ItemAgeSizePickerNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_age_size_picker_new is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/item_delivery_message_0".equals(tag)) {
          return new ItemDeliveryMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_message is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/item_itc_age_group_0".equals(tag)) {
          return new ItemItcAgeGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_itc_age_group is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/item_itc_gender_0".equals(tag)) {
          return new ItemItcGenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_itc_gender is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_milestone_0".equals(tag)) {
          return new ItemMilestoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_milestone is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/item_page_carousel_0".equals(tag)) {
          // The plain layout/ tag is tested first and builds ProductCardBinding, and the
          // layout-sw370dp/ tag below builds ItemPageCarouselSw370dpBinding. Only a tag equal to
          // neither reaches the throw. The two results are distinct types, so a caller that casts
          // to one of them gets ClassCastException for views inflated with the other tag.
          return new ProductCardBinding(bindingComponent, view);
        }
        if ("layout-sw370dp/item_page_carousel_0".equals(tag)) {
          return new ItemPageCarouselSw370dpBinding(bindingComponent, view);
        }
        // The message names only item_page_carousel. It does not say which of the two accepted
        // prefixes was expected.
        throw new IllegalArgumentException("The tag for item_page_carousel is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_plp_content_0".equals(tag)) {
          return new ItemPlpContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_content is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_plp_doorways_0".equals(tag)) {
          return new ItemPlpDoorwaysBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_doorways is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_plp_product_0".equals(tag)) {
          return new ItemPlpProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_product is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_plp_reco_0".equals(tag)) {
          return new ItemPlpRecoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_reco is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_plp_xl_tiles_0".equals(tag)) {
          return new ItemPlpXlTilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plp_xl_tiles is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_recent_product_0".equals(tag)) {
          return new ItemRecentProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_product is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_size_picker_0".equals(tag)) {
          return new ItemSizePickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_size_picker is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_sorting_tile_0".equals(tag)) {
          return new ItemSortingTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sorting_tile is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_timelogs_0".equals(tag)) {
          return new ItemTimelogsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_timelogs is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_xl_tile_carousel_0".equals(tag)) {
          return new ItemXlTileCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_xl_tile_carousel is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/layout_bottom_button_0".equals(tag)) {
          return new LayoutBottomButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_button is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/layout_bottom_button_baseline_0".equals(tag)) {
          return new LayoutBottomButtonBaselineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_button_baseline is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/layout_coach_marks_0".equals(tag)) {
          return new LayoutCoachMarksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coach_marks is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/layout_collection_tile_0".equals(tag)) {
          return new LayoutCollectionTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collection_tile is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/layout_collections_carousel_0".equals(tag)) {
          return new LayoutCollectionsCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_collections_carousel is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/layout_hero_carousel_0".equals(tag)) {
          return new LayoutHeroCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hero_carousel is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/layout_hero_carousel_container_0".equals(tag)) {
          return new LayoutHeroCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_hero_carousel_container is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/layout_nps_ratings_0".equals(tag)) {
          return new LayoutNpsRatingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_nps_ratings is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/layout_page_carousel_0".equals(tag)) {
          return new LayoutPageCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_carousel is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/layout_page_carousel_container_0".equals(tag)) {
          return new LayoutPageCarouselContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_carousel_container is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/layout_plp_collections_0".equals(tag)) {
          return new LayoutPlpCollectionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_plp_collections is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/layout_recently_selected_0".equals(tag)) {
          return new LayoutRecentlySelectedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_recently_selected is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/layout_rfyc_carousel_0".equals(tag)) {
          return new LayoutRfycCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rfyc_carousel is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/layout_shopby_tile_0".equals(tag)) {
          return new LayoutShopbyTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopby_tile is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/layout_sort_bar_view_0".equals(tag)) {
          return new LayoutSortBarViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sort_bar_view is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/layout_support_section_0".equals(tag)) {
          return new LayoutSupportSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_support_section is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/layout_thank_screen_0".equals(tag)) {
          return new LayoutThankScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_thank_screen is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/layout_xltile_carousel_0".equals(tag)) {
          return new LayoutXltileCarouselBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_xltile_carousel is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/list_row_pdp_grid_0".equals(tag)) {
          return new ListRowPdpGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_row_pdp_grid is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/list_row_plp_grid_0".equals(tag)) {
          return new ListRowPlpGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_row_plp_grid is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/list_view_0".equals(tag)) {
          // list_view builds ListViewBindingImpl.
          return new ListViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_view is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/message_bar_layout_0".equals(tag)) {
          // message_bar_layout is bound as ImageTextBinding.
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bar_layout is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/message_bar_orders_listing_0".equals(tag)) {
          // message_bar_orders_listing, id 150, is the last case here. From id 151 onward,
          // matching happens in getDataBinder.
          return new MessageBarOrdersListingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_bar_orders_listing is invalid. Received: " + tag);
      }
    }
    // This is reached for ids outside 101 to 150, which getDataBinder does not pass here. A direct
    // caller gets null for them.
    return null;
  }

  /**
   * Lists the other mappers to consult, in a fixed order: the androidx.databinding base adapters
   * mapper, the com.aurelhubert.ahbottomnavigation mapper, and six in.zennobex.android sub-package
   * mappers. A new list holding new mapper objects is built on every call, so a caller can keep or
   * alter the returned list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight add calls below, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx.databinding base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.aurelhubert.ahbottomnavigation.DataBinderMapperImpl());
    // The six mappers from the common, components, features, hscart, hscheckout and hsplp packages
    // follow. A further module with its own bindings needs one more add here and a larger capacity
    // above.
    result.add(new in.zennobex.android.common.DataBinderMapperImpl());
    result.add(new in.zennobex.android.components.DataBinderMapperImpl());
    result.add(new in.zennobex.android.features.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hscart.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hscheckout.DataBinderMapperImpl());
    result.add(new in.zennobex.android.hsplp.DataBinderMapperImpl());
    // The list is returned as the List interface. Its order is the order of the add calls.
    return result;
  }

    /**
     * Resolves the binding for a single root view. The layout id goes through
     * INTERNAL_LAYOUT_ID_LOOKUP, and 0 means this module does not know the layout, so the method
     * returns null. A known layout needs a non-null tag. Its internal id then picks one of five
     * groups of 50, and the case for that id compares the tag and either builds the binding or
     * throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and every stored value is 1 or more. So
        // internalId is 0 exactly when layoutId is not one of this module's 249 layouts.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // The tag is read once and passed to whichever method or switch owns the id, so every
            // comparison sees the same object.
            Object tag = view.getTag();
            // This check runs before any group is chosen. A known layout with no tag fails here
            // with RuntimeException, not with the IllegalArgumentException each case throws for a
            // wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50 internal ids
            int group = (internalId - 1) / 50;
            // Worked values for the division above: internalId 1 gives 0 / 50 = 0, 50 gives 49 /
            // 50 = 0, 51 gives 50 / 50 = 1, 150 gives 149 / 50 = 2, 151 gives 150 / 50 = 3, and
            // 249 gives 248 / 50 = 4. Subtracting 1 first keeps 50, 100, 150 and 200 in the group
            // they close.
            if (group == 0) {
                // Internal ids 1 to 50 are handed to internalGetViewDataBinding0 with the tag already read and
                // checked for null.
                return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            if (group == 1) {
                // Internal ids 51 to 100 are handed to internalGetViewDataBinding1.
                return internalGetViewDataBinding1(component, view, internalId, tag);
            }
            if (group == 2) {
                // Internal ids 101 to 150 are handed to internalGetViewDataBinding2.
                return internalGetViewDataBinding2(component, view, internalId, tag);
            }
            // Group 3, ids 151 to 200, is matched here directly instead of through a fourth helper
            // method. Its cases use no braces, but each still ends in return or throw, so none
            // runs into the next case.
            if (group == 3) {
                // There is no default branch. Every id from 151 to 200 has a case, so with the
                // lookup as filled, control leaves this switch only by return or throw.
                switch (internalId) {
                    case 151:
                        // message_layout is matched the same way as in the helpers. The literal
                        // must equal the view's tag exactly, or the throw below runs.
                        if ("layout/message_layout_0".equals(tag)) {
                            return new MessageLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for message_layout is invalid. Received: " + tag);
                    case 152:
                        // moment_customer_item is built as CustomerImageBinding.
                        if ("layout/moment_customer_item_0".equals(tag)) {
                            return new CustomerImageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_customer_item is invalid. Received: " + tag);
                    case 153:
                        if ("layout/moment_customer_like_activity_0".equals(tag)) {
                            return new MomentCustomerLikeActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_customer_like_activity is invalid. Received: " + tag);
                    case 154:
                        if ("layout/moment_detail_kid_capsule_0".equals(tag)) {
                            return new MomentDetailKidCapsuleBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_detail_kid_capsule is invalid. Received: " + tag);
                    case 155:
                        if ("layout/moment_details_image_layout_0".equals(tag)) {
                            return new MomentDetailsImageLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_details_image_layout is invalid. Received: " + tag);
                    case 156:
                        if ("layout/moment_details_like_share_layout_0".equals(tag)) {
                            return new MomentDetailsLikeShareLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_details_like_share_layout is invalid. Received: " + tag);
                    case 157:
                        if ("layout/moment_details_sale_product_items_0".equals(tag)) {
                            return new MomentDetailsSaleProductItemsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_details_sale_product_items is invalid. Received: " + tag);
                    case 158:
                        if ("layout/moment_fragment_0".equals(tag)) {
                            // moment_fragment builds MomentFragmentBindingImpl.
                            return new MomentFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_fragment is invalid. Received: " + tag);
                    case 159:
                        if ("layout/moment_pending_rejected_layout_0".equals(tag)) {
                            return new MomentPendingRejectedLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_pending_rejected_layout is invalid. Received: " + tag);
                    case 160:
                        if ("layout/moment_photo_details_layout_0".equals(tag)) {
                            return new MomentPhotoDetailsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_photo_details_layout is invalid. Received: " + tag);
                    case 161:
                        if ("layout/moment_report_activity_0".equals(tag)) {
                            return new MomentReportActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_report_activity is invalid. Received: " + tag);
                    case 162:
                        // The tag must carry the layout-v21/ prefix, and the binding built is
                        // SavePhotoBinding. getLayoutId finds this layout only under the same
                        // prefixed key.
                        if ("layout-v21/moment_upload_layout_0".equals(tag)) {
                            return new SavePhotoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_upload_layout is invalid. Received: " + tag);
                    case 163:
                        if ("layout/moment_uploaded_by_popup_0".equals(tag)) {
                            return new MomentUploadedByPopupBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_uploaded_by_popup is invalid. Received: " + tag);
                    case 164:
                        if ("layout/moment_uploader_details_layout_0".equals(tag)) {
                            return new MomentUploaderDetailsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moment_uploader_details_layout is invalid. Received: " + tag);
                    case 165:
                        if ("layout/moments_description_layout_0".equals(tag)) {
                            return new MomentsDescriptionLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moments_description_layout is invalid. Received: " + tag);
                    case 166:
                        if ("layout/moments_details_shopthelook_0".equals(tag)) {
                            return new MomentsDetailsShopthelookBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for moments_details_shopthelook is invalid. Received: " + tag);
                    case 167:
                        if ("layout/moments_no_delivered_products_layout_0".equals(tag)) {
                            // The view is passed as a one-element array, the same constructor the
                            // View[] overload uses. A change to this class's constructor affects
                            // both paths.
                            return new MomentsNoDeliveredProductsLayoutBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for moments_no_delivered_products_layout is invalid. Received: " + tag);
                    case 168:
                        if ("layout/my_kid_0".equals(tag)) {
                            return new MyKidBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for my_kid is invalid. Received: " + tag);
                    case 169:
                        if ("layout/my_kid_item_0".equals(tag)) {
                            return new MyKidItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for my_kid_item is invalid. Received: " + tag);
                    case 170:
                        if ("layout/notification_nudge_dialog_layout_0".equals(tag)) {
                            return new NotificationNudgeDialogLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for notification_nudge_dialog_layout is invalid. Received: " + tag);
                    case 171:
                        if ("layout/offer_listing_item_0".equals(tag)) {
                            return new OfferListingItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for offer_listing_item is invalid. Received: " + tag);
                    case 172:
                        if ("layout/order_cancel_footer_0".equals(tag)) {
                            return new OrderCancelFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_cancel_footer is invalid. Received: " + tag);
                    case 173:
                        if ("layout/order_cancel_header_0".equals(tag)) {
                            return new OrderCancelHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_cancel_header is invalid. Received: " + tag);
                    case 174:
                        if ("layout/order_cancel_list_item_0".equals(tag)) {
                            return new OrderCancelListItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_cancel_list_item is invalid. Received: " + tag);
                    case 175:
                        if ("layout/order_cancel_reasons_list_item_0".equals(tag)) {
                            return new OrderCancelReasonsListItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_cancel_reasons_list_item is invalid. Received: " + tag);
                    case 176:
                        if ("layout/order_return_add_new_address_header_0".equals(tag)) {
                            return new OrderReturnAddNewAddressHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_add_new_address_header is invalid. Received: " + tag);
                    case 177:
                        if ("layout/order_return_add_new_adress_0".equals(tag)) {
                            return new OrderReturnAddNewAdressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_add_new_adress is invalid. Received: " + tag);
                    case 178:
                        if ("layout/order_return_courier_header_0".equals(tag)) {
                            return new OrderReturnCourierHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_courier_header is invalid. Received: " + tag);
                    case 179:
                        if ("layout/order_return_courier_item_0".equals(tag)) {
                            return new OrderReturnCourierItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_courier_item is invalid. Received: " + tag);
                    case 180:
                        if ("layout/order_return_list_item_0".equals(tag)) {
                            // order_return_list_item is built as OrderReturnItemBinding.
                            return new OrderReturnItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_list_item is invalid. Received: " + tag);
                    case 181:
                        if ("layout/order_return_save_new_address_0".equals(tag)) {
                            return new OrderReturnSaveNewAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_save_new_address is invalid. Received: " + tag);
                    case 182:
                        if ("layout/order_return_select_another_address_0".equals(tag)) {
                            return new OrderReturnSelectAnotherAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_select_another_address is invalid. Received: " + tag);
                    case 183:
                        if ("layout/order_return_shipment_address_item_0".equals(tag)) {
                            return new OrderReturnShipmentAddressItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_return_shipment_address_item is invalid. Received: " + tag);
                    case 184:
                        if ("layout/order_tracking_milestone_footer_0".equals(tag)) {
                            return new OrderTrackingMilestoneFooterBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_tracking_milestone_footer is invalid. Received: " + tag);
                    case 185:
                        if ("layout/order_tracking_milestone_header_0".equals(tag)) {
                            return new OrderTrackingMilestoneHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for order_tracking_milestone_header is invalid. Received: " + tag);
                    case 186:
                        if ("layout/other_item_shipment_0".equals(tag)) {
                            // other_item_shipment builds OtherItemShipmentBindingImpl.
                            return new OtherItemShipmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for other_item_shipment is invalid. Received: " + tag);
                    case 187:
                        if ("layout/payment_processing_fragment_0".equals(tag)) {
                            return new PaymentProcessingFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for payment_processing_fragment is invalid. Received: " + tag);
                    case 188:
                        if ("layout/payment_summary_item_layout_0".equals(tag)) {
                            return new PaymentSummaryItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for payment_summary_item_layout is invalid. Received: " + tag);
                    case 189:
                        if ("layout/pdp_collection_collapse_item_0".equals(tag)) {
                            return new PdpCollectionCollapseItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_collection_collapse_item is invalid. Received: " + tag);
                    case 190:
                        if ("layout/pdp_collection_item_0".equals(tag)) {
                            return new PdpCollectionItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_collection_item is invalid. Received: " + tag);
                    case 191:
                        if ("layout/pdp_collections_collapse_scene_0".equals(tag)) {
                            return new PdpCollectionsCollapseSceneBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_collections_collapse_scene is invalid. Received: " + tag);
                    case 192:
                        if ("layout/pdp_collections_expand_scene_0".equals(tag)) {
                            return new PdpCollectionsExpandSceneBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_collections_expand_scene is invalid. Received: " + tag);
                    case 193:
                        if ("layout/pdp_footer_content_layout_0".equals(tag)) {
                            // pdp_footer_content_layout is bound as ProductContentBinding, while
                            // its neighbours 194 to 196 use classes named after their layouts.
                            return new ProductContentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_footer_content_layout is invalid. Received: " + tag);
                    case 194:
                        if ("layout/pdp_footer_move_to_top_0".equals(tag)) {
                            return new PdpFooterMoveToTopBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_footer_move_to_top is invalid. Received: " + tag);
                    case 195:
                        if ("layout/pdp_footer_plp_0".equals(tag)) {
                            return new PdpFooterPlpBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_footer_plp is invalid. Received: " + tag);
                    case 196:
                        if ("layout/pdp_footer_tab_layout_0".equals(tag)) {
                            return new PdpFooterTabLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_footer_tab_layout is invalid. Received: " + tag);
                    case 197:
                        if ("layout/pdp_pop_layout_0".equals(tag)) {
                            return new PdpPopLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for pdp_pop_layout is invalid. Received: " + tag);
                    case 198:
                        if ("layout/photo_upload_layout_0".equals(tag)) {
                            return new PhotoUploadLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for photo_upload_layout is invalid. Received: " + tag);
                    case 199:
                        if ("layout/plp_floating_filter_layout_0".equals(tag)) {
                            return new PlpFloatingFilterLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_floating_filter_layout is invalid. Received: " + tag);
                    // Case 200, plp_grid_left, closes group 3. Its counterpart plp_grid_right is
                    // id 201 and is matched in the group 4 switch below.
                    case 200:
                        if ("layout/plp_grid_left_0".equals(tag)) {
                            return new PlpGridLeftBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_grid_left is invalid. Received: " + tag);
                }
            }
            // Group 4 holds ids 201 to 249 and is the last group tested. An id whose group were
            // above 4 would skip every branch and reach the final return null, but the lookup
            // holds no such id.
            if (group == 4) {
                // As in group 3, each case ends in return or throw and there is no default branch.
                // Ids 201 to 249 each have a case.
                switch (internalId) {
                    case 201:
                        if ("layout/plp_grid_right_0".equals(tag)) {
                            return new PlpGridRightBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_grid_right is invalid. Received: " + tag);
                    case 202:
                        if ("layout/plp_item_view_more_collections_0".equals(tag)) {
                            return new PlpItemViewMoreCollectionsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_item_view_more_collections is invalid. Received: " + tag);
                    case 203:
                        if ("layout/plp_left_price_layout_0".equals(tag)) {
                            return new PlpLeftPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_left_price_layout is invalid. Received: " + tag);
                    case 204:
                        if ("layout/plp_price_layout_0".equals(tag)) {
                            return new PlpPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_price_layout is invalid. Received: " + tag);
                    case 205:
                        if ("layout/plp_promo_message_bar_0".equals(tag)) {
                            return new PlpPromoMessageBarBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_promo_message_bar is invalid. Received: " + tag);
                    case 206:
                        if ("layout/plp_recommended_item_row_layout_0".equals(tag)) {
                            // plp_recommended_item_row_layout is built as BannerItemBinding.
                            return new BannerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_recommended_item_row_layout is invalid. Received: " + tag);
                    case 207:
                        if ("layout/plp_right_price_layout_0".equals(tag)) {
                            return new PlpRightPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_right_price_layout is invalid. Received: " + tag);
                    case 208:
                        if ("layout/plp_sort_view_container_0".equals(tag)) {
                            return new PlpSortViewContainerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_sort_view_container is invalid. Received: " + tag);
                    case 209:
                        if ("layout/plp_view_more_banner_0".equals(tag)) {
                            return new PlpViewMoreBannerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for plp_view_more_banner is invalid. Received: " + tag);
                    case 210:
                        if ("layout/product_carousel_item_0".equals(tag)) {
                            return new ProductCarouselItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for product_carousel_item is invalid. Received: " + tag);
                    case 211:
                        if ("layout/product_item_component_0".equals(tag)) {
                            // product_item_component is built as FlexItemBindingImpl.
                            return new FlexItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for product_item_component is invalid. Received: " + tag);
                    case 212:
                        if ("layout/prr_bottom_button_0".equals(tag)) {
                            return new PrrBottomButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_bottom_button is invalid. Received: " + tag);
                    case 213:
                        if ("layout/prr_feedback_section_0".equals(tag)) {
                            return new PrrFeedbackSectionBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_feedback_section is invalid. Received: " + tag);
                    case 214:
                        if ("layout/prr_header_0".equals(tag)) {
                            return new PrrHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_header is invalid. Received: " + tag);
                    case 215:
                        if ("layout/prr_product_image_0".equals(tag)) {
                            return new PrrProductImageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_product_image is invalid. Received: " + tag);
                    case 216:
                        if ("layout/prr_question_section_0".equals(tag)) {
                            return new PrrQuestionSectionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_question_section is invalid. Received: " + tag);
                    case 217:
                        if ("layout/prr_rating_star_0".equals(tag)) {
                            return new PrrRatingStarBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_rating_star is invalid. Received: " + tag);
                    case 218:
                        if ("layout/prr_thank_you_0".equals(tag)) {
                            return new PrrThankYouBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for prr_thank_you is invalid. Received: " + tag);
                    case 219:
                        if ("layout/rate_shopping_experience_fragment_0".equals(tag)) {
                            // rate_shopping_experience_fragment is bound as
                            // ExperienceRatingBinding.
                            return new ExperienceRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for rate_shopping_experience_fragment is invalid. Received: " + tag);
                    case 220:
                        if ("layout/return_options_0".equals(tag)) {
                            return new ReturnOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_options is invalid. Received: " + tag);
                    case 221:
                        if ("layout/return_options_qty_item_0".equals(tag)) {
                            return new ReturnOptionsQtyItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_options_qty_item is invalid. Received: " + tag);
                    case 222:
                        if ("layout/return_reason_item_0".equals(tag)) {
                            return new ReturnReasonItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_reason_item is invalid. Received: " + tag);
                    case 223:
                        if ("layout/return_refund_credit_breakup_item_0".equals(tag)) {
                            return new ReturnRefundCreditBreakupItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_refund_credit_breakup_item is invalid. Received: " + tag);
                    case 224:
                        if ("layout/return_refund_credit_header_item_0".equals(tag)) {
                            return new ReturnRefundCreditHeaderItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_refund_credit_header_item is invalid. Received: " + tag);
                    case 225:
                        if ("layout/return_refund_credit_info_0".equals(tag)) {
                            // return_refund_credit_info is built as RefundDetailBinding. The two
                            // return_refund_credit item layouts at 223 and 224 use classes named
                            // after their layouts.
                            return new RefundDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_refund_credit_info is invalid. Received: " + tag);
                    case 226:
                        if ("layout/return_step_item_0".equals(tag)) {
                            return new ReturnStepItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for return_step_item is invalid. Received: " + tag);
                    case 227:
                        if ("layout/returnable_item_policy_0".equals(tag)) {
                            return new ReturnableItemPolicyBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for returnable_item_policy is invalid. Received: " + tag);
                    case 228:
                        if ("layout/returnable_items_listview_header_0".equals(tag)) {
                            return new ReturnableItemsListviewHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for returnable_items_listview_header is invalid. Received: " + tag);
                    case 229:
                        if ("layout/review_guest_checkout_0".equals(tag)) {
                            return new ReviewGuestCheckoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for review_guest_checkout is invalid. Received: " + tag);
                    case 230:
                        if ("layout/search_activity_0".equals(tag)) {
                            return new SearchActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
                    case 231:
                        if ("layout/select_returnable_item_layout_0".equals(tag)) {
                            // select_returnable_item_layout is built as
                            // SelectReturnableItemBinding.
                            return new SelectReturnableItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for select_returnable_item_layout is invalid. Received: " + tag);
                    case 232:
                        if ("layout/select_shipment_address_header_0".equals(tag)) {
                            return new SelectShipmentAddressHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for select_shipment_address_header is invalid. Received: " + tag);
                    case 233:
                        if ("layout/shipment_child_item_layout_0".equals(tag)) {
                            return new ShipmentChildItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for shipment_child_item_layout is invalid. Received: " + tag);
                    case 234:
                        if ("layout/shipment_group_item_layout_0".equals(tag)) {
                            return new ShipmentGroupItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for shipment_group_item_layout is invalid. Received: " + tag);
                    case 235:
                        if ("layout/shop_by_bottom_sheet_0".equals(tag)) {
                            // shop_by_bottom_sheet is built as HomeComponentBindingImpl.
                            return new HomeComponentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for shop_by_bottom_sheet is invalid. Received: " + tag);
                    case 236:
                        if ("layout/shopthelook_layout_items_0".equals(tag)) {
                            return new ShopthelookLayoutItemsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for shopthelook_layout_items is invalid. Received: " + tag);
                    case 237:
                        if ("layout/size_chart_item_0".equals(tag)) {
                            return new SizeChartItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for size_chart_item is invalid. Received: " + tag);
                    case 238:
                        if ("layout/smart_filter_layout_0".equals(tag)) {
                            return new SmartFilterLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for smart_filter_layout is invalid. Received: " + tag);
                    case 239:
                        if ("layout/sorting_view_0".equals(tag)) {
                            return new SortingViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for sorting_view is invalid. Received: " + tag);
                    case 240:
                        if ("layout/stored_cards_item_0".equals(tag)) {
                            return new StoredCardsItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for stored_cards_item is invalid. Received: " + tag);
                    case 241:
                        if ("layout/stored_cards_layout_0".equals(tag)) {
                            return new StoredCardsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for stored_cards_layout is invalid. Received: " + tag);
                    case 242:
                        if ("layout/tab_component_0".equals(tag)) {
                            return new TabComponentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tab_component is invalid. Received: " + tag);
                    case 243:
                        if ("layout/tabbed_custom_tiles_0".equals(tag)) {
                            return new TabbedCustomTilesBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tabbed_custom_tiles is invalid. Received: " + tag);
                    case 244:
                        if ("layout/testimonial_item_0".equals(tag)) {
                            return new TestimonialItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for testimonial_item is invalid. Received: " + tag);
                    case 245:
                        if ("layout/testimonial_view_0".equals(tag)) {
                            return new TestimonialViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for testimonial_view is invalid. Received: " + tag);
                    case 246:
                        if ("layout/three_product_component_0".equals(tag)) {
                            return new ThreeProductComponentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for three_product_component is invalid. Received: " + tag);
                    case 247:
                        if ("layout/top_filter_bar_0".equals(tag)) {
                            return new TopFilterBarBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for top_filter_bar is invalid. Received: " + tag);
                    case 248:
                        if ("layout/top_filter_item_view_0".equals(tag)) {
                            return new TopFilterItemViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for top_filter_item_view is invalid. Received: " + tag);
                    case 249:
                        if ("layout/two_product_component_0".equals(tag)) {
                            // Case 249 is the last one. A new layout given id 250 would also
                            // belong in this switch, since (250 - 1) / 50 = 4.
                            return new TwoProductComponentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for two_product_component is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when internalId is 0, that is, when layoutId is not in
        // INTERNAL_LAYOUT_ID_LOOKUP. A known id always returns or throws above.
        return null;
    }

    /**
     * Resolves bindings for a layout whose root is an array of views. Only internal ids 52 and 167
     * are handled. Any other known layout, and any unknown one, yields null here, even when the
     * single-view getDataBinder would build it.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the lookup, so views[0] below is never read out of
        // range. A null array throws NullPointerException at views.length.
        if (views.length == 0) {
            return null;
        }
        // This is the same lookup as the single-view method. A result of 0 means the layout is
        // unknown and falls through to the return null.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // Only the first view's tag is read and compared; the tags of the other views are not
            // examined.
            Object tag = views[0].getTag();
            // As in the single-view method, a missing tag on views[0] throws RuntimeException
            // before any id is tested.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Ids are tested by number, not through the LAYOUT_ constants. So 52 here must stay
            // equal to LAYOUT_DELIVEREDPRODUCTSGRID and to the put for delivered_products_grid.
            if (internalId == 52) {
                if ("layout/delivered_products_grid_0".equals(tag)) {
                    // The caller's whole array goes to the constructor, so every root view reaches
                    // the binding, not only views[0].
                    return new DeliveredProductsGridBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for delivered_products_grid is invalid. Received: " + tag);
            } else if (internalId == 167) {
                // The same rule applies to 167: it must match
                // LAYOUT_MOMENTSNODELIVEREDPRODUCTSLAYOUT and the put for
                // moments_no_delivered_products_layout. A tag mismatch throws exactly as in case
                // 167 of the single-view method.
                if ("layout/moments_no_delivered_products_layout_0".equals(tag)) {
                    return new MomentsNoDeliveredProductsLayoutBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for moments_no_delivered_products_layout is invalid. Received: " + tag);
            }
        }
        // This is reached for an unknown layout, or for a known one other than 52 and 167. No
        // exception is raised for those.
        return null;
    }

    /**
     * Turns a tag string such as layout/activity_home_0 back into its layout id by looking it up
     * in LayoutIdLookup.keyToLayoutId. A null key and an unknown key both give 0, the same value
     * that marks a miss in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public final int getLayoutId(String key) {
        // A null key returns 0 without touching the map.
        if (key == null) {
            return 0;
        }
        // The key must equal the tag exactly, prefix and ending included.
        // layout-v21/activity_boutique_products_listing_0 is found, but
        // layout/activity_boutique_products_listing_0 is not and yields 0. Reading the field
        // initializes LayoutIdLookup on the first call.
        Integer val = LayoutIdLookup.keyToLayoutId.get(key);
        // The Integer is unboxed only when present, so a missing key gives 0 rather than a
        // NullPointerException.
        return val != null ? val.intValue() : 0;
    }

    /**
     * Looks up a name for a numeric id in InnerBrLookup.sKeys. Only id 0 is registered, mapping to
     * _all, so any other id returns null, because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup, which runs its static block and stores the
        // single entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * This holder's table is built on first use by convertBrIdToString, not when the outer class
     * is initialized.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 1 matches the single put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // This is the only registered id. More names would need more puts here and a larger
            // capacity above.
            sKeys.put(0, "_all");
        }
    }
    // Maps generated layout tags to their layout resource ids.
    public static final class LayoutIdLookup {
        /**
         * Keyed by tag string and valued by layout id. It holds 250 entries for 249 layouts,
         * because item_page_carousel is listed under two tags. The static block below fills it
         * when this class is first accessed, from getLayoutId or from any other code that reads
         * the field.
         */
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(250);

        static {
            // Each key has the same form the switch cases compare: a folder prefix, the layout
            // name and the _0 ending. If a key here differed from its case literal, getLayoutId
            // and getDataBinder would disagree about that layout.
            keyToLayoutId.put("layout/account_card_guest_user_header_0", Integer.valueOf(R.layout.account_card_guest_user_header));
            keyToLayoutId.put("layout/account_card_sign_in_header_0", Integer.valueOf(R.layout.account_card_sign_in_header));
            keyToLayoutId.put("layout/account_card_sign_out_header_0", Integer.valueOf(R.layout.account_card_sign_out_header));
            keyToLayoutId.put("layout/account_cards_fragment_0", Integer.valueOf(R.layout.account_cards_fragment));
            keyToLayoutId.put("layout/account_section_list_0", Integer.valueOf(R.layout.account_section_list));
            keyToLayoutId.put("layout/activity_address_listing_0", Integer.valueOf(R.layout.activity_address_listing));
            // Only the layout-v21/ form is stored for this layout, matching case 7, so a plain
            // layout/ key returns 0 from getLayoutId.
            keyToLayoutId.put("layout-v21/activity_boutique_products_listing_0", Integer.valueOf(R.layout.activity_boutique_products_listing));
            keyToLayoutId.put("layout/activity_credit_details_0", Integer.valueOf(R.layout.activity_credit_details));
            keyToLayoutId.put("layout/activity_credit_transfer_0", Integer.valueOf(R.layout.activity_credit_transfer));
            keyToLayoutId.put("layout/activity_customer_info_0", Integer.valueOf(R.layout.activity_customer_info));
            keyToLayoutId.put("layout/activity_favorite_brands_0", Integer.valueOf(R.layout.activity_favorite_brands));
            keyToLayoutId.put("layout/activity_feature_card_0", Integer.valueOf(R.layout.activity_feature_card));
            keyToLayoutId.put("layout/activity_home_0", Integer.valueOf(R.layout.activity_home));
            keyToLayoutId.put("layout/activity_hs_webview_0", Integer.valueOf(R.layout.activity_hs_webview));
            keyToLayoutId.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            keyToLayoutId.put("layout/activity_manage_address_0", Integer.valueOf(R.layout.activity_manage_address));
            keyToLayoutId.put("layout/activity_moment_detail_0", Integer.valueOf(R.layout.activity_moment_detail));
            keyToLayoutId.put("layout/activity_my_moments_0", Integer.valueOf(R.layout.activity_my_moments));
            keyToLayoutId.put("layout/activity_nudge_0", Integer.valueOf(R.layout.activity_nudge));
            keyToLayoutId.put("layout/activity_on_boarding_0", Integer.valueOf(R.layout.activity_on_boarding));
            keyToLayoutId.put("layout/activity_order_cancel_0", Integer.valueOf(R.layout.activity_order_cancel));
            keyToLayoutId.put("layout/activity_order_confirmation_0", Integer.valueOf(R.layout.activity_order_confirmation));
            keyToLayoutId.put("layout/activity_order_details_0", Integer.valueOf(R.layout.activity_order_details));
            keyToLayoutId.put("layout/activity_order_return_0", Integer.valueOf(R.layout.activity_order_return));
            keyToLayoutId.put("layout/activity_order_return_address_0", Integer.valueOf(R.layout.activity_order_return_address));
            keyToLayoutId.put("layout/activity_order_returns_refund_0", Integer.valueOf(R.layout.activity_order_returns_refund));
            keyToLayoutId.put("layout/activity_order_tracking_0", Integer.valueOf(R.layout.activity_order_tracking));
            keyToLayoutId.put("layout/activity_otp_verification_0", Integer.valueOf(R.layout.activity_otp_verification));
            keyToLayoutId.put("layout/activity_payment_state_0", Integer.valueOf(R.layout.activity_payment_state));
            keyToLayoutId.put("layout/activity_payment_success_0", Integer.valueOf(R.layout.activity_payment_success));
            keyToLayoutId.put("layout/activity_pdp_0", Integer.valueOf(R.layout.activity_pdp));
            keyToLayoutId.put("layout/activity_pdp_baseline_0", Integer.valueOf(R.layout.activity_pdp_baseline));
            keyToLayoutId.put("layout/activity_pdp_new_0", Integer.valueOf(R.layout.activity_pdp_new));
            keyToLayoutId.put("layout/activity_pdp_variant_0", Integer.valueOf(R.layout.activity_pdp_variant));
            keyToLayoutId.put("layout/activity_plp_0", Integer.valueOf(R.layout.activity_plp));
            keyToLayoutId.put("layout/activity_profile_details_0", Integer.valueOf(R.layout.activity_profile_details));
            keyToLayoutId.put("layout/activity_profile_item_base_0", Integer.valueOf(R.layout.activity_profile_item_base));
            keyToLayoutId.put("layout/activity_promos_0", Integer.valueOf(R.layout.activity_promos));
            keyToLayoutId.put("layout/activity_ratings_0", Integer.valueOf(R.layout.activity_ratings));
            keyToLayoutId.put("layout/activity_return_confirmation_0", Integer.valueOf(R.layout.activity_return_confirmation));
            keyToLayoutId.put("layout/activity_returns_0", Integer.valueOf(R.layout.activity_returns));
            keyToLayoutId.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            keyToLayoutId.put("layout/address_view_0", Integer.valueOf(R.layout.address_view));
            keyToLayoutId.put("layout/baby_names_layout_0", Integer.valueOf(R.layout.baby_names_layout));
            keyToLayoutId.put("layout/boutique_information_header_0", Integer.valueOf(R.layout.boutique_information_header));
            keyToLayoutId.put("layout/button_component_0", Integer.valueOf(R.layout.button_component));
            keyToLayoutId.put("layout/carousel_collection_tile_0", Integer.valueOf(R.layout.carousel_collection_tile));
            keyToLayoutId.put("layout/connect_section_0", Integer.valueOf(R.layout.connect_section));
            keyToLayoutId.put("layout/connect_section_item_0", Integer.valueOf(R.layout.connect_section_item));
            keyToLayoutId.put("layout/connect_section_list_0", Integer.valueOf(R.layout.connect_section_list));
            keyToLayoutId.put("layout/customtiles_grid_wrapper_0", Integer.valueOf(R.layout.customtiles_grid_wrapper));
            keyToLayoutId.put("layout/delivered_products_grid_0", Integer.valueOf(R.layout.delivered_products_grid));
            keyToLayoutId.put("layout/delivered_products_layout_0", Integer.valueOf(R.layout.delivered_products_layout));
            keyToLayoutId.put("layout/department_page_activity_0", Integer.valueOf(R.layout.department_page_activity));
            keyToLayoutId.put("layout/department_search_list_item_0", Integer.valueOf(R.layout.department_search_list_item));
            keyToLayoutId.put("layout/doorstep_qc_dialog_know_more_0", Integer.valueOf(R.layout.doorstep_qc_dialog_know_more));
            keyToLayoutId.put("layout/edit_and_add_child_0", Integer.valueOf(R.layout.edit_and_add_child));
            keyToLayoutId.put("layout/empty_favourite_brands_header_0", Integer.valueOf(R.layout.empty_favourite_brands_header));
            keyToLayoutId.put("layout/exchange_add_address_item_layout_0", Integer.valueOf(R.layout.exchange_add_address_item_layout));
            keyToLayoutId.put("layout/exchange_address_item_layout_0", Integer.valueOf(R.layout.exchange_address_item_layout));
            keyToLayoutId.put("layout/exchange_confirmation_product_item_0", Integer.valueOf(R.layout.exchange_confirmation_product_item));
            keyToLayoutId.put("layout/exchange_error_screen_0", Integer.valueOf(R.layout.exchange_error_screen));
            keyToLayoutId.put("layout/exchange_items_address_header_0", Integer.valueOf(R.layout.exchange_items_address_header));
            keyToLayoutId.put("layout/exchange_items_quantity_header_0", Integer.valueOf(R.layout.exchange_items_quantity_header));
            keyToLayoutId.put("layout/exchange_items_summary_header_0", Integer.valueOf(R.layout.exchange_items_summary_header));
            keyToLayoutId.put("layout/exchange_product_item_image_layout_0", Integer.valueOf(R.layout.exchange_product_item_image_layout));
            keyToLayoutId.put("layout/exchange_quantity_item_layout_0", Integer.valueOf(R.layout.exchange_quantity_item_layout));
            keyToLayoutId.put("layout/exchange_reason_item_layout_0", Integer.valueOf(R.layout.exchange_reason_item_layout));
            keyToLayoutId.put("layout/exchange_select_item_quantity_message_bar_0", Integer.valueOf(R.layout.exchange_select_item_quantity_message_bar));
            keyToLayoutId.put("layout/exchange_size_bottom_button_0", Integer.valueOf(R.layout.exchange_size_bottom_button));
            keyToLayoutId.put("layout/exchange_size_item_layout_0", Integer.valueOf(R.layout.exchange_size_item_layout));
            keyToLayoutId.put("layout/exchange_summary_item_layout_0", Integer.valueOf(R.layout.exchange_summary_item_layout));
            keyToLayoutId.put("layout/exchange_summary_item_sub_header_0", Integer.valueOf(R.layout.exchange_summary_item_sub_header));
            keyToLayoutId.put("layout/exchangeable_item_layout_0", Integer.valueOf(R.layout.exchangeable_item_layout));
            keyToLayoutId.put("layout/exchangeable_items_header_0", Integer.valueOf(R.layout.exchangeable_items_header));
            keyToLayoutId.put("layout/exchangeable_items_size_chart_0", Integer.valueOf(R.layout.exchangeable_items_size_chart));
            keyToLayoutId.put("layout/favourite_brands_child_layout_0", Integer.valueOf(R.layout.favourite_brands_child_layout));
            keyToLayoutId.put("layout/favourite_brands_group_header_0", Integer.valueOf(R.layout.favourite_brands_group_header));
            keyToLayoutId.put("layout/force_update_dialog_layout_0", Integer.valueOf(R.layout.force_update_dialog_layout));
            keyToLayoutId.put("layout/fragment_delete_account_0", Integer.valueOf(R.layout.fragment_delete_account));
            keyToLayoutId.put("layout/fragment_email_login_0", Integer.valueOf(R.layout.fragment_email_login));
            keyToLayoutId.put("layout/fragment_enter_pin_code_0", Integer.valueOf(R.layout.fragment_enter_pin_code));
            keyToLayoutId.put("layout/fragment_enter_pin_code_new_0", Integer.valueOf(R.layout.fragment_enter_pin_code_new));
            keyToLayoutId.put("layout/fragment_exchange_address_listing_0", Integer.valueOf(R.layout.fragment_exchange_address_listing));
            keyToLayoutId.put("layout/fragment_exchange_confirmation_0", Integer.valueOf(R.layout.fragment_exchange_confirmation));
            keyToLayoutId.put("layout/fragment_exchange_item_quanity_selection_0", Integer.valueOf(R.layout.fragment_exchange_item_quanity_selection));
            keyToLayoutId.put("layout/fragment_exchange_item_reason_0", Integer.valueOf(R.layout.fragment_exchange_item_reason));
            keyToLayoutId.put("layout/fragment_exchange_item_size_selection_0", Integer.valueOf(R.layout.fragment_exchange_item_size_selection));
            keyToLayoutId.put("layout/fragment_exchange_items_listing_0", Integer.valueOf(R.layout.fragment_exchange_items_listing));
            keyToLayoutId.put("layout/fragment_exchange_submit_form_0", Integer.valueOf(R.layout.fragment_exchange_submit_form));
            keyToLayoutId.put("layout/fragment_home_page_0", Integer.valueOf(R.layout.fragment_home_page));
            keyToLayoutId.put("layout/fragment_mobile_login_0", Integer.valueOf(R.layout.fragment_mobile_login));
            keyToLayoutId.put("layout/fragment_pdp_attribute_list_0", Integer.valueOf(R.layout.fragment_pdp_attribute_list));
            keyToLayoutId.put("layout/fragment_product_details_0", Integer.valueOf(R.layout.fragment_product_details));
            keyToLayoutId.put("layout/fragment_product_info_0", Integer.valueOf(R.layout.fragment_product_info));
            keyToLayoutId.put("layout/fragment_profile_setting_mobile_0", Integer.valueOf(R.layout.fragment_profile_setting_mobile));
            keyToLayoutId.put("layout/fragment_profile_setting_name_0", Integer.valueOf(R.layout.fragment_profile_setting_name));
            keyToLayoutId.put("layout/fragment_prr_error_0", Integer.valueOf(R.layout.fragment_prr_error));
            keyToLayoutId.put("layout/fragment_rate_products_0", Integer.valueOf(R.layout.fragment_rate_products));
            keyToLayoutId.put("layout/fragment_recyclerview_0", Integer.valueOf(R.layout.fragment_recyclerview));
            keyToLayoutId.put("layout/fragment_register_0", Integer.valueOf(R.layout.fragment_register));
            keyToLayoutId.put("layout/fragment_review_products_0", Integer.valueOf(R.layout.fragment_review_products));
            keyToLayoutId.put("layout/fragment_shopping_bag_0", Integer.valueOf(R.layout.fragment_shopping_bag));
            keyToLayoutId.put("layout/heading_component_0", Integer.valueOf(R.layout.heading_component));
            keyToLayoutId.put("layout/item_account_footer_0", Integer.valueOf(R.layout.item_account_footer));
            keyToLayoutId.put("layout/item_account_list_0", Integer.valueOf(R.layout.item_account_list));
            keyToLayoutId.put("layout/item_address_0", Integer.valueOf(R.layout.item_address));
            keyToLayoutId.put("layout/item_address_new_0", Integer.valueOf(R.layout.item_address_new));
            keyToLayoutId.put("layout/item_age_group_0", Integer.valueOf(R.layout.item_age_group));
            keyToLayoutId.put("layout/item_age_size_picker_0", Integer.valueOf(R.layout.item_age_size_picker));
            keyToLayoutId.put("layout/item_age_size_picker_new_0", Integer.valueOf(R.layout.item_age_size_picker_new));
            keyToLayoutId.put("layout/item_delivery_message_0", Integer.valueOf(R.layout.item_delivery_message));
            keyToLayoutId.put("layout/item_itc_age_group_0", Integer.valueOf(R.layout.item_itc_age_group));
            keyToLayoutId.put("layout/item_itc_gender_0", Integer.valueOf(R.layout.item_itc_gender));
            keyToLayoutId.put("layout/item_milestone_0", Integer.valueOf(R.layout.item_milestone));
            // item_page_carousel has two keys, this one and the layout-sw370dp/ one below, and
            // both give the same layout id. getLayoutId therefore cannot tell which of the two
            // classes case 116 will build.
            keyToLayoutId.put("layout/item_page_carousel_0", Integer.valueOf(R.layout.item_page_carousel));
            keyToLayoutId.put("layout-sw370dp/item_page_carousel_0", Integer.valueOf(R.layout.item_page_carousel));
            keyToLayoutId.put("layout/item_plp_content_0", Integer.valueOf(R.layout.item_plp_content));
            keyToLayoutId.put("layout/item_plp_doorways_0", Integer.valueOf(R.layout.item_plp_doorways));
            keyToLayoutId.put("layout/item_plp_product_0", Integer.valueOf(R.layout.item_plp_product));
            keyToLayoutId.put("layout/item_plp_reco_0", Integer.valueOf(R.layout.item_plp_reco));
            keyToLayoutId.put("layout/item_plp_xl_tiles_0", Integer.valueOf(R.layout.item_plp_xl_tiles));
            keyToLayoutId.put("layout/item_recent_product_0", Integer.valueOf(R.layout.item_recent_product));
            keyToLayoutId.put("layout/item_size_picker_0", Integer.valueOf(R.layout.item_size_picker));
            keyToLayoutId.put("layout/item_sorting_tile_0", Integer.valueOf(R.layout.item_sorting_tile));
            keyToLayoutId.put("layout/item_timelogs_0", Integer.valueOf(R.layout.item_timelogs));
            keyToLayoutId.put("layout/item_video_0", Integer.valueOf(R.layout.item_video));
            keyToLayoutId.put("layout/item_xl_tile_carousel_0", Integer.valueOf(R.layout.item_xl_tile_carousel));
            keyToLayoutId.put("layout/layout_bottom_button_0", Integer.valueOf(R.layout.layout_bottom_button));
            keyToLayoutId.put("layout/layout_bottom_button_baseline_0", Integer.valueOf(R.layout.layout_bottom_button_baseline));
            keyToLayoutId.put("layout/layout_coach_marks_0", Integer.valueOf(R.layout.layout_coach_marks));
            keyToLayoutId.put("layout/layout_collection_tile_0", Integer.valueOf(R.layout.layout_collection_tile));
            keyToLayoutId.put("layout/layout_collections_carousel_0", Integer.valueOf(R.layout.layout_collections_carousel));
            keyToLayoutId.put("layout/layout_hero_carousel_0", Integer.valueOf(R.layout.layout_hero_carousel));
            keyToLayoutId.put("layout/layout_hero_carousel_container_0", Integer.valueOf(R.layout.layout_hero_carousel_container));
            keyToLayoutId.put("layout/layout_nps_ratings_0", Integer.valueOf(R.layout.layout_nps_ratings));
            keyToLayoutId.put("layout/layout_page_carousel_0", Integer.valueOf(R.layout.layout_page_carousel));
            keyToLayoutId.put("layout/layout_page_carousel_container_0", Integer.valueOf(R.layout.layout_page_carousel_container));
            keyToLayoutId.put("layout/layout_plp_collections_0", Integer.valueOf(R.layout.layout_plp_collections));
            keyToLayoutId.put("layout/layout_recently_selected_0", Integer.valueOf(R.layout.layout_recently_selected));
            keyToLayoutId.put("layout/layout_rfyc_carousel_0", Integer.valueOf(R.layout.layout_rfyc_carousel));
            keyToLayoutId.put("layout/layout_shopby_tile_0", Integer.valueOf(R.layout.layout_shopby_tile));
            keyToLayoutId.put("layout/layout_sort_bar_view_0", Integer.valueOf(R.layout.layout_sort_bar_view));
            keyToLayoutId.put("layout/layout_support_section_0", Integer.valueOf(R.layout.layout_support_section));
            keyToLayoutId.put("layout/layout_thank_screen_0", Integer.valueOf(R.layout.layout_thank_screen));
            keyToLayoutId.put("layout/layout_xltile_carousel_0", Integer.valueOf(R.layout.layout_xltile_carousel));
            keyToLayoutId.put("layout/list_row_pdp_grid_0", Integer.valueOf(R.layout.list_row_pdp_grid));
            keyToLayoutId.put("layout/list_row_plp_grid_0", Integer.valueOf(R.layout.list_row_plp_grid));
            keyToLayoutId.put("layout/list_view_0", Integer.valueOf(R.layout.list_view));
            keyToLayoutId.put("layout/message_bar_layout_0", Integer.valueOf(R.layout.message_bar_layout));
            keyToLayoutId.put("layout/message_bar_orders_listing_0", Integer.valueOf(R.layout.message_bar_orders_listing));
            keyToLayoutId.put("layout/message_layout_0", Integer.valueOf(R.layout.message_layout));
            keyToLayoutId.put("layout/moment_customer_item_0", Integer.valueOf(R.layout.moment_customer_item));
            keyToLayoutId.put("layout/moment_customer_like_activity_0", Integer.valueOf(R.layout.moment_customer_like_activity));
            keyToLayoutId.put("layout/moment_detail_kid_capsule_0", Integer.valueOf(R.layout.moment_detail_kid_capsule));
            keyToLayoutId.put("layout/moment_details_image_layout_0", Integer.valueOf(R.layout.moment_details_image_layout));
            keyToLayoutId.put("layout/moment_details_like_share_layout_0", Integer.valueOf(R.layout.moment_details_like_share_layout));
            keyToLayoutId.put("layout/moment_details_sale_product_items_0", Integer.valueOf(R.layout.moment_details_sale_product_items));
            keyToLayoutId.put("layout/moment_fragment_0", Integer.valueOf(R.layout.moment_fragment));
            keyToLayoutId.put("layout/moment_pending_rejected_layout_0", Integer.valueOf(R.layout.moment_pending_rejected_layout));
            keyToLayoutId.put("layout/moment_photo_details_layout_0", Integer.valueOf(R.layout.moment_photo_details_layout));
            keyToLayoutId.put("layout/moment_report_activity_0", Integer.valueOf(R.layout.moment_report_activity));
            // This layout is stored only under layout-v21/, matching case 162.
            keyToLayoutId.put("layout-v21/moment_upload_layout_0", Integer.valueOf(R.layout.moment_upload_layout));
            keyToLayoutId.put("layout/moment_uploaded_by_popup_0", Integer.valueOf(R.layout.moment_uploaded_by_popup));
            keyToLayoutId.put("layout/moment_uploader_details_layout_0", Integer.valueOf(R.layout.moment_uploader_details_layout));
            keyToLayoutId.put("layout/moments_description_layout_0", Integer.valueOf(R.layout.moments_description_layout));
            keyToLayoutId.put("layout/moments_details_shopthelook_0", Integer.valueOf(R.layout.moments_details_shopthelook));
            // moments_no_delivered_products_layout is one of the two layouts the View[] overload
            // can build; delivered_products_grid is the other. Its tag here matches the literal
            // used in both overloads.
            keyToLayoutId.put("layout/moments_no_delivered_products_layout_0", Integer.valueOf(R.layout.moments_no_delivered_products_layout));
            keyToLayoutId.put("layout/my_kid_0", Integer.valueOf(R.layout.my_kid));
            keyToLayoutId.put("layout/my_kid_item_0", Integer.valueOf(R.layout.my_kid_item));
            keyToLayoutId.put("layout/notification_nudge_dialog_layout_0", Integer.valueOf(R.layout.notification_nudge_dialog_layout));
            keyToLayoutId.put("layout/offer_listing_item_0", Integer.valueOf(R.layout.offer_listing_item));
            keyToLayoutId.put("layout/order_cancel_footer_0", Integer.valueOf(R.layout.order_cancel_footer));
            keyToLayoutId.put("layout/order_cancel_header_0", Integer.valueOf(R.layout.order_cancel_header));
            keyToLayoutId.put("layout/order_cancel_list_item_0", Integer.valueOf(R.layout.order_cancel_list_item));
            keyToLayoutId.put("layout/order_cancel_reasons_list_item_0", Integer.valueOf(R.layout.order_cancel_reasons_list_item));
            keyToLayoutId.put("layout/order_return_add_new_address_header_0", Integer.valueOf(R.layout.order_return_add_new_address_header));
            keyToLayoutId.put("layout/order_return_add_new_adress_0", Integer.valueOf(R.layout.order_return_add_new_adress));
            keyToLayoutId.put("layout/order_return_courier_header_0", Integer.valueOf(R.layout.order_return_courier_header));
            keyToLayoutId.put("layout/order_return_courier_item_0", Integer.valueOf(R.layout.order_return_courier_item));
            keyToLayoutId.put("layout/order_return_list_item_0", Integer.valueOf(R.layout.order_return_list_item));
            keyToLayoutId.put("layout/order_return_save_new_address_0", Integer.valueOf(R.layout.order_return_save_new_address));
            keyToLayoutId.put("layout/order_return_select_another_address_0", Integer.valueOf(R.layout.order_return_select_another_address));
            keyToLayoutId.put("layout/order_return_shipment_address_item_0", Integer.valueOf(R.layout.order_return_shipment_address_item));
            keyToLayoutId.put("layout/order_tracking_milestone_footer_0", Integer.valueOf(R.layout.order_tracking_milestone_footer));
            keyToLayoutId.put("layout/order_tracking_milestone_header_0", Integer.valueOf(R.layout.order_tracking_milestone_header));
            keyToLayoutId.put("layout/other_item_shipment_0", Integer.valueOf(R.layout.other_item_shipment));
            keyToLayoutId.put("layout/payment_processing_fragment_0", Integer.valueOf(R.layout.payment_processing_fragment));
            keyToLayoutId.put("layout/payment_summary_item_layout_0", Integer.valueOf(R.layout.payment_summary_item_layout));
            keyToLayoutId.put("layout/pdp_collection_collapse_item_0", Integer.valueOf(R.layout.pdp_collection_collapse_item));
            keyToLayoutId.put("layout/pdp_collection_item_0", Integer.valueOf(R.layout.pdp_collection_item));
            keyToLayoutId.put("layout/pdp_collections_collapse_scene_0", Integer.valueOf(R.layout.pdp_collections_collapse_scene));
            keyToLayoutId.put("layout/pdp_collections_expand_scene_0", Integer.valueOf(R.layout.pdp_collections_expand_scene));
            keyToLayoutId.put("layout/pdp_footer_content_layout_0", Integer.valueOf(R.layout.pdp_footer_content_layout));
            keyToLayoutId.put("layout/pdp_footer_move_to_top_0", Integer.valueOf(R.layout.pdp_footer_move_to_top));
            keyToLayoutId.put("layout/pdp_footer_plp_0", Integer.valueOf(R.layout.pdp_footer_plp));
            keyToLayoutId.put("layout/pdp_footer_tab_layout_0", Integer.valueOf(R.layout.pdp_footer_tab_layout));
            keyToLayoutId.put("layout/pdp_pop_layout_0", Integer.valueOf(R.layout.pdp_pop_layout));
            keyToLayoutId.put("layout/photo_upload_layout_0", Integer.valueOf(R.layout.photo_upload_layout));
            keyToLayoutId.put("layout/plp_floating_filter_layout_0", Integer.valueOf(R.layout.plp_floating_filter_layout));
            keyToLayoutId.put("layout/plp_grid_left_0", Integer.valueOf(R.layout.plp_grid_left));
            keyToLayoutId.put("layout/plp_grid_right_0", Integer.valueOf(R.layout.plp_grid_right));
            keyToLayoutId.put("layout/plp_item_view_more_collections_0", Integer.valueOf(R.layout.plp_item_view_more_collections));
            keyToLayoutId.put("layout/plp_left_price_layout_0", Integer.valueOf(R.layout.plp_left_price_layout));
            keyToLayoutId.put("layout/plp_price_layout_0", Integer.valueOf(R.layout.plp_price_layout));
            keyToLayoutId.put("layout/plp_promo_message_bar_0", Integer.valueOf(R.layout.plp_promo_message_bar));
            keyToLayoutId.put("layout/plp_recommended_item_row_layout_0", Integer.valueOf(R.layout.plp_recommended_item_row_layout));
            keyToLayoutId.put("layout/plp_right_price_layout_0", Integer.valueOf(R.layout.plp_right_price_layout));
            keyToLayoutId.put("layout/plp_sort_view_container_0", Integer.valueOf(R.layout.plp_sort_view_container));
            keyToLayoutId.put("layout/plp_view_more_banner_0", Integer.valueOf(R.layout.plp_view_more_banner));
            keyToLayoutId.put("layout/product_carousel_item_0", Integer.valueOf(R.layout.product_carousel_item));
            keyToLayoutId.put("layout/product_item_component_0", Integer.valueOf(R.layout.product_item_component));
            keyToLayoutId.put("layout/prr_bottom_button_0", Integer.valueOf(R.layout.prr_bottom_button));
            keyToLayoutId.put("layout/prr_feedback_section_0", Integer.valueOf(R.layout.prr_feedback_section));
            keyToLayoutId.put("layout/prr_header_0", Integer.valueOf(R.layout.prr_header));
            keyToLayoutId.put("layout/prr_product_image_0", Integer.valueOf(R.layout.prr_product_image));
            keyToLayoutId.put("layout/prr_question_section_0", Integer.valueOf(R.layout.prr_question_section));
            keyToLayoutId.put("layout/prr_rating_star_0", Integer.valueOf(R.layout.prr_rating_star));
            keyToLayoutId.put("layout/prr_thank_you_0", Integer.valueOf(R.layout.prr_thank_you));
            keyToLayoutId.put("layout/rate_shopping_experience_fragment_0", Integer.valueOf(R.layout.rate_shopping_experience_fragment));
            keyToLayoutId.put("layout/return_options_0", Integer.valueOf(R.layout.return_options));
            keyToLayoutId.put("layout/return_options_qty_item_0", Integer.valueOf(R.layout.return_options_qty_item));
            keyToLayoutId.put("layout/return_reason_item_0", Integer.valueOf(R.layout.return_reason_item));
            keyToLayoutId.put("layout/return_refund_credit_breakup_item_0", Integer.valueOf(R.layout.return_refund_credit_breakup_item));
            keyToLayoutId.put("layout/return_refund_credit_header_item_0", Integer.valueOf(R.layout.return_refund_credit_header_item));
            keyToLayoutId.put("layout/return_refund_credit_info_0", Integer.valueOf(R.layout.return_refund_credit_info));
            keyToLayoutId.put("layout/return_step_item_0", Integer.valueOf(R.layout.return_step_item));
            keyToLayoutId.put("layout/returnable_item_policy_0", Integer.valueOf(R.layout.returnable_item_policy));
            keyToLayoutId.put("layout/returnable_items_listview_header_0", Integer.valueOf(R.layout.returnable_items_listview_header));
            keyToLayoutId.put("layout/review_guest_checkout_0", Integer.valueOf(R.layout.review_guest_checkout));
            keyToLayoutId.put("layout/search_activity_0", Integer.valueOf(R.layout.search_activity));
            keyToLayoutId.put("layout/select_returnable_item_layout_0", Integer.valueOf(R.layout.select_returnable_item_layout));
            keyToLayoutId.put("layout/select_shipment_address_header_0", Integer.valueOf(R.layout.select_shipment_address_header));
            keyToLayoutId.put("layout/shipment_child_item_layout_0", Integer.valueOf(R.layout.shipment_child_item_layout));
            keyToLayoutId.put("layout/shipment_group_item_layout_0", Integer.valueOf(R.layout.shipment_group_item_layout));
            keyToLayoutId.put("layout/shop_by_bottom_sheet_0", Integer.valueOf(R.layout.shop_by_bottom_sheet));
            keyToLayoutId.put("layout/shopthelook_layout_items_0", Integer.valueOf(R.layout.shopthelook_layout_items));
            keyToLayoutId.put("layout/size_chart_item_0", Integer.valueOf(R.layout.size_chart_item));
            keyToLayoutId.put("layout/smart_filter_layout_0", Integer.valueOf(R.layout.smart_filter_layout));
            keyToLayoutId.put("layout/sorting_view_0", Integer.valueOf(R.layout.sorting_view));
            keyToLayoutId.put("layout/stored_cards_item_0", Integer.valueOf(R.layout.stored_cards_item));
            keyToLayoutId.put("layout/stored_cards_layout_0", Integer.valueOf(R.layout.stored_cards_layout));
            keyToLayoutId.put("layout/tab_component_0", Integer.valueOf(R.layout.tab_component));
            keyToLayoutId.put("layout/tabbed_custom_tiles_0", Integer.valueOf(R.layout.tabbed_custom_tiles));
            keyToLayoutId.put("layout/testimonial_item_0", Integer.valueOf(R.layout.testimonial_item));
            keyToLayoutId.put("layout/testimonial_view_0", Integer.valueOf(R.layout.testimonial_view));
            keyToLayoutId.put("layout/three_product_component_0", Integer.valueOf(R.layout.three_product_component));
            keyToLayoutId.put("layout/top_filter_bar_0", Integer.valueOf(R.layout.top_filter_bar));
            keyToLayoutId.put("layout/top_filter_item_view_0", Integer.valueOf(R.layout.top_filter_item_view));
            // This is the last key. With the extra key for item_page_carousel, the map holds 250
            // entries, equal to its initial capacity.
            keyToLayoutId.put("layout/two_product_component_0", Integer.valueOf(R.layout.two_product_component));
        }

        /**
         * The private constructor keeps LayoutIdLookup from being instantiated, so it is used only
         * through its static map.
         */
        private LayoutIdLookup() {
        }
    }
}
