package com.soldafen.neewervideo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldafen.neewervideo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20114;
  public static final String VERSION_NAME = "2.1.14";
}
