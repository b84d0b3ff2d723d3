package com.obraren.tool.image;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ImageBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.obraren.tool.image";
  public static final String BUILD_TYPE = "release";
}
