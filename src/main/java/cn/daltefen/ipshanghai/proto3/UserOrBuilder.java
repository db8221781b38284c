/*
 * Read-only accessors for the UserInfo message, shared by the message and its builder, with a
 * Bytes getter beside each string getter for its UTF-8 form. No field tracks presence, so unset
 * values read as 0, false or empty. isOrg and authType are int32 values rather than booleans, and
 * integral and realIntegral are doubles.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface UserOrBuilder extends MessageOrBuilder {
    String getContactInfo();

    String getHeadImg();

    String getIpPlace();

    String getMailBox();

    String getMobile();

    String getNickName();

    ByteString getContactInfoBytes();

    String getOrgCode();

    long getCreateTime();

    String getProfile();

    ByteString getHeadImgBytes();

    double getIntegral();

    ByteString getIpPlaceBytes();

    String getRealName();

    String getRemark();

    String getToken();

    boolean getDisable();

    ByteString getMailBoxBytes();

    ByteString getMobileBytes();

    int getAuditStatus();

    boolean getHasFollow();

    long getUserId();

    ByteString getNickNameBytes();

    int getIsOrg();

    boolean getNewUser();

    String getUserName();

    ByteString getOrgCodeBytes();

    ByteString getProfileBytes();

    ByteString getRealNameBytes();

    ByteString getRemarkBytes();

    int getAuthType();

    double getRealIntegral();

    ByteString getTokenBytes();

    ByteString getUserNameBytes();

    boolean getAuthor();
}
