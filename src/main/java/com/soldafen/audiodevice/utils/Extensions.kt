/*
 * Standalone Android helpers for unit conversion against system display metrics, logging gated on
 * the app's debuggable flag, bitmap downsampling, opening an app-store page chosen by device
 * brand, screen and system-bar measurements, audio focus, and splitting byte arrays. The debug
 * check finds the Application by reflection, so helpers work without a Context, and several
 * logging helpers and the store launcher depend on that check.
 */
package com.soldafen.audiodevice.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import com.soldafen.audiodevice.RomJudge
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Uses system-wide metrics rather than a context's, and truncates toward zero: 10 dp at density
 * 2.75 gives 27 px.
 */
val Int.px: Int get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
val Float.d2px: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
val Float.s2px: Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)


@Suppress("UNUSED")
fun getApplication(): Application {
    // Reflects ActivityThread.currentApplication; any reflection failure surfaces as an exception
    // to the caller.
    return Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application
}

@Suppress("UNUSED")
fun toast(context: Context, duration: Int = Toast.LENGTH_SHORT, message: String) {
    ContinueToast.instance.show(context, message, duration)
}


/**
 * Any exception, including a failed reflective lookup, yields false, so logging stays off.
 */
fun isApkInDebug(): Boolean {
    return try {
        val info = getApplication().applicationInfo
        (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) !=
                0
    } catch (e: Exception) {
        false
    }
}

/**
 * The message lambda is evaluated only in debuggable builds; a call with just a lambda picks this
 * overload because it needs no default arguments.
 */
fun Activity.loge(msg: () -> String) {
    if (isApkInDebug()) {
        Log.e("TAG", msg())
    }
}

@Suppress("UNUSED")
fun Activity.loge(tag: String = "TAG", log: () -> String) {
    Log.e(tag,log())
}

@Suppress("UNUSED")
fun log(isPrint : Boolean= isApkInDebug(), tag : String="TAG", msg: ()-> String){
    if (isPrint){
        Log.e(tag, msg())
    }
}

fun px2dip(pxValue: Float): Int {
    val scale: Float = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest integer: 100 px at density 3 gives 33.83,
    // then 33.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * Reads the file twice: first for bounds only, then for a decode at a power-of-two sample size;
 * any exception, such as a missing file, returns null.
 */
fun thumbnailImage(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
    try {
        val options = BitmapFactory.Options()
        var `is`: InputStream = BufferedInputStream(FileInputStream(File(path)))
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(`is`, null, options)
        `is`.close()
        var scaleFactor = 0
        while (true) {
            // Raises the shift until both sides fit: 4000×3000 into 1000×1000 stops at shift 2
            // (1000×750), giving inSampleSize 4.
            if (options.outWidth shr scaleFactor > maxWidth || options.outHeight shr scaleFactor > maxHeight) {
                scaleFactor++
            } else {
                break
            }
        }
        // A new stream is opened because the bounds pass already consumed and closed the first
        // one.
        `is` = BufferedInputStream(FileInputStream(File(path)))
        options.inSampleSize = 2.0.pow(scaleFactor.toDouble()).toInt()
        options.inJustDecodeBounds = false
        return `is`.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        return null
    }
}

/**
 * Build.BRAND is matched case-sensitively, which is why the store map lists several spellings of
 * some brands.
 */
fun launchAppDetail(context: Context, schema: String = "market://details?id=") {
    val marketKey = Build.BRAND // 获取手机品牌
    if (isApkInDebug()) Log.e("TAG", "--------marketKey: $marketKey-------")

    val marketPkg = storePackageMaps[marketKey]

    // marketKey找不到对应品牌的应用市场时，使用第一个已安装的应用市场
    if (TextUtils.isEmpty(marketPkg)) {
        // Without a brand match, stores are tried in the map's declaration order and only the
        // first installed one is opened; if none is installed, nothing happens.
        for (packageName in storePackageMaps.values) {
            val available = isAppAvailable(context, packageName)
            if (available) {
                // Samsung应用市场协议
                if (packageName == "com.sec.android.app.samsungapps") {
                    // For the Samsung store, both the newer scheme and the web URL are launched,
                    // one after the other.
                    goAppMarket(context, packageName, "samsungapps://ProductDetail/")
                    goAppMarket(context, packageName, "http://www.samsungapps.com/appquery/appDetail.as?appId=")
                } else {
                    goAppMarket(context, packageName,schema)
                }
                return
            }
        }
    } else {
        // marketPkg is non-null here because isEmpty returned false.
        goAppMarket(context, marketPkg!!,schema)
    }
}

private fun goAppMarket(context: Context, marketPkg: String, schema: String) {
    val appPkg: String = context.getPackageName()

    if (isApkInDebug()) {
        Log.e("TAG", "marketKey: $marketPkg   --marketPkg: $marketPkg -- appPkg:  $appPkg")
    }

    try {
        val uri = Uri.parse("$schema$appPkg")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg)
        }
        // NEW_TASK lets a non-Activity context start the store; a failed start is caught and
        // logged.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (throwable: Exception) {
        throwable.printStackTrace()
        isApkInDebug().apply {
           if (this) Log.e("TAG", throwable.message.toString())
        }
    }
}

fun isAppAvailable(context: Context, pkgName: String): Boolean {
    // Collects every installed package name and checks membership by exact string match.
    val packageInfos =
        context.packageManager.getInstalledPackages(0)
    val packageNames: MutableList<String> = ArrayList()
    for (i in packageInfos.indices) {
        val packName: String = packageInfos[i].packageName
        packageNames.add(packName)
    }
    return packageNames.contains(pkgName)
}


/**
 * 应用商店信息
 */
private val storePackageMaps = mapOf(
    "google" to "com.android.vending",
    "huawei" to "com.huawei.appmarket",
    "Huawei" to "com.huawei.appmarket",
    "xiaomi" to "com.xiaomi.market",
    "Xiaomi" to "com.xiaomi.market",
    "oppo" to "com.oppo.market",
    "OPPO" to "com.oppo.market",
    "OnePlus" to "com.oppo.market",
    "vivo" to "com.bbk.appstore",
    "samsung" to "com.sec.android.app.samsungapps",
    "qq" to "com.tencent.android.qqdownloader"
)

/**
 * Same values as the Samsung literals used in launchAppDetail.
 */
const val newSamsungSchema = "samsungapps://ProductDetail/"
const val oldSamsungSchema = "http://www.samsungapps.com/appquery/appDetail.as?appId="

@Suppress("UNUSED")
fun isHuaweiOs(): Boolean {
    // True when RomJudge reports EMUI, or when the HarmonyOS SystemCapability class can be loaded.
    return if (RomJudge.isEmui()) {
        true
    } else try {
        Class.forName("ohos.utils.system.SystemCapability")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

@Suppress("UNUSED")
fun isAllScreenDevice(context: Context): Boolean {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    val point = Point()
    // Real size includes system bars; taking the shorter side as width makes the result
    // independent of orientation.
    display.getRealSize(point)
    var width = 0f
    var height = 0f
    if (point.x < point.y) {
        width = point.x.toFloat()
        height = point.y.toFloat()
    } else {
        width = point.y.toFloat()
        height = point.x.toFloat()
    }
    // E.g. 1080×2340 gives 2.17, so true; 1080×1920 gives 1.78, so false.
    return height / width >= 1.97f
}

@Suppress("UNUSED")
fun getStatusBarHeight(): Int {
    // Stays -1 when the platform has no status_bar_height resource.
    var result = -1
    val resourceId: Int =
        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = Resources.getSystem().getDimensionPixelSize(resourceId)
    }
    return result
}

@Suppress("UNUSED")
fun getNavigationBarHeight(): Int {
    // Stays 0 when config_showNavigationBar is missing or false.
    var navigationBarHeight = 0
    val resources: Resources = Resources.getSystem()
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    if (id != 0 && resources.getBoolean(id)) {
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        navigationBarHeight = resources.getDimensionPixelSize(resourceId)
    }
    return navigationBarHeight
}


fun getAudioManager(context: Context): AudioManager {
    return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}


fun requestAudioFocus(context: Context): Int {
    // Focus changes go to an empty listener and are ignored; the returned code reports whether the
    // request was granted.
    return getAudioManager(context).requestAudioFocus(
        {},
        AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN
    )
}

private fun abandonAudioFocus(context: Context) {
    getAudioManager(context).abandonAudioFocus(null)
}

fun splitBytes(bytes: ByteArray, size: Int): Array<ByteArray?>  {
    val dataLength = bytes.size
    val chunkSize = "$size".toDouble()
    // The last chunk carries the remainder: 10 bytes at size 4 gives 3 chunks of 4, 4 and 2; empty
    // input gives an empty array.
    val chunkCount = ceil(dataLength / chunkSize).toInt()
    val chunks = arrayOfNulls<ByteArray>(chunkCount)
    for (i in 0 until chunkCount) {
        val start = (i * chunkSize).toInt()
        var end = (start + chunkSize).toInt()
        // Clamping keeps the final copyOfRange inside the source array.
        if (end > dataLength) {
            end = dataLength
        }
        chunks[i] = bytes.copyOfRange(start, end)
    }
    return chunks
}
