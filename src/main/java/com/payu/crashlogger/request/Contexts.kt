package com.payu.crashlogger.request

/**
 * App, device and OS contexts
 */
data class Contexts(
    val app: AppInfo,

    val device: Device,

    val os: OsInfo
)
