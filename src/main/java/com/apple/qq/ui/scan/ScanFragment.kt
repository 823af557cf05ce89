/*
 * Scans QR codes with the camera or from a picked image and passes each decoded text to goReport,
 * which opens the result screen, requests an inlay ad and saves the scan to history as JSON. On
 * the camera path, createAnalyzer and initCameraScan configure decoding, and onScanResultCallback
 * switches analysis off until the next onResume switches it back on. Gallery images arrive through
 * handleUri (photo picker) or handleResult (pick intent) and are decoded in an IO coroutine. A
 * native ad goes into the ad frame on resume and after the camera permission answer, gated by
 * canShow, isPermissionActivityFinish, isInTheBackground and the resume counter specialTimes.
 */
package com.apple.qq.ui.scan

import app.ads.show.AdShowHelper
import analyze.Analyzer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.king.camera.scan.config.ResolutionCameraConfig
import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.activity.ConsentActivity
import com.apple.qq.ui.activity.MyResultScan
import com.apple.qq.ui.bean.FetchBean
import com.apple.qq.ui.bean.ScanBean
import com.apple.qq.ui.bean.ShowBean
import com.breeze.code.cool.R
import com.google.gson.Gson
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanFragment
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.util.CodeUtils
import common.AdCallbackHolder
import common.HistoryStore
import decode.DecodeAnalyzer
import app.fetch.FetchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.PageFilter
import androidx.core.content.ContextCompat
import app.scan.NoIndexPredicate
import scan.PermissionRequester
import scan.ScanHandler
import app.storage.TaggedHolder

class ScanFragment : BarcodeCameraScanFragment() {

    val TAG = "ScanFragment"

    /**
     * Restricts decoding to QR code formats and to a scan area sized by the 0.8 ratio, instead of
     * the whole preview.
     */
    override fun createAnalyzer(): Analyzer {
        val decodeConfig = DecodeConfig()
        decodeConfig.hints = DecodeFormatManager.QR_CODE_HINTS
        decodeConfig.areaRectRatio = 0.8f
        return DecodeAnalyzer(decodeConfig)
    }

    /**
     * Turns on beep and vibration for a hit and touch zoom, and routes results back to this
     * fragment; the 45 and 100 lux values set when the ambient light manager treats the scene as
     * dark or bright.
     */
    override fun initCameraScan(cameraScan: CameraScan) {
        super.initCameraScan(cameraScan)
        //根据需要设置CameraScan相关配置
        (cameraScan as BaseCameraScan).beepManager?.playBeep = true
        cameraScan.beepManager?.vibrate = true
        cameraScan.cameraConfig = ResolutionCameraConfig(context, 1)
        cameraScan.isNeedTouchZoom = true
        cameraScan.ambientLightManager?.darkLightLux = 45f
        cameraScan.ambientLightManager?.brightLightLux = 100f
        cameraScan.onScanResultCallback = this
        cameraScan.isAnalyze = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan
    }

    override fun initUI() {
        super.initUI()
        // Records whether camera permission was already granted, so displayContentAd can show an
        // ad without waiting for requestCameraPermissionResult.
        isPermissionActivityFinish = hasCameraPermission()
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private var flashImageView: ImageView? = null
    private var photoImageView: ImageView? = null

    private var isFlashOn = false

    private var adFrameLayout: FrameLayout? = null

    private var isPermissionActivityFinish = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flashImageView = view.findViewById(R.id.scan_flash)
        photoImageView = view.findViewById(R.id.scan_photo)
        adFrameLayout = view.findViewById(R.id.ad_frame)
        initFlashView()
        // The photo button opens the system photo picker limited to images, and its result goes to
        // handleUri.
        photoImageView?.setOnClickListener {
            val pickVisualMediaRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            pickMultipleVisualMedia.launch(pickVisualMediaRequest)
        }
    }

    /**
     * Applies the current isFlashOn to the icon and the torch, then installs a toggle that flips
     * the flag, icon and torch together so the three stay in step.
     */
    private fun initFlashView() {
        if (isFlashOn) {
            flashImageView?.setImageResource(R.mipmap.ic_scan_flash_on)
            (cameraScan as BaseCameraScan).enableTorch(true)
        } else {
            flashImageView?.setImageResource(R.mipmap.ic_scan_flash_off)
            (cameraScan as BaseCameraScan).enableTorch(false)
        }
        flashImageView?.setOnClickListener {
            if (isFlashOn) {
                flashImageView?.setImageResource(R.mipmap.ic_scan_flash_off)
                isFlashOn = false
                (cameraScan as BaseCameraScan).enableTorch(false)
            } else {
                flashImageView?.setImageResource(R.mipmap.ic_scan_flash_on)
                isFlashOn = true
                (cameraScan as BaseCameraScan).enableTorch(true)
            }
        }
    }

    var canShow = false

    private fun initView() {
        initScan()
    }

    var onShowSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // displayContentAd shows nothing until this flag is set.
        canShow = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var isInTheBackground = false

    override fun onPause() {
        super.onPause()
        // While paused, displayContentAd skips the native ad.
        isInTheBackground = true
    }

    override fun onResume() {
        super.onResume()
        isInTheBackground = false
        (cameraScan as BaseCameraScan).isAnalyze = true
        // Counts resumes in a cycle of 1, 2, 0: from 0 it goes to 1, then 2, then 3, which resets
        // to 0, so it reads 2 on every third resume.
        specialTimes++
        if (specialTimes > 2) {
            specialTimes = 0
        }
        // The listener is installed before the ad request on each resume.
        initGlobalNativeListener()
        displayContentAd()
    }

    /**
     * When MyGlobalContext.activityPaused is set, the ad is allowed only when specialTimes is 2,
     * and the counter and flag are then cleared so later resumes use the normal rule. The normal
     * rule allows the ad unless MyGlobalContext.adShowing is set.
     */
    private fun isVisibleToShowAd(): Boolean {
        val isSpecialMode = MyGlobalContext.activityPaused
        val isAdHidden = MyGlobalContext.adShowing
        if (isSpecialMode) {
            // In special mode the ad is shown only when the resume counter reaches 2
            if (specialTimes == 2) {
                specialTimes = 0
                MyGlobalContext.activityPaused = false
                return true
            }
            return false
        }
        return !isAdHidden
    }

    /**
     * Shows the native ad only if the visibility rule, canShow, the permission flag and the
     * foreground state all allow it. If the host is not a ConsentActivity, the activity passed on
     * is null.
     */
    fun displayContentAd() {
        val activity = activity as? ConsentActivity
        if (isVisibleToShowAd() && canShow) {
            if (isPermissionActivityFinish) {
                if (!isInTheBackground) AdShowHelper.showNativeAdIfAvailable(activity, adFrameLayout, ShowBean().apply {
                    adSlotId = 1836297210323537920L
                    isHideMedia = true
                    canContinueApply = true
                    showNativeListener = TaggedHolder(11, this@ScanFragment)
                })
            }
        }
    }

    /**
     * Main-looper handler; handleUri sends it MSG_DISPLAY when a picked image holds no readable
     * code.
     */
    val handler: ScanHandler = ScanHandler(this@ScanFragment, Looper.getMainLooper())

    /**
     * Wraps the text with the current time in a ScanBean, opens MyResultScan with it under "arg1",
     * requests an inlay ad and stores the bean's JSON under "scan_history_name" with a millisecond
     * timestamp as file name. An exception at any step skips the remaining steps without any
     * message.
     */
    fun goReport(string: String?) {
        try {
            val bean = ScanBean()
            bean.scanResult = string
            bean.time = System.currentTimeMillis()
            val activity = activity as? ConsentActivity
            val it = Intent(context, MyResultScan::class.java).apply {
                putExtra("arg1", bean)
            }
            startActivity(it)
            val showBean = ShowBean()
            showBean.adSlotId = 1836297496739713024L
            showBean.byCover = true
            showBean.canContinueApply = true
            AdShowHelper.showInlayAdIfAvailable(activity, showBean)
            val filename = System.currentTimeMillis().toString()
            HistoryStore.store(Gson().toJson(bean), "scan_history_name", filename)
        } catch (e: Exception) {
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val pickMultipleVisualMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::handleUri)

    /**
     * A null uri (picker closed without a choice) does nothing. The bitmap is loaded on the
     * calling thread and decoded in an IO coroutine tied to the fragment lifecycle. A found code
     * goes to goReport, and no code sends MSG_DISPLAY. Load errors are only printed.
     */
    fun handleUri(uri: Uri?) {
            if (uri != null) {
                try {
                    val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(MyGlobalContext.appContext.contentResolver, uri)
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = CodeUtils.parseCode(bitmap)
                        if (result == null) {
                            handler.sendEmptyMessage(MSG_DISPLAY)
                        } else {
                            goReport(result)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Launched by initPhoto with an ACTION_PICK intent.
     */
    private val startPhotoActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleResult)

    /**
     * Acts only when the result has data and RESULT_OK. Unlike handleUri, a failed decode sends no
     * message. debugMode is cleared in every case, undoing what initPhoto set.
     */
    fun handleResult(result: ActivityResult) {
            val data = result.data
            if (data != null) {
                val resultCode = result.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(MyGlobalContext.appContext.contentResolver, data?.data)
                        lifecycleScope.launch(Dispatchers.IO) {
                            val result = CodeUtils.parseCode(bitmap)
                            if (result != null) {
                                goReport(result)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            MyGlobalContext.debugMode = false
        }

    /**
     * Shared by onResume, which advances it, and isVisibleToShowAd, which reads it and resets it.
     */
    private var specialTimes = 0

    companion object {
        private const val MSG_DISPLAY = 9
        private const val TAG = "ScanFragment"

        @JvmStatic
        fun testNoIndex(any: Any?): Boolean {
            // The result is cast to Boolean, so a non-Boolean value throws ClassCastException.
            return NoIndexPredicate.instance(any) as Boolean
        }
    }

    /**
     * Finds any entry of FetchState.fetchInfo's ahfyrlwqwxmvo list accepted by PageFilter(13),
     * reads its qlqzwcidusbz value and multiplies it by 1000; a value of 12 gives 12000. Missing
     * info, no match or a null value falls back to 5, giving 5000. If several entries match,
     * findAny does not fix which one is used.
     */
    fun obtainRefreshTime(): Long {
        val fetchInfo = FetchState.fetchInfo
        val stream = fetchInfo?.ahfyrlwqwxmvo?.stream()
        val filter = stream?.filter(PageFilter(13))
        val findAny = filter?.findAny()
        val timeBean: FetchBean.ExtensionBean? = findAny?.orElse(null) as FetchBean.ExtensionBean?
        val key = timeBean?.qlqzwcidusbz
        val intKey = if (key != null && timeBean != null) {
            key.toInt()
        } else {
            5
        }
        return intKey * 1000L
    }

    override fun onScanResultCallback(result: AnalyzeResult) {
        //关闭连续识别
        (cameraScan as BaseCameraScan).isAnalyze = false
        goReport(result.result.text)
        Log.d(TAG, "onScanResultCallback: " + result.result.text)
    }

    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES, and older versions ask for
     * READ_EXTERNAL_STORAGE. The gallery opens only if all requested permissions are granted, and
     * a denial does nothing.
     */
    private fun requestPermissionForReadStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester().also {
                it.fragment = this
            }.request(Manifest.permission.READ_MEDIA_IMAGES).onResult { allGranted, _, _ ->
                if (allGranted) {
                    initPhoto()
                }
            }
        } else {
            PermissionRequester().also {
                it.fragment = this
            }.request(Manifest.permission.READ_EXTERNAL_STORAGE).onResult { allGranted, _, _ ->
                if (allGranted) {
                    initPhoto()
                }
            }

        }
    }

    override fun onScanResultFailure() {

    }

    private fun initScan() {

    }

    /**
     * 打开相册
     */
    fun initPhoto() {
        // Any image type may be picked, and the result goes to handleResult.
        val innerIntent = Intent(Intent.ACTION_PICK)
        innerIntent.type = "image/*"
        startPhotoActivity.launch(innerIntent)
        // Stays true while the picker is open, until handleResult clears it.
        MyGlobalContext.debugMode = true
    }

    /**
     * Uses the same version split as requestPermissionForReadStorage, checked against the
     * application context.
     */
    private fun canEnterGallery(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MyGlobalContext.appContext, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        } else {
            if (ContextCompat.checkSelfPermission(MyGlobalContext.appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * 申请动态权限的回调（回调到这里，就表示已申请权限完成）
     */
    override fun requestCameraPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        // The flag is set whichever way the user answers, so the ad gate opens once the dialog
        // closes; the camera starts only on a grant.
        if (AdCallbackHolder.checkGranted(permissions, grantResults)) {
            // 相机权限已被授予，可以执行启动相机的操作
            startCamera()
            isPermissionActivityFinish = true
        } else {
            isPermissionActivityFinish = true
        }
        initGlobalNativeListener()
        displayContentAd()
    }

    /**
     * Replaces AdCallbackHolder.listener with a new PermissionRequester bound to this fragment;
     * this runs on every resume and after each camera permission answer.
     */
    fun initGlobalNativeListener() {
        AdCallbackHolder.listener = PermissionRequester().also {
            it.fragment = this@ScanFragment
        }
    }
}
