/*
 * Wraps the NovelApiService calls for novels: home data, classification paging, search, the class
 * list, favorites and bookshelf paging, and deleting favorites. It also covers details,
 * recommendations, the chapter catalogue and text, reading records, collecting and chapter access.
 * Every method follows one pattern: build a request object when the endpoint takes one, run the
 * call through requestIO and handleResult, then return what checkResponse gives from status code,
 * message and body. The class holds no state besides the lazy service, so paired calls such as
 * reading-record start and end are linked only by the caller.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.repository

import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.base.BaseRepository
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.NovelApiService
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.AddBookComicRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BookDelectFavoriteRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BookPageRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.BookSearchRecord
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ClassIdCationRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.ClickBookChapterRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.FindBookChapterListRequest
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserBookReadingRecord
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api.UserByBookChapterRequest
import com.cts.cyfz.app.data.api.config.RetrofitConfig
import com.cts.cyfz.app.data.model.remote.NovelCatalogueTotalListData
import com.cts.cyfz.app.data.model.remote.NovelClassLabelListData
import com.cts.cyfz.app.data.model.remote.NovelData
import com.cts.cyfz.app.data.model.remote.NovelDetailsData
import com.cts.cyfz.app.data.model.remote.NovelTotalListData
import com.cts.cyfz.app.data.model.remote.NovelTxtDetailsData
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.book.NovelHomeData

/**
 * 小说数据仓库
 */
class NovelRepository : BaseRepository() {
    /**
     * The service is created by RetrofitConfig.createService on first access, once per repository
     * instance. Later calls reuse it.
     */
    val apiService: NovelApiService by lazy { RetrofitConfig.createService(NovelApiService::class.java) }

    /**
     * 小说首页
     */
    suspend fun bookHome(): NovelHomeData {
        // bookHome, bookClassList and bookLovely build no request object. Their service methods
        // are called with no arguments.
        val response = handleResult(requestIO { apiService.bookHome() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 分类分页
     */
    suspend fun novelClassificationPagination(
        pageNum: Int,
        pageLimit: Int,
        serialize: String,
        sort: String,
        classId: String
    ): NovelTotalListData {
        // The arguments go by position into ClassIdCationRequest(pageNum, pageLimit, serialize,
        // sort, classId). serialize, sort and classId are all Strings, so swapping them compiles
        // but sends the wrong filters.
        val request = ClassIdCationRequest(pageNum, pageLimit, serialize, sort, classId)
        val response = handleResult(requestIO { apiService.novelClassificationPagination(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 按书名搜索
     */
    suspend fun bookSearch(bookName: String): List<NovelData> {
        val request = BookSearchRecord(bookName)
        val response = handleResult(requestIO { apiService.bookSearch(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 分类列表
     */
    suspend fun bookClassList(): List<NovelClassLabelListData> {
        val response = handleResult(requestIO { apiService.bookClassList() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 收藏分页
     */
    suspend fun bookFavoriteList(num: Int, limit: Int): NovelTotalListData {
        // num and limit map onto BookPageRequest's pageNo and pageSize, the same request type
        // bookshelfList uses. For example, bookFavoriteList(2, 20) sends pageNo 2 and pageSize 20.
        val request = BookPageRequest(num, limit)
        val response = handleResult(requestIO { apiService.bookFavoriteList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 书架分页
     */
    suspend fun bookshelfList(pageNo: Int, pageSize: Int): NovelTotalListData {
        // The paging values are forwarded unchecked. Zero or negative numbers reach the server
        // unchanged.
        val request = BookPageRequest(pageNo, pageSize)
        val response = handleResult(requestIO { apiService.bookshelfList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 删除收藏
     */
    suspend fun bookDeleteFavorite(bookIdList: String): String {
        // bookIdList is one String, not a list. Any joining of several ids must happen before this
        // call.
        val request = BookDelectFavoriteRequest(bookIdList)
        val response = handleResult(requestIO { apiService.bookDeleteFavorite(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 小说详情
     */
    suspend fun clickBook(bookId: String): NovelDetailsData {
        // clickBook, userBookReadingRecordStart and addComicCollect all wrap bookId in the same
        // AddBookComicRequest. They differ only in which service method receives it and in their
        // return types.
        val request = AddBookComicRequest(bookId)
        val response = handleResult(requestIO { apiService.clickBook(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 推荐小说
     */
    suspend fun bookLovely(): List<NovelData> {
        val response = handleResult(requestIO { apiService.bookLovely() })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 目录分页
     */
    suspend fun findBookChapterList(
        num: Int,
        size: Int,
        bookId: String
    ): NovelCatalogueTotalListData {
        // num and size are the page values and bookId comes last, matching
        // FindBookChapterListRequest's declaration order.
        val request = FindBookChapterListRequest(num, size, bookId)
        val response = handleResult(requestIO { apiService.findBookChapterList(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 章节正文
     */
    suspend fun clickBookChapter(bookId: String, chapterId: String): NovelTxtDetailsData {
        // Both ids are Strings in the order bookId then chapterId. Reversing them still compiles
        // but asks for the wrong chapter.
        val request = ClickBookChapterRequest(bookId, chapterId)
        val response = handleResult(requestIO { apiService.clickBookChapter(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 阅读记录开始
     */
    suspend fun userBookReadingRecordStart(bookId: String): String {
        // The String returned here is whatever checkResponse extracts. This class does not keep it
        // for the later end call.
        val request = AddBookComicRequest(bookId)
        val response = handleResult(requestIO { apiService.userBookReadingRecordStart(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 阅读记录结束
     */
    suspend fun userBookReadingRecordEnd(recordsId: String): String {
        // recordsId is sent as given inside UserBookReadingRecord. Since nothing from the start
        // call is stored here, the caller must supply the id.
        val request = UserBookReadingRecord(recordsId)
        val response = handleResult(requestIO { apiService.userBookReadingRecordEnd(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 添加收藏
     */
    suspend fun addComicCollect(bookId: String): String {
        val request = AddBookComicRequest(bookId)
        val response = handleResult(requestIO { apiService.addComicCollect(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }

    /**
     * 章节阅读权限
     */
    suspend fun userByBookChapter(chapterId: String): String {
        // Only chapterId is sent. Unlike clickBookChapter, no bookId accompanies it.
        val request = UserByBookChapterRequest(chapterId)
        val response = handleResult(requestIO { apiService.userByBookChapter(request) })
        return checkResponse(response.code(), response.message(), response.body())
    }
}
