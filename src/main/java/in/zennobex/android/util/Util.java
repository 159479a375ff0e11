/*
 * Gathers the app's static helpers for picking and checking images, loading them with Glide,
 * styling text, converting units, formatting amounts and durations, and recording a login into
 * shared session state. Content uris are turned into file paths by getFilePathFromUri, and
 * isValidCropResult, isFileSizeAllowed and getValidImageUri all depend on it; dpToPx feeds
 * loadImage and makeSemiboldSpannable, and formatAmount feeds formatRupees. The static fields hold
 * process-wide state: a serialized copy of the shopping bag, a cart click timestamp and pending
 * search data. Persistent values go through AppRecordData, and the consume methods read a stored
 * value and then clear it, so each value is handed out once.
 */
package in.zennobex.android.util;


import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;


import in.zennobex.android.application.CartQuantityManager;


import in.zennobex.android.common.helper.CleverTapHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.device.yearclass.YearClass;
import com.yalantis.ucrop.UCrop;



import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import in.zennobex.android.util.CustomTypefaceSpan;
import in.zennobex.android.common.util.GsonProvider;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.HomePageActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.api.model.AwsInfo;
import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.model.ShoppingBagResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AppliedSmartFilters;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.application.IntentHelper;
import in.zennobex.android.db.AppRecordData;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.service.RegistrationIntentService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.SerializationUtils;

import androidx.core.content.PermissionChecker;

import com.google.gson.reflect.TypeToken;


import com.bumptech.glide.load.DataSource;

import in.zennobex.android.components.toast.ToastHelper;


/**
 * Every member is static, so the fields below are shared by all callers in the process, and no
 * call needs an instance.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * Public mutable static state with no owner; the last writer wins, and the value outlives any
     * single screen until the process ends.
     */
    public static String pendingSearchText;
    public static List<AppliedSmartFilters> appliedSmartFilters;
    private static ForegroundColorSpan searchAutoSuggestColorSpan;
    /**
     * Fixed results that formatMonthsAsYears uses for zero, under-a-year and half-year cases; its
     * whole-year results are bare numbers with no unit.
     */
    private static final String SIX_MONTHS = "6 months";
    private static final String ONE_YEAR = "1 year";
    private static final String HALF_YEAR = ".5 years";
    private static final String ZERO_MONTHS = "0 month";
    /**
     * A private serialized copy written by setShoppingBagResponse and handed out only as a further
     * copy by getShoppingBagCopy, so no caller ever holds this instance.
     */
    private static ShoppingBagResponse shoppingBagResponse;
    /**
     * Milliseconds taken from System.nanoTime by markCartClicked; it stays 0 until the first mark
     * and can be compared only with other nanoTime readings in this process, not with wall-clock
     * time.
     */
    private static long cartClickedTime;

    static {
        // Reads the delegate's static state so its class gets loaded, then turns the shared flag on.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * is valid crop result boolean.
     *
     * @param resultCode the result code
     * @param result     the result
     * @param context    the context
     * @return the boolean
     */
    public static boolean isValidCropResult(int resultCode, Intent result, Context context) {
        // Only the two result codes tested here, together with a non-null intent, are inspected;
        // any other code returns false with no toast.
        if ((resultCode == 10001 && result != null) || (resultCode == 10002 && result != null)) {
            // A missing crop output uri skips every check and falls through to false without
            // telling the user.
            final Uri imageUri = UCrop.getOutput(result);
            if (imageUri != null) {
                try {
                    // The crop counts as valid only when the uri resolves to a non-empty path that
                    // exists on disk; otherwise, and on any exception during resolution, a toast
                    // explains that the image can't be uploaded.
                    String imageUrl = Util.getFilePathFromUri(imageUri, context);
                    if (!TextUtils.isEmpty(imageUrl) && new File(imageUrl).exists()) {
                        return true;
                    } else {
                        ToastHelper.show(context, context.getString(R.string.invalid_image_unable_to_upload),
                                Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    ToastHelper.show(context, context.getString(R.string.invalid_image_unable_to_upload),
                            Toast.LENGTH_LONG);
                    AppLogger.logException(e);
                }
            }
        }
        return false;
    }

    public static String consumeCachedString() {
        // Reads first and then clears, so a second call made before anything stores a new deeplink
        // gets the cleared value.
        String value = AppRecordData.getDeeplink();
        AppRecordData.setDeeplink("",true);
        return value;
    }

    public static GlideUrl buildGlideUrl(String imagePath) {

        // A non-empty path gets one Accept header attached to the Glide request; an empty or null
        // path takes the else branch and builds a url with no headers.
        if(!TextUtils.isEmpty(imagePath)) {
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            headers.addHeader("Accept", "image/gif,image/avif,image/webp,image/apngimage/avif,image/webp,image/apng");
            LazyHeaders lazyHeaders = headers.build();
            return new GlideUrl(imagePath,lazyHeaders);
        } else {
            return new GlideUrl("");
        }
    }

    public static ArrayList<String> splitCommaList(String list) {

        // Null or empty input gives null rather than an empty list, so callers must check for
        // null.
        if(TextUtils.isEmpty(list)){
            return null;
        }

        // Parts are not trimmed, and String.split drops trailing empty parts: "a, b" gives [a, "
        // b"], "a,,b" gives [a, "", b] and "a,b," gives [a, b].
        String[] tempArray = list.split(",");
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(tempArray));
        return arrayList;
    }

    public static String formatRupees(Context context, double amount) {

        // The amount is formatted by formatAmount first, and the result is placed into the Rs
        // string resource as its format argument.
        return context.getString(R.string.Rs,formatAmount(amount));
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param uri     The Uri to query.
     * @param context context
     */
    @SuppressLint("NewApi")
    public static String getFilePathFromUri(final Uri uri, Context context) {

        // contentUri starts as the given uri and is replaced only for download and media
        // documents; external-storage documents return a built path straight away, before any
        // query.
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into volume and relative path: "primary:DCIM/a.jpg"
                // becomes the external storage directory plus "/DCIM/a.jpg", and any other volume
                // becomes "/storage/<volume>/<path>".
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    return "/storage/" + split[0] + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    // The download document id must parse as a long; a non-numeric id is logged
                    // and contentUri stays the original document uri, which is then queried as is.
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    AppLogger.logException(e);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media id such as "image:42" picks the images collection and queries it with
                // _id=42; for a type other than image, video or audio, contentUri stays the
                // document uri but the _id selection is still applied.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Content uris are resolved by querying the DATA column; a null cursor, a missing column
        // or an empty result ends with null.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {

            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // The cursor opened here is closed in the finally block below.
                cursor = context.getContentResolver()
                        .query(contentUri, projection, selection, selectionArgs, null);
                // getColumnIndexOrThrow throws when the provider has no DATA column; the catch
                // turns that into a null result.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // File uris need no lookup, since their path is already the file path.
            return contentUri.getPath();
        }

        // Reached for any other scheme and for every content query that finds nothing or fails.
        return null;
    }

    public static Map<String, Object> convertNumericValues(Map<String, Object> param) {

        // Always returns a new map; null or empty input gives an empty map, and entries whose
        // value is null are dropped.
        Map<String, Object> yourHashMap = new HashMap<>();
        if (param == null || param.size() == 0) {
            return yourHashMap;
        }

        Set<String> keys = param.keySet();
        Iterator<String> iterator = keys.iterator();

        String key;
        double number;

        while (iterator.hasNext()) {
            key = iterator.next();
            if (param.get(key) != null) {
                try {
                    // Each value is parsed from its toString, so numeric strings and boxed numbers
                    // are treated alike.
                    number = Double.parseDouble(param.get(key).toString());
                    // Whole values become Integer and others stay Double: "5" and "5.0" both give
                    // 5 and "2.5" gives 2.5; the int cast clamps values beyond the int range, so
                    // 3000000000 becomes 2147483647.
                    if (number % 1 == 0) {
                        yourHashMap.put(key, (int) number);
                    } else {
                        yourHashMap.put(key, number);
                    }
                } catch (Exception e) {
                    // Values that don't parse as a number, such as "abc", are copied over
                    // unchanged.
                    yourHashMap.put(key, param.get(key));
                }
            }
        }

        return yourHashMap;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static android.app.ActivityOptions makeSceneTransitionOptions(Activity activity, String viewTransition, View... sharedView) {
        android.app.ActivityOptions options = null;

        try {
            // Status and navigation bar backgrounds go first, under the system transition names,
            // so that they take part in the shared-element transition when the window has them.
            final List<Pair<View, String>> pairs = new ArrayList<>();
            View decor = activity.getWindow().getDecorView();

            if (decor.findViewById(android.R.id.statusBarBackground) != null) {
                final View statusBar = activity.findViewById(android.R.id.statusBarBackground);
                pairs.add(new Pair<>(statusBar, "android:status:background"));
            }
            if (decor.findViewById(android.R.id.navigationBarBackground) != null) {
                final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);
                pairs.add(new Pair<>(navigationBar, "android:navigation:background"));
            }

            // Every shared view is paired with the same transition name, so the target activity
            // must use that name on its matching view.
            if (sharedView.length > 0) {
                for (View view : sharedView) {
                    pairs.add(new Pair<>(view, viewTransition));
                }
            }
            Pair<View, String>[] elements = pairs.toArray(new Pair[pairs.size()]);

            Pair<View, String>[] viewPairs = null;
            if (elements != null) {
                // The pairs are copied into a fresh array of the same length, in the same order,
                // before they are handed to ActivityOptions.
                viewPairs = new Pair[elements.length];

                for (int i = 0; i < elements.length; i++) {
                    viewPairs[i] = Pair.create(elements[i].first, elements[i].second);
                }
            }
            // Any failure while collecting views or building the options is logged, and the method
            // returns null, so callers must accept null options.
            options = android.app.ActivityOptions.makeSceneTransitionAnimation(activity, viewPairs);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return options;
    }

    public static ShoppingBagResponse getShoppingBagCopy() {
        // The copy is made by Java serialization, so the caller can change it freely without
        // touching the stored response.
        return SerializationUtils.clone(shoppingBagResponse);
    }

    public static SpannableString makeRegularSpannable(Context context,String title) {
        SpannableString string;
        // Null and empty titles both give an empty spannable with no spans; otherwise the whole
        // text gets the regular typeface at 0.8 times the surrounding size.
        if (title != null && !title.isEmpty()) {
            string = new SpannableString(title);
            string.setSpan(new CustomTypefaceSpan(context, context.getString(R.string.averta_regular)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new RelativeSizeSpan(0.8f), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            title = "";
            string = new SpannableString(title);
        }
        return string;
    }

    public static SpannableString makeSemiboldSpannable(Context context,String title, int titleColor, int size) {

        SpannableString string;
        if (title != null && !title.isEmpty()) {
            string = new SpannableString(title);
            string.setSpan(new CustomTypefaceSpan(context, context.getString(R.string.averta_semibold)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The size is taken in dp and converted to absolute pixels: a size of 14 at density
            // 2.0 gives a 28 px span, truncated by dpToPx.
            string.setSpan(new AbsoluteSizeSpan(Util.dpToPx(context,size)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(titleColor), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            string = new SpannableString("");
        }

        return string;
    }

    /**
     * Gets status bar height.
     *
     * @param activity the activity
     * @return the status bar height
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        try {
            // The system status_bar_height dimension is looked up by name; when it is not found, 0
            // is returned at once, since the return sits inside the try.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        // The visible display frame is used only when the resource lookup throws; its top edge is
        // taken as the status bar height.
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * Gets action bar size.
     *
     * @param context the context
     * @return the action bar size
     */
    public static int getActionBarSize(Context context) {
        // Calculate ActionBar height
        int actionBarHeight;
        // The size is resolved through the current theme's actionBarSize attribute, and it falls
        // back to 0 when the theme doesn't define it; the result is truncated to int.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        actionBarHeight = (int) styledAttributes.getDimension(0, 0);
        // recycle must run after the value is read, because the TypedArray cannot be used once it
        // has been recycled.
        styledAttributes.recycle();
        return actionBarHeight;
    }

    /**
     * This method is used for hiding the key board.
     *
     * @param view - The view for which we have to hide the keyboard.
     */
    public static void hideKeyboard(View view) {

        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);

        // Nothing happens unless the input method is active; the view only supplies the window
        // token, so any view in the focused window will do.
        if (imm != null && imm.isActive()) {
            // With HIDE_NOT_ALWAYS, a keyboard that the user opened explicitly is left showing.
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * This method is used for sharing the text
     *
     * @param uri     uri of the image to share
     * @param context context of the activity
     * @param author  author - The text which is shared by the user
     */
    public static void shareText(Context context, String author, String title, String subject, Uri uri) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // An empty chooser title falls back to "Share"; the author argument is what goes into the
        // shared body text.
        if (TextUtils.isEmpty(title)) {
            title = "Share";
        }
        if (!TextUtils.isEmpty(subject)) {
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(author)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, author);
        }
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(shareIntent, title));
    }

    public static boolean isAnyEmpty(String... inputs) {
        // Calling with no arguments counts as empty; otherwise one null or empty entry is enough,
        // so ("a", "") gives true.
        if (inputs.length == 0) return true;
        for (String in : inputs) {
            if (TextUtils.isEmpty(in)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Is package installed boolean.
     *
     * @param context     the context
     * @param packageName the package name
     * @return the boolean
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The lookup is used only as a probe: NameNotFoundException means the package isn't
            // installed, and any info returned is ignored.
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Is dark color boolean based on color
     *
     * @param color
     * @return
     */
    public static boolean isDarkColor(int color) {

        // Alpha is ignored; only the weighted brightness of the RGB channels, from 0 to 255,
        // decides the result.
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);


        //calculate lightness
        double lightness = (0.299 * red + 0.587 * green + 0.114 * blue);
        // A brightness of 120 or less counts as dark: pure red (255, 0, 0) scores about 76 and is
        // dark, while pure green (0, 255, 0) scores about 150 and is not.
        return !(lightness > 120);
    }

    /**
     * Is light color boolean based on color
     *
     * @param color
     * @return
     */
    public static boolean isLightColor(int color) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        //calculate lightness
        double lightness = (0.299 * red + 0.587 * green + 0.114 * blue);
        // Only very bright colors count as light, from 233 up: white scores 255 and is light,
        // while (230, 230, 230) scores 230 and is not.
        return !(lightness < 233);
    }

    /**
     * Check file size boolean - file size must be less than 10 mb
     *
     * @param activity the activity
     * @param uri      the uri
     * @return the boolean
     */
    public static boolean isFileSizeAllowed(Activity activity, Uri uri) {

        if (uri != null) {
            try {
                // When the uri can't be resolved to a file path, the uri's own path is used
                // instead, so the size check still runs.
                String imageUrl = Util.getFilePathFromUri(uri, activity);

                if (imageUrl == null) {
                    imageUrl = uri.getPath();
                }

                File file = new File(imageUrl);

                // The byte count is converted to MiB: 10,485,760 bytes gives exactly 10.0 and is
                // rejected, since only sizes strictly under 10 pass; File.length gives 0 for a
                // path that doesn't exist, so such a path passes.
                final float fileSize = file.length() / 1024f / 1024f;

                if (fileSize < 10) {
                    return true;
                } else {
                    DialogUtil.showOneButtonDialog(
                            activity,
                            activity.getString(R.string.message_select_error),
                            "",
                            R.string.dialog_btn_ok
                    );
                    return false;
                }
            } catch (Exception e) {
                // Any failure while resolving or measuring the file counts as not allowed, and no
                // dialog is shown.
                AppLogger.logException(e);
                return false;
            }
        }

        return false;
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        if (items == null || items.isEmpty()) return true;
        return false;
    }

    /**
     * Is success status boolean.
     *
     * @param status the status
     * @return the boolean
     */
    public static boolean isSuccessStatus(String status) {
        // The match ignores case, so "SUCCESS" counts, and a null status gives false instead of
        // throwing.
        return "success".equalsIgnoreCase(status);
    }

    /**
     * Is failure status boolean.
     *
     * @param status the status
     * @return the boolean
     */
    public static boolean isFailureStatus(String status) {
        return "failure".equalsIgnoreCase(status);
    }

    /**
     * Is storage permission missing boolean checks whether user has granted permission to access the external storage
     *
     * @return {@code true} if permission is missing or {@code false} if permission is available
     */
    public static boolean isStoragePermissionMissing(Context context) {
        String readPermission;

        // From API 33 on, image access uses READ_MEDIA_IMAGES; older releases check
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        return PermissionChecker.checkSelfPermission(context, readPermission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean matchesRegex(String input, String pattern) {
        Pattern p;
        Matcher m;
        try {
            // The pattern is compiled on every call with case-insensitive matching, and find
            // accepts a match anywhere in the input: ("Hello World", "world") gives true. An
            // invalid pattern gives false.
            p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            m = p.matcher(input);
            return m.find();
        } catch (PatternSyntaxException e) {
            return false;
        }

    }

    public static boolean isHexColor(String value) {
        // Only # followed by exactly 3 or 6 hex digits is accepted: "#fff" and "#A1b2C3" pass,
        // while "fff" and an 8-digit value with alpha do not.
        Pattern p = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");

        if (value == null) {
            return false;
        }

        Matcher m = p.matcher(value);
        return m.matches();
    }

    /**
     * Consume first screen flag boolean consumes a flag from shared preferences
     * returns <tt>true</tt> if flag is true,
     * <tt>false</tt> otherwise
     *
     * @return the boolean
     */
    public static boolean consumeFirstScreenFlag() {
        SharedPreferences preferences = AppRecordData.getPreferences();

        // The flag defaults to false; when it is true it is cleared before returning, so only the
        // first caller after it was set sees true.
        if (preferences.getBoolean("first_screen", false)) {
            AppRecordData.getEditor().putBoolean("first_screen", false).apply();
            return true;
        }
        return false;
    }


    /**
     * load the image in the respective imageView
     *
     * @param placeHolderId  the placeholder resource id
     * @param drawable       the drawable used as fallback image
     * @param context        the context
     * @param url            the url of the image to load
     * @param targetView     the image view in which we will load the image
     * @param width          the requested width of the image
     * @param height         the requested height of the image
     * @param isRoundedImage if the loaded bitmap is shown as a circular drawable
     * @param cropType       the crop type(center crop or fit center) of the image.
     * @param isCircleCrop   if the image is loaded with a circle crop transformation
     */
    @SuppressLint("CheckResult")
    public static void loadImage(int placeHolderId, Drawable drawable, final Context context,
                                 final String url, final ImageView targetView, final float width, final float height,
                                 final boolean isRoundedImage, final ImageView.ScaleType cropType, boolean isCircleCrop) {
        final RequestOptions requestOptions = new RequestOptions();

        //Add height and width
        if (width != 0 && height != 0) {
            requestOptions.override(dpToPx(context, width), dpToPx(context, height));
        }

        //Check for placeholder if the placeholder id has to be loaded or the placeholder
        //is of type drawable.
        if (placeHolderId != 0) {
            requestOptions.placeholder(placeHolderId);
        } else if (drawable != null) {
            requestOptions.placeholder(drawable);
        }

        //Either fit center or center crop is being used.
        if (cropType != null) {
            if (cropType == ImageView.ScaleType.CENTER_CROP) {
                requestOptions.centerCrop();
            } else if (cropType == ImageView.ScaleType.FIT_CENTER) {
                requestOptions.fitCenter();
            }
        }

        requestOptions.dontAnimate();

        // The circle-crop path loads straight into the view, so isRoundedImage has no effect here;
        // it is read only on the other path.
        if (isCircleCrop) {
            requestOptions.transform(new CropCircleTransformation());
            RequestBuilder<Bitmap> requestBuilder = ((RequestManager) Glide.with(context)).asBitmap();
            requestBuilder.load(NetworkImageView.toModel(url, true));
            requestBuilder.apply(requestOptions).into(targetView);
        } else {

            RequestBuilder<Bitmap> requestBuilder = ((RequestManager) Glide.with(context)).asBitmap();
            requestBuilder.load(NetworkImageView.toModel(url, true));
            // This path delivers the bitmap to a custom target that sets it on the view itself,
            // optionally wrapped as a circular drawable; the view's own scale type then controls
            // how it is shown.
            requestBuilder.apply(requestOptions).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    if (isRoundedImage) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        circularBitmapDrawable.setCircular(true);
                        targetView.setImageDrawable(circularBitmapDrawable);
                    } else {
                        targetView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * This method is used create an intent to navigate the user to new screen
     *
     * @param packageContext - context of the originating activity.
     * @param classNameStr   - fully qualified class name of the destination activity.
     * @param locationName   - a unique identifier for a location.
     * @param groupPosition  - the group to which the clicked item belongs to.
     * @param childPosition  - the position of the clicked item inside its parent group.
     * @param isChildRow     - indicates if the clicked item corresponds to a child row of a group or indicates the
     *                       position of the clicked item.
     */
    public static Intent createDrawerIntent(Context packageContext, String classNameStr, String locationName, int groupPosition, int childPosition,
                                            boolean isChildRow) {

        // The drawer position extras are added on top of the intent built by IntentHelper, and the
        // destination class name is stored again so that the target screen can read it.
        final Intent intent = IntentHelper.createActivityIntent(packageContext, classNameStr, locationName, false, null);

        intent.putExtra("DRAWER_CHILD_ROW_SELECTED", isChildRow);
        intent.putExtra("DRAWER_GROUP_POSITION", groupPosition);
        intent.putExtra("DRAWER_CHILD_POSITION", childPosition);
        intent.putExtra("DRAWER_CURRENT_CLASS_NAME", classNameStr);

        return intent;
    }

    /**
     * Create fade transition transition.
     *
     * @return the transition
     */
    public static Transition createFadeTransition() {
        // Below API 23 this returns null, so callers must check before setting it as a window
        // transition; the status and navigation bar backgrounds are excluded so they don't fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Fade explode = new Fade();
            explode.excludeTarget(android.R.id.navigationBarBackground, true);
            explode.excludeTarget(android.R.id.statusBarBackground, true);
            return explode;
        } else {
            return null;
        }
    }

    /**
     * Capitalize string.
     *
     * @param input the string to be capitalized
     * @return the string where first letter is capitalized
     */
    public static String capitalize(String input) {
        // Null, empty and whitespace-only input are returned unchanged and untrimmed; otherwise
        // the text is trimmed and only its first character is uppercased, so " hELLO " gives
        // "HELLO".
        if (TextUtils.isEmpty(input) || input.trim().length() == 0) {
            return input;
        }

        input = input.trim();
        char c = input.charAt(0);
        c = Character.toUpperCase(c);
        return c + input.substring(1);
    }

    /**
     * Save login response.
     *
     * @param context                the context
     * @param loginResponse          the login response
     */
    public static void saveLoginResponse(Context context, LoginResponse loginResponse,
                                         boolean isGuestLogin, Map<String, String> clickInfo, String validationType) {

        // A response that isn't logged in leaves every piece of state untouched; the steps below
        // run only for a completed login.
        if (!loginResponse.isLoggedIn) {
            return;
        }

        // Profile fields are copied into the UserStatus singleton, and the cart count is updated,
        // before analytics runs, so later reads in this method see the new user.
        UserStatus.getInstance().setUserEmail(loginResponse.email);
        UserStatus.getInstance().setPhone(loginResponse.phoneNumber);
        UserStatus.getInstance().setLoginStatus(true);
        UserStatus.getInstance().setUserName(loginResponse.userName);
        UserStatus.getInstance().setFirstName(loginResponse.firstName);
        UserStatus.getInstance().setLastName(loginResponse.lastName);
        UserStatus.getInstance().setUserId(loginResponse.userId);
        UserStatus.getInstance().setUserTicket(loginResponse.persistentTicket);
        UserStatus.getInstance().setUuid(loginResponse.uuid);
        UserStatus.getInstance().setUserProfilePhoto(loginResponse.profileImage);
        CartQuantityManager.setCartQuantity(loginResponse.cartItemQty, context);

        String status = loginResponse.mobileStatus;
        // Mobile status is stored, and marked as sent, only when the response carries one;
        // analytics receives the value either way, even when it is null.
        if (status != null) {
            AppRecordData.setMobileStatus(status);
            AppRecordData.setSentMobileStatus(true);
        }

        AnalyticsHelper.getInstance().identifyWithContact(loginResponse.email, loginResponse.phoneNumber, loginResponse.userId,
                loginResponse.userName, status, false);

        // An empty validation type and "Facebook", matched in any case, are both reported as
        // "none" in the login event.
        if(TextUtils.isEmpty(validationType) ||
                validationType.equalsIgnoreCase("Facebook")){
            validationType = null;
        }

        if (!isGuestLogin) {
            AnalyticsHelper tracker = AnalyticsHelper.getInstance();
            // clickInfo is read only for non-guest logins and must not be null then; each missing
            // or empty entry is sent as "none".
            String authenticationType = clickInfo.get("authenticationType");
            String fromScreen = clickInfo.get("fromScreen");
            String fromLocation = clickInfo.get("fromLocation");
            String fromValidationType = clickInfo.get("fromValidationType");
            String fromRedirect = clickInfo.get("fromRedirect");
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("authentication_type", TextUtils.isEmpty(authenticationType) ? "none" : authenticationType);
            properties.put("from_screen", TextUtils.isEmpty(fromScreen) ? "none" : fromScreen);
            properties.put("from_location", TextUtils.isEmpty(fromLocation) ? "none" : fromLocation);
            properties.put("validation_type", TextUtils.isEmpty(validationType) ? "none" : validationType);
            properties.put("from_validation_type", TextUtils.isEmpty(fromValidationType) ? "none" : fromValidationType);
            properties.put("from_redirect", TextUtils.isEmpty(fromRedirect) ? "none" : fromRedirect);
            tracker.trackEvent("customer_logged_in", properties, false, false);
        }

        // The crash-report username is the first and last name joined with no separator.
        FirebaseCrashlytics.getInstance().setCustomKey("username", loginResponse.firstName + loginResponse.lastName);
        FirebaseCrashlytics.getInstance().setCustomKey("email", loginResponse.email);

        // Clearing the guest-data flag comes last, after the user's session and analytics have
        // been set up.
        AppRecordData.setHasGuestData(false);
    }

    public static String normalizeCapitalization(String input) {
        if (!TextUtils.isEmpty(input)) {
            // The whole text is lowercased and then its first character uppercased, so "hELLO
            // wORLD" gives "Hello world"; unlike capitalize it does not trim, and null or empty
            // input gives "".
            String firstLetter = input.toLowerCase().substring(0, 1).toUpperCase();
            return firstLetter + input.toLowerCase().substring(1);
        } else {
            return "";
        }
    }

    /**
     * Create open image intent intent.
     *
     * @return the intent
     */
    public static Intent createOpenImageIntent() {
        Intent intent = new Intent();
        // This opens the document picker for openable local images only; the result comes back as
        // a content uri for getValidImageUri to check.
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("image/*");
        return intent;
    }

    /**
     * Is network available boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            boolean connected = false;

            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    // One network in the CONNECTED state is enough; if the system service is
                    // missing or the lookup throws, connected stays false.
                    NetworkInfo[] networks = cm.getAllNetworkInfo();
                    for (NetworkInfo ni : networks) {
                        if (ni.getState() == android.net.NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            if (!connected) {
                return false;
            }
        }
        // A null context skips the check entirely and reports the network as available.
        return true;
    }

    /**
     * Disable item animations.
     *
     * @param recyclerView the recycler view
     */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        final RecyclerView.ItemAnimator animator;
        // Only change animations are switched off; add, remove and move animations still play, and
        // an animator of another type is left alone.
        if ((animator = recyclerView.getItemAnimator()) instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Gets valid image uri.
     *
     * @param resultCode          the result code
     * @param data                the data
     * @param context             the context
     * @return the valid image uri
     */
    public static Uri getValidImageUri(int resultCode, Intent data, Context context) {
        Uri selectedUri = null;
        // Outside RESULT_OK the result is null; with RESULT_OK the picked uri is returned whether
        // or not it resolves to an existing file, and only an exception while resolving shows the
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            selectedUri = data.getData();
            try {
                String imageUrl = Util.getFilePathFromUri(selectedUri, context);
                if (!TextUtils.isEmpty(imageUrl) && new File(imageUrl).exists()) {
                    return selectedUri;
                }
            } catch (Exception e) {
                ToastHelper.show(context, context.getString(R.string.invalid_image_unable_to_upload),
                        Toast.LENGTH_LONG);
                AppLogger.logException(e);
            }
        }
        return selectedUri;
    }

    public static void setActionBarWhiteBackground(Context context, ActionBar actionBar) {
        actionBar.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
    }

    public static List<String> copyStringList(List<String> entitySet) {
        List<String> list = new ArrayList<>();
        if (entitySet == null || entitySet.size() == 0) {
            return list;
        }
        try {
            // The list is copied by a Gson round trip into a new ArrayList; null or empty input,
            // and any failure, give a new empty list.
            String string = GsonProvider.getInstance().getGson().toJson(entitySet);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            return (List<String>) GsonProvider.getInstance().getGson().fromJson(string, type);
        } catch (Exception e) {
            AppLogger.logException(e);
            return list;
        }
    }

    public static void markCartClicked() {
        // nanoTime is monotonic, so the stored value measures elapsed time and can't be turned
        // into a date.
        Util.cartClickedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }

    public static long getCartClickedTime() {
        return cartClickedTime;
    }

    /**
     * Animate swap views.
     *
     * @param from the from view
     * @param to   the to view
     */
    public static void animateSwapViews(final ViewGroup from, final ViewGroup to) {

        // A from view that isn't visible makes the call a no-op, so calling it twice in a row
        // animates only once.
        if (from.getVisibility() != View.VISIBLE) {
            return;
        }

        // Both offsets use from's height read at call time; a view that hasn't been laid out has
        // height 0, so nothing moves.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(from, "translationY", 0f, -from.getHeight());
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(to, "translationY", from.getHeight(), 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeIn, fadeOut);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the swap ends, from is hidden and to's padding is set to 0 on all
                        // sides.
                        from.setVisibility(View.INVISIBLE);
                        to.setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        // An enabled from view runs the full swap; a disabled one only slides out and is hidden,
        // and to is never animated or touched.
        if (from.isEnabled()) {
            animatorSet.start();
        } else {
            fadeOut.setDuration(500);
            fadeOut.setInterpolator(new DecelerateInterpolator());

            fadeOut.addListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            from.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

            fadeOut.start();
        }
    }

    /**
     * Save device profile.
     *
     * @param context the context
     */
    public static void saveDeviceProfile(Context context) {
        try {
            // The profile is computed only once, guarded by the isDeviceProfileSet flag that is
            // written below.
            if (!AppRecordData.isDeviceProfileSet()) {

                final int androidYear = YearClass.get(context);

                // A year class below 2013 is stored as "low" and every other value as "normal".
                if (androidYear < 2013) {
                    AppRecordData.setDeviceProfile("low");
                } else {
                    AppRecordData.setDeviceProfile("normal");
                }
                AppRecordData.getEditor().putBoolean("isDeviceProfileSet", true);
                AppRecordData.getEditor().apply();
            }
        } catch (Exception e) {
            // On failure the profile falls back to "normal" but the flag stays unset, so the next
            // call tries again.
            AppRecordData.setDeviceProfile("normal");
            AppLogger.logException(e);
        }
    }

    /**
     * Calculates pixel values from density pixel values
     *
     * @param context the context
     * @param dipVal  the dip value
     * @return the int
     */
    public static int dpToPx(Context context, float dipVal) {
        // The result is truncated toward zero, not rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Gets app typeface.
     *
     * @param context the context
     * @param font    the font
     * @return the app typeface
     */
    public static Typeface getAppTypeface(Context context, String font) {
        // Both known names, and any other name, load from the asset path given by the string
        // resources rather than the key; each call creates a new Typeface from the asset.
        switch (font) {
            case "averta-regular.otf":
                return Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.averta_regular));
            case "averta-semibold.otf":
                return Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.averta_semibold));
            default:
                return Typeface.createFromAsset(context.getAssets(),
                        context.getString(R.string.averta_regular));
        }
    }

    /**
     * Format months as years string.
     *
     * @param months the months
     * @return the string
     */
    public static String formatMonthsAsYears(int months) {

        // Results are strings: 0 gives "0 month", and whole years come back as bare numbers with
        // no unit.
        if (months == 0) {
            return ZERO_MONTHS;
        }

        // The remaining months decide the rounding: 24 gives "2", 18 (remainder 6) gives "1.5
        // years", 20 (remainder 8) rounds up to "2", 5 gives "6 months" and 9 gives "1 year".
        int remainder = months % 12;

        if (remainder == 0) {
            return String.valueOf(months / 12);
        } else if (remainder > 6) {
            if (months / 12 > 0) {
                return String.valueOf((months / 12) + 1);
            } else {
                return ONE_YEAR;
            }
        } else {
            if (months / 12 > 0) {
                return (months / 12) + HALF_YEAR;
            } else {
                return SIX_MONTHS;
            }

        }
    }

    public static String formatAmount(double amount) {
        // No fraction digits are kept, and DecimalFormat rounds half-even, so 99.5 gives "100" and
        // 98.5 gives "98".
        return new DecimalFormat("##,##,##,###").format(amount);
    }

    public static String formatAmountFloat(float amount) {
        return new DecimalFormat("##,##,##,###").format(amount);
    }

    public static void setShoppingBagResponse(ShoppingBagResponse response) {
        try {
            // Storing a serialized clone keeps later changes to the caller's object out of the
            // stored copy; if cloning fails, the stored copy is cleared to null.
            shoppingBagResponse = SerializationUtils.clone(response);
        } catch (Exception e) {
            AppLogger.logException(e);
            shoppingBagResponse = null;
        }
    }

    /**
     * Convert from dp to px.
     *
     * @param dp      The value in dp
     * @param context Used to get the display metrics.
     * @return The value in px.
     */
    public static int dpToPxInt(int dp, Context context) {
        // Same conversion as dpToPx for an int dp value, truncated toward zero in the same way: 3
        // dp at density 2.625 is 7.875 and gives 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the status bar color of the window to black.
     *
     * @param window   the window
     * @param activity the activity
     */
    public static void setStatusBarColorBlack(Window window, Activity activity) {
        // A null window is skipped silently, and any failure to set the color is logged, not
        // thrown.
        if (window != null) {
            try {
                window.setStatusBarColor(activity.getResources().getColor(R.color.black));
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Calculates pixel values from scaled pixel values
     *
     * @param context the context
     * @param spVal   the sp value
     * @return the int
     */
    public static int spToPx(Context context, float spVal) {
        // Sp units apply the user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the stored app link data and clears it.
     *
     * @return the String - The stored id or default value ("") if none exists
     */
    public static String consumeStoredId() {
        // Read-then-clear, like consumeCachedString, but for the stored app link data.
        String value = AppRecordData.getAppLinkData();
        AppRecordData.setAppLinkData("",true);
        return value;
    }

    /**
     * This method gets the APP Label from package name
     *
     * @param packageName - package name of the App
     * @param context     - context
     * @return the String - Name of App
     */
    public static String getAppLabel(String packageName, Context context) {
        String packageLabel = "";

        try {

            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(packageName, 0);

            packageLabel = packageManager.
                    getApplicationLabel(applicationInfo).toString();
        } catch (NameNotFoundException e) {
            AppLogger.logException(e);
        }
        // The label is lowercased; a package that isn't installed is logged and gives "".
        return packageLabel.toLowerCase();
    }

    /**
     * This method returns the S3 base folder
     *
     * @param isPost the boolean to get post type
     * @return the String - base folder
     */
    public static String getS3BaseFolder(boolean isPost) {

        AwsInfo awsInfo = AppRecordData.getAwsInfo();

        if (awsInfo != null) {
            // isPost picks the post base folder, and otherwise the customer profile folder;
            // missing AWS info, or a missing folder for the chosen kind, gives null.
            if (isPost && null != awsInfo.bucketS3BaseFolder) {
                return awsInfo.bucketS3BaseFolder;
            } else if (!isPost && null != awsInfo.customerProfileBaseFolder) {
                return awsInfo.customerProfileBaseFolder;
            }
        }
        return null;
    }

    /**
     * This method returns the S3 bucket path
     *
     * @param isPost the boolean to get post type
     * @return the String - bucket path
     */
    public static String getS3BucketPath(boolean isPost) {

        AwsInfo awsInfo = AppRecordData.getAwsInfo();

        // Needs the bucket name and the chosen folder both present; for example, bucket "b1" with
        // folder "posts" gives "b1/posts", and anything missing gives null.
        if (null != awsInfo && null != awsInfo.bucketNameS3 && null != getS3BaseFolder(isPost)) {
            return awsInfo.bucketNameS3 + "/" + getS3BaseFolder(isPost);
        }
        return null;
    }

    public static String getTabLabel(int currentTab) {
        // Tab codes 0, 2, 3 and 4 have labels and any other code gives ""; code 4 is also the cart
        // tab that createCartHomeIntent opens.
        switch (currentTab) {
            case 0:
                return "Discover";
            case 2:
                return "Moments";
            case 4:
                return "Cart";
            case 3:
                return "Me";
            default:
                return "";
        }
    }

    public static String getTabTitle(int tabCode) {
        // Unlike getTabLabel, unknown codes fall back to "Discover", and code 3 is titled
        // "Account" rather than "Me".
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

    public static StringBuffer joinWithComma(List<String> list) {

        // A null list gives null, and so does an empty list, since the buffer is created only for
        // the first element.
        if (list == null) {
            return null;
        }
        StringBuffer commaMergedList = null;

        // The first element starts the buffer and each later one is prefixed with a comma, so [a,
        // b, c] gives "a,b,c"; null elements appear as "null".
        for (int i = 0; i < list.size(); i++) {
            if (commaMergedList != null) {
                commaMergedList.append("," + list.get(i));
            } else {
                commaMergedList = new StringBuffer();
                commaMergedList.append(list.get(i));
            }
        }
        return commaMergedList;
    }

    public static void updateCleverTapProfile(LoginResponse loginResponse) {

        HashMap<String, Object> profileUpdate = new HashMap<String, Object>();

        // The last name is added only after a first name, so a last name alone leaves Name unset.
        String name = "";
        if (!TextUtils.isEmpty(loginResponse.firstName)) {
            name = loginResponse.firstName;

            if (!TextUtils.isEmpty(loginResponse.lastName)) {
                name = name.concat(" ").concat(loginResponse.lastName);
            }
        }

        if (!TextUtils.isEmpty(name)) {
            //CleverTap Default Property
            profileUpdate.put("Name", name);
        }

        if (!TextUtils.isEmpty(loginResponse.userId)) {
            //CleverTap Default Property
            profileUpdate.put("Identity", loginResponse.userId);
        }

        if (!TextUtils.isEmpty(loginResponse.email)) {
            //CleverTap Default Property
            profileUpdate.put("Email", loginResponse.email);
        }

        // The timezone and the three messaging opt-ins are sent on every call, whatever the
        // response contains.
        profileUpdate.put("Tz", "Asia/Kolkata");
        profileUpdate.put("MSG-push", Boolean.TRUE);
        profileUpdate.put("MSG-email", Boolean.TRUE);
        profileUpdate.put("MSG-sms", Boolean.TRUE);

        if (!TextUtils.isEmpty(loginResponse.phoneNumber)) {
            //CleverTap Default Property
            profileUpdate.put("Phone", loginResponse.phoneNumber);
        }

        CleverTapHelpers.CleverTapManager instance = CleverTapHelpers.CleverTapManager.INSTANCE;
        // The profile is pushed only when both the manager instance and its API object exist;
        // otherwise the update is dropped without error.
        if (instance.getInstance() != null) {
            com.clevertap.android.sdk.CleverTapAPI cleverTap = instance.getClevertapAPI();
            if (cleverTap != null) {
                cleverTap.pushProfile(profileUpdate);
            }
        }
    }

    public static String buildShareUrl(String shareUrl, String source, boolean isUser) {

        // The link is built from the shop base, the share path, "/Android" for users, and two
        // fixed utm parameters; a non-empty source is appended as is as utm_campaign, so "p/12",
        // true and "feed" end with "/p/12/Android?...&utm_campaign=feed".
        String url = "https://www.shop.example/" + shareUrl + (isUser ? "/Android" : "") + "?utm_medium=sharing&utm_term=Android";
        if (!TextUtils.isEmpty(source)) {
            return url + "&utm_campaign=" + source;
        } else {
            return url;
        }
    }

    public static void showActionError(Activity context, ActionResponse value, String defaultMessge) {
        // A non-empty default message always wins; after it, a null response gets the generic
        // text.
        if (!TextUtils.isEmpty(defaultMessge)) {
            DialogUtil.showDialogWithButtonResource(context, "Uh-oh!", defaultMessge, null, android.R.string.ok);
        } else if (value == null) {
            DialogUtil.showDialogWithButtonResource(context, "Uh-oh!", "Something went wrong. Let's try again.",
                    null, android.R.string.ok);
        } else if (!TextUtils.isEmpty(value.action) && !value.action.equals("success") &&
                (value.displayType == null || value.displayType.equals("Dialog alert")) &&
                !TextUtils.isEmpty(value.getMessage())) {
            DialogUtil.showSingleButtonDialog(context, value.getMessage());
        } else {
            DialogUtil.showDialogWithButtonResource(context, "Uh-oh!", "Something went wrong. Let's try again.",
                    null, android.R.string.ok);
        }
    }

    public static Intent createCartHomeIntent(Context context, String fromScreen, String fromLocation) {
        // HOME_TAB 4 is the code that getTabLabel and getTabTitle map to "Cart"; the extras tell
        // the home screen which screen and location the user came from.
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("HOME_TAB", 4);
        intent.putExtra("FROM_NEW_CART", true);
        intent.putExtra("FROM_SCREEN", fromScreen);
        intent.putExtra("FROM_LOCATION", fromLocation);
        return intent;
    }

    public static void updateBannerView(ViewGroup view, ViewGroup viewGroup, Context context, TextView textView, int colorRes, String message, boolean enabled, boolean showCloseButton) {
        view.setBackgroundColor(context.getResources().getColor(colorRes));
        textView.setText(message);
        view.setEnabled(enabled);
        // The layout must contain a closeBtn view; its click listener sets the banner to GONE.
        ImageView imageView = view.findViewById(R.id.closeBtn);
        if (showCloseButton) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new BannerClickListener(view, viewGroup, View.GONE));
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The runnable runs one second later on the calling thread's looper, so this must be
        // called from a thread that has one, normally the main thread.
        new Handler().postDelayed(new UpdateBannerRunnable(view, enabled, viewGroup), 1000);
    }

    public static void showDialogItem(DialogDataItem dialogDataItem, Activity activity) {
        if (dialogDataItem == null || activity == null) {
            return;
        }
        try {
            // A dialog needs both title and description, and at least one action; any missing
            // piece makes the call return without showing anything.
            if (TextUtils.isEmpty(dialogDataItem.title) || TextUtils.isEmpty(dialogDataItem.description)) {
                return;
            }
            if (dialogDataItem.leftAction == null && dialogDataItem.rightAction == null) {
                return;
            }
            String label = null;
            // This branch runs when both actions are present and shows the two-action dialog.
            if (dialogDataItem.rightAction != null && dialogDataItem.leftAction != null) {
                if (dialogDataItem.rightAction != null && dialogDataItem.leftAction != null) {
                    String rightLabel = !TextUtils.isEmpty(dialogDataItem.rightAction.label) ? dialogDataItem.rightAction.label : null;
                    if (!TextUtils.isEmpty(dialogDataItem.leftAction.label)) {
                        label = dialogDataItem.leftAction.label;
                    }
                    if (TextUtils.isEmpty(rightLabel) || TextUtils.isEmpty(label)) {
                        return;
                    }
                    // Both buttons need labels, but their links may be null; the left listener
                    // gets code 1 and the right one code 3.
                    String rightLink = !TextUtils.isEmpty(dialogDataItem.rightAction.action) ? dialogDataItem.rightAction.action : null;
                    String leftLink = !TextUtils.isEmpty(dialogDataItem.leftAction.action) ? dialogDataItem.leftAction.action : null;
                    DialogUtil.showTwoButtonDialog(activity, dialogDataItem.title, dialogDataItem.description, new ActionLinkListener(leftLink, activity, 1), label, new ActionLinkListener(rightLink, activity, 3), rightLabel, true);
                    return;
                }
                return;
            }
            // With a single action, the right action's label is preferred over the left one;
            // without any label no dialog is shown.
            if (dialogDataItem.rightAction != null && !TextUtils.isEmpty(dialogDataItem.rightAction.label)) {
                label = dialogDataItem.rightAction.label;
            } else if (dialogDataItem.leftAction != null && !TextUtils.isEmpty(dialogDataItem.leftAction.label)) {
                label = dialogDataItem.leftAction.label;
            }
            if (TextUtils.isEmpty(label)) {
                return;
            }
            // The single-action listener gets the whole item rather than one extracted link.
            DialogUtil.showSingleActionDialog(activity, dialogDataItem.title, dialogDataItem.description, new DialogClickListener(dialogDataItem, activity), label);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public static void startTokenRegistration(Context context, String token) {
        if (context == null) {
            return;
        }
        try {
            // The token is passed to the registration service through the TOKEN extra; a null
            // context is ignored.
            Intent intent = new Intent(context, RegistrationIntentService.class);
            intent.putExtra("TOKEN", token);
            // Any exception from starting the service is logged instead of reaching the caller.
            context.startService(intent);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public static String urlEncode(String value) {
        String encoded = "";
        try {
            if (!TextUtils.isEmpty(value)) {
                // Form encoding in UTF-8: "a b&c" gives "a+b%26c"; null or empty input gives "".
                encoded = URLEncoder.encode(value, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logException(e);
        }
        return encoded;
    }

}
