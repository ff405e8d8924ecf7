/*
 * Sends ad eCPM details and ad behavior records to AdRepository through launchRequest, and
 * publishes only the upload-info reply. Both paths send errors to the inherited errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads

import androidx.lifecycle.MutableLiveData
import com.cssky.adadapter.model.AdEcpmInfo
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.AdRepository

class AdsViewModel : BaseViewModel() {

    val TAG = "AdsViewModel"
    /**
     * Created on the first upload, not when the view model is built.
     */
    private val adRepo by lazy { AdRepository() }
    val adInfoResult = MutableLiveData<String>()

    fun uploadAdInfo(userId: String, advertiserId: String, channelId: String, adsInfo : AdEcpmInfo) {
        launchRequest({
            adInfoResult.value = adRepo.loadAdInfo(userId,advertiserId,channelId,adsInfo)
        }, { errorState.value = it })
    }

    fun uploadAdBehavior(groupId : String, triggerPoint : String, adBehavior: String, packageName : String, index : Int, flag : Boolean, adsInfo : AdEcpmInfo){
        launchRequest({
            // The argument order differs from this method's parameter order. The repository's
            // reply is discarded, so observers see only failures.
            adRepo.syncAdRecord( adsInfo,groupId,  adBehavior,packageName,index,flag,triggerPoint)
        }, { errorState.value = it })
    }

}
