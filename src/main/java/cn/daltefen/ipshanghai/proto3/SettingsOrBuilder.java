package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d0_2;
import com.google.protobuf.v5_2;

public interface SettingsOrBuilder extends v5_2 {
    String getBootAdUrl();

    d0_2 getBootAdUrlBytes();

    String getDownloadUrl();

    d0_2 getDownloadUrlBytes();

    d0_2 getLeaveVersionBytes();

    d0_2 getPersonalUrlBytes();

    d0_2 getPrivacyPolicyUrlBytes();

    boolean getIsAcceptAgreement();

    d0_2 getUserAgreementUrlBytes();

    AppUpdate getAndroidVersion();

    String getLeaveVersion();

    int getBlackAndWhiteModeValue();

    BlackAndWhiteMode getBlackAndWhiteMode();

    String getPersonalUrl();

    boolean hasAndroidVersion();

    String getPrivacyPolicyUrl();

    String getUserAgreementUrl();
}
