/*
 * Sends a PayU command through PayUApiFactory and routes the reply to a listener callback. The
 * request map holds the command text from a string resource and a ';'-joined parameter string,
 * which can start with the user's credentials. Each reply reaches one of five callbacks: error
 * thrown, HTTP failure, non-success action, failed entry, or success. The text and UPI variants
 * share this path and differ in the entry type and in how entry success is judged.
 */
package in.zennobex.android.model;

import android.content.Context;

import in.zennobex.android.R;
import in.zennobex.android.api.factory.PayUApiFactory;
import in.zennobex.android.api.response.BasePayUTextResponse;
import in.zennobex.android.api.response.BasePayuUPIResponse;
import in.zennobex.android.api.response.PayUResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import java.util.HashMap;

import retrofit2.Response;

public class PayURequestHelper {

  /**
   * Callbacks for text-type PayU replies; the dispatch in getApiPayURequest picks one per reply.
   */
  public static abstract class PayURequestListener<T extends BasePayUTextResponse> {

    public abstract void onPayUSuccess(T response);

    public abstract void onPayUFail(T failureResponse);

    public abstract void onApiFail(PayUResponse failureResponse);

    public abstract void onRequestFail();

    public abstract void onRequestError(Throwable error);
  }

  /**
   * The same five outcomes for UPI replies, typed on BasePayuUPIResponse.
   */
  public static abstract class PayUUPIRequestListener<T extends BasePayuUPIResponse> {

    public abstract void onPayUSuccess(T response);

    public abstract void onPayUFail(T failureResponse);

    public abstract void onApiFail(PayUResponse failureResponse);

    public abstract void onRequestFail();

    public abstract void onRequestError(Throwable error);
  }


  public static <T extends BasePayUTextResponse> void getApiPayURequest(Context context, int stringId,
      Class<T> responseEntry, PayURequestListener payURequestListener, String... params) {
    // Convenience overload that always puts the user credentials first.
    getApiPayURequest(context, stringId, true, responseEntry, payURequestListener, params);
  }

  public static <T extends BasePayUTextResponse> void getApiPayURequest(final Context context, int stringId,
      boolean containUserId, final Class<T> responseEntry, final PayURequestListener payURequestListener,
      String... params) {
    // The map holds two keys: the command text from stringId and the joined param string.
    HashMap<String, Object> map = getParmMap(context, stringId, containUserId, params);
    PayUApiFactory.getInstance().payUService(map, new HSRetrofitCallback<PayUResponse>() {
      @Override
      public void onResponse(Response<PayUResponse> response) {
        // A null response or a non-2xx status goes to onRequestFail without the body being read.
        if (response != null && response.isSuccessful()) {
          // The reply's action must equal "success", ignoring case; otherwise onApiFail receives
          // the body, which may be null.
          if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
            BasePayUTextResponse entryData = (BasePayUTextResponse) response.body().getEntry(responseEntry);
            // Even with a successful action, the entry itself must report isSuccess; a missing
            // entry reaches onPayUFail as null.
            if (entryData != null && entryData.isSuccess()) {
              payURequestListener.onPayUSuccess(entryData);
            } else {
              payURequestListener.onPayUFail(entryData);
            }
          } else {
            payURequestListener.onApiFail(response.body());
          }
        } else {
          payURequestListener.onRequestFail();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // Throwables reported for the call arrive here, kept apart from the HTTP status failures
        // handled in onResponse.
        payURequestListener.onRequestError(throwable);
      }
    });
  }

  public static <T extends BasePayuUPIResponse> void getApiPayUUPIRequest(Context context, int stringId,
      boolean containUserId, final Class<T> responseEntry, final PayUUPIRequestListener payURequestListener,
      String... params) {
    HashMap<String, Object> map = getParmMap(context, stringId, containUserId, params);
    PayUApiFactory.getInstance().payUService(map, new HSRetrofitCallback<PayUResponse>() {
      @Override
      public void onResponse(Response<PayUResponse> response) {
        if (response != null && response.isSuccessful()) {
          if (response.body() != null && "success".equalsIgnoreCase(response.body().action)) {
            BasePayuUPIResponse entryData = (BasePayuUPIResponse) response.body().getEntry(responseEntry);
            // The action was already checked above, so here only a null entry sends the reply to
            // onPayUFail; UPI entries get no isSuccess check.
            if (entryData != null && response.body().action.equalsIgnoreCase("success")) {
              payURequestListener.onPayUSuccess(entryData);
            } else {
              payURequestListener.onPayUFail(entryData);
            }
          } else {
            payURequestListener.onApiFail(response.body());
          }
        } else {
          payURequestListener.onRequestFail();
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        payURequestListener.onRequestError(throwable);
      }
    });
  }

  private static HashMap<String, Object> getParmMap(Context context, int stringId,
      boolean containUserId, String... params) {
    HashMap<String, Object> map = new HashMap<String, Object>();
    // getString throws Resources.NotFoundException if stringId is not a string resource.
    map.put("command", context.getString(stringId));
    map.put("param", getPayUWebServiceRequestParam(context, containUserId, params));
    return map;
  }

  /**
   * Joins the request parameters with ';', putting the user credentials first when requested.
   */
  private static String getPayUWebServiceRequestParam(Context context, boolean containUserId, String... params) {
    StringBuilder stringBuilder = new StringBuilder();
    if (containUserId) {
      // The credential text comes from the R.string.user_credentials format, filled with the
      // current UserStatus user id.
      stringBuilder.append(context.getString(R.string.user_credentials, UserStatus.getInstance().getUserId()));
      stringBuilder.append(";");
    }
    for (String param : params) {
      stringBuilder.append(param);
      stringBuilder.append(";");
    }
    // Each piece is followed by ';' and the last one is cut off: credentials C with params "a" and
    // "b" gives "C;a;b". With no credentials and no params the builder is empty, length - 1 is -1,
    // and substring throws.
    return stringBuilder.substring(0, stringBuilder.length() - 1);
  }
}
