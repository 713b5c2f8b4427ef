/*
 * Checks the app's API client against a local content server seeded with one news item that has 2
 * likes. One test toggles a like twice, reading the interaction status after each toggle. The
 * other requests unknown ids and expects errors.
 */
package com.welmenia.media.api

import com.welmenia.media.startServer
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DefaultApiTest {
    private val server = startServer("""{"news": [{"id": "n1", "likeCount": 2}]}""")
    private val service get() = DefaultApiRepository.instance.service

    @After
    fun stop() = server.stop()

    // a like toggled through the API is seen by getInteractionStatus; a second toggle reverts it
    @Test
    fun likeIsSeenByInteractionStatus() = runBlocking {
        // Starting from 2 likes, the first toggle gives liked with 3 and the second gives not
        // liked with 2. Each check compares the flag and the count as one pair.
        for (expected in listOf(true to 3, false to 2)) {
            service.like("n1", 1)
            val (statistics, status) = DefaultApi.getInteractionStatus("n1").first()
            assertEquals(expected, status.isLike to statistics.likeCount)
        }
    }

    // an unknown id makes the app's calls fail with 404
    @Test
    fun unknownIdFails() = runBlocking {
        val calls = listOf<suspend () -> Any>({ service.newsDetail("x") }, { service.videoDetail("x") },
            { service.commentList("x", 1, null, 1, 1, 10) })
        // Each call must fail with an HttpException carrying 404. A call that succeeded would
        // leave null, and the cast would then fail the test.
        for (call in calls) assertEquals(404, (runCatching { call() }.exceptionOrNull() as HttpException).code())
    }
}
