/*
 * States that BaseViewModel.launchRequest posts to loadingState.
 */
package com.cts.cyfz.comic.common.base

/**
 * 请求状态
 */
enum class LoadingState {
    Loading,
    Success,
    Error
}
