package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.n;
import androidx.media3.exoplayer.source.x;
import androidx.media3.ui.PlayerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.clevertap.android.sdk.y0;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import in.zennobex.android.appupdate.AppUpdateHelper;
import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.data.impl.ratings.RatingsRepositoryImpl;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.domain.request.ratings.RatingsRequest;
import in.zennobex.android.domain.response.ratings.RatingsResponse;
import in.zennobex.android.fragment.homepage.CollectionsFragment;
import in.zennobex.android.interfaces.BannerMarkerCallback;
import in.zennobex.android.listener.ScrollVisibilityListener;
import in.zennobex.android.model.SortingTile;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;
import in.dortarix.hypersdk.core.ClipboardListener;
import in.dortarix.hypersdk.core.DortarixServices;
import in.dortarix.hypersdk.core.PaymentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Each callback casts a_4 and b_3 to its own types. A pair created for one callback throws
 * ClassCastException if a different callback runs.
 */
public final class g implements n.a, com.clevertap.android.sdk.task.i, FileDownloadTask.Callback,
        com.google.android.datatransport.runtime.synchronization.a.a_2, com.google.android.gms.tasks.h, BannerMarkerCallback,
        OnCompleteListener, io.reactivex.functions.n, ScrollVisibilityListener, PageCarouselClickListener,
        ClipboardListener.OnClipboardChangeListener {
    public final Object a_4;

    public final Object b_3;

    public g(Object owner, Object argument) {
        this.a_4 = owner;

        this.b_3 = argument;

    }


    @Override
    public Object apply(Object obj){
        return RatingsRepositoryImpl.mapRatingsResponse((RatingsRepositoryImpl) a_4, (RatingsRequest) b_3, (RatingsResponse) obj);
    }

    @Override
    public void onCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile pageCarouselTile, int actionType, PlayerView playerView) {
        SearchAutocompleteActivity.onCarouselTileClicked((SearchAutocompleteActivity) a_4, (PageCarousel) b_3, pageCarousel, pageCarouselTile);
    }
    @Override
    public void showControls() {
        CollectionsFragment.onSortTileSelected((CollectionsFragment) a_4, (SortingTile) b_3);
    }

    @Override
    public Task e(Object result) {
        return com.google.firebase.remoteconfig.internal.c.a((com.google.firebase.remoteconfig.internal.c) a_4, (com.google.firebase.remoteconfig.internal.d) b_3);
    }
    @Override
    public Object execute() {
        return com.google.android.datatransport.runtime.scheduling.jobscheduling.j.a((com.google.android.datatransport.runtime.scheduling.jobscheduling.j) a_4, (com.google.android.datatransport.runtime.o) b_3);
    }

    @Override
    public void invoke(Object listener) {
        ((b) listener).f((b.a) a_4, (x) b_3);
    }

    @Override
    public void onClipboardChange(ArrayList messageList) {
        PaymentUtils.a((DortarixServices) a_4, (String) b_3, messageList);
    }

    @Override
    public void onComplete(Task task) {
        AppUpdateHelper.onUpdateInfoResult((AppUpdateHelper) a_4, (Function1) b_3, task);
    }

    /**
     * Only a NullPointerException is caught. Any other exception propagates and skips both V
     * calls.
     */
    @Override
    public void onSuccess(Object obj) {
        ReferrerDetails referrerDetails = (ReferrerDetails) obj;
        com.clevertap.android.sdk.a core = ((com.clevertap.android.sdk.c) a_4).b;
        try {
            String installReferrer = referrerDetails.getInstallReferrer();
            // These setters run before V(true), so V(true) is reached only if none of them throws.
            com.clevertap.android.sdk.a.a(core).a0(referrerDetails.getReferrerClickTimestampSeconds());
            com.clevertap.android.sdk.a.a(core).J(referrerDetails.getInstallBeginTimestampSeconds());
            com.clevertap.android.sdk.a.e(core).B(installReferrer);
            com.clevertap.android.sdk.a.a(core).V(true);
            y0 logger = com.clevertap.android.sdk.a.c(core).z();
            String tag = com.clevertap.android.sdk.a.c(core).d();
            // The log call is static; this line only makes a null logger throw, which inside the
            // try is caught by the handler below.
            Objects.requireNonNull(logger);
            y0.e(tag, "Install Referrer data set [Referrer URL-" + installReferrer + "]");
        } catch (NullPointerException exception) {
            y0 logger = com.clevertap.android.sdk.a.c(core).z();
            String tag = com.clevertap.android.sdk.a.c(core).d();
            Objects.requireNonNull(logger);
            // The message carries only the exception text; no referrer data has been confirmed at
            // this point.
            y0.e(tag, "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + exception.getMessage());
            ((InstallReferrerClient) b_3).endConnection();
            com.clevertap.android.sdk.a.a(core).V(false);
        }
    }

    @Override
    public void onComplete(File file) {
        // b is reached through a null Companion reference
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) a_4, (Model) b_3, file);
    }
}
