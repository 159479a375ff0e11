/*
 * Stateless helpers plus a little shared static state: the cached shopping bag, the smart-filter
 * and keyword handoff to search, and the application context from init. The bag is copied by
 * serialization on every set and get, so callers never share an instance with the cache, and
 * resetCache empties the handoffs and the bag at once. A behaviour change belongs in the method
 * the aliases forward to and reaches every alias, side effects included, such as clearing the
 * first-screen flag.
 */
package in.zennobex.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.UCrop;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.AwsInfo;
import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AppliedSmartFilters;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.service.RegistrationIntentService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * App-wide static helpers: dp conversion, Indian price formatting, the cached shopping bag, the
 * common error dialog for API responses, cart intents, share links and image picking checks.
 * Several callers reach the same helper under different names; those names are kept as aliases.
 */
public class AppUtils {
    public static final String TAG = "AppUtils";
    /**
     * The rupee sign as a Unicode escape; formatPrice adds no sign itself, and the context
     * overloads take theirs from a string resource.
     */
    public static final String PRICE_PREFIX = "\u20B9";
    public static final String SORTING_TITLE = "Sort By";
    public static final String value = "";
    public static final String appUtilsValue = "";
    public static final String defaultMessage = "Something went wrong. Let's try again.";
    /**
     * Mutable and shared across screens; it holds whatever the last writer set, and is empty until
     * then.
     */
    public static String transitionTag = "";
    /** Smart filters applied on the listing that opened search; read back by the search screen. */
    public static List<AppliedSmartFilters> APPLIED_SMART_FILTERS;
    /** Keyword of the listing that opened search. */
    public static String SEARCH_KEYWORD_FROM_PLP;

    /**
     * Ends with a slash, so paths joined by buildShareUrl must not begin with one or the link gets
     * a double slash.
     */
    private static final String SHARE_HOST = "https://www.shop.example/";
    /**
     * Only ever holds a serialized copy, never the caller's object; null until set and again after
     * resetCache.
     */
    private static ShoppingBagResponse shoppingBagResponse;
    private static Context appContext;

    public static void init(Context context) {
        // The application context is kept instead of the one passed, so an activity given here is
        // not held by a static field.
        appContext = context.getApplicationContext();
    }

    // ---- dimensions -------------------------------------------------------------------------

    /** dp to px with the display density, truncated toward zero; 0 without a context. */
    public static int dpToPx(float dp, Context context) {
        if (context == null) {
            return 0;
        }
        // Example: 10 dp at density 2.625 is 26.25 px, cast to 26; anything under one pixel
        // becomes 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * This and the other-named overloads below all forward to the float version, so they share its
     * truncation and null handling.
     */
    public static int dpToPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int toPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int toPixels(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int dpToPixel(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int floatDpToPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getSpacingPx(int dp, Context context) {
        return dpToPx((float) dp, context);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Reads the platform's own status bar dimension by name; 0 from getIdentifier means the
        // resource is missing.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        // Fallback: the top of the window's visible frame, which the status bar covers.
        Rect rectangle = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the platform has no such dimension or no context is given.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    // ---- prices -----------------------------------------------------------------------------

    /**
     * Rounds to whole rupees and groups digits the Indian way, e.g. 1234567.4 gives "12,34,567";
     * no currency sign is added.
     */
    public static String formatPrice(double amount) {
        // new BigDecimal(double) takes the exact binary value and HALF_EVEN rounds ties to the
        // even neighbour: 2.5 gives 2, 3.5 gives 4. NaN or an infinite amount makes the
        // constructor throw NumberFormatException.
        BigDecimal rounded = new BigDecimal(amount).setScale(0, RoundingMode.HALF_EVEN);
        String digits = rounded.abs().toPlainString();
        StringBuilder sb = new StringBuilder();
        int len = digits.length();
        for (int i = 0; i < len; i++) {
            sb.append(digits.charAt(i));
            // left counts the digits still to come after position i: for 100000 (six digits)
            // commas follow the first digit (left 5) and the third (left 3), giving 1,00,000.
            int left = len - 1 - i;
            // A separator goes before the last three digits and then after every two.
            if (left > 0 && (left == 3 || (left > 3 && (left - 3) % 2 == 0))) {
                sb.append(',');
            }
        }
        // The sign was dropped for grouping and goes back here: -1500.6 rounds to -1501 and
        // returns "-1,501", while -0.4 rounds to zero, has signum 0 and returns "0".
        return rounded.signum() < 0 ? "-" + sb : sb.toString();
    }

    public static String formatPrice(float amount) {
        // Widening float to double is exact, so only the float's own representation error reaches
        // the rounding.
        return formatPrice((double) amount);
    }

    public static String formatPrice(int amount) {
        return formatPrice((double) amount);
    }

    /** The grouped amount inside the app's rupee string resource. */
    public static String formatPrice(Context context, double amount) {
        // The grouped number is the format argument of R.string.Rs, so the sign and its placement
        // come from that resource.
        return context.getString(R.string.Rs, formatPrice(amount));
    }

    public static String formatPrice(Context context, float amount) {
        return formatPrice(context, (double) amount);
    }

    public static String formatPriceWithContext(Context context, double amount) {
        return formatPrice(context, amount);
    }

    public static String getFormattedPrice(Context context, double amount) {
        return formatPrice(context, amount);
    }

    public static String formatAmount(double amount) {
        return formatPrice(amount);
    }

    /**
     * Ages rounded to half years: 24 gives "2", 19 gives "2", 18 gives "1.5 years", 7 gives
     * "1 year", 3 gives "6 months" and 0 gives "0 month".
     */
    public static String monthsToYears(int months) {
        if (months == 0) {
            return "0 month";
        }
        // Remainders of 1 to 6 months give the half year and 7 to 11 round up to the next whole
        // year: 30 gives "2.5 years", 35 gives "3".
        int years = months / 12;
        int remainder = months % 12;
        if (remainder == 0) {
            return String.valueOf(years);
        } else if (remainder > 6) {
            return years > 0 ? String.valueOf(years + 1) : "1 year";
        }
        return years > 0 ? years + ".5 years" : "6 months";
    }

    // ---- cached shopping bag ----------------------------------------------------------------

    /** Keeps a deep copy so later changes to the caller's object do not leak into the cache. */
    public static void setShoppingBagResponse(ShoppingBagResponse response) {
        // If serializing fails, copy logs and returns null, so the cache is cleared rather than
        // left holding the previous bag.
        shoppingBagResponse = copy(response);
    }

    public static void setCartResponse(ShoppingBagResponse response) {
        setShoppingBagResponse(response);
    }

    /** A deep copy of the cached bag, or null when none was cached. */
    public static ShoppingBagResponse getShoppingBagResponse() {
        // Each call serializes the whole bag again and returns a new object, so edits by one
        // caller are never seen by another.
        return copy(shoppingBagResponse);
    }

    public static ShoppingBagResponse getCartResponse() {
        return getShoppingBagResponse();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T copy(T value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes before toByteArray reads them;
            // without it the copy could be cut short.
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            CrashLogger.logException(e);
            return null;
        }
    }

    public static void resetCache(Context context) {
        // Clears the bag and both search handoffs together; Glide's clearMemory must run on the
        // main thread, so resetCache must too.
        shoppingBagResponse = null;
        APPLIED_SMART_FILTERS = null;
        SEARCH_KEYWORD_FROM_PLP = null;
        Glide.get(context).clearMemory();
    }

    // ---- strings and collections ------------------------------------------------------------

    public static boolean isNullOrEmpty(CharSequence text) {
        // TextUtils.isEmpty is true only for null and length 0; a string of spaces counts as not
        // empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    /** True when no input is given or any of them is null or empty. */
    public static boolean isAnyEmpty(String... inputs) {
        // A call with no arguments passes an empty array, which counts as empty here; so does a
        // null array.
        if (inputs == null || inputs.length == 0) {
            return true;
        }
        for (String input : inputs) {
            if (TextUtils.isEmpty(input)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesRegex(String input, String pattern) {
        try {
            // matches() needs the whole input to match, not a part: "ab1" against "[a-z]+" is
            // false. The pattern is compiled on every call; a malformed one is logged and gives
            // false.
            return Pattern.compile(pattern).matcher(input).matches();
        } catch (PatternSyntaxException e) {
            CrashLogger.logException(e);
            return false;
        }
    }

    /** Lower-cases the text and upper-cases its first character. */
    public static String formatName(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        String lower = input.toLowerCase();
        // Only the first character of the whole string is raised: "hELLO wORLD" gives "Hello
        // world". toLowerCase uses the default locale.
        return Character.toUpperCase(lower.charAt(0)) + lower.substring(1);
    }

    public static String formatDisplayName(String input) {
        return formatName(input);
    }

    public static <T> List<T> copyList(List<T> items) {
        // Null gives a new empty list instead of null; the copy is shallow, so the elements
        // themselves are shared.
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    public static HashMap<String, String> toHashMap(Map<String, String> params) {
        // Unlike copyList, null stays null here; otherwise a shallow copy.
        return params == null ? null : new HashMap<>(params);
    }

    /** Tiles are numbered by 1-based row and column: row 2, column 3 gives "2_3". */
    public static String getSliceId(int row, int column) {
        return row + "_" + column;
    }

    public static String getSlicePosition(int row, int column) {
        return getSliceId(row, column);
    }

    public static String getTabTitle(int tabCode) {
        // Code 4 is the tab getCartIntent opens through HOME_TAB; any unlisted code, 1 included,
        // falls back to "Discover".
        switch (tabCode) {
            case 2:
                return "Moments";
            case 4:
                return "Cart";
            case 3:
                return "Account";
            default:
                return "Discover";
        }
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T extends Serializable> T getSerializableCompat(Bundle bundle, String key, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        // API 33 adds the typed getter; below it the untyped value is checked with isInstance, so
        // a stored value of another type gives null instead of a ClassCastException at the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, type);
        }
        Serializable value = bundle.getSerializable(key);
        return type.isInstance(value) ? (T) value : null;
    }

    // ---- first screen flag ------------------------------------------------------------------

    /** Read-and-clear of the "first_screen" preference: only the first call after it is set is true. */
    public static boolean isFirstScreen() {
        SharedPreferences preferences = AppRecordData.getPreferences();
        if (preferences.getBoolean("first_screen", false)) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a second call in the same process already sees false.
            preferences.edit().putBoolean("first_screen", false).apply();
            return true;
        }
        return false;
    }

    public static boolean isFirstScreenLaunch() {
        // Every alias of isFirstScreen consumes the same flag; if two callers use different
        // aliases after one launch, only the first gets true.
        return isFirstScreen();
    }

    public static boolean isFreshLaunch() {
        return isFirstScreen();
    }

    public static boolean shouldTrackFirstScreen() {
        return isFirstScreen();
    }

    public static boolean isEnabled() {
        return isFirstScreen();
    }

    public static boolean isTablet() {
        return isFirstScreen();
    }

    // ---- network ----------------------------------------------------------------------------

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // A one-time snapshot from the deprecated NetworkInfo API; to follow changes over time,
        // ConnectionStateMonitor is the observable form.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- images -----------------------------------------------------------------------------

    /** A Glide model that asks the image server for animated and modern formats. */
    public static GlideUrl resolveImageUrl(String imagePath) {
        // Null or empty paths give a null model rather than a GlideUrl with an empty address;
        // loadImage passes that null on to Glide unchanged.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // The Accept header lists GIF, AVIF, WebP and APNG as acceptable responses and travels
        // with every request made from this model.
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("Accept", "image/gif,image/avif,image/webp,image/apng")
                .build();
        return new GlideUrl(imagePath, headers);
    }

    public static GlideUrl toGlideModel(String url) {
        return resolveImageUrl(url);
    }

    public static GlideUrl parseUrl(String url) {
        return resolveImageUrl(url);
    }

    public static GlideUrl buildImageUrl(String url) {
        return resolveImageUrl(url);
    }

    public static GlideUrl toImageUrl(String url) {
        return resolveImageUrl(url);
    }

    /** Loads url into targetView, sized when width/height are given, with a placeholder or fallback. */
    public static void loadImage(int placeHolderId, android.graphics.drawable.Drawable drawable, Context context,
                                 String url, ImageView targetView, float width, float height,
                                 boolean isRoundedImage, ImageView.ScaleType cropType, boolean isCircleCrop) {
        RequestOptions options = new RequestOptions();
        // A placeholder resource id wins over the drawable; 0 means no id was given, and with
        // neither there is no placeholder.
        if (placeHolderId != 0) {
            options = options.placeholder(placeHolderId);
        } else if (drawable != null) {
            options = options.placeholder(drawable);
        }
        // The override needs both sides positive and truncates them to whole pixels: 120.7 by 80.2
        // loads at 120 by 80; otherwise Glide sizes from the view.
        if (width > 0 && height > 0) {
            options = options.override((int) width, (int) height);
        }
        // Only FIT_CENTER gives fitCenter; every other scale type, null included, crops to the
        // centre. Either the rounded or the circle flag then applies the same circleCrop.
        options = cropType == ImageView.ScaleType.FIT_CENTER ? options.fitCenter() : options.centerCrop();
        if (isCircleCrop || isRoundedImage) {
            options = options.circleCrop();
        }
        // The ImageView gets the same scale type, so the bitmap Glide delivers is also drawn with
        // it.
        targetView.setScaleType(cropType);
        Glide.with(context).load(resolveImageUrl(url)).apply(options).into(targetView);
    }

    public static Typeface getTypeface(Context context, String font) {
        // Semibold is chosen when font equals that string resource's value or the literal file
        // name; anything else, null included, falls back to regular. The resource values serve as
        // asset paths, and a new Typeface is built on each call.
        String asset = context.getString(R.string.averta_semibold).equals(font)
                || "averta-semibold.otf".equals(font)
                ? context.getString(R.string.averta_semibold) : context.getString(R.string.averta_regular);
        return Typeface.createFromAsset(context.getAssets(), asset);
    }

    // ---- picked and cropped images ----------------------------------------------------------

    /** Path of a picked/cropped image: file path for file URIs, else the display name resolved in the cache dir. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already holds its path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // _data is the media store's on-disk path column and may be absent; DISPLAY_NAME is only a
        // name, so it is joined to the cache dir, though this method writes no file there and
        // isValidActivityResult checks existence. try-with-resources skips close for a null
        // cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data", OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                if (data >= 0 && !cursor.isNull(data)) {
                    return cursor.getString(data);
                }
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (name >= 0 && !cursor.isNull(name)) {
                    return new File(context.getCacheDir(), cursor.getString(name)).getPath();
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        // Reached when the query gives no usable row or throws: the URI's own path part is
        // returned, which for a content URI need not be a file path.
        return uri.getPath();
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    public static String getCroppedFilePath(Context context, Uri uri) {
        return getFilePath(context, uri);
    }

    /** The two crop request codes with a result that resolves to an existing file; else a toast. */
    public static boolean isValidActivityResult(int resultCode, Intent result, Context context) {
        // resultCode itself must be 10001 or 10002; any other code, or a null intent, returns
        // false with no toast.
        if ((resultCode == 10001 || resultCode == 10002) && result != null) {
            Uri imageUri = UCrop.getOutput(result);
            if (imageUri != null) {
                String path = getFilePath(context, imageUri);
                // The toast appears only when UCrop gave an output URI that resolves to no
                // existing file; a missing output URI fails silently.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    return true;
                }
                Toast.makeText(context, context.getString(R.string.invalid_image_unable_to_upload), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    public static boolean isCropResultOk(int resultCode, Intent result, Context context) {
        return isValidActivityResult(resultCode, result, context);
    }

    public static boolean isCropSuccessful(int resultCode, Intent result, Context context) {
        return isValidActivityResult(resultCode, result, context);
    }

    /**
     * Parses a link such as a dialog action's deeplink; null or empty gives null.
     */
    public static Uri parseUri(String link) {
        return TextUtils.isEmpty(link) ? null : Uri.parse(link);
    }

    /** The picked URI on RESULT_OK, else null. */
    public static Uri handleActivityResult(Context context, int resultCode, Intent data) {
        // Any other result code, such as a cancelled pick, or a null intent gives null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            return data.getData();
        }
        return null;
    }

    /** Images of 10 MiB or more are refused with an error dialog. */
    public static boolean isValidImage(Activity activity, Uri uri) {
        if (uri == null) {
            return false;
        }
        String path = getFilePath(activity, uri);
        File file = new File(path == null ? "" : path);
        // Size in MiB compared strictly: exactly 10 MiB (10485760 bytes) is refused, 9.9 MiB
        // passes.
        if (file.length() / 1024f / 1024f < 10) {
            return true;
        }
        DialogUtil.showDialogWithButtonResource(activity, "", activity.getString(R.string.message_select_error), null, R.string.dialog_btn_ok);
        return false;
    }

    public static boolean isImageUri(Activity activity, Uri uri) {
        return isValidImage(activity, uri);
    }

    /** S3 "bucket/folder" for moment posts (true) or profile photos (false), or null. */
    public static String getS3BucketName(boolean isPost) {
        AwsInfo awsInfo = AppRecordData.getAwsInfo();
        // Both the bucket and the chosen folder must be set: bucket "media" with folder "posts"
        // gives "media/posts"; a missing one gives null.
        if (awsInfo == null || awsInfo.bucketNameS3 == null) {
            return null;
        }
        String folder = isPost ? awsInfo.bucketS3BaseFolder : awsInfo.customerProfileBaseFolder;
        return folder == null ? null : awsInfo.bucketNameS3 + "/" + folder;
    }

    public static String getBucketName(boolean isPost) {
        return getS3BucketName(isPost);
    }

    // ---- dialogs and messages ---------------------------------------------------------------

    /**
     * The common error handling for API responses: a caller message wins; a non-success response
     * with a dialog-style message shows that message; anything else shows the generic error.
     */
    public static void showErrorMessage(Activity activity, ActionResponse response, String message) {
        // Dialogs need a live window, so a null or finishing activity gets nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            DialogUtil.showDialogWithButtonResource(activity, "Uh-oh!", message, null, android.R.string.ok);
        } else if (response != null && !TextUtils.isEmpty(response.action) && !ActionResponse.SUCCESS.equals(response.action)
                && (response.displayType == null || response.displayType.equals("Dialog alert"))
                && !TextUtils.isEmpty(response.getMessage())) {
            // Reached only for an action that is set and not SUCCESS, a displayType that is null
            // or exactly "Dialog alert", and a non-empty message; displayType "Toast", for
            // instance, falls through to the generic dialog.
            DialogUtil.showSingleButtonDialog(activity, response.getMessage());
        } else {
            // Also reached with a null response, or a SUCCESS one, and no caller message, so those
            // still show the generic error.
            DialogUtil.showDialogWithButtonResource(activity, "Uh-oh!", defaultMessage, null, android.R.string.ok);
        }
    }

    /**
     * Every alias from here to showActionError forwards unchanged, so all share the precedence
     * above.
     */
    public static void handleErrorResponse(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showError(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showApiError(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showErrorResponse(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void handleApiError(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void handleUnknownResponse(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void handleActionResponse(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showResponseMessage(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void handleResponse(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showActionError(Activity activity, ActionResponse response, String message) {
        showErrorMessage(activity, response, message);
    }

    public static void showMessageDialog(Activity activity, String title, String message) {
        // Nothing is shown for an empty message; an empty or null title picks the single-button
        // dialog instead of the titled one.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            DialogUtil.showSingleButtonDialog(activity, message);
        } else {
            DialogUtil.showDialogWithButtonResource(activity, title, message, null, android.R.string.ok);
        }
    }

    public static void showMessageDialog(Activity activity, String message) {
        showMessageDialog(activity, null, message);
    }

    /** Shows the server dialog: title, description and one OK button. */
    public static void showDialog(DialogDataItem dialogDataItem, Activity activity) {
        if (dialogDataItem == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Title and description are shown as given, each possibly null.
        DialogUtil.showDialogWithButtonResource(activity, dialogDataItem.title, dialogDataItem.description, null, android.R.string.ok);
    }

    public static void showQcAndWrTagDialog(String title, String text, String subText, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // subText, when present, follows text after a blank line; the OK button only closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(subText) ? text : text + "\n\n" + subText)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showSnackbarIfAllowed(Activity activity, int duration, String message) {
        ToastUtils.showSnackbarIfAllowed(activity, duration, message);
    }

    // ---- views and windows ------------------------------------------------------------------

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive is checked first so nothing is sent when no view is using the input method;
        // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED on screen.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Called on layout changes: once the keyboard has gone, the focused field loses focus. */
    public static void setListenerToRootView(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Pixels of the window outside the visible frame, mostly the keyboard: a 2400 px root with
        // a 2300 px frame leaves 100 px, under the 600 px that 200 dp makes at density 3, so the
        // keyboard counts as gone.
        int hidden = root.getHeight() - visible.height();
        View focused = activity.getCurrentFocus();
        if (hidden < dpToPx(200f, activity) && focused != null) {
            focused.clearFocus();
        }
    }

    /** Hides the shown group and shows the other one. */
    public static void toggleVisibility(ViewGroup from, ViewGroup to) {
        // Only acts when from is VISIBLE; an INVISIBLE or GONE from leaves both groups untouched,
        // so a repeated call does not flip them back.
        if (from.getVisibility() != View.VISIBLE) {
            return;
        }
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
    }

    public static void applyWindowSettings(Window window, Activity activity) {
        if (window != null) {
            window.setStatusBarColor(activity.getResources().getColor(R.color.black));
        }
    }

    public static void setSecureWindow(Window window, Activity activity) {
        applyWindowSettings(window, activity);
    }

    public static void setupActionBar(Context context, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(context.getResources().getColor(R.color.white)));
        }
    }

    /** Semibold title in the given colour and dp size. */
    public static SpannableString getStyledText(int color, int size, Context context, String title) {
        if (TextUtils.isEmpty(title)) {
            return new SpannableString("");
        }
        SpannableString string = new SpannableString(title);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size goes through dpToPx, so AbsoluteSizeSpan gets pixels: 16 at density 2 is 32 px,
        // whatever the user's font scale.
        string.setSpan(new AbsoluteSizeSpan(dpToPx((float) size, context)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(color), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /** Regular title drawn at 80% of the surrounding size. */
    public static SpannableString toStyledTitle(Context context, String title) {
        if (TextUtils.isEmpty(title)) {
            return new SpannableString("");
        }
        SpannableString string = new SpannableString(title);
        // Relative to the text's own size: inside 20 sp text it draws at 16 sp.
        string.setSpan(new RelativeSizeSpan(0.8f), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    public static ActivityOptionsCompat getTransitionOptions(Activity activity, String transitionName, View sharedView) {
        if (activity == null || sharedView == null) {
            return null;
        }
        // transitionName must match the name the target screen gives its view for the shared
        // element to animate.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
    }

    // ---- intents and links ------------------------------------------------------------------

    /** Opens the cart tab of the home screen, telling it where the user came from. */
    public static Intent getCartIntent(Context context, String fromScreen, String fromLocation) {
        Intent intent = new Intent(context, HomePageActivity.class);
        // 4 is the code getTabTitle maps to "Cart"; FROM_NEW_CART is always true from this helper.
        intent.putExtra("HOME_TAB", 4);
        intent.putExtra("FROM_NEW_CART", true);
        intent.putExtra("FROM_SCREEN", fromScreen);
        intent.putExtra("FROM_LOCATION", fromLocation);
        return intent;
    }

    public static Intent getCartIntent(Context context, String fromLocation) {
        // fromScreen is sent as null here.
        return getCartIntent(context, null, fromLocation);
    }

    /**
     * Each alias down to getBuyNowCartIntent returns this same cart intent.
     */
    public static Intent createCartIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent getCartActivityIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent createScreenIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent buildIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent createGoToCartIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent createLinkIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    public static Intent getBuyNowCartIntent(Context context, String fromScreen, String fromLocation) {
        return getCartIntent(context, fromScreen, fromLocation);
    }

    /**
     * Share link on the web host, e.g. ("product/7", "product_shared", true) gives
     * https://www.shop.example/product/7/Android?utm_medium=sharing&utm_term=Android&utm_campaign=product_shared
     */
    public static String buildShareUrl(String path, String source, boolean isUser) {
        // Neither path nor source is URL-encoded, so callers must pass values already valid in a
        // URL; isUser false drops the "/Android" segment: ("offers", null, false) gives SHARE_HOST
        // + "offers?utm_medium=sharing&utm_term=Android".
        String url = SHARE_HOST + path + (isUser ? "/Android" : "") + "?utm_medium=sharing&utm_term=Android";
        // An empty or null source leaves out utm_campaign entirely.
        return TextUtils.isEmpty(source) ? url : url + "&utm_campaign=" + source;
    }

    public static String buildDeepLink(String path, String source, boolean isUser) {
        return buildShareUrl(path, source, isUser);
    }

    public static String buildShareLink(String path, String source, boolean isUser) {
        return buildShareUrl(path, source, isUser);
    }

    public static String getDeepLink(String path, String source, boolean isUser) {
        return buildShareUrl(path, source, isUser);
    }

    public static String getShareLink(String path, String source, boolean isUser) {
        return buildShareUrl(path, source, isUser);
    }

    public static String getBaseUrl(Context context) {
        return SHARE_HOST;
    }

    /** Opens the share chooser for a text and, when given, an image. */
    public static void shareApp(Context context, String text, String title, String subject, Uri uri) {
        if (context == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(text)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The chooser title falls back to "Share" when none is given.
        context.startActivity(Intent.createChooser(shareIntent, TextUtils.isEmpty(title) ? "Share" : title));
    }

    // ---- login and push ---------------------------------------------------------------------

    /** Stores the logged-in user's details; a response that is not logged in stores nothing. */
    public static void saveLoginResponse(LoginResponse loginResponse) {
        if (loginResponse == null || !loginResponse.isLoggedIn) {
            return;
        }
        UserStatus status = UserStatus.getInstance();
        status.setUserEmail(loginResponse.email);
        status.setPhone(loginResponse.phoneNumber);
        status.setLoginStatus(true);
        status.setUserName(loginResponse.userName);
        status.setFirstName(loginResponse.firstName);
        status.setLastName(loginResponse.lastName);
        status.setUserId(loginResponse.userId);
        status.setUserTicket(loginResponse.persistentTicket);
        status.setUuid(loginResponse.uuid);
        status.setUserProfilePhoto(loginResponse.profileImage);
        // mobileStatus is only overwritten when the response carries one, so an older value
        // survives a response without it.
        if (loginResponse.mobileStatus != null) {
            AppRecordData.setMobileStatus(loginResponse.mobileStatus);
        }
        AppRecordData.setHasGuestData(false);
    }

    public static void saveUserDetails(LoginResponse loginResponse) {
        saveLoginResponse(loginResponse);
    }

    /**
     * Stores the login and reports "customer_logged_in" with where it came from; clickInfo keys are
     * authenticationType, fromScreen, fromLocation, fromValidationType and fromRedirect.
     */
    public static void trackLogin(Context context, LoginResponse loginResponse, boolean isGuestLogin,
                                  Map<String, String> clickInfo, String validationType) {
        if (loginResponse == null || !loginResponse.isLoggedIn) {
            return;
        }
        saveLoginResponse(loginResponse);
        // An empty value or "Facebook" in any case counts as no validation type, so the event
        // reports "none" for it.
        if (TextUtils.isEmpty(validationType) || validationType.equalsIgnoreCase("Facebook")) {
            validationType = null;
        }
        // Guest logins and calls without clickInfo still store the user but send no event.
        if (!isGuestLogin && clickInfo != null) {
            HashMap<String, Object> properties = new HashMap<>();
            // Missing or empty entries are sent as "none": clickInfo without fromRedirect gives
            // from_redirect "none".
            properties.put("authentication_type", orNone(clickInfo.get("authenticationType")));
            properties.put("from_screen", orNone(clickInfo.get("fromScreen")));
            properties.put("from_location", orNone(clickInfo.get("fromLocation")));
            properties.put("validation_type", orNone(validationType));
            properties.put("from_validation_type", orNone(clickInfo.get("fromValidationType")));
            properties.put("from_redirect", orNone(clickInfo.get("fromRedirect")));
            AnalyticsHelper.getInstance().trackEvent("customer_logged_in", properties, false, false);
        }
    }

    public static void onLoginSuccess(Context context, LoginResponse loginResponse, boolean isGuestLogin,
                                      Map<String, String> clickInfo, String validationType) {
        trackLogin(context, loginResponse, isGuestLogin, clickInfo, validationType);
    }

    private static String orNone(String value) {
        return TextUtils.isEmpty(value) ? "none" : value;
    }

    public static void fabricLogEvent(String eventName, Map<String, Object> properties, boolean isFirst, boolean isCritical) {
        // Passes straight through to AnalyticsHelper with both flags unchanged.
        AnalyticsHelper.getInstance().trackEvent(eventName, properties, isFirst, isCritical);
    }

    /** Hands the push token to the registration service. */
    public static void sendDeviceToken(Context context, String token) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RegistrationIntentService.class);
        // The token goes as the TOKEN extra unchanged, null included; what happens to it is up to
        // the service.
        intent.putExtra("TOKEN", token);
        context.startService(intent);
    }

    public static void updateFcmToken(Context context, String token) {
        sendDeviceToken(context, token);
    }
}
