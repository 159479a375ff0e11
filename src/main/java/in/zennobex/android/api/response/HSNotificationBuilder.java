/*
 * Builds and posts a system notification from a PushData message, using Glide to fetch images
 * first when URLs are given. showNotification checks that the deep link yields an intent, then
 * either loads the large icon or goes straight to configureNotification, which picks a big-picture
 * notification when pushImage is set and a big-text one otherwise, falling back to text if the
 * image can't be loaded. Both paths start from createBaseNotification, may add action buttons, and
 * end in buildNotification, which posts under the notificationId field. One shared instance is
 * used, so notificationId and the PendingIntent counter persist across pushes.
 */
package in.zennobex.android.api.response;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import in.zennobex.android.R;
import in.zennobex.android.activity.SplashActivity;
import in.zennobex.android.common.media.ImageRequestBuilder;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.util.NotificationUtils;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.util.DeepLinkHelper;

public class HSNotificationBuilder {
    private static final String TAG = HSNotificationBuilder.class.getName();

    /**
     * Default title used when the push title is null or empty, both for the content title and the
     * big-text title.
     */
    private String notificationTitle = "Zennobex";
    /**
     * PendingIntent request code, incremented before each use so the first is 0 and each later one
     * differs; distinct request codes keep the system from treating two PendingIntents as equal
     * and reusing the older extras.
     */
    private int counter = -1;
    /**
     * The single instance, created lazily by getHsNotificationBuilder.
     */
    private static HSNotificationBuilder hsNotificationBuilder;
    /**
     * Id of the notification in progress; set at the start of showNotification and read later,
     * possibly after an async image load, when the notification is posted and when its
     * PendingIntent extras are filled.
     */
    private int notificationId = 0;

    /**
     * Private so that instances come only from getHsNotificationBuilder.
     */
    private HSNotificationBuilder() {

    }

    public static HSNotificationBuilder getHsNotificationBuilder() {
        // Creation is locked on the class so two threads can't each create their own instance.
        synchronized (HSNotificationBuilder.class) {
            if (hsNotificationBuilder == null) {
                hsNotificationBuilder = new HSNotificationBuilder();
            }
        }
        return hsNotificationBuilder;
    }

    public void showNotification(Context context, PushData pushData) {
        // Gives 0 to 999999; for example Math.random() of 0.4237 gives 423700. A fresh random id
        // means each push normally gets its own notification instead of replacing the previous
        // one.
        notificationId = (int) (Math.random() * 1000000);

        // This intent only serves as a check: if the deep link yields none, nothing is shown. The
        // tap intent is built separately in getPendingIntent.
        Intent intent = getNotificationIntent(context, pushData.pushDeeplink, pushData.pushId);
        if (intent == null) {
            return;
        }

        // With a large icon URL, the rest continues after the async load; without one,
        // configuration happens now with no icon.
        if (!TextUtils.isEmpty(pushData.largeIcon)) {
            getLargeIconBitmap(context, pushData);
        } else {
            configureNotification(context, pushData, null);
        }
    }

    private void sendNotificationStatus(String pushId, String status) {

    }

    /**
     * Loads the icon asynchronously, and the notification is configured when the load finishes.
     * If the load fails, it is configured without a large icon.
     */
    private void getLargeIconBitmap(final Context context, final PushData pushData) {
        ImageRequestManager requestManager = (ImageRequestManager) Glide.with(context);
        ((ImageRequestBuilder) requestManager.asBitmap()
                .load(AppUtils.parseUrl(pushData.largeIcon)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        // The loaded bitmap becomes the large icon; configureNotification may then
                        // start a second load for pushImage.
                        configureNotificationFrom(HSNotificationBuilder.this, context, pushData,
                                resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        configureNotificationFrom(HSNotificationBuilder.this, context, pushData,
                                null);
                    }
                });
    }

    private Intent getNotificationIntent(Context context, String deepLinkUrl, String pushId) {
        // Resolves the deep link with a source tag of Push_ plus the push id, e.g. Push_42; the
        // other arguments are passed empty or null.
        return DeepLinkHelper.getDeepLinkIntent(context, deepLinkUrl, "", null,
                "Push_" + pushId, null, null, null);
    }

    private PendingIntent getPendingIntent(Context context, String deepLinkUrl, String pushId) {
        // A tap opens SplashActivity carrying the deep link, push id and notification id as
        // extras, not the deep link target directly.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("FROM_NOTIFICATION", true);
        intent.putExtra("INTENT_ACTION", deepLinkUrl);
        intent.putExtra("PUSH_ID", pushId);
        // If SplashActivity is already in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        counter++;
        // Stored as a string, taken from the notificationId field at the moment this intent is
        // built.
        intent.putExtra("NOTIFICATION_ID", "" + notificationId);
        // FLAG_ONE_SHOT lets the PendingIntent be sent once; the counter as request code keeps the
        // body intent and each button intent apart.
        return PendingIntent.getActivity(context, counter, intent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    private void configureNotification(Context context, PushData pushData, Bitmap largeIcon) {

        // Exceptions while building are logged, not thrown, so a bad push doesn't reach the
        // caller; exceptions inside later image callbacks are caught in those callbacks.
        try {
            // A non-empty pushImage selects the big-picture path, which loads the image first;
            // otherwise a big-text notification is built right away.
            if (!TextUtils.isEmpty(pushData.pushImage)) {
                createImageNotification(context, pushData, largeIcon);
            } else {
                createTextNotification(context, pushData, largeIcon);
            }
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    private NotificationCompat.Builder createBaseNotification(Context context, PushData pushData,
                                                 Bitmap bitmap) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);

        // Falls back to notificationTitle when the push title is null or empty.
        notificationBuilder.setContentTitle(TextUtils.isEmpty(pushData.title) ? notificationTitle : pushData.title);
        notificationBuilder.setSubText(pushData.pushMessageSummary);
        notificationBuilder.setContentText(pushData.pushMessageBody);
        notificationBuilder.setSmallIcon(R.drawable.ic_about_white);
        notificationBuilder.setColor(context.getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setLights(0, 0, 0);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        // Each getPendingIntent call advances counter, so this content intent gets its own request
        // code.
        notificationBuilder.setContentIntent(getPendingIntent(context, pushData.pushDeeplink, pushData.pushId));

        // The large icon is optional; with null the builder keeps its default.
        if (bitmap != null) {
            notificationBuilder.setLargeIcon(bitmap);
        }

        return notificationBuilder;
    }

    private void createImageNotification(final Context context, final PushData pushData,
                                         final Bitmap largeIcon) {
        // Loads pushImage as a bitmap; the outcome chooses big-picture or text, and the largeIcon
        // passed in is carried through to either.
        ImageRequestManager requestManager = (ImageRequestManager) Glide.with(context);
        ((ImageRequestBuilder) requestManager.asBitmap()
                .load(AppUtils.parseUrl(pushData.pushImage)))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        try {
                            // A null bitmap is handled like a failed load and falls back to a text
                            // notification.
                            if (bitmap == null) {
                                createTextNotificationFrom(HSNotificationBuilder.this, context, pushData,
                                        largeIcon);
                            } else {
                                NotificationCompat.Builder notificationBuilder = buildImageNotificationFrom(
                                        HSNotificationBuilder.this,
                                        bitmap, context, pushData, largeIcon);
                                // Buttons are added after the big-picture style is set, then the
                                // notification is posted.
                                notificationBuilder = addButtonNotification(HSNotificationBuilder.this, context,
                                        pushData,
                                        notificationBuilder);
                                postNotification(HSNotificationBuilder.this, context, notificationBuilder,
                                        pushData.pushId);
                            }
                        } catch (Exception ex) {
                            // This runs in the callback, outside configureNotification's try, so
                            // exceptions are caught and logged here.
                            CrashLogger.logException(ex);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        try {
                            // On a failed load the push is shown as text, which itself shows
                            // nothing if the body is empty.
                            createTextNotificationFrom(HSNotificationBuilder.this, context, pushData,
                                    largeIcon);
                        } catch (Exception ex) {
                            CrashLogger.logException(ex);
                        }
                    }

                });
    }

    private NotificationCompat.Builder buildImageNotification(Bitmap bitmap, Context context, PushData pushData,
                                                 Bitmap largeIcon) {
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = createBaseNotification(context, pushData, largeIcon);

        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.bigPicture(bitmap);
        // Uses the raw push title, without the default-title fallback that the base builder
        // applies.
        notificationStyle.setBigContentTitle(pushData.title);
        if (largeIcon != null) {
            notificationStyle.bigLargeIcon(largeIcon);
        }
        // Summary falls back to the body when empty; e.g. summary "" and body "Sale ends" gives
        // "Sale ends" as the summary text.
        if (!TextUtils.isEmpty(pushData.pushMessageSummary)) {
            notificationStyle.setSummaryText(pushData.pushMessageSummary);
        } else {
            notificationStyle.setSummaryText(pushData.pushMessageBody);
        }

        notificationBuilder.setStyle(notificationStyle);
        return notificationBuilder;
    }

    private NotificationCompat.Builder buildButtonNotification(Context context, PushData pushData,
                                                  NotificationCompat.Builder notificationBuilder) {
        // Actions are added only when there are at least two buttons; zero or one button adds
        // none.
        if (pushData.buttons != null && pushData.buttons.size() > 1) {
            // Walks from the last button to the first, so with three buttons the actions are added
            // in index order 2, 1, 0.
            for (int i = pushData.buttons.size() - 1; i >= 0; i--) {
                PushData.PushButton pushButton = pushData.buttons.get(i);
                Intent intent = getNotificationIntent(context, pushButton.action,
                        pushData.pushId);
                // A button is skipped when its action yields no intent or its label or type is
                // empty; the intent is only checked, while getPendingIntent receives the action
                // string.
                if (intent != null && !TextUtils.isEmpty(pushButton.label)
                        && !TextUtils.isEmpty(pushButton.type)) {
                    notificationBuilder.addAction(
                            new NotificationCompat.Action(0, pushButton.label,
                                    getPendingIntent(context, pushButton.action, pushData.pushId)));
                }
            }
        }
        return notificationBuilder;
    }

    private void createTextNotification(Context context, PushData pushData,
                                        Bitmap largeIcon) {
        // Without a body nothing is posted, so a push with neither image nor body produces no
        // notification.
        if (TextUtils.isEmpty(pushData.pushMessageBody)) {
            return;
        }
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = createBaseNotification(context, pushData, largeIcon);
        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();

        notificationStyle.setBigContentTitle(TextUtils.isEmpty(pushData.title) ? notificationTitle :
                pushData.title);
        notificationStyle.bigText(pushData.pushMessageBody);

        // Summary may be null here; unlike the image path there is no fallback to the body.
        notificationStyle.setSummaryText(pushData.pushMessageSummary);
        notificationBuilder.setStyle(notificationStyle);

        // Buttons are added last, after the big-text style, just before posting.
        notificationBuilder = buildButtonNotification(context, pushData, notificationBuilder);
        buildNotification(context, notificationBuilder, pushData.pushId);
    }

    private void buildNotification(Context context, NotificationCompat.Builder notificationBuilder, String pushId) {
        Notification notification = notificationBuilder.build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already on screen replaces that notification; since each
        // showNotification call draws a new id, separate pushes usually stack.
        notificationManager.notify(notificationId, notification);

        // Reports Delivered or Disabled depending on whether the app's notifications are enabled;
        // the notify call above is made either way.
        String notificationStatus = NotificationUtils.areNotificationsEnabled(context) ? "Delivered" : "Disabled";
        sendNotificationStatus(pushId, notificationStatus);
    }

    /**
     * Static accessors used from the anonymous Glide targets.
     */

    public static void configureNotificationFrom(HSNotificationBuilder builder, Context context,
                                                 PushData pushData, Bitmap largeIcon) {
        builder.configureNotification(context, pushData, largeIcon);
    }

    public static NotificationCompat.Builder buildImageNotificationFrom(HSNotificationBuilder builder, Bitmap bitmap,
                                                           Context context, PushData pushData, Bitmap largeIcon) {
        return builder.buildImageNotification(bitmap, context, pushData, largeIcon);
    }

    public static NotificationCompat.Builder addButtonNotification(HSNotificationBuilder builder, Context context, PushData pushData,
                                                      NotificationCompat.Builder notificationBuilder) {
        return builder.buildButtonNotification(context, pushData, notificationBuilder);
    }

    public static void postNotification(HSNotificationBuilder builder, Context context,
                                        NotificationCompat.Builder notificationBuilder, String pushId) {
        // Delegates to buildNotification, so it posts under the given instance's current
        // notificationId.
        builder.buildNotification(context, notificationBuilder, pushId);
    }

    public static void createTextNotificationFrom(HSNotificationBuilder builder, Context context,
                                         PushData pushData, Bitmap largeIcon) {
        builder.createTextNotification(context, pushData, largeIcon);
    }
}
