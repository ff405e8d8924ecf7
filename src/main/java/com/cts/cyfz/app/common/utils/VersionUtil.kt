/*
 * Reads this package's own PackageInfo through App.getInstance(), so App.onCreate must have run;
 * versionName may be null.
 */
package com.cts.cyfz.app.common.utils

import androidx.core.content.pm.PackageInfoCompat
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App

/**
 * 版本信息工具
 */
object VersionUtil {

    fun getVersionCode(): Long {
        val app = App.getInstance()
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }

    fun getVersionName(): String? {
        val app = App.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }
}
