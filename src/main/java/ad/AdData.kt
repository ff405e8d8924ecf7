package ad

/**
 * 广告配置
 */
data class AdData(
    val numberOfAds: Int = 0
)
