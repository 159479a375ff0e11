/*
 * Backs the moment photo detail screen with two data sources: a full detail response fetched from
 * the server and a lighter photo summary handed in by the launching screen. Most getters read the
 * server detail when it is set, then fall back to the summary, then to a default. Like and dislike
 * first check login. If the user is not logged in, the action is stored, and resumePendingLike
 * replays it later. Otherwise a like API call is sent, and its callbacks update the activity's
 * heart and adapter state. Share analytics, delete confirmation, product deep links with order
 * attribution, and the detail fetch that fills the server data also live here, all reaching the
 * activity through a weak reference.
 */
package in.zennobex.android.viewmodel.moments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.activity.parent.DialogClickListener;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.api.model.ProductInfos;
import in.zennobex.android.api.response.MomentLikeDislikeResponse;
import in.zennobex.android.api.response.MomentPhotoDetailResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.model.CrashAnalyticsInfo;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringEscapeUtils;

import retrofit2.Response;

public final class MomentPhotoDetailViewModel extends BaseImageViewModel {
   /**
    * Server detail, set through setActualDetails, including from the success path of
    * fetchPhotoDetail. While non-null it wins in most getters, and it is the only object setLikes
    * and setLiked change.
    */
   private MomentPhotoDetailResponse mActualDetails;
   /**
    * Summary passed in by the caller. It supplies values before the server detail arrives, and it
    * is preferred over the server detail in hasDescription, trackShare, getDetailText and
    * openProduct.
    */
   private MomentsPhotos intentPhotoDetails;
   /**
    * Held weakly so the view model does not keep the activity alive. Methods that call get()
    * directly without a check expect the activity still to exist.
    */
   private WeakReference<MomentDetailActivity> mContext;
   /**
    * Pending action recorded by toggleLike when the user is not logged in: 1 for dislike, 0 for
    * like, -1 for none. resumePendingLike reads it and resets it to -1.
    */
   private int statusBeforeLogin = -1;
   /**
    * Photo id for the pending action, or -1 when none is pending.
    */
   private int momentPicId = -1;
   /**
    * Zero-based list position. Analytics reports it one-based, so 0 becomes 1, while -1 is passed
    * through unchanged.
    */
   private int clickedItemPosition = -1; // -1 means invalid position

   public MomentPhotoDetailViewModel(final MomentDetailActivity ctx) {
      this.mContext = new WeakReference<>(ctx);
   }

   public void setActualDetails(final MomentPhotoDetailResponse details) {
      mActualDetails = details;
   }

   public void setClickedItemPosition(final int position) {
      clickedItemPosition = position;
   }

   public void setIntentPhotoDetails(MomentsPhotos details) {
      intentPhotoDetails = details;
   }

   /**
    * A server count of zero or more always wins, so a server value of 0 hides a positive summary
    * count. The summary count is used only when positive. For example, no server detail and
    * summary likes 5 gives 5. Server likes -1 and summary likes 3 gives 3.
    */
   public int getLikes() {
      if (mActualDetails != null && mActualDetails.likes >= 0) {
         return mActualDetails.likes;
      } else if (intentPhotoDetails != null && intentPhotoDetails.likes > 0) {
         return intentPhotoDetails.likes;
      } else {
         return 0;
      }
   }

   /**
    * Only the server detail is updated. Before it has loaded the call returns early, and no change
    * notification fires.
    */
   public void setLikes(int likes) {
      if (mActualDetails == null) {
         return;
      }

      mActualDetails.likes = likes;
      notifyPropertyChanged(56);
   }

   public boolean isLiked() {
      if (mActualDetails != null) {
         return mActualDetails.isLiked;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.isLiked;
      } else {
         return false;
      }
   }

   /**
    * Like setLikes, this is a no-op until the server detail exists, so the summary's liked flag is
    * never changed here.
    */
   public void setLiked(boolean isLiked) {
      if (mActualDetails != null) {
         mActualDetails.isLiked = isLiked;
         notifyPropertyChanged(48);
      }
   }

   /**
    * Subtracts the server createdDate from the current time in milliseconds and reports only the
    * largest whole unit. It uses days/365 years above 365 days, days/30 months above 30 days, then
    * days, hours, minutes and seconds. For example, 400 days gives "1 year ago", 365 days gives
    * 365/30 = "12 months ago", and 45 days gives "1 month ago". A created date in the future makes
    * every unit non-positive and yields "just now".
    */
   public String getTimeAgo() {
      if (mActualDetails != null) {
         long createdDateFromServer = mActualDetails.createdDate;

         long createdDateFromServerAgo = System.currentTimeMillis() - createdDateFromServer;

         int days = (int) TimeUnit.MILLISECONDS.toDays(createdDateFromServerAgo);

         if (days > 0) {
            // The boundaries are strict, so exactly 365 days still falls to the months branch and
            // exactly 30 days to the days branch.
            if (days > 365) {
               int years = days / 365;
               // The elapsed variable is reused to hold the unit count. The plural suffix is
               // chosen only when that count is above 1.
               createdDateFromServerAgo = years;
               return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " years" : " year") + " ago";
            } else if (days > 30) {
               int months = days / 30;
               createdDateFromServerAgo = months;
               return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " months" : " month") + " ago";
            } else {
               createdDateFromServerAgo = days;
               return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " days" : " day") + " ago";
            }
         } else {
            // Under one full day, the same elapsed value is converted again into hours, then
            // minutes, then seconds.
            int hours = (int) TimeUnit.MILLISECONDS.toHours(createdDateFromServerAgo);

            if (hours > 0) {
               createdDateFromServerAgo = hours;
               return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " hours" : " hour") + " ago";
            } else {
               long minutes = TimeUnit.MILLISECONDS.toMinutes(createdDateFromServerAgo);

               if (minutes > 0) {
                  createdDateFromServerAgo = minutes;return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " minutes" : " minute") + " ago";
               } else {
                  long seconds = TimeUnit.MILLISECONDS.toSeconds(createdDateFromServerAgo);

                  if (seconds > 0) {
                     createdDateFromServerAgo = seconds;
                     return String.valueOf(createdDateFromServerAgo) + (createdDateFromServerAgo > 1 ? " seconds" : " second") + " ago";
                  }
                  else {
                     return "just now";
                  }
               }
            }
         }
      }
      // Null only when the server detail is absent. The summary has no created date to fall back
      // on.
      return null;
   }

   /**
    * Returns 0 when no server detail is loaded. The summary is not consulted.
    */
   public long getCreatedDate() {
      if (mActualDetails != null) {
         return mActualDetails.createdDate;
      } else {
         return 0;
      }
   }

   public boolean isWinner() {
      if (mActualDetails != null) {
         return mActualDetails.isWinner;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.isWinner;
      } else {
         return false;
      }
   }

   /**
    * Edit rights come only from the server detail, so this stays false until the fetch succeeds.
    */
   public boolean isEdit() {
      if (mActualDetails != null) {
         return mActualDetails.isEdit;
      } else {
         return false;
      }
   }

   public String getStatus() {
      if (mActualDetails != null) {
         return mActualDetails.status;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.status;
      } else {
         return "";
      }
   }

   public String getStatusMessage() {
      if (mActualDetails != null) {
         return mActualDetails.statusMessage;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.statusMessage;
      } else {
         return "";
      }
   }

   /**
    * The server source is returned even when null. The summary source is used only when non-null,
    * otherwise "" is returned.
    */
   public String getSource() {
      if (mActualDetails != null) {
         return mActualDetails.source;
      } else if (intentPhotoDetails != null && intentPhotoDetails.source != null) {
         return intentPhotoDetails.source;
      } else {
         return "";
      }
   }

   /**
    * Turns Java-style escape sequences in the description back into characters, so an escaped "\n"
    * becomes a real newline. Any exception from unescaping is logged and replaced by "". A null
    * description stays null.
    */
   public String getDescription() {
      try {
         if (mActualDetails != null) {
            return StringEscapeUtils.unescapeJava(mActualDetails.description);
         } else if (intentPhotoDetails != null) {
            return StringEscapeUtils.unescapeJava(intentPhotoDetails.description);
         } else {
            return "";
         }
      } catch (Exception e) {
         CrashLogger.logException(e);
         return "";
      }
   }

   public String getUploaderId() {
      if (mActualDetails != null) {
         if (mActualDetails.uploaderId != null) {
            return mActualDetails.uploaderId;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   public String getCustomerName() {
      if (mActualDetails != null) {
         return mActualDetails.customerName;
      } else {
         return null;
      }
   }

   public String getCustomerProfileImageUrl() {
      if (mActualDetails != null) {
         return mActualDetails.customerProfileImageUrl;
      } else {
         return null;
      }
   }

   public List<String> getKidNames() {
      if (mActualDetails != null) {
         return mActualDetails.kidNames;
      } else {
         return null;
      }
   }

   /**
    * Removes the "impolicy=feed" query parameter, whether it appears after "?" or "&", and writes
    * the stripped URL back into the source object so later calls see it already removed. For
    * example, "a.jpg?impolicy=feed" becomes "a.jpg" and "a.jpg?w=1&impolicy=feed" becomes
    * "a.jpg?w=1". A server detail with a null URL falls through to the summary.
    */
   public String getImageUrl() {
      if (mActualDetails != null && mActualDetails.imageUrl != null) {
         if (!TextUtils.isEmpty(mActualDetails.imageUrl)) {
            if (mActualDetails.imageUrl.contains("?impolicy=feed")) {
               mActualDetails.imageUrl = mActualDetails.imageUrl.replace("?impolicy=feed", "");
            }
            if (mActualDetails.imageUrl.contains("&impolicy=feed")) {
               mActualDetails.imageUrl = mActualDetails.imageUrl.replace("&impolicy=feed", "");
            }
         }
         return mActualDetails.imageUrl;
      } else if (intentPhotoDetails != null) {
         if (!TextUtils.isEmpty(intentPhotoDetails.imageUrl)) {
            if (intentPhotoDetails.imageUrl.contains("?impolicy=feed")) {
               intentPhotoDetails.imageUrl = intentPhotoDetails.imageUrl.replace("?impolicy=feed", "");
            }
            if (intentPhotoDetails.imageUrl.contains("&impolicy=feed")) {
               intentPhotoDetails.imageUrl = intentPhotoDetails.imageUrl.replace("&impolicy=feed", "");
            }
         }
         return intentPhotoDetails.imageUrl;
      } else {
         return "";
      }
   }

   public List<ProductInfos> getProductInfos() {
      if (mActualDetails != null) {
         return mActualDetails.productInfos;
      } else {
         return null;
      }
   }

   /**
    * Builds the rules text from a string resource, then covers the whole text with a
    * MomentDetailTermsSpan bound to this view model and with white text colour. It needs the
    * activity to still be alive.
    */
   public SpannableStringBuilder getRulesText() {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(mContext.get().getString(R.string.view_rules));

      builder.setSpan(new MomentDetailTermsSpan(this), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return builder;
   }

   /**
    * Unlike getDescription, this checks the summary first, so the two can disagree when both
    * sources are set with different descriptions.
    */
   public boolean hasDescription() {
      if (intentPhotoDetails != null) {
         return !TextUtils.isEmpty(intentPhotoDetails.description);
      } else if (mActualDetails != null) {
         return !TextUtils.isEmpty(mActualDetails.description);
      } else {
         return false;
      }
   }

   /**
    * With server data loaded, products exist only when the list is non-null and non-empty. Before
    * that, the summary's shop-the-look flag is trusted.
    */
   public boolean hasProducts() {
      if (mActualDetails != null) {
         List<ProductInfos> products = mActualDetails.productInfos;
         return products != null && products.size() > 0;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.isShopTheLookProductExist;
      } else {
         return false;
      }
   }

   /**
    * Case-insensitive, so "rejected" and "Rejected" also match. A null status is never rejected.
    */
   public boolean isRejected(String status) {
      return status != null && status.equalsIgnoreCase("REJECTED");
   }

   /**
    * Returns 0 when neither source is set. deletePhoto and analytics would then use that id.
    */
   public int getPhotoId() {
      if (mActualDetails != null) {
         return mActualDetails.id;
      } else if (intentPhotoDetails != null) {
         return intentPhotoDetails.id;
      } else {
         return 0;
      }
   }

   /**
    * With zero likes a tap likes the photo directly, passing a null view so no animation plays.
    * With any likes it opens the list of likers instead. It does nothing once the activity is
    * gone.
    */
   public void onLikeClick(final int picId, final boolean isDislike) {
      if (mContext != null && mContext.get() != null) {
         if (getLikes() == 0) {
            toggleLike(null, picId, isDislike);
         } else {
            mContext.get().openLikesScreen();
         }
      }
   }

   /**
    * When logged in, heart buttons are disabled before the request so repeated taps cannot send
    * duplicates. A dislike from a real view disables the adapter, while all other paths enable it.
    * A like from a real view waits for the heartbeat animation to finish before sending. When
    * logged out, the action is stored and mobile login starts with request code 2044.
    */
   public void toggleLike(final View view, final int picId, final boolean isDislike) {
      if (UserStatus.getInstance().getLoginStatus()) {
         if (view == null) {
            mContext.get().disableHeartButtons();
            mContext.get().setAdapterEnabled(true);
            sendLikeRequest(picId, isDislike);
         } else {
            if (isDislike) {
               mContext.get().disableHeartButtons();
               mContext.get().setAdapterEnabled(false);
               sendLikeRequest(picId, isDislike);
            } else {
               mContext.get().disableHeartButtons();
               mContext.get().setAdapterEnabled(true);
               ViewAnimations.playHeartBeat(view, () -> sendLikeRequest(picId, isDislike));
            }
         }
      } else {
         // Maps the action onto the statusBeforeLogin encoding: 1 means dislike and 0 means like.
         this.statusBeforeLogin = isDislike ? 1 : 0;
         this.momentPicId = picId;
         LoginActivity.Companion companion = LoginActivity.Companion;
         companion.startMobileLogin(mContext.get(), "Photo details", "Like button", "REDIRECT_MOMENT_LIKE", false, null, 2044);
      }
   }

   /**
    * Replays the action toggleLike stored while the user was logged out, with the same adapter
    * handling: disabled for dislike, enabled for like. Both fields are reset afterwards, so a
    * second call, or a call with nothing pending, sends nothing.
    */
   public void resumePendingLike() {
      if (statusBeforeLogin == 1) {
         mContext.get().disableHeartButtons();
         mContext.get().setAdapterEnabled(false);
         sendLikeRequest(momentPicId, true);
      } else if (statusBeforeLogin == 0){
         mContext.get().disableHeartButtons();
         mContext.get().setAdapterEnabled(true);
         sendLikeRequest(momentPicId, false);
      }
      momentPicId = -1;
      statusBeforeLogin = -1;
   }

   /**
    * Prefers the summary's fields over the server detail. It sends no event when neither source is
    * set.
    */
   public void trackShare(final int picId) {
      if (intentPhotoDetails != null) {
         trackPhotoShare(picId, intentPhotoDetails.source, intentPhotoDetails.uploaderId, intentPhotoDetails.isPopular);
      } else if (mActualDetails != null) {
         trackPhotoShare(picId, mActualDetails.source, mActualDetails.uploaderId, mActualDetails.isPopular);
      }
   }

   /**
    * Builds and sends one share event. "photo_from" is included only when the uploader id is
    * non-empty, and "photo_type" is "Popular" or "Recent" from the popular flag.
    */
   public void trackPhotoShare(final int picId, final String source, final String uploaderId, final boolean isPopular) {
      HashMap<String, Object> eventData = new HashMap<>();

      final String screenName = mContext.get().getString(R.string.photo_details);
      eventData.put("from_screen", screenName);
      eventData.put("photo_id", picId);
      if (!TextUtils.isEmpty(source)) {
         eventData.put("photo_source", source);
      } else {
         // An empty or missing source is reported under the fixed label "Zennobex".
         eventData.put("photo_source", "Zennobex");
      }
      if (!TextUtils.isEmpty(uploaderId)) {
         eventData.put("photo_from", uploaderId);
      }
      eventData.put("photo_type", isPopular ? "Popular" : "Recent");

      final AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
      analyticsHelper.trackEvent("photo_shared_clicked", eventData, true, true);
   }

   /**
    * Takes a strong local reference to the activity once, and the callbacks use it. If the
    * activity has already been collected, no request is sent.
    */
   private void sendLikeRequest(final int picId, final boolean isDislike) {
      final MomentDetailActivity detailActivity = mContext.get();
      if (detailActivity == null) {
         return;
      }

      WeakReference contextRef = mContext;
      new CrashAnalyticsInfo(contextRef.getClass().getName(), "PhotoId", String.valueOf(getPhotoId()));

      detailActivity.disableHeartButtons();

      // On a dislike whose body action is "success", the heart is cleared and a liked=false
      // analytics event is sent, using the summary first. Any other outcome shows an error,
      // re-enables the adapter (isDislike is true here) and restores the heart to liked.
      if (isDislike) {
         MomentsApiFactory.getInstance().dislikePhoto(picId, new HSRetrofitCallback<MomentLikeDislikeResponse>() {
            @Override
            public void onResponse(Response<MomentLikeDislikeResponse> response) {
               if (response != null && response.isSuccessful()) {
                  if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                     if (contextRef != null && detailActivity != null) {
                        detailActivity.onHeartStatusUpdated(false);
                        if (intentPhotoDetails != null) {
                           AnalyticsHelper.getInstance().trackPhotoLiked(detailActivity, getPhotoId(),
                              (intentPhotoDetails.source != null ? intentPhotoDetails.source:""),
                                 (intentPhotoDetails.uploaderId != null ? intentPhotoDetails.uploaderId:""),
                              (clickedItemPosition != -1 ? clickedItemPosition + 1 : -1), false);
                        } else {
                           if (mActualDetails != null) {
                              AnalyticsHelper.getInstance().trackPhotoLiked(detailActivity, getPhotoId(),
                                 (mActualDetails.source != null ? mActualDetails.source:""),
                                 (mActualDetails.uploaderId != null ? mActualDetails.uploaderId:""),
                                 (clickedItemPosition != -1 ? clickedItemPosition + 1 : -1), false);
                           }
                        }
                     }
                  } else {
                     displayFailureMessage(detailActivity, response);
                     detailActivity.setAdapterEnabled(isDislike);
                     detailActivity.onHeartStatusUpdated(true);
                  }
               } else {
                  displayFailureMessage(detailActivity, response);
                  detailActivity.setAdapterEnabled(isDislike);
                  detailActivity.onHeartStatusUpdated(true);
               }
            }

            @Override
            public void onFailure(Throwable error) {
               displayFailureMessage(detailActivity, null);
               detailActivity.setAdapterEnabled(isDislike);
               detailActivity.onHeartStatusUpdated(true);
            }
         });
      } else {
         // On a like whose body action is "success", the heart is set to liked. The analytics
         // event is sent only when the response's isLiked flag is false, otherwise the adapter is
         // reset and its items hidden. On failure the adapter gets isDislike, which is false here,
         // and the heart reverts to unliked.
         MomentsApiFactory.getInstance().likePhoto(picId, new HSRetrofitCallback<MomentLikeDislikeResponse>() {
            @Override
            public void onResponse(Response<MomentLikeDislikeResponse> response) {
               if (response != null && response.isSuccessful()) {
                  if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                     detailActivity.onHeartStatusUpdated(true);

                     if (!response.body().isLiked) {
                        if (intentPhotoDetails != null) {
                           AnalyticsHelper.getInstance().trackPhotoLiked(detailActivity, getPhotoId(),
                               (intentPhotoDetails.source != null ? intentPhotoDetails.source:""),
                               (intentPhotoDetails.uploaderId != null ? intentPhotoDetails.uploaderId:""),
                               (clickedItemPosition != -1 ? clickedItemPosition + 1 : -1), true);
                        } else {
                           if (mActualDetails != null) {
                              AnalyticsHelper.getInstance().trackPhotoLiked(detailActivity, getPhotoId(),
                                 (mActualDetails.source != null ? mActualDetails.source:""),
                                 (mActualDetails.uploaderId != null ? mActualDetails.uploaderId:""),
                                 (clickedItemPosition != -1 ? clickedItemPosition + 1 : -1), true);
                           }
                        }
                     } else {
                        detailActivity.resetAdapter();
                        detailActivity.hideAdapterItems();
                     }
                  } else {
                     displayFailureMessage(detailActivity, response);
                     detailActivity.setAdapterEnabled(isDislike);
                     detailActivity.onHeartStatusUpdated(false);
                  }
               } else {
                  displayFailureMessage(detailActivity, response);
                  // Both values in this check are captured before the request and the activity was
                  // already checked non-null, so this path always runs.
                  if (contextRef != null && detailActivity != null) {
                     detailActivity.setAdapterEnabled(isDislike);
                     detailActivity.onHeartStatusUpdated(false);
                  }
               }
            }

            @Override
            public void onFailure(Throwable error) {
               displayFailureMessage(detailActivity, null);
               detailActivity.setAdapterEnabled(isDislike);
               detailActivity.onHeartStatusUpdated(false);
            }
         });
      }
   }

   /**
    * Checks the summary first. In either source the edit flag picks the own-photo text over the
    * other-photo text, and with no data the result is "".
    */
   public String getDetailText() {
      if (intentPhotoDetails != null) {
         return intentPhotoDetails.isEdit ? mContext.get().getString(R.string.my_baby_photo_detail_text) : mContext.get().getString(R.string.other_baby_photo_detail_text);
      }

      if (mActualDetails != null) {
         return mActualDetails.isEdit ? mContext.get().getString(R.string.my_baby_photo_detail_text) : mContext.get().getString(R.string.other_baby_photo_detail_text);
      }

      return "";
   }

   /**
    * getSource can return null only when the server detail holds a null source, so that is the one
    * case in which the selection is left alone.
    */
   public void showPhotoInfo() {
      if (mContext != null && mContext.get() != null && getSource() != null) {
         mContext.get().clearAdapterSelection();
      }
   }

   /**
    * Refreshes the adapter only once server details, and with them the product list, are loaded.
    */
   public void showProducts() {
      if (mActualDetails != null) {
         mContext.get().notifyAdapterChanged();
      }
   }

   public void showMoreOptions() {
      if (mContext != null && mContext.get() != null) {
         mContext.get().openReportScreen();
      }
   }

   /**
    * Deletes the photo by getPhotoId. The outcome is handled by MomentDetailActionCallback, which
    * receives this view model.
    */
   public void deletePhoto() {
      new CrashAnalyticsInfo(mContext.getClass().getName(), "PhotoId", String.valueOf(getPhotoId()));
      MomentsApiFactory.getInstance().deletePhoto(getPhotoId(), new MomentDetailActionCallback(this));
   }

   /**
    * The dialog cannot be dismissed by tapping outside it, so the user must pick DELETE, which
    * calls deletePhoto, or CANCEL.
    */
   public void showDeleteConfirmation() {
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext.get());
      builder.setMessage("Are you sure you want to remove this moment?")
         .setCancelable(false)
         .setPositiveButton("DELETE", (dialog, which) -> deletePhoto())
         .setNegativeButton("CANCEL", new DialogClickListener(1));
      final AlertDialog alertDialog = builder.create();
      alertDialog.show();
   }

   /**
    * Builds a deep link from the product's action URI and name, then tags it with the source
    * screen, the page, the product id and the photo id. It assumes the returned intent names an
    * explicit component, because the component's class name is compared next. A null product does
    * nothing.
    */
   public void openProduct(final ProductInfos info) {
      if (info != null) {
         final Intent deepLinkIntent = DeepLinkHelper.getDeepLinkIntent(mContext.get(),info.actionUri,
            info.productName,null,null, mContext.get().getString(R.string.photo_details),
            null, null);

         deepLinkIntent.putExtra("FROM_SCREEN", mContext.get().getString(R.string.photo_details));
         deepLinkIntent.putExtra("FROM_PAGE", "moments");
         deepLinkIntent.putExtra("PRODUCT_ID", info.productId);
         deepLinkIntent.putExtra("photo_id", getPhotoId());

         // A target class matching the product detail page string is attributed as "Product". Any
         // other target is attributed as "SimilarProducts", and the last screen name is set to
         // match.
         if (deepLinkIntent.getComponent().getClassName().equalsIgnoreCase(mContext.get().getString(R.string.product_detail_page_new))) {
            // Both branches make the same call. Attribution and screen naming happen only when at
            // least one data source is set.
            if (intentPhotoDetails != null) {
               OrderAttributionHelper.getInstance()
                  .addAttributionData(null, null, 0,
                     null, null,
                     "ShopLook", "Product", null,
                     null, null);
               FlowTracker.lastScreenName = mContext.get().getString(R.string.product);
            } else {
               if (mActualDetails != null) {
                  OrderAttributionHelper.getInstance()
                     .addAttributionData(null, null, 0,
                        null, null,
                        "ShopLook", "Product", null,
                        null, null);
                  FlowTracker.lastScreenName = mContext.get().getString(R.string.product);
               }
            }
         } else {
            if (intentPhotoDetails != null) {
               OrderAttributionHelper.getInstance()
                  .addAttributionData(null, null, 0,
                     null, null,
                     "ShopLook", "SimilarProducts", null,
                     null, null);
               FlowTracker.lastScreenName = mContext.get().getString(R.string.similar_product);
            } else {
               if (mActualDetails != null) {
                  OrderAttributionHelper.getInstance()
                     .addAttributionData(null, null, 0,
                        null, null,
                        "ShopLook", "SimilarProducts", null,
                        null, null);
                  FlowTracker.lastScreenName = mContext.get().getString(R.string.similar_product);
               }
            }
         }

         // Set after attribution and just before launch, so the started screen can read both
         // values.
         FlowTracker.setAddFromDetails(mContext.get().getString(R.string.moment_tab));
         mContext.get().startActivity(deepLinkIntent);
      }
   }

   /**
    * Requests the full detail. Only a successful HTTP response whose body action is "success" is
    * stored, and the body is then handed to the activity if it still exists. A non-success action
    * shows the body's error. An HTTP failure, or a failure with no response, shows a generic
    * failure message.
    */
   public void fetchPhotoDetail(final int photoId) {
      CrashLogger.logResponseIdentifiers(new CrashAnalyticsInfo(mContext.getClass().getName(), "PhotoId", String.valueOf(photoId)));
      MomentsApiFactory.getInstance().getPhotoDetail(photoId, new HSRetrofitCallback<MomentPhotoDetailResponse>() {
         @Override
         public void onResponse(Response<MomentPhotoDetailResponse> response) {
            if (response != null && response.isSuccessful()) {
               if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
                  final MomentPhotoDetailResponse photoDetails = response.body();
                  if (photoDetails != null ) {
                     // Stored before the activity binds, so this view model's getters already
                     // return server values during binding.
                     setActualDetails(photoDetails);
                     if (getContext(MomentPhotoDetailViewModel.this) != null && getContext(MomentPhotoDetailViewModel.this).get() != null) {
                        ((MomentDetailActivity) getContext(MomentPhotoDetailViewModel.this).get()).bindPhotoDetails(response.body());
                     }
                  }
               } else {
                  AppUtils.showErrorMessage((Activity) getContext(MomentPhotoDetailViewModel.this).get(), response.body(), null);
               }
            } else {
               displayFailureMessage((Activity) getContext(MomentPhotoDetailViewModel.this).get(), response);
            }
         }

         @Override
         public void onFailure(Throwable error) {
            displayFailureMessage((Activity) getContext(MomentPhotoDetailViewModel.this).get(), null);
         }
      });
   }

   /**
    * Exposes the activity reference so the anonymous callback can reach it. The reference is
    * returned raw, so callers must cast its referent.
    */
   public static WeakReference getContext(MomentPhotoDetailViewModel in) {
      return in.mContext;
   }
}
