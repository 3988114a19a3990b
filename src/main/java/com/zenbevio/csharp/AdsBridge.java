/*
 * Static entry points for ad display and ad readiness. Here each ready check returns false and
 * getAdEcpmFromUser returns 0. init only stores the activity and calls setRewardVideoListener, and
 * s_isStart is raised by AnalyticsBridge.start.
 */
package com.zenbevio.csharp;

import android.app.Activity;
import android.util.Log;

public class AdsBridge {
	/**
	 * Lifecycle type codes compared in onLifeCycleEvent: start 1, stop 2, resume 3, pause 4,
	 * destroy 5.
	 */
	public static int EVENT_TYPE_START = 1;
	public static int EVENT_TYPE_RESUME = 3;
	public static int EVENT_TYPE_PAUSE = 4;
	public static int EVENT_TYPE_STOP = 2;
	public static int EVENT_TYPE_DESTROY = 5;
	public static boolean s_isStart = false;
	static Activity mContext;

	public static void init(Activity context) {
		mContext = context;
		setRewardVideoListener();

		Log.i("AdsBridge", "[AdsBridge] 广告桥接函数初始化成功");
	}

	private static String rewardVideoValue = ""; // 不要删

	public static void showRewardVideo(String rewardVideo) {
		rewardVideoValue = rewardVideo;
	}
	public static void setRewardVideoListener() {
	}

	public static void showRewardVideoByScene(String scene) {
	}

	public static boolean isRewardVideoReady() {
		return false;
	}

	public static void showInterstitialAD(String scene) {
	}

	public static boolean isInterstitialReady() {
		return false;
	}

	public static boolean isBannerReady() {
		return false;
	}

	public static void showBottomADBannar(String scene) {
	}

	public static void hiddenBottomADBannar() {
	}

	public static void showNativeADBannar(String scene) {
	}

	public static void hiddenNativeADBannar() {
	}

	public static boolean isNativeBannerReady() {
		return false;
	}

	public static boolean isInGameADready() {
		return false;
	}

	public static void showInGameAD(String scene, String mode) {
	}

	public static void hiddenInGameAD() {
	}

	public static float getAdEcpmFromUser() {
		return 0f;
	}

	// Unity 获取广告状态
	public static String GetAdsState(String AdsName) {
		return _getAdsState(AdsName);
	}

	/**
	 * Loads the class named by AdsName and returns the fully qualified name of its direct
	 * superclass. It returns an empty string when there is no superclass, as for an interface or
	 * java.lang.Object. An unknown name surfaces as a RuntimeException wrapping the
	 * ClassNotFoundException.
	 */
	private static String _getAdsState(String AdsName) {
		try {
			Class<?> adClass = Class.forName(AdsName);
			if (adClass != null) {
				Class<?> superClass = adClass.getSuperclass();
				if (superClass != null) {
					return superClass.getName();
				}
			}
			return "";
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public static void onLifeCycleEvent(int type) {
		if (EVENT_TYPE_START == type) {

		} else if (EVENT_TYPE_STOP == type) {

		} else if (EVENT_TYPE_RESUME == type) {

		} else if (EVENT_TYPE_PAUSE == type) {

		}
	}
}
