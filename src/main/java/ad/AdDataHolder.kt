/*
 * Holds the ad configuration and product source info for the whole process; both start null and
 * keep the last value set.
 */
package ad

import com.cts.cyfz.app.data.model.remote.ProductSourceInfo

/**
 * 广告与产品来源数据的全局持有者
 */
object AdDataHolder {

    var adData: AdData? = null

    private var sourceInfo: ProductSourceInfo? = null

    fun getProductSourceInfo(): ProductSourceInfo? = sourceInfo

    fun setProductSourceInfo(info: ProductSourceInfo?) {
        sourceInfo = info
    }
}
