/*
 * A Gson type token for Object, so JSON parses into plain maps and lists.
 */
package in.zennobex.android.model.homepage;

import com.google.gson.reflect.TypeToken;

public final class ToDomainLayerTypeToken extends TypeToken<Object> {
}
