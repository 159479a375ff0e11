package in.zennobex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.payu.crashlogger.network.SentryClient;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 21: PayU's crash logger posts an event to the Sentry store URL it is given, signed with the key, and
 * answers the store's reply; a refused event comes back as it was sent. The store is a local HTTPS endpoint
 * with its own certificate, trusted as a device trusts its CA store. A plain application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayUSentryTest {

    @Test
    public void eventIsPostedToTheStoreAndItsReplyAnswered() throws Exception {
        File keys = Files.createTempDirectory("sentry").resolve("store.p12").toFile();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "store",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "sentry-pass").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "sentry-pass".toCharArray());
        }
        KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        km.init(store, "sentry-pass".toCharArray());
        TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tm.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        AtomicReference<String> auth = new AtomicReference<>();
        AtomicReference<String> received = new AtomicReference<>();
        HttpsServer sentry = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sentry.setHttpsConfigurator(new HttpsConfigurator(tls));
        sentry.createContext("/api/7/store/", ex -> {
            auth.set(ex.getRequestHeaders().getFirst("X-Sentry-Auth"));
            received.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean accepted = received.get().contains("\"event_id\"");
            byte[] reply = (accepted ? "{\"id\":\"" + com.google.gson.JsonParser.parseString(received.get()).getAsJsonObject().get("event_id").getAsString() + "\"}" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(accepted ? 200 : 400, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        sentry.start();
        try {
            String url = "https://127.0.0.1:" + sentry.getAddress().getPort() + "/api/7/store/";
            JSONObject event = new JSONObject().put("event_id", "5f0c1a2b3c4d4e5f8a9b0c1d2e3f4a5b").put("level", "error")
                    .put("message", "UPI intent failed");

            JSONObject reply = SentryClient.INSTANCE.postEvent(url, "public-key-1", event);

            assertEquals("5f0c1a2b3c4d4e5f8a9b0c1d2e3f4a5b", reply.getString("id"));
            assertEquals(event.toString(), received.get());
            assertTrue(auth.get(), auth.get().endsWith("sentry_key=public-key-1"));
            JSONObject refused = new JSONObject().put("message", "no id");
            assertEquals(refused.toString(), SentryClient.INSTANCE.postEvent(url, "public-key-1", refused).toString());
        } finally {
            sentry.stop(0);
        }
    }
}
