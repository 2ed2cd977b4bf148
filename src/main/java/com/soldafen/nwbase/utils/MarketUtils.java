package com.soldafen.nwbase.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class MarketUtils {
    private final static String TAG = MarketUtils.class.getSimpleName();

    private final static String schemaUrl = "market://details?id=";
    /**
     * Lazily created by getTools and then reused; the constructor stays public, so other instances
     * can still be made.
     */
    private static MarketUtils tools;

    public MarketUtils(){
    }

    /**
     * 当前手机厂商
     */
    public static class BRAND {
        /**
         * These are compared with Build.BRAND after it is upper-cased with Locale.ROOT, so the
         * values must stay upper-case. Brands listed here that getBrandName does not test, such as
         * HTC and ZUK, get the empty-string result and take the Baidu/Tencent fallback.
         */
        public static final String HONOR_BRAND = "HONOR";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String REDMI_BRAND = "REDMI";
        public static final String VIVO_BRAND = "VIVO";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String QH360_BRAND = "360";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String MEITU_BRAND = "MEITU";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String HTC_BRAND = "HTC";
        public static final String SONY_BRAND = "SONY";
        public static final String SAMSUNG_BRAND = "SAMSUNG";
        public static final String ZUK_BRAND = "ZUK";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String GOOGLE_BRAND = "GOOGLE";

        public static final String REALME = "REALME";
    }


    /**
     * 应用市场包名
     */
    public static class PACKAGE_NAME {
        /**
         * These are set as the target package on the market intent so that only that store handles
         * it. Several brands share one store: HONOR uses the Huawei store, REDMI the Xiaomi one,
         * ONEPLUS the OPPO one and SONY the Google one.
         */
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String REALME_PACKAGE_NAME = "com.heytap.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
    }


    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * 跳转应用市场
     *
     * @param context 上下文
     */
    public void startMarket(Context context) {
        // Uses the calling app's own package, so the store opens this app's page; the boolean
        // result of the two-argument overload is dropped.
        String packageName = context.getPackageName();
        startMarket(context, packageName);
    }

    /**
     * 跳转应用市场
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public boolean startMarket(Context context, String packageName) {
        try {
            String brand = getDeviceBrand();
            Log.e(TAG, "startMarket: 厂商 " + brand);
            // Example: a device reporting "Redmi" becomes "REDMI" here and resolves to
            // com.xiaomi.market; Locale.ROOT keeps the upper-casing independent of the device
            // language.
            brand = brand.toUpperCase(Locale.ROOT);
            Log.e(TAG, "startMarket: 厂商 名 " + brand);
            // An empty brand ends the attempt with false before any intent is built.
            if (TextUtils.isEmpty(brand)) {
                Log.e(TAG, "没有读取到手机厂商~~");
                return false;
            }
            String marketPackageName = getBrandName(brand);

            Log.e(TAG, "startMarket: 厂商 marketPackageName " +marketPackageName);
            // When no vendor store matches this brand, the Baidu store is preferred and then the
            // Tencent store, each only if its package is installed.
            if (marketPackageName == null || "".equals(marketPackageName)) {
                //判断百度
                if (isCheckBaiduOrYYB(context, PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                    return true;
                }
                //判断应用宝
                if (isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                }
            }
            // Reached for mapped brands and also when neither fallback store is installed, in
            // which case the empty package name is passed on as the target.
            startMarket(context, packageName, marketPackageName);
            // openMarket catches launch failures itself, so true here means a store was chosen and
            // a launch attempted, not that an activity actually started.
            return true;
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e(TAG, "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 跳转应用市场
     *
     * @param context     上下文
     * @param packageName 包名
     * @param marketPkg   应用市场包名
     */
    public void startMarket(Context context, String packageName, String marketPkg) {
        try {
            openMarket(context, packageName, marketPkg);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "要跳转的应用市场不存在!-1");
        } catch (Exception e) {
            Log.e(TAG, "其他错误：" + e.getMessage());
        }
    }

    /**
     * Builds the deep link and pins it to marketPkg so no chooser or other store handles it.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Failures are logged and not
     * rethrown, so callers never see them.
     */
    private void openMarket(Context context, String packageName, String marketPkg) {
        try {
            // "market://details?id="
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 要跳转的应用市场包名
            intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "要跳转的应用市场不存在!-2");
        } catch (Exception e) {
            Log.e(TAG, "其他错误：" + e.getMessage());
        }
    }


    //  判断应用市场是否存在
    private boolean isCheckBaiduOrYYB(Context mContext, String packageName) {
        return isInstalled(packageName, mContext);
    }

    //  判断应用市场是否存在
    private boolean isInstalled(String packageName, Context mContext) {
        // Blank names count as not installed, with no package manager query.
        if (!"".equals(packageName) && packageName.length() > 0) {
            PackageInfo packageInfo = null;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // the exception is swallowed, which leaves packageInfo null and the result false.
                packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            return (packageInfo != null);
        }
        return false;
    }

    /**
     * 根据手机厂商获取对应的应用市场包名
     */
    private String getBrandName(String brand) {
        // Exact, case-sensitive matches against the upper-cased brand; the first match wins, and
        // unknown brands yield an empty string rather than null.
        if (brand.equals(BRAND.HUAWEI_BRAND)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (brand.equals(BRAND.OPPO_BRAND)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        }else if (brand.equals(BRAND.REALME)) {
            return PACKAGE_NAME.REALME_PACKAGE_NAME;
        } else if (brand.equals(BRAND.VIVO_BRAND)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (brand.equals(BRAND.XIAOMI_BRAND)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (brand.equals(BRAND.REDMI_BRAND)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (brand.equals(BRAND.LENOVO_BRAND)) {
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (brand.equals(BRAND.QH360_BRAND)) {
            return PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (brand.equals(BRAND.MEIZU_BRAND)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (brand.equals(BRAND.HONOR_BRAND)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (brand.equals(BRAND.XIAOLAJIAO_BRAND)) {
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (brand.equals(BRAND.ZTE_BRAND)) {
            return PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (brand.equals(BRAND.NIUBIA_BRAND)) {
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (brand.equals(BRAND.ONE_PLUS_BRAND)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (brand.equals(BRAND.SAMSUNG_BRAND)) {
            return PACKAGE_NAME.SAMSUNG_PACKAGE_NAME;
        } else if (brand.equals(BRAND.MEITU_BRAND)) {
            return PACKAGE_NAME.MEITU_PACKAGE_NAME;
        } else if (brand.equals(BRAND.SONY_BRAND)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else if (brand.equals(BRAND.GOOGLE_BRAND)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else {
            // 其它手机未采集到,请手动添加
            return "";
        }
    }

    /**
     * @return Build中的信息获取当前手机的厂商信息
     */
    private String getDeviceBrand() {
        return Build.BRAND;
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Every failure, including no matching activity, is printed and swallowed; the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            // Queries this app's own package with flags 0, since only versionName is needed; the
            // name-not-found case returns an empty string.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
    public static void jumpToSpecificMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Pins the intent to the Google Play package; if that app is missing, startActivity throws
        // ActivityNotFoundException and the unpinned jumpToMarket is tried instead.
        marketIntent.setPackage("com.android.vending");
        try {
            // No FLAG_ACTIVITY_NEW_TASK is added here or in jumpToMarket, so callers pass an
            // Activity context; the platform normally rejects starting an activity from other
            // contexts without that flag.
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            jumpToMarket(context);
        }
    }

    public static void jumpToMarket(Context context) {
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "未找到可用的应用市场");
        }
    }
}
