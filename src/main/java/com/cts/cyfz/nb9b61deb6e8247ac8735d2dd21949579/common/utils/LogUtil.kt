/*
 * Thin wrappers over android.util.Log; i takes the caller's tag, while d always uses LogUtil.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils

import android.util.Log

/**
 * 日志工具
 */
object LogUtil {

    private const val TAG = "LogUtil"

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
