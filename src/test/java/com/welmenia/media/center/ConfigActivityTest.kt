/*
 * Exercises the configuration screen under Robolectric. launch first gives the package a signing
 * certificate, then starts the activity. One test reads the shown configuration texts, signature
 * digests and device fields. The other checks that the UETool menu needs the overlay permission:
 * it stays closed when the permission is refused and opens once it is granted.
 */
package com.welmenia.media.center

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.widget.TextView
import com.welmenia.media.center.ui.activity.ConfigActivity
import com.welmenia.media.waitUntil
import me.ele.uetool.UETool
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ConfigActivityTest {
    private fun launch(): ConfigActivity {
        val ctx = RuntimeEnvironment.getApplication()
        // A signature is set before the activity starts, because the screen shows digests of the
        // package's signatures and the test checks them below.
        shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("abcd"))) }
        return Robolectric.buildActivity(ConfigActivity::class.java).setup().get()
    }

    private fun ConfigActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun clickUetool() {
        // Each click goes to a freshly launched activity, then idles the main looper so the dialog
        // or menu posted by the click exists before the checks.
        launch().findViewById<TextView>(R.id.tv_uetool)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsConfiguration() {
        val a = launch()
        assertEquals(
            listOf("调试", "示例台", "official", "索贝AppId: sample-tracker\n区域码: 无\n空间视创是否开启: true\n空间视创AppId: 无\n",
                "AppKey: sample-jpush-key\nRegistrationId: 无\n", "VoiceId: 5f3a9c21\n是否开启: true\n", "AppKey: 无\nClientId: 无\n", "AppKey: 无\n"),
            listOf(R.id.tv_title, R.id.tenant_code, R.id.text_channel, R.id.text_track, R.id.text_jiguang, R.id.text_keda,
                R.id.text_youzan, R.id.text_amap).map { a.text(it) })
        // These lengths match digests written as colon-separated hex pairs: 16 bytes give 32
        // digits plus 15 colons, which is 47; 20 bytes give 59; and 32 bytes give 95.
        assertEquals(listOf(47, 59, 95), listOf(R.id.keystore_md5, R.id.keystore_sha1, R.id.keystore_sha256).map { a.text(it).length })
        assertTrue(a.text(R.id.screen).startsWith("分辨率: "))
        assertTrue(a.text(R.id.app_info).startsWith("包名: com.welmenia.media\n"))
        assertTrue(a.text(R.id.device).startsWith("制造商: "))
        // The device code arrives after launch, so it is awaited rather than read at once.
        waitUntil { a.text(R.id.device_code).isNotEmpty() }
    }

    // overlay refused, then granted
    @Test
    fun uetoolNeedsOverlay() {
        ShadowSettings.setCanDrawOverlays(false)
        clickUetool()
        with(ShadowDialog.getLatestDialog()) {
            assertTrue(isShowing)
            assertEquals("悬浮窗权限是该业务必须的", findViewById<TextView>(R.id.messageText)!!.text)
            // Declining closes the dialog, and the menu must stay closed.
            findViewById<TextView>(R.id.negativeBtn)!!.performClick()
        }
        assertFalse(UETool.isMenuShowing())
        ShadowSettings.setCanDrawOverlays(true)
        clickUetool()
        assertTrue(UETool.isMenuShowing())
    }
}
