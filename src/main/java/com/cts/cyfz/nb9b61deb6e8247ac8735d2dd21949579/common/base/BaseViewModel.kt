/*
 * launchRequest runs the block in viewModelScope and posts Loading, then Success or Error, to
 * loadingState. Unless a custom onError is passed, error messages go to errorState.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cts.cyfz.comic.common.base.LoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * ViewModel 基类
 */
open class BaseViewModel : ViewModel() {

    /** 请求失败的消息 */
    val errorState = MutableLiveData<String>()

    /** 请求状态 */
    val loadingState = MutableLiveData<LoadingState>()

    /**
     * 在主线程的 viewModelScope 中执行请求；失败时把消息（不为 null）交给 onError
     */
    fun launchRequest(
        block: suspend () -> Unit,
        onError: (String) -> Unit = { errorState.value = it }
    ) {
        viewModelScope.launch {
            loadingState.value = LoadingState.Loading
            try {
                block()
                loadingState.value = LoadingState.Success
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loadingState.value = LoadingState.Error
                // An exception without a message is passed on as an empty string.
                onError(e.message ?: "")
            }
        }
    }
}
