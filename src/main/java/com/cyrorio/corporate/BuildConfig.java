package com.cyrorio.corporate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrorio.corporate";
  public static final String BUILD_TYPE = "release";
  public static final String PN = "com.cyrorio";
  public static final int ENV = 3;
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.1";
}
