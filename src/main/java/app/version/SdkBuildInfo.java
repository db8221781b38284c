/*
 * Release build constants: debug is off, the flavor is empty, the version code is 10200303 and the
 * name is 1.2.0.307. The deprecated legacy package name has the same value as PACKAGE_NAME. These
 * compile-time constants are copied into any caller's class files.
 */
package app.version;

public final class SdkBuildInfo {

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10200303;
  public static final String VERSION_NAME = "1.2.0.307";

  public static final String PACKAGE_NAME = "com.huawei.secure.android.common.base";

  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.huawei.secure.android.common.base";
}
