// Stand-in for com.cssky.adadapter.model.AdEcpmInfo (an ad SDK's class): only the members
// AdRepository reads.
package com.cssky.adadapter.model

/**
 * 广告 eCPM 信息
 */
class AdEcpmInfo(
    val adType: String? = null,
    val networkId: String? = null,
    val networkName: String? = null,
    val networkAdType: String? = null,
    val networkPlacementId: String? = null,
    val adUniqueId: String? = null,
    val placementId: String? = null,
    val requestId: String? = null,
    val ecpm: String? = null,
    val currency: String? = null,
    val groupId: String? = null,
    val abFlag: String? = null,
    val loadPriority: String? = null,
    val playPriority: String? = null,
    val scene: String? = null,
    val bidType: String? = null,
    val adSourceIndex: String? = null,
    val channelObject: String? = null,
    private val headerBidding: String? = null
) {
    fun isHeaderBidding(): String? = headerBidding
}
