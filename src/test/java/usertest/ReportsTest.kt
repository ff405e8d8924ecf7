/*
 * Checks that behaviour reports and ad reports made through view models reach the test backend
 * with the expected server field names, and that a behaviour report without a trigger point is
 * refused. Each call is made through `after` on the LiveData it updates, and the test then looks
 * up the matching record in the Backend.server lists. AdDataHolder.adData is a global that the ad
 * test sets, so it is reset after every test.
 */
package usertest

import ad.AdData
import ad.AdDataHolder
import com.cssky.adadapter.model.AdEcpmInfo
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.SplashAdsViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.ads.AdsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend
import testsupport.after
import testsupport.idleUntil

/** Behaviour reports and ad reports. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    @Before
    fun backend() {
        // Both tests read Backend.server records, so the backend must be up before any view model
        // call.
        Backend.ensureStarted()
    }

    @After
    fun clear() {
        // The ad test sets numberOfAds here, and the object holds it for the whole process, so it
        // is cleared to keep it out of later tests.
        AdDataHolder.adData = null
    }

    @Test
    fun behaviourReportSendsEveryFieldAndMissingTriggerIsRefused() {
        val vm = SplashAdsViewModel()
        val names = listOf("triggerPoint", "behaviorModule", "behaviorType", "behaviorTarget", "behaviorTargetType",
            "contentName", "contentDetail", "referer", "behaviorDetail")
        // Each value is its field name with "-splash" appended (e.g. triggerPoint →
        // "triggerPoint-splash"), so the sent fields can be checked against names zipped with
        // values.
        val v = names.map { "$it-splash" }
        assertEquals("已记录", vm.resultLiveData.after { vm.behaviorAdd(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]) })
        // `last` with the trigger-point filter picks the newest matching record, so other
        // behaviour records on the shared server don't interfere.
        assertEquals(names.zip(v).toMap(), Backend.server.behaviors.last { it.fields["triggerPoint"] == v[0] }.fields)
        // An empty trigger point goes to errorState with the field named, and the next line shows
        // that resultLiveData still holds the earlier success.
        assertEquals("缺少参数: triggerPoint", vm.errorState.after { vm.behaviorAdd("", v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]) })
        assertEquals("已记录", vm.resultLiveData.value)
    }

    @Test
    fun adInfoAndAdBehaviourReportsWithClickN1AtNumberOfAds() {
        val info = AdEcpmInfo(adType = "reward", networkId = "8", placementId = "p-32", requestId = "req-32", ecpm = "12.5")
        val vm = AdsViewModel()
        // The first argument becomes the record's mediaTransId, which is how the report is found
        // below.
        assertEquals("已记录", vm.adInfoResult.after { vm.uploadAdInfo("page-32", "1", "e", info) })
        val sent = Backend.server.adReports.last { it.path == "ad/loadAdInfo" && it.fields["mediaTransId"] == "page-32" }.fields
        // placementId is sent as adExposureId, networkId as adPlatform, ecpm as adPrice, adType as
        // adFormat and requestId as mediaRequestId, while currency goes out empty.
        assertEquals(listOf("p-32", "8", "12.5", "reward", "req-32", ""), listOf("adExposureId", "adPlatform", "adPrice", "adFormat", "mediaRequestId", "currency").map { sent[it] })

        // With numberOfAds 3, the click index passed to uploadAdBehavior is compared against 3 to
        // set isClickN1.
        AdDataHolder.adData = AdData(numberOfAds = 3)
        // Sends one ad behaviour whose track id and click index come from `index`, waits until the
        // server holds a report with that track id, and returns its fields.
        fun record(index: Int): Map<String, String> {
            vm.uploadAdBehavior("group-32", "trigger-32", "show-$index", "pkg", index, true, info)
            idleUntil { Backend.server.adReports.any { it.fields["adTrackId"] == "show-$index" } }
            return Backend.server.adReports.last { it.fields["adTrackId"] == "show-$index" }.fields
        }
        val atLimit = record(3)
        // Index 3 equals numberOfAds 3, so isClickN1 is "1" and isClickNum carries the index as
        // "3".
        assertEquals("1", atLimit["isClickN1"])
        assertEquals("3", atLimit["isClickNum"])
        // adRevenue carries the ecpm "12.5", and isExposure carries the `true` passed to
        // uploadAdBehavior.
        assertEquals(listOf("group-32", "trigger-32", "12.5", "true"), listOf("adChannel", "adExtra", "adRevenue", "isExposure").map { atLimit[it] })
        // Index 2 is below numberOfAds 3, so isClickN1 is "0".
        assertEquals("0", record(2)["isClickN1"])
    }
}
