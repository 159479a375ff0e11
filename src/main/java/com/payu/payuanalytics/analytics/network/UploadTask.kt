/*
 * Sends one analytics payload: it optionally logs the payload in chunks, then builds a Ktor client
 * with full logging. BaseAnalytics shapes the POST request from the payload, and the response goes
 * back to BaseAnalytics. Any throwable along the way ends in onEventsLoggedFailed.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.BaseAnalytics
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.Logger
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.util.InternalAPI

internal class UploadTask(
    private val baseAnalytics: BaseAnalytics,
    private val postData: String,
    private val enabled:Boolean = false) {

    // Logs the message in chunks of at most 4000 characters
    private fun logChunked(msg:String) {
        // enabled defaults to false, so nothing is logged unless the caller opts in.
        if (enabled) {
            // A 9000-character message logs as 4000, 4000 and 1000 characters, each prefixed, by
            // recursing on the remainder.
            if (msg.length > 4000) {
                Logger.DEFAULT.log("KMM LOG FINAL" + msg.substring(0, 4000))
                logChunked(msg.substring(4000))
            } else {
                Logger.DEFAULT.log("KMM LOG FINAL" + msg)
            }
        }
    }
    @OptIn(InternalAPI::class)
    internal suspend fun push() {
        try {
            logChunked(this.postData)
            val client = HttpClient {
                install(io.ktor.client.features.logging.Logging, LoggingInstaller)
            }
            try {
                val builder = baseAnalytics.generateHttpRequest(HttpRequestBuilder(), postData.toString())
                client.post<HttpResponse>(builder).let {
                    baseAnalytics.sendForScrapping(it)
                }
            } finally {
                // The client closes after the post whether it succeeded or threw, before the outer
                // catch runs.
                client.close()
            }
        }
        catch (e : Throwable){
            baseAnalytics.onEventsLoggedFailed()
        }
    }
}
