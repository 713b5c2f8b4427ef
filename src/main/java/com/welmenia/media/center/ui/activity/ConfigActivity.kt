/*
 * Builds a read-only debug screen that fills its text views on creation with device, screen,
 * app-signature, build and third-party integration details. Most values are read synchronously on
 * the main thread. The device ID is the exception: it is computed on a background dispatcher and
 * written back later through the lifecycle scope. One clickable view requests the overlay
 * permission and, once it is granted, opens the UETool menu. The values are captured once in
 * onCreate and are never refreshed while the activity stays open.
 */
package com.welmenia.media.center.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.helper.JCoreHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.permissionx.guolindev.PermissionX
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityConfigBinding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.ManifestUtils
import com.welmenia.media.utils.SpeakUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.ele.uetool.UETool

class ConfigActivity : BaseActivity(
    R.layout.center_activity_config
) {

    /**
     * Delegated binding whose type has to correspond to the layout passed to BaseActivity above,
     * since both describe the same view tree.
     */
    private val binding by viewBinding<CenterActivityConfigBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitleCompat("调试")
        binding.tvUetool.throttleClick {
            // The inspector menu floats over the app, so it needs the overlay permission. If the
            // user denies it, PermissionX calls onExplainRequestReason to show the reason dialog.
            // The final callback then receives allGranted as false, and the click does nothing.
            PermissionX.init(this@ConfigActivity)
                .permissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .onExplainRequestReason { scope, deniedList ->
                    val message = "悬浮窗权限是该业务必须的"
                    scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Reached only when every requested permission was granted in this
                        // request.
                        UETool.showUETMenu()
                    }
                }
        }
        // The unique device ID is computed on Dispatchers.Default to keep the main thread free.
        // lifecycleScope resumes on the main thread to set the text, and cancels the work if the
        // activity is destroyed first.
        lifecycleScope.launch {
            val guid = withContext(Dispatchers.Default) {
                DeviceUtils.getUniqueDeviceId()
            }
            binding.deviceCode.text = guid
        }
        binding.tenantCode.text = GlobalConfig.instance.tenantDecode
        // Each signature accessor returns a list. getOrNull(0) shows the first signer's digest,
        // and passes null, which leaves the field blank, if the list is empty.
        binding.keystoreMd5.text = AppUtils.getAppSignaturesMD5().getOrNull(0)
        binding.keystoreSha1.text = AppUtils.getAppSignaturesSHA1().getOrNull(0)
        binding.keystoreSha256.text = AppUtils.getAppSignaturesSHA256().getOrNull(0)
        // Every line, including the last, is followed by appendLine, so each block ends with a
        // trailing newline.
        binding.screen.text = buildString {
            append("分辨率: ${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}")
            appendLine()
            append("密度Density: ${ScreenUtils.getScreenDensity()}")
            appendLine()
            append("每英寸点数DensityDpi: ${ScreenUtils.getScreenDensityDpi()}")
            appendLine()
        }
        binding.appInfo.text = buildString {
            append("包名: ${AppUtils.getAppPackageName()}")
            appendLine()
            append("版本码: ${AppUtils.getAppVersionCode()}")
            appendLine()
            append("版本号: ${AppUtils.getAppVersionName()}")
            appendLine()
        }
        binding.device.text = buildString {
            append("制造商: ${DeviceUtils.getManufacturer()}")
            appendLine()
            append("型号: ${DeviceUtils.getModel()}")
            appendLine()
            append("是否是模拟器: ${DeviceUtils.isEmulator()}")
            appendLine()
            append("是否Root: ${DeviceUtils.isDeviceRooted()}")
            appendLine()
            append("ABIs: ${DeviceUtils.getABIs().joinToString()}")
            appendLine()
            append("SDK版本名称: ${DeviceUtils.getSDKVersionName()}")
            appendLine()
            append("SDK版本号: ${DeviceUtils.getSDKVersionCode()}")
            appendLine()
        }
        binding.textChannel.text = ManifestUtils.getChannelName()     // 集成渠道
        binding.textTrack.text = buildString {
            val trackerAppId = ManifestUtils.getTrackerAppId()
            // A missing or empty manifest value is shown as a fixed placeholder rather than as an
            // empty label. The same null-or-empty check repeats for every integration key below.
            append("索贝AppId: ${if (trackerAppId.isNullOrEmpty()) "无" else trackerAppId}")
            appendLine()
            val trackerCode = ManifestUtils.getTrackerCode()          // 区域码
            append("区域码: ${if (trackerCode.isNullOrEmpty()) "无" else trackerCode}")
            appendLine()
            // This is a boolean flag from the global config, printed as true or false with no
            // placeholder.
            append("空间视创是否开启: ${GlobalConfig.instance.isV3TrackEnable}")
            appendLine()
            val kjTrackerAppId = ManifestUtils.getKJTrackerAppId()    // 空间视创AppId
            append("空间视创AppId: ${if (kjTrackerAppId.isNullOrEmpty()) "无" else kjTrackerAppId}")
            appendLine()
        }
        val context = this
        // Read once before buildString, so an empty or null ID falls into the placeholder branch
        // below.
        val registrationID = JPushInterface.getRegistrationID(context)   // RegistrationId
        binding.textJiguang.text = buildString {
            val appKey = JCoreHelper.getAppKey(context)
            append("AppKey: ${if (appKey.isNullOrEmpty()) "无" else appKey}")
            appendLine()
            append("RegistrationId: ${if (registrationID.isNullOrEmpty()) "无" else registrationID}")
            appendLine()
        }
        binding.textKeda.text = buildString {
            val voiceId = ManifestUtils.getVoiceId()                       // 集成 - 讯飞
            append("VoiceId: ${if (voiceId.isNullOrEmpty()) "无" else voiceId}")
            appendLine()
            append("是否开启: ${SpeakUtils.isIFlytekEnable()}")
            appendLine()
        }
        binding.textYouzan.text = buildString {
            val youZanAppKey = ManifestUtils.getYouZanAppKey()             // 营销 - 有赞
            append("AppKey: ${if (youZanAppKey.isNullOrEmpty()) "无" else youZanAppKey}")
            appendLine()
            val youZanClientId = ManifestUtils.getYouZanClientId()
            append("ClientId: ${if (youZanClientId.isNullOrEmpty()) "无" else youZanClientId}")
            appendLine()
        }
        binding.textAmap.text = buildString {
            val mapAppKey = ManifestUtils.getMapAppKey()                   // 地图 - 高德
            append("AppKey: ${if (mapAppKey.isNullOrEmpty()) "无" else mapAppKey}")
            appendLine()
        }
    }

}
