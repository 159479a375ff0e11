/*
 * Data-source contract for the filter screen. It fetches the filter set for a map of query
 * parameters and runs a pin code check, and both results are wrapped in UiResult.
 */
package in.zennobex.android.plpfilters.domain;

import in.zennobex.android.plpfilters.domain.model.PinCodeCheckResponse;

import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.plpfilters.domain.model.PlpFilter;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PlpFilterRepository {
  /**
   * Suspend-style signature: the result is either returned directly or delivered through
   * continuation.
   */
  Object getFilters(@NotNull Map<String, ? extends Object> filterParams, @NotNull Continuation<? super UiResult<PlpFilter>> continuation);

  /**
   * Plain blocking signature, unlike getFilters: the result comes back directly.
   */
  UiResult<PinCodeCheckResponse> getPinCodeEdd(@NotNull Map<String, ? extends Object> params);
}
