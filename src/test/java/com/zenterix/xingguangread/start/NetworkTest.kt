/*
 * Drives MainActivityVM's login and message-count requests against the stub server to check the
 * network layer's results: the stored UUID and token, the logged request body, and renewal of an
 * expired token. reply() subscribes to a LiveData before the call, waits for the first non-Loading
 * state and turns an Error into a test failure, so each test reads plain data.
 */
package com.zenterix.xingguangread.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer

/** The app's network layer (NetworkApi, TokenInterceptor, MyHeadInterceptor) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.use()
    }

    /** Runs [call] and returns the data of the reply it posts to [live]. */
    private fun <T> reply(live: MutableLiveData<ResultState<T>>, call: () -> Unit): T {
        val states = mutableListOf<ResultState<T>>()
        val observer = Observer<ResultState<T>> { states += it }
        live.observeForever(observer)
        // observeForever hands over any value already set, so a state left by an earlier call is
        // dropped before this one starts.
        states.clear()
        call()
        waitFor("the reply") { states.any { it !is ResultState.Loading } }
        live.removeObserver(observer)
        // Loading states are skipped. An Error fails the test with the server's message.
        return when (val s = states.first { it !is ResultState.Loading }) {
            is ResultState.Success -> s.data
            is ResultState.Error -> throw AssertionError("request failed: ${s.error.errorMsg}")
            else -> throw AssertionError()
        }
    }

    @Test
    fun loginSendsTheKeptUuidAndTheVersionAndFindsTheSameUserAgain() {
        val vm = MainActivityVM()
        val first = reply(vm.loginResult) { vm.login() }
        val uuid = CacheUtil.getUUID()
        assertTrue(uuid.isNotEmpty() && first.token_info.token.isNotEmpty())
        // ShadowLog holds the lines logged during the test; the request body's JSON must be among
        // them.
        assertTrue("the login body carries uuid and version", ShadowLog.getLogs().any {
            it.msg.contains("\"uuid\":\"$uuid\"") && it.msg.contains("\"version\":\"1.0.0\"")
        })

        // A second login keeps the stored UUID, finds the same user id and gets a new token.
        val again = reply(vm.loginResult) { vm.login() }
        assertEquals(uuid, CacheUtil.getUUID())
        assertEquals(first.user_info.user_id, again.user_info.user_id)
        assertNotEquals(first.token_info.token, again.token_info.token)
    }

    @Test
    fun aCallWithAnExpiredTokenLogsInAgainAndIsRepeated() {
        val vm = MainActivityVM()
        // No token yet: the server answers 204, the app logs in and repeats the call.
        val unread = reply(vm.msgCountResult) { vm.msgCount() }
        val user = CacheUtil.user!!
        assertTrue(unread > 0)

        // After the server expires every token, the same call must still return the same count,
        // with a renewed token for the same user.
        server.expireTokens()
        assertEquals(unread, reply(vm.msgCountResult) { vm.msgCount() })
        val renewed = CacheUtil.user!!
        assertNotEquals(user.token_info.token, renewed.token_info.token)
        assertEquals(user.user_info.user_id, renewed.user_info.user_id)
    }
}
