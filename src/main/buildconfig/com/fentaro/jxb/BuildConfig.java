/* Generated from src/main/buildconfig by maven-resources-plugin filtering (values from pom.xml / -D). */
package com.fentaro.jxb;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("${app.debug}");
  public static final String APPLICATION_ID = "${android.package}";
  public static final String BUILD_TYPE = "${app.buildType}";
  public static final int VERSION_CODE = ${app.versionCode};
  public static final String VERSION_NAME = "${app.versionName}";
  // custom buildConfigField: the app reads BuildConfig.ENV (1 test, 2 production, 3 pre-test)
  public static final int ENV = ${app.env};
}
