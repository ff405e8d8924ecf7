/*
 * Fetches the order list through a UserRepository created lazily on first use and publishes it in
 * orders; loadOrders hands the fetch to launchRequest, and failures go to the shared errorState as
 * a message.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.mine

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.OrderListData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.UserRepository

class OrderViewModel : BaseViewModel() {
    private val repository = lazy { createRepository() }
    /**
     * The list type is nullable, so observers must be ready for a null value.
     */
    private val orders = MutableLiveData<List<OrderListData>?>()

    private val repositoryDelegate get() = repository.value

    fun getOrders() = orders

    fun loadOrders() {
        launchRequest(
            block = {
                val data = repositoryDelegate.underTheNameOfTheOrder()
                orders.value = data
            },
            onError = ::reportError
        )
    }

    private fun createRepository() = UserRepository()

    private fun reportError(errorMessage: String) {
        errorState.value = errorMessage
    }
}
