/*
 * Formats a duration in milliseconds as HH:mm:ss for countdowns.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils

import java.util.Locale

/**
 * 时间工具
 */
object TimeUtil {

    /**
     * 把剩余时长（毫秒）格式化为 HH:mm:ss
     */
    fun checkTime(millis: Long): String {
        val totalSeconds = millis / 1000
        // For example, 3,725,000 ms is 3725 s, which gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
    }
}
