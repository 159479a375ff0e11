/*
 * Emits only while observed: the first active observer gets a synchronous snapshot and registers
 * the callback, and the last observer leaving unregisters it, so no system callback outlives the
 * observers.
 */
package `in`.zennobex.android.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Connectivity as LiveData: true while a network is available, false once it is lost. Screens
 * built on BaseActivity get one injected and observe it with their own lifecycle.
 */
class ConnectionStateMonitor(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks run on a system thread rather than the main one, hence postValue
            // instead of setting value.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        val networkInfo = connectivityManager.activeNetworkInfo
        value = networkInfo != null && networkInfo.isConnected
        // Registering makes the system report the current default network through onAvailable soon
        // after, which may replace the snapshot.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
