/*
 * Gson type token for a String-to-String map, used when getSize parses saved sizes.
 */
package in.zennobex.android.db;

import java.util.Map;

class StringMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String,String>> {
    public StringMapTypeToken() {}
}
