/*
 * Uses the application context, so App.onCreate must have run.
 */
package com.cts.cyfz.comic.common.utils

import android.widget.Toast
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App

/**
 * Toast 工具
 */
object ToastUtil {

    fun showMessage(message: String) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show()
    }
}
