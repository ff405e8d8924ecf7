package com.cts.cyfz.app.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * 设备信息工具
 */
object DeviceUtil {

    /**
     * ANDROID_ID，取不到时为 ""
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
