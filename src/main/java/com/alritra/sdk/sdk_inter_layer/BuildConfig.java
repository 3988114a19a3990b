package com.alritra.sdk.sdk_inter_layer;

/**
 * 消除警告,自动生成文件
 */
@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.alritra.sdk.sdk_inter_layer";
  public static final String BUILD_TYPE = "release";
  public static final String AAR_VERSION = "0.5.2";

}
