/*
 * Runs a book-name search through the repository and publishes the returned list to observers, or
 * hands the failure message to the inherited error state.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.viewmodel.novel

import androidx.lifecycle.MutableLiveData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseViewModel
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository.NovelRepository

class NovelSearchViewModel : BaseViewModel() {

    private val repository by lazy {
        NovelRepository()
    }


    val searchResults = MutableLiveData<List<NovelData>>()

    /**
     * The name goes to the repository unchanged, and each finished search replaces the previous
     * list rather than adding to it.
     */
    fun searchBooks(bookName: String) {

        launchRequest({
            val bookList = repository.bookSearch(bookName)

            searchResults.value = bookList

        }, {errorMessage -> errorState.value = errorMessage})

    }

}
