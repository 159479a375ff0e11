/*
 * Carries raw JSON text and turns it into a typed entry on request.
 */
package in.zennobex.android.api.response;

import android.text.TextUtils;

import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.util.CrashLogger;

public class PayUResponse<T> extends ActionResponse {
    public String responseText;

    /**
     * Parses responseText into entryClass with the shared Gson instance. Null or empty text
     * returns null. Any exception during parsing is logged through CrashLogger and also returns
     * null, so callers must handle null.
     */
    public T getEntry(Class<T> entryClass) {
        try {
            if (TextUtils.isEmpty(responseText)) {
                return null;
            }
            return (T) GsonProvider.getInstance().getGson().fromJson(responseText, entryClass);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        return null;
    }
}
