package in.zennobex.android.domain.repository;

import in.zennobex.android.api.response.HomePageResponse;
import in.zennobex.android.components.base.UiResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * getComponents is a suspend function; params feed the home page request.
 */
public interface HomeRepository {
    Object getComponents(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<HomePageResponse>> completion);
}
