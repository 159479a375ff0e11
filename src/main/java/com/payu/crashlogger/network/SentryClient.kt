/*
 * Posts a JSON payload to a Sentry endpoint over HTTPS and returns a JSON value describing the
 * outcome. Setup and writing the body happen first; any failure there clears the connection, so
 * the second phase only logs it. Otherwise the status is read: 200 parses the response body into
 * JSON, any other code returns the payload passed in, and a read or parse failure returns null.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.CrashLogger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object SentryClient {

    /**
     * Sends logs to the Sentry server.
     *
     * @param serverUrl  URL to send the logs to.
     * @param secretKey  Authorization secret key.
     * @param jsonObj    Data in logs format.
     */
    fun postEvent(serverUrl: String, secretKey: String, jsonObj: JSONObject?): JSONObject? {
        var urlConnection: HttpsURLConnection? = null
        // Starts as an empty object, which is what the caller gets back when setup or writing
        // failed.
        var jsonResponse: JSONObject? = JSONObject()

        val data = jsonObj?.toString()

        var outputStream: OutputStream? = null
        try {
            val url = URL(serverUrl)
            urlConnection = url.openConnection() as HttpsURLConnection
            urlConnection.doOutput = true
            urlConnection.requestMethod = "POST"
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            urlConnection.setRequestProperty("X-Sentry-Auth", "Sentry sentry_version=7,sentry_client=com.payu.crashlogger/1.1.12,sentry_key=$secretKey")

            // With a null payload no body is written, yet the status is still requested below.
            data?.let {
                val bytes = it.toByteArray()
                urlConnection.setRequestProperty("Content-Length", bytes.size.toString())
                outputStream = urlConnection.outputStream
                outputStream?.write(bytes)
            }
        } catch (e: Exception) {
            CrashLogger.log("Ex ${e.message}")
            // Clearing the connection sends control to the "Http null" branch and keeps the
            // empty-object result.
            urlConnection = null
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                CrashLogger.log("Ex ${e.message}")
            }
        }

        when (urlConnection) {
            null -> {
                CrashLogger.log("Http null")
            }
            else -> {
                CrashLogger.log("Http Call to Server")
                var `is`: BufferedInputStream? = null
                try {
                    // Reading responseCode sends the request and waits for the server's status.
                    val responseCode = urlConnection.responseCode
                    if (responseCode != 200) {
                        // A non-200 status returns the payload that was passed in rather than a
                        // server reply.
                        jsonResponse = jsonObj
                        CrashLogger.log("Error ")
                    } else {
                        `is` = BufferedInputStream(urlConnection.inputStream)
                        val responseBody = `is`.readStream()
                        jsonResponse = JSONObject(responseBody)
                        CrashLogger.log("Data $responseBody")
                        CrashLogger.log("response $jsonResponse")
                        CrashLogger.log("Http Response $responseCode")
                    }
                } catch (e: Exception) {
                    jsonResponse = null
                    CrashLogger.log("Ex ${e.message}")
                } finally {
                    try {
                        `is`?.close()
                    } catch (e: IOException) {
                        CrashLogger.log("Ex ${e.message}")
                    }
                }
            }
        }

        return jsonResponse
    }

    /**
     * Reads the whole stream into a string.
     */
    fun BufferedInputStream.readStream(): String {
        // Lines are joined without separators; for a JSON body this drops only whitespace between
        // tokens.
        val reader = BufferedReader(InputStreamReader(this))
        val result = StringBuilder()
        reader.forEachLine { result.append(it) }
        return result.toString()
    }
}
