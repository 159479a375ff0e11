/*
 * Provides one lazily created shared object for the ITC data. getITCData enqueues the network
 * request with the caller's callback, while getItcResponse builds a response locally from a fixed
 * JSON literal and sends no request. getInstance is synchronized as a whole, and makeNull clears
 * the instance so the next call rebuilds it.
 */
package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.ITCResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.api.rest.ITCApi;
import in.zennobex.android.common.util.GsonProvider;

public class ITCApiFactory {

  private static ITCApiFactory itcApiFactory;
  private ITCApi itcApi = RetrofitApiBuilder.getInstance().getRetrofitClient().create(ITCApi.class);

  public static synchronized ITCApiFactory getInstance() {
    if (itcApiFactory == null) {
      itcApiFactory = new ITCApiFactory();
    }
    return itcApiFactory;
  }

  private ITCApiFactory() {
  }

  public void getITCData(HSRetrofitCallback<ITCResponse> callback) {
    itcApi.getITCData().enqueue(callback);
  }

  public ITCResponse getItcResponse() {

    // Parses the literal with the shared Gson into an ITCResponse whose action is success and
    // whose gender list holds two entries, Girl and Boy. Each entry carries an image and a
    // genderAgeSegment query parameter, and a new object is built on every call.
    ITCResponse response = GsonProvider.getInstance().getGson().fromJson("{\n" +
        "    \"action\": \"success\",\n" +
        "    \"genderList\": [\n" +
        "        {\n" +
        "            \"displayName\": \"Girl\",\n" +
        "            \"name\": \"Girl\",\n" +
        "            \"imageUrl\": \"https://static.kidsshop.example/onboarding_girl.png\",\n" +
        "            \"queryParams\": {\n" +
        "                \"genderAgeSegment\": \"Girl's\"\n" +
        "            }\n" +
        "        },\n" +
        "        {\n" +
        "            \"displayName\": \"Boy\",\n" +
        "            \"name\": \"Boy\",\n" +
        "            \"imageUrl\": \"https://static.kidsshop.example/onboarding_boy.png\",\n" +
        "            \"queryParams\": {\n" +
        "                \"genderAgeSegment\": \"Boy's\"\n" +
        "            }\n" +
        "        }\n" +
        "    ]\n" +
        "}", ITCResponse.class);

    return response;
  }

  public static synchronized void makeNull() {
    itcApiFactory = null;
  }
}
