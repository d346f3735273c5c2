/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, by
 * combining an availability check with a check of whether that network is Wi-Fi or Ethernet.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {

    fun isOnline(context: Context): Boolean {
        return this.isNetworkAvailable(context) || this.isWifiOrEthernet(context)
    }

    fun isConnectedOnMobile(context: Context): Boolean {
        // Any available network that is not Wi-Fi or Ethernet counts as mobile; the transport is
        // not checked further.
        return this.isNetworkAvailable(context) && !this.isWifiOrEthernet(context)
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context reports offline instead of failing.
        context?.let {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo?.isAvailable ?: false
        }
        return false
    }

    fun isWifiOrEthernet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                || activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET)
    }

}
