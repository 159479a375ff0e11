/*
 * Event that pairs an Android Context with a Bundle, posted through EventBus.
 */
package `in`.zennobex.android.components.observers

import android.content.Context
import android.os.Bundle

data class ContextBundleEvent(val context: Context, val bundle: Bundle) : EventBus.Event
