/*
 * Declares the user account endpoints as Retrofit suspending calls that resume with a Response
 * around a BaseResponse: orders, profile update, header info, several login routes, verification
 * codes, phone binding and user info lookups. The paths mix forms. Those with a leading slash
 * resolve from the host root and drop any path in the base URL, while the rest are appended to the
 * base URL's path. Several login routes share LoginRequest and LoginData, and the code and
 * password logins take a prebuilt OkHttp RequestBody instead of a typed request.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.ProductSourceInfo;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.LoginData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.LoginValidAndUmidData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.OrderListData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.user.UserInfoData;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 用户相关接口
 */
public interface UserApiService {
    /**
     * With a leading slash Retrofit resolves from the host root. If the base URL ended in /app/,
     * that segment would be dropped and the call would go to
     * /api/comic/user/underTheNameOfTheOrder on the same host.
     */
    @POST("/api/comic/user/underTheNameOfTheOrder")
    @Nullable
    Object underTheNameOfTheOrder(@NonNull Continuation<? super Response<BaseResponse<List<OrderListData>>>> continuation);

    @POST("/api/comic/user/updateUserInfo")
    @Nullable
    Object updateUserInfo(@Body @NonNull UpdateUserInfoRequest updateUserInfoRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
    /**
     * This is the only GET here, so it carries no body, and the header info is parsed into
     * ProductSourceInfo.
     */
    @GET("/api/comic/user/app/get/header/info")
    @Nullable
    Object fetchProductSourceInfo(@NonNull Continuation<? super Response<BaseResponse<ProductSourceInfo>>> continuation);

    /**
     * Uses its own NewLoginRequest, while login, loginNew and loginByIdentity share LoginRequest
     * and return the same LoginData.
     */
    @POST("login/new/login")
    @Nullable
    Object newLogin(@Body @NonNull NewLoginRequest newLoginRequest, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    @POST("user/login-oaid")
    @Nullable
    Object loginNew(@Body @NonNull LoginRequest loginRequest, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    @POST("user/obtainVerificationCode")
    @Nullable
    Object obtainVerificationCode(@Body @NonNull ObtainVerificationCodeRequest obtainVerificationCodeRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    /**
     * A raw RequestBody is sent as it is, without the converter, so the caller sets its content
     * type and encoding. The path starts with api/ but has no slash, so it is still appended to
     * the base URL's path.
     */
    @POST("api/user/verificationCodeLogin")
    @Nullable
    Object verificationCodeLogin(@Body @NonNull RequestBody body, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    @POST("api/user/passwordLogin")
    @Nullable
    Object passwordLogin(@Body @NonNull RequestBody body, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    /**
     * Bind and unbind send the same UserBindPhoneRequest, so only the path tells the server which
     * action to take.
     */
    @POST("user/bindPhone")
    @Nullable
    Object userBindPhone(@Body @NonNull UserBindPhoneRequest userBindPhoneRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("user/unbindPhoneNumber")
    @Nullable
    Object unbindPhoneNumber(@Body @NonNull UserBindPhoneRequest userBindPhoneRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("user/checkPhoneNumberBoundByOtherAccount")
    @Nullable
    Object checkPhoneNumberBoundByOtherAccount(@Body @NonNull CheckByOtherAccountRequest checkByOtherAccountRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("user/login")
    @Nullable
    Object login(@Body @NonNull LoginRequest loginRequest, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    /**
     * Sent with an empty body. loginValidAndUmid goes to a separate path and returns
     * LoginValidAndUmidData instead of a String.
     */
    @POST("user/loginValid")
    @Nullable
    Object loginValid(@NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("user/loginValidAndUmid")
    @Nullable
    Object loginValidAndUmid(@NonNull Continuation<? super Response<BaseResponse<LoginValidAndUmidData>>> continuation);

    @POST("user/login-oaid-umid")
    @Nullable
    Object loginByIdentity(@Body @NonNull LoginRequest loginRequest, @NonNull Continuation<? super Response<BaseResponse<LoginData>>> continuation);

    /**
     * findUserInfo and findUserInfoOaid take the same FindUserInfoRequest and both yield
     * UserInfoData. They differ only in path.
     */
    @POST("user/findUserInfo")
    @Nullable
    Object findUserInfo(@Body @NonNull FindUserInfoRequest findUserInfoRequest, @NonNull Continuation<? super Response<BaseResponse<UserInfoData>>> continuation);
    @POST("user/findUserInfoOaid")
    @Nullable
    Object findUserInfoOaid(@Body @NonNull FindUserInfoRequest findUserInfoRequest, @NonNull Continuation<? super Response<BaseResponse<UserInfoData>>> continuation);
}
