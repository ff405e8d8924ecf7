/*
 * Declares the book endpoints as Retrofit suspending calls. The trailing Continuation on each
 * method is how a Kotlin suspend function looks from Java, so Retrofit sends the POST and resumes
 * the caller with a Response that wraps a BaseResponse of the typed payload. Relative paths are
 * appended to the base URL set on the Retrofit instance. Because the result is a Response and not
 * the bare body, a non-2xx status reaches the caller as a value to check, while I/O failures are
 * thrown. Several request types are shared across endpoints, such as the paging request behind
 * favorites and the shelf.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.NovelCatalogueTotalListData;
import com.cts.cyfz.app.data.model.remote.NovelClassLabelListData;
import com.cts.cyfz.app.data.model.remote.NovelData;
import com.cts.cyfz.app.data.model.remote.NovelDetailsData;
import com.cts.cyfz.app.data.model.remote.NovelTotalListData;
import com.cts.cyfz.app.data.model.remote.NovelTxtDetailsData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.book.NovelHomeData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

public interface NovelApiService {

    @POST("book/bookHome")
    @Nullable
    Object bookHome(@NonNull Continuation<? super Response<BaseResponse<NovelHomeData>>> continuation);

    /**
     * The request object becomes the whole request body through the Retrofit instance's converter.
     * The result uses the same NovelTotalListData wrapper as the favorites and shelf lists.
     */
    @POST("book/novelClassificationPagination")
    @Nullable
    Object novelClassificationPagination(@Body @NonNull ClassIdCationRequest classIdCationRequest, @NonNull Continuation<? super Response<BaseResponse<NovelTotalListData>>> continuation);

    /**
     * Search returns a plain list of NovelData instead of the NovelTotalListData wrapper that the
     * paged listings use.
     */
    @POST("book/bookSearch")
    @Nullable
    Object bookSearch(@Body @NonNull BookSearchRecord bookSearchRecord, @NonNull Continuation<? super Response<BaseResponse<List<NovelData>>>> continuation);

    @POST("book/bookClassList")
    @Nullable
    Object bookClassList(@NonNull Continuation<? super Response<BaseResponse<List<NovelClassLabelListData>>>> continuation);

    /**
     * Takes the same BookPageRequest and returns the same NovelTotalListData as bookshelfList, so
     * one paging object can drive either list.
     */
    @POST("book/bookFavoriteList")
    @Nullable
    Object bookFavoriteList(@Body @NonNull BookPageRequest bookPageRequest, @NonNull Continuation<? super Response<BaseResponse<NovelTotalListData>>> continuation);

    /**
     * The path is sent exactly as written, capital letter included, because Retrofit does not
     * change its case.
     */
    @POST("book/BookshelfList")
    @Nullable
    Object bookshelfList(@Body @NonNull BookPageRequest bookPageRequest, @NonNull Continuation<? super Response<BaseResponse<NovelTotalListData>>> continuation);

    /**
     * Only a String payload comes back, so a caller would call bookFavoriteList again to see the
     * updated list.
     */
    @POST("book/bookDeleteFavorite")
    @Nullable
    Object bookDeleteFavorite(@Body @NonNull BookDelectFavoriteRequest bookDelectFavoriteRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    /**
     * Uses the same AddBookComicRequest body as userBookReadingRecordStart and addComicCollect,
     * but only this call returns the book's details.
     */
    @POST("book/clickBook")
    @Nullable
    Object clickBook(@Body @NonNull AddBookComicRequest addBookComicRequest, @NonNull Continuation<? super Response<BaseResponse<NovelDetailsData>>> continuation);

    @POST("book/bookLovely")
    @Nullable
    Object bookLovely(@NonNull Continuation<? super Response<BaseResponse<List<NovelData>>>> continuation);

    /**
     * The chapter list arrives as NovelCatalogueTotalListData, and each chapter's text is fetched
     * separately through clickBookChapter.
     */
    @POST("book/findBookChapterList")
    @Nullable
    Object findBookChapterList(@Body @NonNull FindBookChapterListRequest findBookChapterListRequest, @NonNull Continuation<? super Response<BaseResponse<NovelCatalogueTotalListData>>> continuation);

    @POST("book/clickBookChapter")
    @Nullable
    Object clickBookChapter(@Body @NonNull ClickBookChapterRequest clickBookChapterRequest, @NonNull Continuation<? super Response<BaseResponse<NovelTxtDetailsData>>> continuation);

    /**
     * The start record reuses the book request body, while the end call takes its own
     * UserBookReadingRecord body. Both return only a String.
     */
    @POST("book/userBookReadingRecordStart")
    @Nullable
    Object userBookReadingRecordStart(@Body @NonNull AddBookComicRequest addBookComicRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("book/userBookReadingRecordEnd")
    @Nullable
    Object userBookReadingRecordEnd(@Body @NonNull UserBookReadingRecord userBookReadingRecord, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("book/addComicCollect")
    @Nullable
    Object addComicCollect(@Body @NonNull AddBookComicRequest addBookComicRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("book/userByBookChapter")
    @Nullable
    Object userByBookChapter(@Body @NonNull UserByBookChapterRequest userByBookChapterRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
}
