/*
 * Holds the app build, identifier and version strings; toString prints them under the label App
 * rather than AppInfo.
 */
package com.payu.crashlogger.request

/**
 * App information
 */
data class AppInfo(
    val app_build: String,

    val app_identifier: String,

    val app_version: String
) {
    override fun toString(): String =
        "App(app_build=$app_build, app_identifier=$app_identifier, app_version=$app_version)"
}
