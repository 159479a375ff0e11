// Stand-in for com.instacart.library.truetime.TrueTime (truetime-android is not served). It keeps
// TrueTime's state and does a real SNTP exchange, but only with the NTP server named by the
// system property "truetime.ntp.host" (e.g. a local test server on 127.0.0.1); the host the app
// asks for is recorded and not contacted. Without that setting initialize() fails, and the app
// keeps using the device clock.
package com.instacart.library.truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {

    private static final TrueTime INSTANCE = new TrueTime();
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MILLIS = 30_000;
    // Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Unix epoch).
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static boolean initialized;
    private static long ntpTimeMillis;
    private static long elapsedAtSyncMillis;

    private String ntpHost = "1.us.pool.ntp.org";

    public static TrueTime build() {
        return INSTANCE;
    }

    public synchronized TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public void initialize() throws IOException {
        String host = System.getProperty("truetime.ntp.host");
        if (host == null || host.isEmpty()) {
            throw new IOException("TrueTime stand-in: no NTP server set (truetime.ntp.host); not contacting " + ntpHost);
        }
        int port = Integer.getInteger("truetime.ntp.port", NTP_PORT);
        byte[] buffer = new byte[48];
        // LI = 0, version 3, mode 3 (client).
        buffer[0] = 0x1B;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            InetAddress address = InetAddress.getByName(host);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);
            // The reply is used as it comes, without the checks on leap indicator, stratum, root
            // delay and dispersion that the real TrueTime SNTP client makes before it accepts a
            // server's time.
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            synchronized (TrueTime.class) {
                ntpTimeMillis = responseTime + clockOffset;
                elapsedAtSyncMillis = responseTicks;
                initialized = true;
            }
        }
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(ntpTimeMillis + (SystemClock.elapsedRealtime() - elapsedAtSyncMillis));
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long timeMillis) {
        long seconds = timeMillis / 1000L + OFFSET_1900_TO_1970;
        long fraction = (timeMillis % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
