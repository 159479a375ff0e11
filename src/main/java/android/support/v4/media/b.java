/*
 * Bundles many unrelated callback interfaces into one class, with the int kind, fixed at
 * construction, choosing what the shared callbacks do. invoke casts its argument to an analytics
 * listener and only null-checks it whatever the kind, while onCompleted sends the flag to one of
 * two SDK handlers. The remaining interface methods ignore kind and delegate directly. Static
 * helpers do small bit tests, integer arithmetic and StringBuilder concatenation, and they share
 * no state with instances.
 */
package android.support.v4.media;

import androidx.compose.runtime.s0;
import androidx.media3.common.r;
import androidx.media3.common.util.n;
import androidx.media3.datasource.cache.e;
import androidx.media3.exoplayer.drm.h;
import androidx.media3.exoplayer.drm.k;
import androidx.media3.exoplayer.g;
import androidx.media3.extractor.j;
import androidx.transition.Transition;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.y0;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.UUID;

public final class b implements e, n.a, h.c, j.a.a_2, Transition.g, FeatureManager.Callback {

    // Selects which behaviour the shared callback methods perform.
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 15 for this event-only form, so invoke takes its case 15 branch.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event) {
        this.kind = 15;
    }

    /**
     * Fixes kind at 19 whatever the int passed.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event, int value) {
        this.kind = 19;
    }

    /**
     * Fixes kind at 20 whatever the two ints passed.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event, int first, int second) {
        this.kind = 20;
    }

    /**
     * Fixes kind at 18.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event, androidx.media3.common.o extra, g other) {
        this.kind = 18;
    }

    /**
     * Fixes kind at 13.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event, r extra, int value) {
        this.kind = 13;
    }

    /**
     * Here and in the next constructor the caller supplies kind directly.
     */
    public b(androidx.media3.exoplayer.analytics.b.a event, Object extra, int kind) {
        this.kind = kind;
    }

    public b(androidx.media3.exoplayer.analytics.b.a event, boolean flag, int value, int kind) {
        this.kind = kind;
    }

    // True when the low three bits equal 4, or equal 3 while the flag is set.
    public static boolean matchesLowBits(int value, boolean allowThree) {
        // Masking with 7 keeps values 0 to 7; for example 12 gives 4 and always matches, while 11
        // gives 3 and matches only when allowThree is true.
        int lowBits = value & 7;
        return lowBits == 4 || (allowThree && lowBits == 3);
    }

    public static int combineFlags(int first, int second, int third, int fourth) {
        // Bit 128 is always set in the result; for example 1, 2, 4, 8 gives 1|2|4|128|8 = 143.
        return first | second | third | 128 | fourth;
    }

    public static int offsetProduct(int value, int offset, int factor, int base) {
        // Example: value 10, offset 2, factor 3, base 1 gives (8 * 3) + 1 = 25.
        return ((value - offset) * factor) + base;
    }

    public static int scaledSum(int value, int divisor, int factor, int base) {
        // Integer division truncates before scaling, so value 7, divisor 2, factor 3, base 1 gives
        // 3 * 3 + 1 = 10, not 11.5.
        return ((value / divisor) * factor) + base;
    }

    public static int offsetQuotient(int value, int offset, int divisor, int base) {
        // Truncates after subtracting: value 10, offset 1, divisor 4, base 2 gives 9 / 4 = 2, plus
        // 2 = 4.
        return ((value - offset) / divisor) + base;
    }

    public static String prefixInt(int value, String suffix) {
        // The number comes first, so 5 and "px" give "5px".
        return value + suffix;
    }

    public static String appendLong(long value, String prefix) {
        // The prefix comes first, so 42 and "id=" give "id=42".
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, including anything appended
     * before this call.
     */
    public static String appendIntAndString(String str, int i, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String concat(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendStrings(String first, String second, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String text, char ch) {
        sb.append(text);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendListAndString(StringBuilder sb, List list, String suffix) {
        // The list is appended through its string form.
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static void logForConfig(CleverTapInstanceConfig config, y0 logger, String message) {
        // The tag comes from the config, and the message is logged through the static y0.e rather
        // than through the logger instance.
        String tag = config.d();
        // Throws NullPointerException if logger is null, before anything is logged.
        logger.getClass();
        y0.e(tag, message);
    }

    /**
     * Returns nothing; the caller reads the builder, which receives first, second, number, third
     * in that order.
     */
    public static void appendWithInteger(Integer number, String first, String second, String third, StringBuilder sb) {
        sb.append(first);
        sb.append(second);
        sb.append(number);
        sb.append(third);
    }

    public static void appendAndFail(StringBuilder sb, int value, String first, String second, String third) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        s0.b(sb.toString());
        // If s0.b returns, throwing null raises a NullPointerException, so this method never
        // completes normally.
        throw null;
    }

    @Override // androidx.media3.extractor.j.a.a_2
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Uses reflection to call FlacLibrary.isAvailable; only a Boolean TRUE result yields
        // FlacExtractor's single-int constructor, otherwise null. Reflection exceptions propagate
        // to the caller.
        return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(androidx.media3.extractor.n.class).getConstructor(Integer.TYPE) : null;
    }

    @Override // androidx.media3.exoplayer.drm.h.c
    public h b(UUID uuid) {
        // Passes the UUID unchanged to k.n and returns its result.
        return k.n(uuid);
    }

    @Override // androidx.transition.o.g
    public void d(Transition.f listener, Transition transition, boolean flag) {
        // Ignores the transition and flag and only calls a() on the listener.
        listener.a();
    }

    @Override // androidx.media3.common.util.n.a
    public void invoke(Object obj) {
        int currentKind = this.kind;
        // Throws ClassCastException if obj is not an analytics listener.
        androidx.media3.exoplayer.analytics.b listener = (androidx.media3.exoplayer.analytics.b) obj;
        // Every branch does the same null check on the listener, so kind does not change the
        // outcome here.
        switch (currentKind) {
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        // Kind 28 routes the flag to FacebookSdk.b; any other kind, including 0, goes to
        // AppEventsManager$start$1.j.
        switch (this.kind) {
            case 28:
                FacebookSdk.b(enabled);
                return;
            default:
                AppEventsManager$start$1.j(enabled);
                return;
        }
    }
}
