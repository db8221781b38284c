/*
 * Read-only accessors for the AppConfig message, shared by the message and its builder.
 * hasAndroidVersion tells whether the nested AppUpdate was set, since that message field is the
 * only one here with presence; the other fields read as defaults when unset.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface SettingsOrBuilder extends MessageOrBuilder {
    String getBootAdUrl();

    ByteString getBootAdUrlBytes();

    String getDownloadUrl();

    ByteString getDownloadUrlBytes();

    ByteString getLeaveVersionBytes();

    ByteString getPersonalUrlBytes();

    ByteString getPrivacyPolicyUrlBytes();

    boolean getIsAcceptAgreement();

    ByteString getUserAgreementUrlBytes();

    AppUpdate getAndroidVersion();
    AppUpdateOrBuilder getAndroidVersionOrBuilder();

    String getLeaveVersion();

    int getBlackAndWhiteMode();


    String getPersonalUrl();

    boolean hasAndroidVersion();

    String getPrivacyPolicyUrl();

    String getUserAgreementUrl();
}
