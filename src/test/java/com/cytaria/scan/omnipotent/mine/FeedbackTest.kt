/*
 * Tests the feedback screen against a MockWebServer. Before each test it points
 * HttpRetrofitClient's shared base URL at the server, and it restores the old URL afterwards.
 * submit fills both fields and clicks commit. settle then pumps the main looper until the view
 * model's scope has no child jobs, because the request runs in a coroutine away from the test
 * thread. The tests check the JSON body the server receives, which toast appears, whether the
 * activity finishes, and the copy to the clipboard from the contact dialog.
 */
package com.cytaria.scan.omnipotent.mine

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.cytaria.scan.omnipotent.R
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.ui.mine.SFeedbackActivity
import com.cytaria.scan.omnipotent.util.DeviceUtils
import com.google.gson.JsonParser
import kotlinx.coroutines.job
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val server = MockWebServer()
    /**
     * This value is read when the test object is built, before setUp replaces it, so tearDown can
     * put the shared value back.
     */
    private val baseUrl = HttpRetrofitClient.baseUrl

    @Before
    fun setUp() {
        HttpRetrofitClient.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        HttpRetrofitClient.baseUrl = baseUrl
        server.shutdown()
        stopKoin()
    }

    private fun open() = Robolectric.buildActivity(SFeedbackActivity::class.java).setup().get()

    /**
     * Returns the activity itself, so the call can be passed straight into settle.
     */
    private fun submit(a: SFeedbackActivity, content: String, phone: String) = a.apply {
        findViewById<EditText>(R.id.et_idea).setText(content)
        findViewById<EditText>(R.id.et_phone).setText(phone)
        findViewById<View>(R.id.tv_commit).performClick()
    }

    /** Idles the main looper until the view model's request has finished (bounded). */
    private fun settle(a: SFeedbackActivity) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // No child jobs means no request is in flight. Otherwise the loop sleeps briefly so
            // the network thread can reply. It makes at most 200 × 25 ms, about 5 s, of attempts
            // and then returns without failing.
            if (a.mViewModel.viewModelScope.coroutineContext.job.children.none()) return
            Thread.sleep(25)
        }
    }

    /** A valid form sends type, content, phone, version and device id; the server's reply shows as a toast and the screen closes. */
    @Test
    fun validFormIsSentAndCloses() {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":"感谢您的反馈"}"""))
        val a = open()
        // Selecting rb_ts is what produces feedbackType 2 in the body checked below.
        a.findViewById<View>(R.id.rb_ts).performClick()
        // The spaces around the content show that it is trimmed before sending: "识别不准" arrives
        // without them.
        settle(submit(a, "  识别不准  ", "13800138000"))
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
        val request = server.takeRequest()
        assertEquals("POST /api/feedback HTTP/1.1", request.requestLine)
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        assertEquals(2, body["feedbackType"].asInt)
        assertEquals("识别不准", body["content"].asString)
        assertEquals("13800138000", body["contactInformation"].asString)
        assertEquals("1.0.0", body["appVersion"].asString)
        assertEquals(DeviceUtils.getUniqueDeviceId(), body["deviceId"].asString)
    }

    /** A wrong phone number or a blank content is refused with its toast, and nothing is sent. */
    @Test
    fun invalidFormsSendNothing() {
        // The first two cases are bad phone numbers: one has ten digits, and one has eleven digits
        // but starts with 12. The third case is content made only of whitespace, which counts as
        // blank.
        for ((content, phone, message) in listOf(Triple("内容", "1380013800", "请输入正确的手机号码"),
                Triple("内容", "12800138000", "请输入正确的手机号码"), Triple("   ", "13800138000", "反馈内容或者联系人不能为空"))) {
            val a = submit(open(), content, phone)
            settle(a)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(a.isFinishing)
        }
        // This is checked after the loop, so it covers all three cases: none of them reached the
        // server.
        assertEquals(0, server.requestCount)
    }

    /** A non-200 reply or no connection shows nothing and leaves the screen open. */
    @Test
    fun serverErrorsKeepScreenOpen() {
        server.enqueue(MockResponse().setBody("""{"code":500,"message":"busy","data":"busy"}"""))
        val a = submit(open(), "内容", "13800138000")
        settle(a)
        assertEquals(1, server.requestCount)
        // With the server shut down, the second submit cannot connect, which covers the
        // no-connection path.
        server.shutdown()
        val b = submit(open(), "内容", "13800138000")
        settle(b)
        // Neither the 500 reply nor the failed connection produces any toast.
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(a.isFinishing || b.isFinishing)
    }

    /** The contact dialog copies the service number to the clipboard; the dialog stays open. */
    @Test
    fun contactDialogCopiesNumber() {
        val a = open()
        a.findViewById<View>(R.id.tv_lxkf).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals("1234567890", a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // Copying the number does not dismiss the dialog.
        assertTrue(dialog.isShowing)
    }
}
