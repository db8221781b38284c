package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by AppUpdate and its Builder. Every string field has a String getter and a
 * ByteString getter that return the same value, the bytes being its UTF-8 encoding. Unset strings
 * read as "" and an unset forced_upgrade reads as false.
 */
public interface AppUpdateOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *更新说明
   * </pre>
   *
   * <code>string update_info = 1;</code>
   * @return The updateInfo.
   */
  String getUpdateInfo();
  /**
   * <pre>
   *更新说明
   * </pre>
   *
   * <code>string update_info = 1;</code>
   * @return The bytes for updateInfo.
   */
  ByteString
      getUpdateInfoBytes();

  /**
   * <pre>
   *最新版本号
   * </pre>
   *
   * <code>string version_name = 2;</code>
   * @return The versionName.
   */
  String getVersionName();
  /**
   * <pre>
   *最新版本号
   * </pre>
   *
   * <code>string version_name = 2;</code>
   * @return The bytes for versionName.
   */
  ByteString
      getVersionNameBytes();

  /**
   * <pre>
   *当前新版本版本号
   * </pre>
   *
   * <code>string update_version = 3;</code>
   * @return The updateVersion.
   */
  String getUpdateVersion();
  /**
   * <pre>
   *当前新版本版本号
   * </pre>
   *
   * <code>string update_version = 3;</code>
   * @return The bytes for updateVersion.
   */
  ByteString
      getUpdateVersionBytes();

  /**
   * <pre>
   *是否强制更新
   * </pre>
   *
   * <code>bool forced_upgrade = 4;</code>
   * @return The forcedUpgrade.
   */
  boolean getForcedUpgrade();

  /**
   * <code>string download_address = 5;</code>
   * @return The downloadAddress.
   */
  String getDownloadAddress();
  /**
   * <code>string download_address = 5;</code>
   * @return The bytes for downloadAddress.
   */
  ByteString
      getDownloadAddressBytes();
}
