/*
 * Holds the helpers the misc tests share. startApp starts a ShopServer and points the app at it.
 * signIn logs in over HTTP and stores the reply the way the app does. call sends any request to
 * the server from outside the app. Tests call startApp first, since the other two need its server.
 */
package in.zennobex.android.misc;

import com.google.gson.Gson;

import in.zennobex.android.AppTestSupport;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.util.AppUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import standin.server.ShopServer;

/** Shared steps of the misc-job tests: the app started on a stand-in server, a signed-in shopper, the server asked. */
final class MiscScreens {

    private MiscScreens() {
    }

    static ShopServer startApp() throws Exception {
        // Port 0 is passed as is; callers never name a port and reach the server only through
        // baseUrl.
        ShopServer server = ShopServer.start(0);
        AppTestSupport.startApp(server);
        return server;
    }

    /** Asha signs in with her password, and the app keeps the reply as its login screens do. */
    static void signIn(ShopServer server) throws Exception {
        String reply = call(server, "POST", "customer/login/v2", "{\"loginId\":\"asha.rao@mail.example\",\"password\":\"bloom-2025\"}");
        // Saving the parsed LoginResponse puts the app in the signed-in state without going
        // through its screens.
        AppUtils.saveLoginResponse(new Gson().fromJson(reply, LoginResponse.class));
    }

    /** Asks the server as another client would (the shopper elsewhere, or checking what it holds). */
    static String call(ShopServer server, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // A null body sends no content and no Content-Type, as the GET and DELETE calls need.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For a status of 400 or more the error stream is read instead, so a failing request still
        // returns its body as text rather than throwing, and callers assert on whatever came back.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
