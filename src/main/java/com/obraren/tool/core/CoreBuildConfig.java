/*
 * Holds compile-time constants for the core library build: a debug flag, package name, build type,
 * and version name and code.
 */
package com.obraren.tool.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.core";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.4";
  public static final int VERSION_CODE = 304;
}
