// Stand-in for the ad / wallpaper / device-manager SDK's entry point: shows no ads and does no OS tricks.
package com.talrevo.base;

import android.app.Activity;
import android.content.Context;

import com.talrevo.base.yok.YOkCallBack;

public class YSky {
    public static final String S_AGREEMENT_CLICK_EVENT = "agreementDialogIsClick";
    public static final String XT_NATIVE = "native";
    public static final String XT_FULLVIDEO = "fullvideo";

    private static boolean yIsShow = false;

    /** An ad position; LuckSource takes it. */
    public static class XBean {
        public final String positionId;

        public XBean(String positionId) {
            this.positionId = positionId;
        }
    }

    public static boolean getYIsShow() {
        return yIsShow;
    }

    /** Test switch: ads stay off unless a test turns them on. */
    public static void setYIsShow(boolean show) {
        yIsShow = show;
    }

    public static boolean isYTagApp() {
        return true;
    }

    public static boolean isYTagDeviceMag() {
        return false;
    }

    public static boolean isYTagWallpaper() {
        return false;
    }

    /** Intervals in seconds. */
    public static long getYDMInterTime() {
        return 60;
    }

    public static long getYDTInterTime() {
        return 60;
    }

    public static long getYFWInterTime() {
        return 60;
    }

    public static String wgtimeYKey() {
        return "wgtime";
    }

    public static long wgtimeYValue() {
        return 0L;
    }

    public static String decode(String value) {
        return value;
    }

    public static XBean findXBeanByPositionId(String positionId) {
        return new XBean(positionId);
    }

    /** No server config to fetch: reports finished at once. */
    public static void reqYFirstSerConfig(YOkCallBack callBack, boolean isS) {
        callBack.finish();
    }

    public static boolean showYWallWgX1(Activity activity) {
        return false;
    }

    public static void showDeveMag(Activity activity) {
    }

    public static void createYWpWidget(Activity activity) {
    }

    public static void reportAgreementClick() {
    }

    public static void deviceYActive() {
    }

    public static boolean isYBjFileExistx() {
        return false;
    }

    public static boolean isYMarker() {
        return false;
    }

    public static void writeYBjFilex(Context context) {
    }
}
