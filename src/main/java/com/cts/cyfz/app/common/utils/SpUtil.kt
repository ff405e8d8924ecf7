/*
 * Reads and writes strings in the private sp_data preferences; a missing key reads as an empty
 * string, and writes are applied asynchronously.
 */
package com.cts.cyfz.app.common.utils

import android.content.Context

/**
 * SharedPreferences 工具
 */
object SpUtil {

    private const val SP_NAME = "sp_data"

    fun getString(context: Context, key: String): String =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "") ?: ""

    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
