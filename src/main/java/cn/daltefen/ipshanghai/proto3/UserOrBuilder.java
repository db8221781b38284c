package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d0_2;
import com.google.protobuf.v5_2;

public interface UserOrBuilder extends v5_2 {
    String getContactInfo();

    String getHeadImg();

    String getIpPlace();

    String getMailBox();

    String getMobile();

    String getNickName();

    d0_2 getContactInfoBytes();

    String getOrgCode();

    long getCreateTime();

    String getProfile();

    d0_2 getHeadImgBytes();

    double getIntegral();

    d0_2 getIpPlaceBytes();

    String getRealName();

    String getRemark();

    String getToken();

    boolean getDisable();

    d0_2 getMailBoxBytes();

    d0_2 getMobileBytes();

    int getAuditStatus();

    boolean getHasFollow();

    long getUserId();

    d0_2 getNickNameBytes();

    boolean getIsOrg();

    boolean getNewUser();

    String getUserName();

    d0_2 getOrgCodeBytes();

    d0_2 getProfileBytes();

    d0_2 getRealNameBytes();

    d0_2 getRemarkBytes();

    int getAuthType();

    double getRealIntegral();

    d0_2 getTokenBytes();

    d0_2 getUserNameBytes();

    int getAuthor();
}
