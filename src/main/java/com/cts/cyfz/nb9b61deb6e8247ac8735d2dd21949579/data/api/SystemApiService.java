/*
 * Declares the system-level endpoints as Retrofit suspending calls: device registration, startup
 * info, app open and close reporting, version update checks, configuration, resource anomalies and
 * error log upload. Each call resumes with a Response around a BaseResponse, so HTTP error
 * statuses reach the caller for inspection instead of being thrown. None of the paths starts with
 * a slash, so each one is appended to the base URL's path.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.api;

import com.cts.cyfz.app.data.model.remote.BaseResponse;
import com.cts.cyfz.app.data.model.remote.SystemUpdataData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.system.AllConfigData;
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.model.remote.system.SystemInfoData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import annotation.Nullable;
import annotation.NonNull;

/**
 * 系统相关接口
 */
public interface SystemApiService {
    /**
     * The device info request is serialized by the Retrofit instance's converter as the whole
     * body, and only a String comes back.
     */
    @POST("deviceIdentifier/save")
    @Nullable
    Object saveDeviceInfo(@Body @NonNull SaveDeviceInfoRequest saveDeviceInfoRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("system/loadingInitialSystemInfo")
    @Nullable
    Object loadingInitialSystemInfo(@Body @NonNull LoadingInitialSystemInfoRequest loadingInitialSystemInfoRequest, @NonNull Continuation<? super Response<BaseResponse<SystemInfoData>>> continuation);

    /**
     * openApp sends an empty body, whereas closeApp below carries a CloseAppRequest.
     */
    @POST("system/openApp")
    @Nullable
    Object openApp(@NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    @POST("system/closeApp")
    @Nullable
    Object closeApp(@Body @NonNull CloseAppRequest closeAppRequest, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);

    /**
     * Returns a Boolean payload, unlike versionUpdate, which returns SystemUpdataData. Each of the
     * two takes its own request type.
     */
    @POST("system/closeVersionUpdate")
    @Nullable
    Object closeVersionUpdate(@Body @NonNull CloseVersionUpdateRequest closeVersionUpdateRequest, @NonNull Continuation<? super Response<BaseResponse<Boolean>>> continuation);

    @POST("system/versionUpdate")
    @Nullable
    Object versionUpdate(@Body @NonNull VersionUpdateRequest versionUpdateRequest, @NonNull Continuation<? super Response<BaseResponse<SystemUpdataData>>> continuation);

    /**
     * Sends no body, and the full configuration is parsed into AllConfigData.
     */
    @POST("system/getAllConfiguration")
    @Nullable
    Object getAllConfiguration(@NonNull Continuation<? super Response<BaseResponse<AllConfigData>>> continuation);
    @POST("system/resourceAnomaly")
    @Nullable
    Object resourceAnomaly(@Body @NonNull ResourceAnomalyRequest body, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
    /**
     * The parameter, whatever its name, is serialized as the whole request body of the log upload.
     */
    @POST("system/uploadUserErrorLogs")
    @Nullable
    Object uploadUserErrorLogs(@Body @NonNull UploadUserErrorLogsRequest url, @NonNull Continuation<? super Response<BaseResponse<String>>> continuation);
}
