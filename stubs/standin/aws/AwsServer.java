/*
 * Stands in for the two AWS services the app's photo uploads reach through the AWS Android SDK (util/AmazonS3Util:
 * Cognito credentials, AmazonS3Client, TransferUtility), which cannot be had here. Amazon Cognito Identity is a sign-in
 * service: a plain stand-in for the two calls the SDK's credentials provider makes, GetId (a new identity) and
 * GetCredentialsForIdentity (temporary keys for it). Amazon S3 gets a working replacement for the one call a transfer
 * makes, PutObject: it keeps the decoded bytes by bucket and key and answers their MD5 as the ETag, as S3 does; the
 * shop stand-in's image host serves what is kept here. One HTTP server on 127.0.0.1 for the whole JVM, since the SDK
 * reads its regions file (regionsFile(), named by the system property com.amazonaws.regions.RegionUtils.fileOverride)
 * once.
 */
package standin.aws;

import com.amazonaws.regions.Regions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** The AWS stand-in server. {@link #start()} starts it once per JVM and answers it after. */
public final class AwsServer {

    private static AwsServer running;
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    private AwsServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on a free port of 127.0.0.1 (the first call only) and answers it. */
    public static synchronized AwsServer start() throws IOException {
        if (running == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.setExecutor(Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "aws-standin");
                t.setDaemon(true);
                return t;
            }));
            running = new AwsServer(http);
            http.createContext("/", running::serve);
            http.start();
        }
        return running;
    }

    /** The bytes put to bucket and key, or null when nothing was put there. */
    public static byte[] object(String bucket, String key) {
        return OBJECTS.get(bucket + "/" + key);
    }

    /**
     * Writes the SDK's regions file: every region the SDK knows, with S3 and Cognito Identity at this server. The SDK's
     * setRegion drops the scheme of a region's hostname and puts the client's protocol in front of the bare host (HTTPS:
     * the app's clients keep the default configuration, and the SDK has no other setting for it), unless a "://" is
     * still there; so the hostname names the plain-HTTP scheme twice, and the one left after the drop is kept.
     */
    public Path regionsFile() throws IOException {
        String host = "http://http://127.0.0.1:" + http.getAddress().getPort();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<XML>\n<Regions>\n");
        for (Regions region : Regions.values()) {
            xml.append("<Region><Name>").append(region.getName()).append("</Name><Domain>amazonaws.com</Domain>\n");
            for (String service : new String[] {"s3", "cognito-identity"}) {
                xml.append("  <Endpoint><ServiceName>").append(service).append("</ServiceName><Http>true</Http>")
                        .append("<Https>true</Https><Hostname>").append(host).append("</Hostname></Endpoint>\n");
            }
            xml.append("</Region>\n");
        }
        Path file = Files.createTempFile("aws-regions", ".xml");
        file.toFile().deleteOnExit();
        return Files.write(file, xml.append("</Regions>\n</XML>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Unlike S3, which checks each request's SigV4 signature and also serves GET, HEAD and DELETE,
     * this server takes only Cognito POSTs and PUTs, unchecked; any other request gets 405.
     */
    private void serve(HttpExchange ex) throws IOException {
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        if ("POST".equals(ex.getRequestMethod()) && target != null && target.startsWith("AWSCognitoIdentityService.")) {
            cognito(ex, target.substring(target.indexOf('.') + 1));
        } else if ("PUT".equals(ex.getRequestMethod())) {
            putObject(ex);
        } else {
            ex.sendResponseHeaders(405, -1);
            ex.close();
        }
    }

    /** Cognito Identity (JSON 1.1 protocol): GetId answers a new identity, GetCredentialsForIdentity keys for one hour. */
    private void cognito(HttpExchange ex, String operation) throws IOException {
        JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonObject answer = new JsonObject();
        int status = 200;
        if ("GetId".equals(operation)) {
            answer.addProperty("IdentityId", "local:" + UUID.randomUUID());
        } else if ("GetCredentialsForIdentity".equals(operation)) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + new BigInteger(80, random).toString(36).toUpperCase());
            credentials.addProperty("SecretKey", new BigInteger(200, random).toString(36));
            credentials.addProperty("SessionToken", new BigInteger(400, random).toString(36));
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            answer.add("IdentityId", body.get("IdentityId"));
            answer.add("Credentials", credentials);
        } else {
            status = 400;
            answer.addProperty("__type", "UnknownOperationException");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** S3 PutObject, path-style (/bucket/key): keeps the bytes, decoded from aws-chunked when the SDK streams them so. */
    private void putObject(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        // Any bucket is taken without having to exist first, where S3 answers NoSuchBucket. A
        // virtual-hosted request, with the bucket in the Host header, is split here at its key's
        // first slash, or gets 400 when the key has none.
        if (slash <= 0 || slash == path.length() - 1) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        if (sha != null && sha.startsWith("STREAMING-")) {
            body = dechunk(body);
        }
        OBJECTS.put(path, body);
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    /** The data of an aws-chunked body: chunks "hex-size;chunk-signature=...\r\n" + data + "\r\n", up to a 0-size one. */
    private static byte[] dechunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') {
                lineEnd++;
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            // Chunk signatures are not checked here, unlike S3, which verifies each one; only the
            // hex sizes steer the loop.
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
