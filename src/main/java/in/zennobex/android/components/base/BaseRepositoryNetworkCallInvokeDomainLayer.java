/*
 * Declares an empty subclass of Gson's TypeToken, adding no members.
 */
package in.zennobex.android.components.base;

import com.google.gson.reflect.TypeToken;

public final class BaseRepositoryNetworkCallInvokeDomainLayer extends TypeToken {
}
