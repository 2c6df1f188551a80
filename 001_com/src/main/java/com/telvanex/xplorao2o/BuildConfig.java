package com.telvanex.xplorao2o;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.telvanex.xplorao2o";

  public static final int VERSION_CODE = 632;

  public static final String VERSION_NAME = "1.4.0";
}
