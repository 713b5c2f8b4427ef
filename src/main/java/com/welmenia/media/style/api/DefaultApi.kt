/*
 * Declares the HTTP endpoints as a Retrofit service and gives access to it. DefaultApiRepository
 * builds the service for the domain stored in MMKVHelper and reuses it until that domain changes.
 * It adds the saved token as an Authorization header whenever the token is not empty. DefaultApi
 * combines the statistics and status calls into one flow. addReadCount reports reads in the
 * background and ignores failures.
 */
package com.welmenia.media.style.api

import com.welmenia.media.global.Configuration
import com.welmenia.media.network.PageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.model.CommentModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.InteractionStatistics
import com.welmenia.media.style.model.InteractionStatus
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each suspend function performs one request and returns the body parsed by Gson; a non-2xx
 * response or a network failure is thrown as an exception.
 */
interface DefaultService {
    @GET("news/detail")
    suspend fun newsDetail(@Query("id") id: String?): NewsDetailModel

    @GET("news/related")
    suspend fun newsRelated(@Query("id") id: String?): List<NewsRelatedModel>

    @GET("video/detail")
    suspend fun videoDetail(@Query("id") id: String?): VideoDetailModel

    @GET("course/list")
    suspend fun courseList(
        @Query("jumpId") jumpId: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): PageModel<DataListModel>

    @GET("comment/list")
    suspend fun commentList(
        @Query("contentId") contentId: String?, @Query("contentType") contentType: Int, @Query("parentId") parentId: String?,
        @Query("sort") sort: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): PageModel<CommentModel>

    @POST("comment/add")
    suspend fun addComment(@Body comment: CommentModel): CommentModel

    @GET("interaction/statistics")
    suspend fun statistics(@Query("id") id: String?): InteractionStatistics

    @GET("interaction/status")
    suspend fun status(@Query("id") id: String?): InteractionStatus

    @POST("interaction/like")
    suspend fun like(@Query("id") id: String?, @Query("type") type: Int): InteractionStatus

    @POST("interaction/collect")
    suspend fun collect(@Query("id") id: String?, @Query("type") type: Int): InteractionStatus

    @POST("read/add")
    suspend fun addReadCount(@Query("id") id: String, @Query("type") type: Int): InteractionStatistics

    @POST("follow")
    suspend fun follow(@Query("groupId") groupId: String, @Query("follow") follow: Boolean): Boolean

    @POST("integral/read")
    suspend fun addIntegralRead(@Query("id") id: String?): Int

    @GET("config")
    suspend fun configuration(): Configuration
}

class DefaultApiRepository private constructor() {
    /**
     * Pair of the domain the service was built for and that service; null until the first access.
     */
    private var cached: Pair<String, DefaultService>? = null

    // built again when the domain setting changes
    val service: DefaultService
        get() {
            // Read on every access, so each caller of service gets one built for the current
            // domain.
            val domain = MMKVHelper.instance.domain
            // The cache is used only when the stored domain matches exactly; any difference, even
            // a trailing slash, builds a new client and service.
            cached?.let { if (it.first == domain) return it.second }
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val token = UserSaved.token
                chain.proceed(chain.request().run { if (token.isEmpty()) this else newBuilder().header("Authorization", token).build() })
            }.build()
            // Retrofit.baseUrl throws IllegalArgumentException unless the URL ends in '/', so the
            // stored domain has to meet that rule.
            return Retrofit.Builder().baseUrl(domain).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(DefaultService::class.java).also { cached = domain to it }
        }

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the work runs on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun addReadCount(id: String, type: Int) {
        // Fire-and-forget: runCatching swallows any failure, and the result is discarded.
        scope.launch { runCatching { service.addReadCount(id, type) } }
    }

    companion object {
        val instance by lazy { DefaultApiRepository() }
    }
}

object DefaultApi {
    fun getInteractionStatus(id: String?): Flow<Pair<InteractionStatistics, InteractionStatus>> = flow {
        val service = DefaultApiRepository.instance.service
        // statistics finishes before status starts; if either throws, the flow fails and emits
        // nothing.
        emit(service.statistics(id) to service.status(id))
    }
}
