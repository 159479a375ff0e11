/*
 * Renders a throwable as its full printed stack trace. It returns an empty string when the
 * throwable is null or when any throwable in its cause chain is an UnknownHostException.
 */
package com.orhanobut.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class j {
    private j() {
    }

    public static String a(Throwable th) {
        if (th == null) {
            return "";
        }
        Throwable th2 = th;
        // Walks the cause chain until it reaches null. A single UnknownHostException anywhere in
        // the chain suppresses the whole trace.
        while (th2 != null) {
            if (!(th2 instanceof UnknownHostException)) {
                th2 = th2.getCause();
            } else {
                return "";
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushing pushes any text still buffered in the PrintWriter into the StringWriter before
        // toString reads it.
        printWriter.flush();
        return stringWriter.toString();
    }
}
