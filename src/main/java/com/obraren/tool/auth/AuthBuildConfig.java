/*
 * Compile-time constants for the auth module's build: application id, build type, debug flag,
 * version code and version name.
 */
package com.obraren.tool.auth;

public final class AuthBuildConfig {
  public static final String APPLICATION_ID = "com.obraren.tool.auth";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 304;
  public static final String VERSION_NAME = "3.0.4";
}
