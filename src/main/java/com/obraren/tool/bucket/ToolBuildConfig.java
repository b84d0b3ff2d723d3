/*
 * Holds compile-time constants for this library's build: a debug flag, package name, build type,
 * and version name and code.
 */
package com.obraren.tool.bucket;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ToolBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.bucket";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "6.0.0.4.1";
  public static final int VERSION_CODE = 60041;
}
