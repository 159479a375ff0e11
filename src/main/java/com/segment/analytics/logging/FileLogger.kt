/*
 * Formats analytics events as bordered text tables and appends them to a log file under the public
 * Documents directory; it can also delete that file. The static entry points forward to a private
 * instance. Work is launched on GlobalScope with the single-thread FileLoggerDispatcher, so writes
 * and deletes run one at a time in the order they were submitted. Column widths are 25 for keys
 * and 40 for values, and each row is 68 characters between its outer borders.
 */
package com.segment.analytics.logging

import android.content.Context
import android.os.Environment
import com.segment.analytics.Properties
import `in`.zennobex.android.common.util.AppPreferences
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FileLogger private constructor() {
    companion object {
        private const val TIME_STAMP_FORMAT = "dd-MM-yyyy HH:mm:ss"
        const val LOGGING_FILE_PATH = "/examplestore"
        const val LOG_FILE_NAME = "app_logs.txt"

        // No logger instance is handed out, so every logging call is a no-op.
        private val instance: FileLogger?
            get() {
                // This getter runs on every public call, reading the preference each time while
                // still returning null.
                AppPreferences.enableFileLogging
                return null
            }


        private const val HEADER_WIDTH = 12
        private const val VALUE_COLUMN_WIDTH = 40
        private const val KEY_COLUMN_WIDTH = 25

        /** exposed function for external consumers */
        @JvmStatic
        fun log(event: String, properties: Properties?, timestamp: Date) {
            instance?.logImpl(event, properties, timestamp)
        }

        @JvmStatic
        fun openFileLoggingLocation(context: Context) {
            instance?.openFileLoggingLocationImpl(context)
        }

        @JvmStatic
        fun deleteLogFile() {
            instance?.deleteLogFileImpl()
        }
    }

    object Holder {
        val instance: FileLogger = FileLogger()
    }

    /**
     * GlobalScope jobs are not tied to any lifecycle, so a queued write still runs after its
     * caller is gone.
     */
    private val scope = GlobalScope
    private val dispatcher = FileLoggerDispatcher.dispatcher

    private val noPropertiesColumn by lazy {
        "|${" No properties".pad(KEY_COLUMN_WIDTH + VALUE_COLUMN_WIDTH)}|"
    }

    /**
     * There are 26 dashes because a key cell is a space plus 25 padded characters, and 41 because
     * a value cell is a space plus 40.
     */
    private val separator by lazy {
        "|${"-".repeat(24 + 2)}|${"-".repeat(VALUE_COLUMN_WIDTH + 1)}|"
    }

    private val fullSeparator by lazy {
        "|${"-".repeat(KEY_COLUMN_WIDTH + VALUE_COLUMN_WIDTH + 3)}|"
    }

    /**
     * The formatter is used only in writeLogToFile, which runs on the dispatcher's one thread.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(TIME_STAMP_FORMAT, Locale.getDefault())
    }

    private val workingFile by lazy {
        getPublicLogFile()
    }

    private fun logImpl(event: String, properties: Properties?, timestamp: Date) {
        scope.launch(dispatcher) {
            writeLogToFile(event, properties, timestamp)
        }
    }

    private fun writeLogToFile(event: String, properties: Properties?, timestamp: Date) {
        val timestampFormat = dateFormat.format(timestamp)

        // Build the entire log entry in a single StringBuilder
        val logContent = StringBuilder().apply {
            // Header
            appendLine(fullSeparator)
            // The label is padded to 12 and the line to 67; with the leading space it fills 68.
            // padEnd never truncates, so a long event pushes the right border outward.
            appendLine("| ${"${"Event".pad(HEADER_WIDTH)}: $event".pad(KEY_COLUMN_WIDTH + VALUE_COLUMN_WIDTH + 2)}|")
            appendLine(fullSeparator)
            appendLine("| ${"${"Timestamp".pad(HEADER_WIDTH)}: $timestampFormat".pad(KEY_COLUMN_WIDTH + VALUE_COLUMN_WIDTH + 2)}|")
            appendLine(fullSeparator)

            // Properties table header
            appendLine("| ${"Property".pad(KEY_COLUMN_WIDTH)}| ${"Value".pad(VALUE_COLUMN_WIDTH)}|")
            appendLine(separator)

            // Properties table content
            properties?.keys?.joinTo(
                buffer = this,
                separator = "\n$separator\n"
            ) { key ->
                "| ${
                    key.toString().pad(KEY_COLUMN_WIDTH)
                }| ${
                    properties[key]?.toString()?.pad(VALUE_COLUMN_WIDTH) ?: "null"
                }|"
            } ?: run {
                append(noPropertiesColumn)
            }
            // joinTo puts separators only between rows, so this ends the last row.
            appendLine()

            appendLine(separator)
        }.toString().trimIndent()


        try {
            // Append mode adds each entry after the previous ones, and FileWriter creates the file
            // if it is missing. An IOException is printed and the entry is lost.
            FileWriter(workingFile, true).use { writer ->
                writer.append("$logContent\n\n\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Suppress("SameParameterValue")
    private fun String?.pad(length: Int, char: Char = ' '): String {
        return (this?.padEnd(length, char) ?: "")
    }

    private fun openFileLoggingLocationImpl(context: Context) {
        // Does nothing.
    }

    private fun deleteLogFileImpl() {
        // Because the delete uses the same dispatcher, it runs after any writes queued before it.
        scope.launch(FileLoggerDispatcher.dispatcher) {
            if (workingFile.exists()) {
                workingFile.delete()
            }
        }
    }

    private fun getPublicLogFile(): File {
        // The folder is Documents plus "/examplestore". The result of mkdirs is ignored, so a
        // failure shows up later as an IOException on write.
        val documentsDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val folder =
            File("$documentsDirectory$LOGGING_FILE_PATH")
        if (!folder.exists()) {
            folder.mkdirs()
        }

        val logFile = File(folder, LOG_FILE_NAME)

        return logFile
    }
}
