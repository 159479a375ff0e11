/*
 * Declares one suspending lookup that takes a string query map and yields a UiResult wrapping an
 * ActionResult that holds a ShopByData list.
 */
package in.zennobex.android.data.repository;

import in.zennobex.android.components.base.ActionResult;
import in.zennobex.android.components.base.UiResult;
import in.zennobex.android.model.homepage.ShopByData;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ShopByRepository {
    /**
     * Seen from Java, this is a Kotlin suspend function: the caller passes a Continuation, and the
     * returned Object is either the result or the coroutine suspension marker.
     */
    Object getShopByData(@NotNull HashMap<String, String> queryMap,
            @NotNull Continuation<? super UiResult<ActionResult<List<ShopByData>>>> continuation);
}
