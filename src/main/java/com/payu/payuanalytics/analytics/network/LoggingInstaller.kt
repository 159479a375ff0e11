/*
 * Configures Ktor client logging to write every request and response detail through the default
 * logger.
 */
package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging

internal val LoggingInstaller:  Logging.Config.() -> Unit = {
    logger = Logger.DEFAULT
    level = LogLevel.ALL
}
