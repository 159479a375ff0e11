package in.zennobex.android;

import android.support.v4.media.c;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import in.zennobex.android.databinding.StoredCardsItemBinding2;
import in.zennobex.android.databinding.CustomerImageBinding;
import in.zennobex.android.databinding.MomentsDescriptionLayoutBinding;
import in.zennobex.android.databinding.ReturnableItemsListviewHeaderBinding;
import in.zennobex.android.databinding.OrderReturnAddNewAdressBinding;
import in.zennobex.android.databinding.PdpCollectionItemBinding;
import in.zennobex.android.databinding.PlpLeftPriceLayoutBinding;
import in.zennobex.android.databinding.PrrQuestionSectionBinding2;
import in.zennobex.android.databinding.StoredCardsLayoutBinding;
import in.zennobex.android.databinding.MomentCustomerLikeActivityBinding;
import in.zennobex.android.databinding.MomentsDetailsShopthelookBinding;
import in.zennobex.android.databinding.ReviewGuestCheckoutBinding2;
import in.zennobex.android.databinding.OrderReturnCourierHeaderBinding;
import in.zennobex.android.databinding.PdpCollectionsCollapseSceneBinding;
import in.zennobex.android.databinding.PlpPriceLayoutBinding;
import in.zennobex.android.databinding.PrrRatingStarBinding2;
import in.zennobex.android.databinding.TabComponentBinding2;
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
import in.zennobex.android.databinding.TestimonialItemBinding2;
import in.zennobex.android.databinding.MomentDetailsLikeShareLayoutBinding;
import in.zennobex.android.databinding.MyKidItemBinding;
import in.zennobex.android.databinding.OrderReturnSaveNewAddressBinding;
import in.zennobex.android.databinding.PdpFooterMoveToTopBinding;
import in.zennobex.android.databinding.PlpRightPriceLayoutBinding;
import in.zennobex.android.databinding.SelectShipmentAddressHeaderBinding;
import in.zennobex.android.databinding.TestimonialViewBinding2;
import in.zennobex.android.databinding.MomentDetailsSaleProductItemsBinding;
import in.zennobex.android.databinding.ReturnOptionsBinding;
import in.zennobex.android.databinding.NotificationNudgeDialogLayoutBinding;
import in.zennobex.android.databinding.OrderReturnSelectAnotherAddressBinding;
import in.zennobex.android.databinding.PdpFooterPlpBinding;
import in.zennobex.android.databinding.PlpSortViewContainerBinding;
import in.zennobex.android.databinding.ShipmentChildItemLayoutBinding;
import in.zennobex.android.databinding.ThreeProductComponentBinding;
import in.zennobex.android.databinding.MomentFragmentBinding2;
import in.zennobex.android.databinding.ReturnOptionsQtyItemBinding2;
import in.zennobex.android.databinding.DeliveredProductsGridBinding;
import in.zennobex.android.databinding.OfferListingItemBinding;
import in.zennobex.android.databinding.OrderReturnShipmentAddressItemBinding;
import in.zennobex.android.databinding.PdpFooterTabLayoutBinding;
import in.zennobex.android.databinding.PlpViewMoreBannerBinding;
import in.zennobex.android.databinding.ShipmentGroupItemLayoutBinding;
import in.zennobex.android.databinding.TopFilterBarBinding;
import in.zennobex.android.databinding.MomentPendingRejectedLayoutBinding;
import in.zennobex.android.databinding.ReturnReasonItemBinding;
import in.zennobex.android.databinding.OrderCancelFooterBinding2;
import in.zennobex.android.databinding.OrderTrackingMilestoneFooterBinding;
import in.zennobex.android.databinding.PdpPopLayoutBinding;
import in.zennobex.android.databinding.ProductCarouselItemBinding;
import in.zennobex.android.databinding.HomeComponentBindingImpl;
import in.zennobex.android.databinding.TopFilterItemViewBinding;
import in.zennobex.android.databinding.MomentPhotoDetailsLayoutBinding;
import in.zennobex.android.databinding.ReturnRefundCreditBreakupItemBinding;
import in.zennobex.android.databinding.OrderCancelHeaderBinding2;
import in.zennobex.android.databinding.OrderTrackingMilestoneHeaderBinding;
import in.zennobex.android.databinding.PhotoUploadLayoutBinding;
import in.zennobex.android.databinding.FlexItemBindingImpl;
import in.zennobex.android.databinding.ShopthelookLayoutItemsBinding;
import in.zennobex.android.databinding.TwoProductComponentBinding;
import in.zennobex.android.databinding.MomentReportActivityBinding;
import in.zennobex.android.databinding.ReturnRefundCreditHeaderItemBinding;
import in.zennobex.android.databinding.OrderCancelListItemBinding2;
import in.zennobex.android.databinding.OtherItemShipmentBinding2;
import in.zennobex.android.databinding.PlpFloatingFilterLayoutBinding;
import in.zennobex.android.databinding.PrrBottomButtonBinding;
import in.zennobex.android.databinding.SizeChartItemBinding2;
import in.zennobex.android.databinding.SavePhotoBinding;
import in.zennobex.android.databinding.RefundDetailBinding;
import in.zennobex.android.databinding.OrderCancelReasonsListItemBinding;
import in.zennobex.android.databinding.PaymentProcessingFragmentBinding;
import in.zennobex.android.databinding.PlpGridLeftBinding;
import in.zennobex.android.databinding.PrrFeedbackSectionBinding;
import in.zennobex.android.databinding.SmartFilterLayoutBinding;
import in.zennobex.android.databinding.MomentUploadedByPopupBinding;
import in.zennobex.android.databinding.ReturnStepItemBinding;
import java.util.HashMap;

/**
 * Maps layout resource ids to views' generated binding classes. Each layout has an internal id
 * from 1 to 249. The first check is on the internal id, and the view's tag must then name the
 * expected layout resource or the call throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to internal ids. SparseIntArray.get returns 0 for an absent key, so
     * 0 is reserved to mean "not a layout this mapper knows". Real internal ids therefore start at
     * 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(249);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that was never put in the lookup gives 0 here, so the call falls through to
        // return null rather than throwing.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids above 0 are known layouts. 0 and any negative value skip all tag checks and
        // return null.
        if (internalId > 0) {
            // The tag carries the layout resource path and configuration, for example
            // "layout/my_kid_0". It must match the exact string expected for that internal id
            // before a binding is built.
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so this is treated as
            // an error rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in groups of 50 internal ids
            int group = (internalId - 1) / 50;
            // Ids are 1-based, so subtracting 1 before dividing keeps 50, 100, 150 and so on in
            // the lower group. For example, 50 gives (49)/50 = 0 and 51 gives (50)/50 = 1. Ids 151
            // to 200 fall in group 3 and 201 to 249 in group 4.
            if (group == 0) {
                // Internal ids 1 to 50 are handed to createBinding with the tag already read and
                // checked for null.
                return createBinding(component, view, internalId, tag);
            }
            if (group == 1) {
                // Internal ids 51 to 100 are handed to createBinding2.
                return createBinding2(component, view, internalId, tag);
            }
            if (group == 2) {
                // Internal ids 101 to 150 are handed to getDataBinderForLayoutTag.
                return getDataBinderForLayoutTag(component, view, internalId, tag);
            }
            if (group == 3) {
                // Every case either returns a binding or throws. A case that matched its id can
                // never fall through to the final return null.
                switch (internalId) {
                    case 151:
                        // The comparison is called on the literal, so a tag of a non-String type
                        // simply fails to match and reaches the throw.
                        if ("layout/message_layout_0".equals(tag)) {
                            return new MessageLayoutBinding(component, view);
                        }
                        // The message names the layout and includes the tag that was received, so
                        // a mismatched layout can be traced from the exception.
                        throw new IllegalArgumentException(c.j(tag, "The tag for message_layout is invalid. Received: "));
                    case 152:
                        if ("layout/moment_customer_item_0".equals(tag)) {
                            return new CustomerImageBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_customer_item is invalid. Received: "));
                    case 153:
                        if ("layout/moment_customer_like_activity_0".equals(tag)) {
                            return new MomentCustomerLikeActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_customer_like_activity is invalid. Received: "));
                    case 154:
                        if ("layout/moment_detail_kid_capsule_0".equals(tag)) {
                            return new MomentDetailKidCapsuleBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_detail_kid_capsule is invalid. Received: "));
                    case 155:
                        if ("layout/moment_details_image_layout_0".equals(tag)) {
                            return new MomentDetailsImageLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_details_image_layout is invalid. Received: "));
                    case 156:
                        if ("layout/moment_details_like_share_layout_0".equals(tag)) {
                            return new MomentDetailsLikeShareLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_details_like_share_layout is invalid. Received: "));
                    case 157:
                        if ("layout/moment_details_sale_product_items_0".equals(tag)) {
                            return new MomentDetailsSaleProductItemsBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_details_sale_product_items is invalid. Received: "));
                    case 158:
                        if ("layout/moment_fragment_0".equals(tag)) {
                            return new MomentFragmentBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_fragment is invalid. Received: "));
                    case 159:
                        if ("layout/moment_pending_rejected_layout_0".equals(tag)) {
                            return new MomentPendingRejectedLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_pending_rejected_layout is invalid. Received: "));
                    case 160:
                        if ("layout/moment_photo_details_layout_0".equals(tag)) {
                            return new MomentPhotoDetailsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_photo_details_layout is invalid. Received: "));
                    case 161:
                        if ("layout/moment_report_activity_0".equals(tag)) {
                            return new MomentReportActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_report_activity is invalid. Received: "));
                    case 162:
                        // This layout is matched only under its "layout-v21" resource path. A tag
                        // from the plain "layout/" folder is rejected here.
                        if ("layout-v21/moment_upload_layout_0".equals(tag)) {
                            return new SavePhotoBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_upload_layout is invalid. Received: "));
                    case 163:
                        if ("layout/moment_uploaded_by_popup_0".equals(tag)) {
                            return new MomentUploadedByPopupBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_uploaded_by_popup is invalid. Received: "));
                    case 164:
                        if ("layout/moment_uploader_details_layout_0".equals(tag)) {
                            return new MomentUploaderDetailsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moment_uploader_details_layout is invalid. Received: "));
                    case 165:
                        if ("layout/moments_description_layout_0".equals(tag)) {
                            return new MomentsDescriptionLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moments_description_layout is invalid. Received: "));
                    case 166:
                        if ("layout/moments_details_shopthelook_0".equals(tag)) {
                            return new MomentsDetailsShopthelookBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moments_details_shopthelook is invalid. Received: "));
                    case 167:
                        if ("layout/moments_no_delivered_products_layout_0".equals(tag)) {
                            // This layout is also reachable through the multi-view overload. For a
                            // single view it is wrapped in a one-element array, so both entry
                            // points share the array-taking constructor.
                            return new MomentsNoDeliveredProductsLayoutBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for moments_no_delivered_products_layout is invalid. Received: "));
                    case 168:
                        if ("layout/my_kid_0".equals(tag)) {
                            return new MyKidBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for my_kid is invalid. Received: "));
                    case 169:
                        if ("layout/my_kid_item_0".equals(tag)) {
                            return new MyKidItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for my_kid_item is invalid. Received: "));
                    case 170:
                        if ("layout/notification_nudge_dialog_layout_0".equals(tag)) {
                            return new NotificationNudgeDialogLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for notification_nudge_dialog_layout is invalid. Received: "));
                    case 171:
                        if ("layout/offer_listing_item_0".equals(tag)) {
                            return new OfferListingItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for offer_listing_item is invalid. Received: "));
                    case 172:
                        if ("layout/order_cancel_footer_0".equals(tag)) {
                            return new OrderCancelFooterBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_cancel_footer is invalid. Received: "));
                    case 173:
                        if ("layout/order_cancel_header_0".equals(tag)) {
                            return new OrderCancelHeaderBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_cancel_header is invalid. Received: "));
                    case 174:
                        if ("layout/order_cancel_list_item_0".equals(tag)) {
                            return new OrderCancelListItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_cancel_list_item is invalid. Received: "));
                    case 175:
                        if ("layout/order_cancel_reasons_list_item_0".equals(tag)) {
                            return new OrderCancelReasonsListItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_cancel_reasons_list_item is invalid. Received: "));
                    case 176:
                        if ("layout/order_return_add_new_address_header_0".equals(tag)) {
                            return new OrderReturnAddNewAddressHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_add_new_address_header is invalid. Received: "));
                    case 177:
                        if ("layout/order_return_add_new_adress_0".equals(tag)) {
                            return new OrderReturnAddNewAdressBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_add_new_adress is invalid. Received: "));
                    case 178:
                        if ("layout/order_return_courier_header_0".equals(tag)) {
                            return new OrderReturnCourierHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_courier_header is invalid. Received: "));
                    case 179:
                        if ("layout/order_return_courier_item_0".equals(tag)) {
                            return new OrderReturnCourierItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_courier_item is invalid. Received: "));
                    case 180:
                        if ("layout/order_return_list_item_0".equals(tag)) {
                            return new OrderReturnItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_list_item is invalid. Received: "));
                    case 181:
                        if ("layout/order_return_save_new_address_0".equals(tag)) {
                            return new OrderReturnSaveNewAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_save_new_address is invalid. Received: "));
                    case 182:
                        if ("layout/order_return_select_another_address_0".equals(tag)) {
                            return new OrderReturnSelectAnotherAddressBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_select_another_address is invalid. Received: "));
                    case 183:
                        if ("layout/order_return_shipment_address_item_0".equals(tag)) {
                            return new OrderReturnShipmentAddressItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_return_shipment_address_item is invalid. Received: "));
                    case 184:
                        if ("layout/order_tracking_milestone_footer_0".equals(tag)) {
                            return new OrderTrackingMilestoneFooterBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_tracking_milestone_footer is invalid. Received: "));
                    case 185:
                        if ("layout/order_tracking_milestone_header_0".equals(tag)) {
                            return new OrderTrackingMilestoneHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for order_tracking_milestone_header is invalid. Received: "));
                    case 186:
                        if ("layout/other_item_shipment_0".equals(tag)) {
                            return new OtherItemShipmentBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for other_item_shipment is invalid. Received: "));
                    case 187:
                        if ("layout/payment_processing_fragment_0".equals(tag)) {
                            return new PaymentProcessingFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for payment_processing_fragment is invalid. Received: "));
                    case 188:
                        if ("layout/payment_summary_item_layout_0".equals(tag)) {
                            return new PaymentSummaryItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for payment_summary_item_layout is invalid. Received: "));
                    case 189:
                        if ("layout/pdp_collection_collapse_item_0".equals(tag)) {
                            return new PdpCollectionCollapseItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_collection_collapse_item is invalid. Received: "));
                    case 190:
                        if ("layout/pdp_collection_item_0".equals(tag)) {
                            return new PdpCollectionItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_collection_item is invalid. Received: "));
                    case 191:
                        if ("layout/pdp_collections_collapse_scene_0".equals(tag)) {
                            return new PdpCollectionsCollapseSceneBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_collections_collapse_scene is invalid. Received: "));
                    case 192:
                        if ("layout/pdp_collections_expand_scene_0".equals(tag)) {
                            return new PdpCollectionsExpandSceneBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_collections_expand_scene is invalid. Received: "));
                    case 193:
                        if ("layout/pdp_footer_content_layout_0".equals(tag)) {
                            return new ProductContentBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_footer_content_layout is invalid. Received: "));
                    case 194:
                        if ("layout/pdp_footer_move_to_top_0".equals(tag)) {
                            return new PdpFooterMoveToTopBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_footer_move_to_top is invalid. Received: "));
                    case 195:
                        if ("layout/pdp_footer_plp_0".equals(tag)) {
                            return new PdpFooterPlpBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_footer_plp is invalid. Received: "));
                    case 196:
                        if ("layout/pdp_footer_tab_layout_0".equals(tag)) {
                            return new PdpFooterTabLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_footer_tab_layout is invalid. Received: "));
                    case 197:
                        if ("layout/pdp_pop_layout_0".equals(tag)) {
                            return new PdpPopLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for pdp_pop_layout is invalid. Received: "));
                    case 198:
                        if ("layout/photo_upload_layout_0".equals(tag)) {
                            return new PhotoUploadLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for photo_upload_layout is invalid. Received: "));
                    case 199:
                        if ("layout/plp_floating_filter_layout_0".equals(tag)) {
                            return new PlpFloatingFilterLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_floating_filter_layout is invalid. Received: "));
                    case 200:
                        if ("layout/plp_grid_left_0".equals(tag)) {
                            return new PlpGridLeftBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_grid_left is invalid. Received: "));
                }
            }
            // Group 4 stops at 249, the highest internal id. Any id from 250 to 299 would match no
            // case and return null.
            if (group == 4) {
                switch (internalId) {
                    case 201:
                        if ("layout/plp_grid_right_0".equals(tag)) {
                            return new PlpGridRightBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_grid_right is invalid. Received: "));
                    case 202:
                        if ("layout/plp_item_view_more_collections_0".equals(tag)) {
                            return new PlpItemViewMoreCollectionsBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_item_view_more_collections is invalid. Received: "));
                    case 203:
                        if ("layout/plp_left_price_layout_0".equals(tag)) {
                            return new PlpLeftPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_left_price_layout is invalid. Received: "));
                    case 204:
                        if ("layout/plp_price_layout_0".equals(tag)) {
                            return new PlpPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_price_layout is invalid. Received: "));
                    case 205:
                        if ("layout/plp_promo_message_bar_0".equals(tag)) {
                            return new PlpPromoMessageBarBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_promo_message_bar is invalid. Received: "));
                    case 206:
                        if ("layout/plp_recommended_item_row_layout_0".equals(tag)) {
                            return new BannerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_recommended_item_row_layout is invalid. Received: "));
                    case 207:
                        if ("layout/plp_right_price_layout_0".equals(tag)) {
                            return new PlpRightPriceLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_right_price_layout is invalid. Received: "));
                    case 208:
                        if ("layout/plp_sort_view_container_0".equals(tag)) {
                            return new PlpSortViewContainerBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_sort_view_container is invalid. Received: "));
                    case 209:
                        if ("layout/plp_view_more_banner_0".equals(tag)) {
                            return new PlpViewMoreBannerBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for plp_view_more_banner is invalid. Received: "));
                    case 210:
                        if ("layout/product_carousel_item_0".equals(tag)) {
                            return new ProductCarouselItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for product_carousel_item is invalid. Received: "));
                    case 211:
                        if ("layout/product_item_component_0".equals(tag)) {
                            return new FlexItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for product_item_component is invalid. Received: "));
                    case 212:
                        if ("layout/prr_bottom_button_0".equals(tag)) {
                            return new PrrBottomButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_bottom_button is invalid. Received: "));
                    case 213:
                        if ("layout/prr_feedback_section_0".equals(tag)) {
                            return new PrrFeedbackSectionBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_feedback_section is invalid. Received: "));
                    case 214:
                        if ("layout/prr_header_0".equals(tag)) {
                            return new PrrHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_header is invalid. Received: "));
                    case 215:
                        if ("layout/prr_product_image_0".equals(tag)) {
                            return new PrrProductImageBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_product_image is invalid. Received: "));
                    case 216:
                        if ("layout/prr_question_section_0".equals(tag)) {
                            return new PrrQuestionSectionBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_question_section is invalid. Received: "));
                    case 217:
                        if ("layout/prr_rating_star_0".equals(tag)) {
                            return new PrrRatingStarBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_rating_star is invalid. Received: "));
                    case 218:
                        if ("layout/prr_thank_you_0".equals(tag)) {
                            return new PrrThankYouBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for prr_thank_you is invalid. Received: "));
                    case 219:
                        if ("layout/rate_shopping_experience_fragment_0".equals(tag)) {
                            return new ExperienceRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for rate_shopping_experience_fragment is invalid. Received: "));
                    case 220:
                        if ("layout/return_options_0".equals(tag)) {
                            return new ReturnOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_options is invalid. Received: "));
                    case 221:
                        if ("layout/return_options_qty_item_0".equals(tag)) {
                            return new ReturnOptionsQtyItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_options_qty_item is invalid. Received: "));
                    case 222:
                        if ("layout/return_reason_item_0".equals(tag)) {
                            return new ReturnReasonItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_reason_item is invalid. Received: "));
                    case 223:
                        if ("layout/return_refund_credit_breakup_item_0".equals(tag)) {
                            return new ReturnRefundCreditBreakupItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_refund_credit_breakup_item is invalid. Received: "));
                    case 224:
                        if ("layout/return_refund_credit_header_item_0".equals(tag)) {
                            return new ReturnRefundCreditHeaderItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_refund_credit_header_item is invalid. Received: "));
                    case 225:
                        if ("layout/return_refund_credit_info_0".equals(tag)) {
                            return new RefundDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_refund_credit_info is invalid. Received: "));
                    case 226:
                        if ("layout/return_step_item_0".equals(tag)) {
                            return new ReturnStepItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for return_step_item is invalid. Received: "));
                    case 227:
                        if ("layout/returnable_item_policy_0".equals(tag)) {
                            return new ReturnableItemPolicyBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for returnable_item_policy is invalid. Received: "));
                    case 228:
                        if ("layout/returnable_items_listview_header_0".equals(tag)) {
                            return new ReturnableItemsListviewHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for returnable_items_listview_header is invalid. Received: "));
                    case 229:
                        if ("layout/review_guest_checkout_0".equals(tag)) {
                            return new ReviewGuestCheckoutBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for review_guest_checkout is invalid. Received: "));
                    case 230:
                        if ("layout/search_activity_0".equals(tag)) {
                            return new SearchActivityBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for search_activity is invalid. Received: "));
                    case 231:
                        if ("layout/select_returnable_item_layout_0".equals(tag)) {
                            return new SelectReturnableItemBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for select_returnable_item_layout is invalid. Received: "));
                    case 232:
                        if ("layout/select_shipment_address_header_0".equals(tag)) {
                            return new SelectShipmentAddressHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for select_shipment_address_header is invalid. Received: "));
                    case 233:
                        if ("layout/shipment_child_item_layout_0".equals(tag)) {
                            return new ShipmentChildItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for shipment_child_item_layout is invalid. Received: "));
                    case 234:
                        if ("layout/shipment_group_item_layout_0".equals(tag)) {
                            return new ShipmentGroupItemLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for shipment_group_item_layout is invalid. Received: "));
                    case 235:
                        if ("layout/shop_by_bottom_sheet_0".equals(tag)) {
                            return new HomeComponentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for shop_by_bottom_sheet is invalid. Received: "));
                    case 236:
                        if ("layout/shopthelook_layout_items_0".equals(tag)) {
                            return new ShopthelookLayoutItemsBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for shopthelook_layout_items is invalid. Received: "));
                    case 237:
                        if ("layout/size_chart_item_0".equals(tag)) {
                            return new SizeChartItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for size_chart_item is invalid. Received: "));
                    case 238:
                        if ("layout/smart_filter_layout_0".equals(tag)) {
                            return new SmartFilterLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for smart_filter_layout is invalid. Received: "));
                    case 239:
                        if ("layout/sorting_view_0".equals(tag)) {
                            return new SortingViewBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for sorting_view is invalid. Received: "));
                    case 240:
                        if ("layout/stored_cards_item_0".equals(tag)) {
                            return new StoredCardsItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for stored_cards_item is invalid. Received: "));
                    case 241:
                        if ("layout/stored_cards_layout_0".equals(tag)) {
                            return new StoredCardsLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for stored_cards_layout is invalid. Received: "));
                    case 242:
                        if ("layout/tab_component_0".equals(tag)) {
                            return new TabComponentBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for tab_component is invalid. Received: "));
                    case 243:
                        if ("layout/tabbed_custom_tiles_0".equals(tag)) {
                            return new TabbedCustomTilesBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for tabbed_custom_tiles is invalid. Received: "));
                    case 244:
                        if ("layout/testimonial_item_0".equals(tag)) {
                            return new TestimonialItemBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for testimonial_item is invalid. Received: "));
                    case 245:
                        if ("layout/testimonial_view_0".equals(tag)) {
                            return new TestimonialViewBinding2(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for testimonial_view is invalid. Received: "));
                    case 246:
                        if ("layout/three_product_component_0".equals(tag)) {
                            return new ThreeProductComponentBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for three_product_component is invalid. Received: "));
                    case 247:
                        if ("layout/top_filter_bar_0".equals(tag)) {
                            return new TopFilterBarBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for top_filter_bar is invalid. Received: "));
                    case 248:
                        if ("layout/top_filter_item_view_0".equals(tag)) {
                            return new TopFilterItemViewBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for top_filter_item_view is invalid. Received: "));
                    case 249:
                        if ("layout/two_product_component_0".equals(tag)) {
                            return new TwoProductComponentBinding(component, view);
                        }
                        throw new IllegalArgumentException(c.j(tag, "The tag for two_product_component is invalid. Received: "));
                }
            }
        }
        // Reached when layoutId is not in the lookup, or when an internal id in groups 3 or 4 has
        // no case. Callers must handle a null binding.
        return null;
    }

    /**
     * This is the overload for layouts whose root holds several views. Only internal ids 52 and
     * 167 are accepted here. Any other known id returns null instead of throwing.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With an empty array there is no root view to read a tag from, so the call returns null
        // before the lookup is consulted.
        if (views.length == 0) {
            return null;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // Only the first view's tag is checked. The remaining views are passed to the binding
            // unchecked.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Id 52 falls in group 1 of the single-view overload. Here it is matched directly,
            // without grouping.
            if (internalId == 52) {
                if ("layout/delivered_products_grid_0".equals(tag)) {
                    return new DeliveredProductsGridBinding(component, views);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for delivered_products_grid is invalid. Received: "));
            } else if (internalId == 167) {
                if ("layout/moments_no_delivered_products_layout_0".equals(tag)) {
                    return new MomentsNoDeliveredProductsLayoutBinding(component, views);
                }
                throw new IllegalArgumentException(c.j(tag, "The tag for moments_no_delivered_products_layout is invalid. Received: "));
            }
        }
        // Unknown layout ids and known ids without a multi-view binding both end here.
        return null;
    }

    /**
     * Maps a tag string to a layout resource id. Both a null key and an unknown key give 0, which
     * matches the "absent" value used by the internal lookup.
     */
    @Override
    public final int getLayoutId(String key) {
        if (key == null) {
            return 0;
        }
        // The map holds Integer values, so a missing key gives null. The null is checked before
        // unboxing to avoid a NullPointerException.
        Integer val = LayoutIdLookup.keyToLayoutId.get(key);
        return val != null ? val.intValue() : 0;
    }

    /**
     * Holds the tag-to-layout-id table in a nested class, so the HashMap is created on first use
     * of getLayoutId rather than when the mapper is loaded.
     */
    public static final class LayoutIdLookup {
        /**
         * The initial capacity of 250 is sized to the 249 known layouts. The map is public and
         * mutable, so any code can change what getLayoutId returns.
         */
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(250);
    }
}
