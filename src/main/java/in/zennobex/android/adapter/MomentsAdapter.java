/*
 * Feeds a two-column grid of moment photos and tile entries. The list grows through append,
 * prepend or replace, and each bind sizes the image from the photo's aspect ratio and shows a
 * relative age, the like hearts and a winner badge. Image taps build a deep-link intent for tiles
 * or a detail-screen intent for photos and hand it to the MomentCallbacks listener. A logged-in
 * heart tap changes the row at once, and sendLikeRequest calls the like or dislike API and undoes
 * the change on failure. A logged-out tap records the pending state and opens login so that
 * revertPendingLike can replay it afterwards.
 */
package in.zennobex.android.adapter;

import android.view.TouchDelegate;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentDetailActivity;
import in.zennobex.android.activity.MyMomentActivity;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.api.response.MomentLikeDislikeResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.interfaces.MomentCallbacks;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DeepLinkHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public final class MomentsAdapter extends RecyclerView.Adapter {
    /**
     * Held weakly so the adapter does not keep the context reachable. Each use calls get(), and a
     * MyMomentActivity context switches the screen names used for analytics and intents to the "My
     * moments" ones.
     */
    private WeakReference<Context> context;
    /**
     * Starts as an empty ArrayList. After replaceMoments it is the caller's own list, so later
     * appends and prepends write into that list.
     */
    private List<MomentsPhotos> momentPhoto;
    /**
     * Weak as well; openMoment checks both the reference and its referent before starting an
     * intent.
     */
    private WeakReference<MomentCallbacks> momentFragmentListener;
    // state for like-before-login replay
    private int positionBeforeLikeDislike;
    /**
     * The photo's isLiked value captured at the logged-out tap. revertPendingLike flips the row
     * from it and sends the matching request.
     */
    private boolean status;
    /**
     * The heart view handed to sendLikeRequest on replay. onFilledHeartClicked stores emptyHeart
     * here and onEmptyHeartClicked stores filledHeart.
     */
    private ImageView clickedImageBeforeLogin;

    public MomentsAdapter(Context context, MomentCallbacks notifyListener) {
        this.context = new WeakReference<>(context);
        momentPhoto = new ArrayList<>();
        momentFragmentListener = new WeakReference<>(notifyListener);
    }

    /**
     * New rows are announced at the old end of the list. For example, 10 existing items plus 4 new
     * ones are reported as 4 insertions starting at index 10, and earlier rows keep their
     * positions and listeners.
     */
    public void appendMoments(List<MomentsPhotos> momentPhoto) {
        int start = this.momentPhoto.size();
        this.momentPhoto.addAll(momentPhoto);
        notifyItemRangeInserted(start, momentPhoto.size());
    }

    /**
     * The old list is cleared before the reference is swapped, so the argument must be a different
     * list instance. The adapter then keeps the caller's list itself, not a copy.
     */
    public void replaceMoments(List<MomentsPhotos> momentPhoto) {
        this.momentPhoto.clear();
        this.momentPhoto = momentPhoto;
        this.notifyDataSetChanged();
    }

    /**
     * Inserting at index 0 shifts every position by one, so a full refresh rebinds all rows and
     * replaces click listeners that captured the old positions.
     */
    public void prependMoment(MomentsPhotos momentPhoto) {
        this.momentPhoto.add(0, momentPhoto);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_masonary_item, parent, false);
        return new MomentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MomentViewHolder gridHolder = (MomentViewHolder) holder;
        // Outside this range nothing is bound, and the holder keeps whatever it last showed.
        if (this.momentPhoto != null && this.momentPhoto.size() > 0 && position < this.momentPhoto.size()) {
            // two-column grid: half the screen width, height keeps the photo's aspect ratio
            final int imageSize = (ScreenMetrics.screenWidth / 2) - AppUtils.dpToPx(24.0F, context.get());
            // Height is the cell width times height/width. On a 1080-pixel-wide screen where 24 dp
            // is 72 pixels, the width is 540 − 72 = 468; a photo 800 wide and 1200 tall then gets
            // 468 × 1.5 = 702.
            final int imageHeight = (int) (imageSize * (((double) this.momentPhoto.get(position).height) / ((double) this.momentPhoto.get(position).width * 1.0)));

            // Tiles hide the container here; the tile branch below may show it again.
            gridHolder.likesContainer.setVisibility(this.momentPhoto.get(position).isTile ? View.GONE : View.VISIBLE);

            // The sizes are written into the existing layout params before the load, so the cell
            // has its computed size while the placeholder is showing.
            gridHolder.image.getLayoutParams().height = imageHeight;
            gridHolder.image.getLayoutParams().width = imageSize;
            gridHolder.image.setDefaultImage(R.drawable.il_moments_feed_placeholder);
            gridHolder.image.setShowDefaultImage(true);
            gridHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            gridHolder.image.setBackgroundResource(R.drawable.moment_feed_border);

            // The age is computed at bind time, so the label stays fixed until the row is rebound.
            // An empty result, for timestamps less than a second old or in the future, hides the
            // label.
            if (!TextUtils.isEmpty(timeAgo(this.momentPhoto.get(position).createdDate))) {
                gridHolder.timeText.setVisibility(View.VISIBLE);
                gridHolder.timeText.setText(timeAgo(this.momentPhoto.get(position).createdDate));
            } else {
                gridHolder.timeText.setVisibility(View.GONE);
            }
            // A zero count hides the number. The tile branch below overrides this and may reuse
            // the same view for the title.
            gridHolder.likesCount.setVisibility(this.momentPhoto.get(position).likes > 0 ? View.VISIBLE : View.GONE);
            gridHolder.image.loadUrlWithAdapter(momentPhoto.get(position).imageUrl, imageSize, imageHeight, new GlideImageListener(MomentsAdapter.this, gridHolder));
            if (this.momentPhoto.get(position).isTile) {
                gridHolder.emptyHeart.setVisibility(View.GONE);
                gridHolder.filledHeart.setVisibility(View.GONE);
                gridHolder.likesCount.setVisibility(View.GONE);
                // A tile only shows its container when it has a title and showTileName is set. The
                // title is written into likesCount, which is shown.
                if (this.momentPhoto.get(position).showTileName && !TextUtils.isEmpty(this.momentPhoto.get(position).title)) {
                    gridHolder.likesContainer.setVisibility(View.VISIBLE);
                    gridHolder.likesCount.setVisibility(View.VISIBLE);
                    gridHolder.likesCount.setText(this.momentPhoto.get(position).title);
                }
            } else {
                // Written even when the count is hidden, so a later non-zero bind shows the
                // correct number.
                gridHolder.likesCount.setText("" + this.momentPhoto.get(position).likes);
                // Only the heart matching isLiked is visible. Its touch-area widening is posted so
                // that getHitRect runs once layout has given the heart bounds.
                if (this.momentPhoto.get(position).isLiked) {
                    gridHolder.filledHeart.setVisibility(View.VISIBLE);
                    gridHolder.emptyHeart.setVisibility(View.GONE);
                    gridHolder.likesContainer.post(() -> expandHeartTouchArea(gridHolder.filledHeart, gridHolder.likesContainer));
                } else {
                    gridHolder.filledHeart.setVisibility(View.GONE);
                    gridHolder.emptyHeart.setVisibility(View.VISIBLE);
                    gridHolder.likesContainer.post(() -> expandHeartTouchArea(gridHolder.emptyHeart, gridHolder.likesContainer));
                }
            }

            gridHolder.winnerIcon.setVisibility(this.momentPhoto.get(position).isWinner ? View.VISIBLE : View.GONE);
            // The lambda captures this bind's position, which stays valid only until rows are
            // inserted before it. prependMoment's full refresh rebinds it.
            gridHolder.image.setOnClickListener(v -> openMoment(this, position));
            final String source = context.get() instanceof MyMomentActivity ? "My moments" : "Moments";
            // Fresh listeners are installed on every bind so that a recycled holder acts on its
            // current row and source label.
            gridHolder.filledHeart.setOnClickListener(new ShipmentClickListener(this, gridHolder, position, source));
            gridHolder.emptyHeart.setOnClickListener(new MomentHeartClickListener(this, gridHolder, position, source, 0));
        }
    }

    @Override
    public int getItemCount() {
        return momentPhoto == null ? 0 : momentPhoto.size();
    }

    /**
     * Returns the largest whole unit of age. 800 days gives "2y"; exactly 365 days falls through
     * to weeks and gives "52w"; 10 days gives "1w" but 7 days gives "7d"; 90 minutes gives "1h";
     * 45 seconds gives "45s". Under one second, or a future timestamp where every unit is zero or
     * negative, yields "".
     */
    public static String timeAgo(long createdTimestamp) {
        long timeDiff = System.currentTimeMillis() - createdTimestamp;
        int days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
        if (days > 0) {
            if (days > 365) {
                days = days / 365;
                return days + "y";
            }
            days = (int) TimeUnit.MILLISECONDS.toDays(timeDiff);
            if (days > 7) {
                days = days / 7;
                return days + "w";
            }
            return days + "d";
        }
        long hours = (int) TimeUnit.MILLISECONDS.toHours(timeDiff);
        if (hours > 0) {
            return hours + "h";
        }
        long mins = TimeUnit.MILLISECONDS.toMinutes(timeDiff);
        if (mins > 0) {
            return mins + "m";
        }
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
        if (seconds > 0) {
            return seconds + "s";
        }
        return "";
    }

    /**
     * Keeps the count from going below zero. A like first lifts a negative count to 0 and then
     * adds one, so −3 becomes 1. An unlike subtracts one only from a positive count; otherwise it
     * sets the count to 0.
     */
    public void updateLikeCount(int position, boolean isLiked) {
        if (isLiked) {
            if (momentPhoto.get(position).likes < 0) {
                momentPhoto.get(position).likes = 0;
            }
            momentPhoto.get(position).likes++;
        } else {
            if (momentPhoto.get(position).likes > 0) {
                momentPhoto.get(position).likes--;
            } else {
                momentPhoto.get(position).likes = 0;
            }
        }
    }

    /**
     * Calls dislikePhoto when isDislike is true and likePhoto otherwise. If position is past the
     * end, no request is made and heartView is not re-enabled here. position is the index at
     * request time; each callback reads whatever photo sits at that index when it runs.
     */
    public void sendLikeRequest(final int position, final boolean isDislike, ImageView heartView) {
        if (isDislike && momentPhoto.size() > position) {
            MomentsApiFactory.getInstance().dislikePhoto(momentPhoto.get(position).id, new HSRetrofitCallback<MomentLikeDislikeResponse>() {
                @Override
                public void onResponse(Response<MomentLikeDislikeResponse> response) {
                    // Success means a 2xx response with a body whose action matches the
                    // response_success string, ignoring case. Any other response neither
                    // re-enables heartView nor changes the row.
                    if (response != null && response.isSuccessful() && response.body() != null &&
                            response.body().action.equalsIgnoreCase(getContext(MomentsAdapter.this).get().getString(R.string.response_success))) {
                        heartView.setEnabled(true);
                        // Analytics are sent only when both source and uploaderId are non-empty;
                        // the reported rank is 1-based, so index 0 is reported as 1.
                        if (getMomentPhotos(MomentsAdapter.this).get(position).source != null &&
                                getMomentPhotos(MomentsAdapter.this).get(position).uploaderId != null &&
                                !TextUtils.isEmpty(getMomentPhotos(MomentsAdapter.this).get(position).source) &&
                                !TextUtils.isEmpty(getMomentPhotos(MomentsAdapter.this).get(position).uploaderId)) {
                            AnalyticsHelper.getInstance()
                                    .trackPhotoLiked(getContext(MomentsAdapter.this).get(), getMomentPhotos(MomentsAdapter.this).get(position).id,
                                            getMomentPhotos(MomentsAdapter.this).get(position).source, getMomentPhotos(MomentsAdapter.this).get(position).uploaderId, position + 1, false);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    heartView.setEnabled(true);
                    // Sets isLiked to isDislike, which is the opposite of the change made before
                    // the request. A failed dislike marks the photo liked again and adds one to
                    // the count.
                    applyLikeState(position, isDislike);
                }
            });
        } else if (momentPhoto.size() > position) {
            MomentsApiFactory.getInstance().likePhoto(momentPhoto.get(position).id, new HSRetrofitCallback<MomentLikeDislikeResponse>() {
                @Override
                public void onResponse(Response<MomentLikeDislikeResponse> response) {
                    if (response != null && response.isSuccessful() && response.body() != null &&
                            response.body().action.equalsIgnoreCase(getContext(MomentsAdapter.this).get().getString(R.string.response_success))) {
                        heartView.setEnabled(true);
                        // When the body reports isLiked, the count drops by one and the row is
                        // redrawn, but the row's isLiked flag is left as it is. Otherwise the like
                        // is reported to analytics with the flag set to true.
                        if (response.body().isLiked) {
                            updateLikeCount(position, false);
                            MomentsAdapter.this.notifyItemChanged(position, getMomentPhotos(MomentsAdapter.this).get(position));
                        } else {
                            if (getMomentPhotos(MomentsAdapter.this).get(position).source != null &&
                                    getMomentPhotos(MomentsAdapter.this).get(position).uploaderId != null &&
                                    !TextUtils.isEmpty(getMomentPhotos(MomentsAdapter.this).get(position).source) &&
                                    !TextUtils.isEmpty(getMomentPhotos(MomentsAdapter.this).get(position).uploaderId)) {
                                AnalyticsHelper.getInstance()
                                        .trackPhotoLiked(getContext(MomentsAdapter.this).get(), getMomentPhotos(MomentsAdapter.this).get(position).id,
                                                getMomentPhotos(MomentsAdapter.this).get(position).source, getMomentPhotos(MomentsAdapter.this).get(position).uploaderId, position + 1, true);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    heartView.setEnabled(true);
                    applyLikeState(position, isDislike);
                }
            });
        }
    }

    /**
     * Sets the flag and the count together and redraws the row. Unlike updateLikeCount, the
     * unliked branch leaves a zero or negative count as it is.
     */
    public void setLikedState(int position, boolean isLiked) {
        if (isLiked) {
            momentPhoto.get(position).isLiked = true;
            if (momentPhoto.get(position).likes < 0) {
                momentPhoto.get(position).likes = 0;
            }
            momentPhoto.get(position).likes++;
        } else {
            momentPhoto.get(position).isLiked = false;
            if (momentPhoto.get(position).likes > 0) {
                momentPhoto.get(position).likes--;
            }
        }
        // The payload does not change the result, because only the two-argument bind is
        // overridden. RecyclerView's three-argument bind falls back to it, so the whole row is
        // rebound.
        notifyItemChanged(position, momentPhoto.get(position));
    }

    /**
     * Replays a tap made while logged out. With status true (the photo was liked), the row is set
     * unliked with one fewer like and a dislike request is sent; with status false, it is set
     * liked and a like request is sent. Resetting the position to -1 makes a second call do
     * nothing. The saved index must still point to the same photo.
     */
    public void revertPendingLike() {
        if (positionBeforeLikeDislike != -1 && clickedImageBeforeLogin != null) {
            applyLikeState(positionBeforeLikeDislike, !status);
            sendLikeRequest(positionBeforeLikeDislike, status, clickedImageBeforeLogin);
        }
        positionBeforeLikeDislike = -1;
    }

    /**
     * Shared by the logged-in heart taps, the failure rollback in sendLikeRequest and the replay
     * in revertPendingLike; each changes flag, count and row in one step.
     */
    public void applyLikeState(final int position, boolean isLiked) {
        momentPhoto.get(position).isLiked = isLiked;
        updateLikeCount(position, isLiked);
        notifyItemChanged(position, momentPhoto.get(position));
    }

    /**
     * Widens the heart's touch area by 100 pixels to the right only; a hit rect of 0..40 becomes
     * 0..140. The delegate is set on the likes container, so taps in the widened area reach the
     * heart.
     */
    public static void expandHeartTouchArea(View heart, View likesContainer) {
        Rect touchHitArea = new Rect();
        heart.getHitRect(touchHitArea);
        touchHitArea.right = touchHitArea.right + 100;
        // A view holds a single TouchDelegate, so this replaces any delegate that an earlier bind
        // of the recycled container set for the other heart.
        likesContainer.setTouchDelegate(new TouchDelegate(touchHitArea, heart));
    }

    public static WeakReference<Context> getContext(MomentsAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, not a copy; the API callbacks use it to read the row at response
     * time.
     */
    public static List<MomentsPhotos> getMomentPhotos(MomentsAdapter adapter) {
        return adapter.momentPhoto;
    }

    /**
     * A tile without an actionUri does nothing. A tile with one gets a deep-link intent, its title
     * (or "") and "CT" plus its id as the common property and attribution key, so id 57 gives
     * "CT57". A photo opens MomentDetailActivity with the photo, its 0-based index and its 1-based
     * position. Attribution data is recorded before the listener check, so it is added even when
     * no intent is started.
     */
    public static void openMoment(final MomentsAdapter adapter, int position) {
        Intent intent;
        if (adapter.momentPhoto.get(position).isTile) {
            if (TextUtils.isEmpty(adapter.momentPhoto.get(position).actionUri)) {
                return;
            }
            String title = "";
            if (!TextUtils.isEmpty(adapter.momentPhoto.get(position).title)) {
                title = adapter.momentPhoto.get(position).title;
            }
            intent = DeepLinkHelper.getDeepLinkIntent(adapter.context.get(), adapter.momentPhoto.get(position).actionUri, title, adapter.momentPhoto.get(position).contentType, "",
                    (adapter.context.get() instanceof MyMomentActivity) ? adapter.context.get().getString(R.string.my_moments) : adapter.context.get().getString
                            (R.string.moment_tab), adapter.context.get().getString(R.string.segment_custom_tile), null);
            intent.putExtra("FROM_SCREEN",
                    adapter.context.get() instanceof MyMomentActivity ? adapter.context.get().getString(R.string.my_moments) : adapter.context.get().getString(R.string.moment_tab));
            intent.putExtra("custom_tile_id", adapter.momentPhoto.get(position).id);
            intent.putExtra("from_location", adapter.context.get().getString(R.string.segment_custom_tile));
            CommonPropertiesHelper.getInstance().addCommonProperty(("CT" + adapter.momentPhoto.get(position).id));
            OrderAttributionHelper.getInstance().addAttributionData(null, "CT" + String.valueOf(adapter.momentPhoto.get(position).id),
                    0, "Default", null, null
                    , "CT" + String.valueOf(adapter.momentPhoto.get(position).id), null, null, null);
        } else {
            Context activity = adapter.context.get();
            intent = new Intent(activity, MomentDetailActivity.class);
            intent.putExtra("MOMENT_PHOTO_DETAILS", adapter.momentPhoto.get(position));
            intent.putExtra("CLICKED_ITEM_POSITION", position);
            intent.putExtra("FROM_SCREEN", adapter.context.get() instanceof MyMomentActivity ? adapter.context.get().getString(R.string.my_moments) : adapter.context.get().getString
                    (R.string.moment_tab));
            intent.putExtra("from_location", adapter.context.get().getString(R.string.grid));
            intent.putExtra("position", position + 1); //(start position from 1)
            OrderAttributionHelper.getInstance().addAttributionData(null, "Photo" + String.valueOf(adapter.momentPhoto.get((position)).id),
                    0, "Default", null, null, null, null, null, null);
        }
        // If the listener has been collected, the intent is built but never started.
        if (adapter.momentFragmentListener != null && adapter.momentFragmentListener.get() != null) {
            adapter.momentFragmentListener.get().startIntent(intent);
        }
    }

    /**
     * Logged in: disables the filled heart, marks the row liked at once and plays the heartbeat
     * animation with a listener tied to this row. Logged out: changes nothing on screen and saves
     * the position, current isLiked and the empty heart for revertPendingLike. The context must be
     * an Activity for the login launch cast to succeed.
     */
    public static void onFilledHeartClicked(final MomentsAdapter adapter, final MomentViewHolder gridHolder, final int position, final String pageName) {
        if (UserStatus.getInstance().getLoginStatus()) {
            gridHolder.filledHeart.setEnabled(false); // to prevent multiple clicks
            adapter.applyLikeState(position, true);
            MomentLikeAnimationListener listener;
            listener = new MomentLikeAnimationListener(adapter, position, gridHolder);
            ViewAnimations.playHeartBeat(gridHolder.filledHeart, listener);
        } else {
            adapter.positionBeforeLikeDislike = position;
            adapter.status = adapter.momentPhoto.get(position).isLiked;
            adapter.clickedImageBeforeLogin = gridHolder.emptyHeart;
            LoginActivity.Companion.startMobileLogin((Activity) adapter.context.get(), pageName, "", "REDIRECT_MOMENT_LIKE", false, null, 2042);
        }
    }

    /**
     * Logged in: disables the empty heart, marks the row unliked at once and sends a dislike,
     * which re-enables the heart on success or failure. Logged out: saves the same replay state as
     * onFilledHeartClicked but with the filled heart and a different redirect tag.
     */
    public static void onEmptyHeartClicked(final MomentsAdapter adapter, final MomentViewHolder gridHolder, final int position, final String pageName) {
        if (UserStatus.getInstance().getLoginStatus()) {
            gridHolder.emptyHeart.setEnabled(false); // to prevent multiple clicks
            adapter.applyLikeState(position, false);
            adapter.sendLikeRequest(position, true, gridHolder.emptyHeart);
        } else {
            adapter.positionBeforeLikeDislike = position;
            adapter.status = adapter.momentPhoto.get(position).isLiked;
            adapter.clickedImageBeforeLogin = gridHolder.filledHeart;
            LoginActivity.Companion.startMobileLogin((Activity) adapter.context.get(), pageName, "Like button", "REDIRECT_MOMENT_DISLIKE", false, null, 2042);
        }
    }

    public final class MomentViewHolder extends RecyclerView.ViewHolder {
        public final NetworkImageView image;
        public final TextView likesCount;
        public final ImageView filledHeart;
        public final ImageView emptyHeart;
        public final ImageView winnerIcon;
        public final LinearLayout likesContainer;
        public final TextView timeText;

        /**
         * The default image set here is replaced on every bind by the feed placeholder that
         * onBindViewHolder sets.
         */
        private MomentViewHolder(View view) {
            super(view);
            image = (NetworkImageView) view.findViewById(R.id.moment_item_image);
            CardView parentLayout = (CardView) view.findViewById(R.id.moment_item_layout);
            image.setDefaultImage(R.drawable.il_collection_placeholder);
            likesCount = (TextView) view.findViewById(R.id.number_of_likes);
            emptyHeart = (ImageView) view.findViewById(R.id.heart_empty);
            filledHeart = (ImageView) view.findViewById(R.id.heart_filled);
            winnerIcon = (ImageView) view.findViewById(R.id.is_winner);
            likesContainer = view.findViewById(R.id.likesContainer);
            timeText = view.findViewById(R.id.momentImageTime);
        }
    }
}
