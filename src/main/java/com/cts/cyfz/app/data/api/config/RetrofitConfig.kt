/*
 * Builds the Retrofit objects used for API calls. createService calls createRetrofit, which pairs
 * a newly built OkHttpClient with a Gson converter and the base URL. On each request the client's
 * first interceptor adds token, app, device, version and optional source-attribution headers, then
 * logs those headers with the token masked. The request then passes to HttpLoggingInterceptor and
 * on to the network.
 */
package com.cts.cyfz.app.data.api.config

import android.os.Build
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.App
import com.cts.cyfz.app.R
import com.cts.cyfz.app.common.DeviceIDManager
import com.cts.cyfz.app.common.utils.DeviceUtil
import com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.utils.LogUtil
import com.cts.cyfz.app.common.utils.SpUtil
import com.cts.cyfz.app.common.utils.VersionUtil
import com.google.gson.GsonBuilder
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ad.AdDataHolder

/**
 * Retrofit配置
 */
object RetrofitConfig {

    /**
     * Taken from the JVM system property api.base.url, with the literal used when that property is
     * unset. Retrofit's baseUrl rejects a URL that does not end in "/".
     */
    private val BASE_URL = System.getProperty("api.base.url", "https://api.service.example/api/comic/")
    /**
     * All three timeouts are in seconds; they are applied near the end of createOkHttpClient.
     */
    private const val TIMEOUT_CONNECT = 30L
    private const val TIMEOUT_READ = 30L
    private const val TIMEOUT_WRITE = 30L

    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // The lambda runs for every request. It reads the token and IDs fresh each time, so a
        // token stored after the client was built is still sent.
        builder.addInterceptor { chain ->
            val originalRequest = chain.request()
            val newRequest = originalRequest.newBuilder()

            // 添加 satoken 到请求头
            val satoken = SpUtil.getString(App.getInstance(), "TOKEN")
            // With an empty token the satoken header is left off entirely rather than sent blank.
            if (satoken.isNotEmpty()) {
                newRequest.addHeader("satoken", satoken)
            }

            newRequest.addHeader("Content-Type", "application/json;charset=UTF-8")
            val subChannelId = App.getInstance().resources.getString(R.string.sub_channel_id, )
            newRequest.addHeader("subChannelId", subChannelId)

            val appName = App.getInstance().resources.getString(R.string.app_name)
            // OkHttp accepts only printable ASCII in header values, so the name is URL-encoded; a
            // space, for example, becomes "+".
            val encodedAppName = URLEncoder.encode(appName, "UTF-8")
            newRequest.addHeader("appName", encodedAppName)
            newRequest.addHeader("channel", App.getInstance().resources.getString(R.string.channel))
            // OkHttp's addHeader takes non-null values, so a missing imei is sent as "0" and the
            // other IDs as an empty string.
            newRequest.addHeader("imei", App.getInstance().getImei() ?: "0")
            newRequest.addHeader("oaid", DeviceIDManager.getOaid() ?: "")
            newRequest.addHeader("umid", DeviceIDManager.umid ?: "")
            newRequest.addHeader("boxid", DeviceIDManager.getBoxId() ?: "")
            newRequest.addHeader("product_id", App.getInstance().resources.getString(R.string.product_id, ))
            // The same product_id resource is sent under two header names.
            newRequest.addHeader("productTypeId", App.getInstance().resources.getString(R.string.product_id, ))
            newRequest.addHeader("appPackageName", App.getInstance().packageName)
            newRequest.addHeader("deviceId", DeviceUtil.getDeviceId(App.getInstance().applicationContext))
            newRequest.addHeader("deviceBrand", Build.MANUFACTURER)
            newRequest.addHeader("deviceModel", Build.MODEL)

            newRequest.addHeader("versionCode", VersionUtil.getVersionCode().toString())
            newRequest.addHeader("versionName", VersionUtil.getVersionName().toString())

            val sourceData = AdDataHolder.getProductSourceInfo()
            if (sourceData != null) {
                newRequest.addHeader("sourceType", sourceData.sourceType)
                newRequest.addHeader("currentType", sourceData.currentType)
                newRequest.addHeader("sourceChannelId", sourceData.sourceChannelId)
                newRequest.addHeader("sourceSubChannelId", sourceData.sourceSubChannelId)
                newRequest.addHeader("productCommission", sourceData.productCommission)
            }


            val modifiedRequest = newRequest.build()

            // 打印请求头
            val headersMap = modifiedRequest.headers.toMultimap()
            // Each header's values are joined into one string, so ["a", "b"] becomes "a, b". The
            // satoken value is replaced by "***".
            val processedHeaders = headersMap.mapValues {
                // 令牌不写入日志
                if (it.key.equals("satoken", ignoreCase = true)) "***" else it.value.joinToString(", ")
            }
            // 使用 GsonBuilder 将请求头转换为格式化的 JSON 字符串
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonHeaders = gson.toJson(processedHeaders)
            // 使用自定义的 LogUtil 打印 JSON 格式的请求头
            LogUtil.i("HeaderInterceptor", "request headers: $jsonHeaders")

            // Later interceptors and the network receive the request with the added headers.
            chain.proceed(modifiedRequest)
        }

        // 添加日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies. Because this logger is added after the
        // header interceptor, it also sees the added headers; redactHeader masks satoken in its
        // output.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("satoken")
        builder.addInterceptor(loggingInterceptor)

        // 设置超时时间
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit; nothing is cached here.
     */
    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * 创建服务
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // Returns a Retrofit-generated implementation of the given interface.
        return createRetrofit().create(serviceClass)
    }
}
