package com.demo.game;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cynoren.yhxxl.aligames";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "yhxxl";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0";
}
