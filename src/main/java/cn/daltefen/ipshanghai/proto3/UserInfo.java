/*
 * Holds one user record of 23 scalar fields (ints, longs, doubles, booleans and strings) that can
 * be encoded to and decoded from the protocol buffers wire format, with a mutable nested Builder
 * for assembling one. Data comes in through Builder setters, Builder.mergeFrom(UserInfo) or the
 * stream-reading Builder.mergeFrom that PARSER drives. Builder.buildPartial then copies into a new
 * UserInfo only those fields whose bit is set in bitField0_. A built message goes out through
 * writeTo, with getSerializedSize memoizing the matching byte count, and equals and hashCode
 * compare by value. Each string field holds either a String or a ByteString, and its getters
 * convert on first use and cache the other form in place, while DEFAULT_INSTANCE seeds new
 * builders and supplies the values the clear methods restore.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

//用户信息

public final class UserInfo extends
        GeneratedMessageV3 implements
        UserOrBuilder {
    /**
     * Fixed at 0, so Java serialization uses this value instead of computing one from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;
    // Use UserInfo.newBuilder() to construct.
    private UserInfo(GeneratedMessageV3.Builder<?> builder) {
        // Only Builder.buildPartial calls this constructor. The field initializers below have
        // already put every field at its default, so buildPartial0 has to copy over just the
        // fields the builder marked.
        super(builder);
    }
    /**
     * Creates the all-default message that backs DEFAULT_INSTANCE and newInstance, with every
     * string field set to the empty String so no getter ever sees null.
     */
    private UserInfo() {
        contactInfo_ = "";
        headImg_ = "";
        mailBox_ = "";
        mobile_ = "";
        nickName_ = "";
        orgCode_ = "";
        profile_ = "";
        realName_ = "";
        remark_ = "";
        token_ = "";
        userName_ = "";
        ipPlace_ = "";
    }

    /**
     * Hook the base class calls when it needs a new empty UserInfo. It ignores its marker argument
     * and returns a message with every field at its default, not a copy of this one.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
        return new UserInfo();
    }

    /**
     * Returns the schema descriptor held in AppProto, which the Builder shares. hashCode mixes
     * this descriptor's hash into every message hash, so the result depends on the message type as
     * well as on its field values.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AppProto.userDescriptor;
    }

    /**
     * Returns AppProto's accessor table after making sure its accessors are bound to UserInfo and
     * UserInfo.Builder. The reflective getField and setField paths of the base classes need that
     * binding.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AppProto.userFieldAccessorTable
                .ensureFieldAccessorsInitialized(UserInfo.class, UserInfo.Builder.class);
    }

    /**
     * These field numbers are part of the wire format. writeTo, getSerializedSize and the
     * Builder's tag switch hard-code the same numbers as literals, so a change made only here
     * would alter hashCode but not the encoding.
     */
    public static final int AUDIT_STATUS_FIELD_NUMBER = 1;
    /**
     * 0 is the default and writeTo never writes it, so a parsed message that omitted field 1 and
     * one that sent 0 look identical.
     */
    private int auditStatus_ = 0;
    /**
     * <pre>
     * 审核状态  0未审核 1初审通过 2初审未通过  3二审通过 4二审未通过
     * </pre>
     *
     * <code>int32 audit_status = 1;</code>
     * @return The auditStatus.
     */
    @Override
    public int getAuditStatus() {
        return auditStatus_;
    }

    public static final int CONTACT_INFO_FIELD_NUMBER = 2;
    /**
     * The field holds either a String or a ByteString with UTF-8 content. It is volatile so the
     * form one thread caches is fully visible to others, and both forms decode to the same text,
     * so swapping them never changes the value.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object contactInfo_ = "";
    /**
     * <pre>
     * 联系方式
     * </pre>
     *
     * <code>string contact_info = 2;</code>
     * @return The contactInfo.
     */
    @Override
    public java.lang.String getContactInfo() {
        // The field is read once into a local so the type test and the cast act on the same
        // object, even if another thread swaps the cached form in between.
        java.lang.Object ref = contactInfo_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // The decoded String replaces the ByteString, so each stored ByteString is decoded at
            // most once and later calls take the first branch. A ByteString reaches this message
            // only from a builder that UTF-8-checked it or from the Bytes getter encoding a
            // String.
            java.lang.String s = bs.toStringUtf8();
            contactInfo_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 联系方式
     * </pre>
     *
     * <code>string contact_info = 2;</code>
     * @return The bytes for contactInfo.
     */
    @Override
    public ByteString
    getContactInfoBytes() {
        // The Bytes getter mirrors the String getter in the other direction.
        java.lang.Object ref = contactInfo_;
        if (ref instanceof java.lang.String) {
            // The String is encoded to UTF-8 and the ByteString is cached, so repeated byte-level
            // reads reuse one encoding. A later getContactInfo call decodes it back, so code that
            // alternates the two getters pays a conversion on each switch.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            contactInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 3;
    /**
     * The value travels as a plain varint under tag 24 (3 << 3 | 0): a value of 1 costs 2 bytes
     * with its tag, and any negative value costs 11, because negatives are sign-extended to 10
     * varint bytes.
     */
    private long createTime_ = 0L;
    /**
     * <pre>
     * 创建时间
     * </pre>
     *
     * <code>int64 create_time = 3;</code>
     * @return The createTime.
     */
    @Override
    public long getCreateTime() {
        return createTime_;
    }

    public static final int DISABLE_FIELD_NUMBER = 4;
    /**
     * Only true is encoded, as 2 bytes under tag 32. false is the default and is left out of the
     * output entirely.
     */
    private boolean disable_ = false;
    /**
     * <pre>
     * 启用状态
     * </pre>
     *
     * <code>bool disable = 4;</code>
     * @return The disable.
     */
    @Override
    public boolean getDisable() {
        return disable_;
    }

    public static final int HEAD_IMG_FIELD_NUMBER = 5;
    /**
     * String fields 5, 8, 9, 11, 12, 13, 15, 16, 17, 19 and 21 follow the same
     * String-or-ByteString caching scheme as contactInfo_.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object headImg_ = "";
    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>string head_img = 5;</code>
     * @return The headImg.
     */
    @Override
    public java.lang.String getHeadImg() {
        java.lang.Object ref = headImg_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            headImg_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>string head_img = 5;</code>
     * @return The bytes for headImg.
     */
    @Override
    public ByteString
    getHeadImgBytes() {
        java.lang.Object ref = headImg_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            headImg_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INTEGRAL_FIELD_NUMBER = 6;
    /**
     * Encoded as a fixed 8-byte value after the 1-byte tag 49 (6 << 3 | 1), so any value that is
     * written adds 9 bytes. writeTo tests the raw bits rather than the value, so -0.0 is written
     * but 0.0 is not.
     */
    private double integral_ = 0D;
    /**
     * <pre>
     * 积分
     * </pre>
     *
     * <code>double integral = 6;</code>
     * @return The integral.
     */
    @Override
    public double getIntegral() {
        return integral_;
    }

    public static final int IS_ORG_FIELD_NUMBER = 7;
    /**
     * This field is an int32 on the wire, not a bool, so any int round-trips unchanged. A negative
     * value takes 10 varint bytes plus the tag.
     */
    private int isOrg_ = 0;
    /**
     * <pre>
     * 是否为机构
     * </pre>
     *
     * <code>int32 is_org = 7;</code>
     * @return The isOrg.
     */
    @Override
    public int getIsOrg() {
        return isOrg_;
    }

    public static final int MAIL_BOX_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private volatile java.lang.Object mailBox_ = "";
    /**
     * <pre>
     * 邮箱
     * </pre>
     *
     * <code>string mail_box = 8;</code>
     * @return The mailBox.
     */
    @Override
    public java.lang.String getMailBox() {
        java.lang.Object ref = mailBox_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            mailBox_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 邮箱
     * </pre>
     *
     * <code>string mail_box = 8;</code>
     * @return The bytes for mailBox.
     */
    @Override
    public ByteString
    getMailBoxBytes() {
        java.lang.Object ref = mailBox_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            mailBox_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MOBILE_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile java.lang.Object mobile_ = "";
    /**
     * <pre>
     * 电话
     * </pre>
     *
     * <code>string mobile = 9;</code>
     * @return The mobile.
     */
    @Override
    public java.lang.String getMobile() {
        java.lang.Object ref = mobile_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            mobile_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 电话
     * </pre>
     *
     * <code>string mobile = 9;</code>
     * @return The bytes for mobile.
     */
    @Override
    public ByteString
    getMobileBytes() {
        java.lang.Object ref = mobile_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            mobile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int NEW_USER_FIELD_NUMBER = 10;
    /**
     * Encoded under tag 80 (10 << 3 | 0) only when true, adding 2 bytes.
     */
    private boolean newUser_ = false;
    /**
     * <pre>
     * 新用户
     * </pre>
     *
     * <code>bool new_user = 10;</code>
     * @return The newUser.
     */
    @Override
    public boolean getNewUser() {
        return newUser_;
    }

    public static final int NICK_NAME_FIELD_NUMBER = 11;
    /**
     * Field 11 is length-delimited under tag 90 (11 << 3 | 2), which still fits in one varint
     * byte.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object nickName_ = "";
    /**
     * <pre>
     * 机构名 机构
     * </pre>
     *
     * <code>string nick_name = 11;</code>
     * @return The nickName.
     */
    @Override
    public java.lang.String getNickName() {
        java.lang.Object ref = nickName_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            nickName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 机构名 机构
     * </pre>
     *
     * <code>string nick_name = 11;</code>
     * @return The bytes for nickName.
     */
    @Override
    public ByteString
    getNickNameBytes() {
        java.lang.Object ref = nickName_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            nickName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ORG_CODE_FIELD_NUMBER = 12;
    @SuppressWarnings("serial")
    private volatile java.lang.Object orgCode_ = "";
    /**
     * <pre>
     * 机构码
     * </pre>
     *
     * <code>string org_code = 12;</code>
     * @return The orgCode.
     */
    @Override
    public java.lang.String getOrgCode() {
        java.lang.Object ref = orgCode_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            orgCode_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 机构码
     * </pre>
     *
     * <code>string org_code = 12;</code>
     * @return The bytes for orgCode.
     */
    @Override
    public ByteString
    getOrgCodeBytes() {
        java.lang.Object ref = orgCode_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            orgCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PROFILE_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile java.lang.Object profile_ = "";
    /**
     * <pre>
     * 简介
     * </pre>
     *
     * <code>string profile = 13;</code>
     * @return The profile.
     */
    @Override
    public java.lang.String getProfile() {
        java.lang.Object ref = profile_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            profile_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 简介
     * </pre>
     *
     * <code>string profile = 13;</code>
     * @return The bytes for profile.
     */
    @Override
    public ByteString
    getProfileBytes() {
        java.lang.Object ref = profile_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            profile_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REAL_INTEGRAL_FIELD_NUMBER = 14;
    /**
     * This is a second, independent double: tag 113 (14 << 3 | 1). It is written, compared and
     * hashed separately from integral_, with the same raw-bit rule for deciding whether it is
     * written.
     */
    private double realIntegral_ = 0D;
    /**
     * <pre>
     * 积分
     * </pre>
     *
     * <code>double real_integral = 14;</code>
     * @return The realIntegral.
     */
    @Override
    public double getRealIntegral() {
        return realIntegral_;
    }

    public static final int REAL_NAME_FIELD_NUMBER = 15;
    @SuppressWarnings("serial")
    private volatile java.lang.Object realName_ = "";
    /**
     * <pre>
     * 真实姓名
     * </pre>
     *
     * <code>string real_name = 15;</code>
     * @return The realName.
     */
    @Override
    public java.lang.String getRealName() {
        java.lang.Object ref = realName_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            realName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 真实姓名
     * </pre>
     *
     * <code>string real_name = 15;</code>
     * @return The bytes for realName.
     */
    @Override
    public ByteString
    getRealNameBytes() {
        java.lang.Object ref = realName_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            realName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REMARK_FIELD_NUMBER = 16;
    @SuppressWarnings("serial")
    private volatile java.lang.Object remark_ = "";
    /**
     * <pre>
     * 备注
     * </pre>
     *
     * <code>string remark = 16;</code>
     * @return The remark.
     */
    @Override
    public java.lang.String getRemark() {
        java.lang.Object ref = remark_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            remark_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 备注
     * </pre>
     *
     * <code>string remark = 16;</code>
     * @return The bytes for remark.
     */
    @Override
    public ByteString
    getRemarkBytes() {
        java.lang.Object ref = remark_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            remark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TOKEN_FIELD_NUMBER = 17;
    /**
     * From field 16 upward, tags exceed 127 and need two varint bytes: token's tag is 138 (17 << 3
     * | 2), so even a one-character token adds 4 bytes.
     */
    @SuppressWarnings("serial")
    private volatile java.lang.Object token_ = "";
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 17;</code>
     * @return The token.
     */
    @Override
    public java.lang.String getToken() {
        java.lang.Object ref = token_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            token_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * token
     * </pre>
     *
     * <code>string token = 17;</code>
     * @return The bytes for token.
     */
    @Override
    public ByteString
    getTokenBytes() {
        java.lang.Object ref = token_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            token_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USER_ID_FIELD_NUMBER = 18;
    /**
     * Written under tag 144 (18 << 3 | 0), which takes two bytes. A small positive id such as 5
     * therefore adds 3 bytes in total.
     */
    private long userId_ = 0L;
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int64 user_id = 18;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
        return userId_;
    }

    public static final int USER_NAME_FIELD_NUMBER = 19;
    @SuppressWarnings("serial")
    private volatile java.lang.Object userName_ = "";
    /**
     * <pre>
     * 用户名 机构使用认证信息
     * </pre>
     *
     * <code>string user_name = 19;</code>
     * @return The userName.
     */
    @Override
    public java.lang.String getUserName() {
        java.lang.Object ref = userName_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            userName_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * 用户名 机构使用认证信息
     * </pre>
     *
     * <code>string user_name = 19;</code>
     * @return The bytes for userName.
     */
    @Override
    public ByteString
    getUserNameBytes() {
        java.lang.Object ref = userName_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            userName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int HAS_FOLLOW_FIELD_NUMBER = 20;
    /**
     * Its tag of 160 (20 << 3 | 0) is two bytes long, so a true value costs 3 bytes, one more than
     * the bool fields numbered below 16.
     */
    private boolean hasFollow_ = false;
    /**
     * <pre>
     * 是否已经关注
     * </pre>
     *
     * <code>bool has_follow = 20;</code>
     * @return The hasFollow.
     */
    @Override
    public boolean getHasFollow() {
        return hasFollow_;
    }

    public static final int IP_PLACE_FIELD_NUMBER = 21;
    @SuppressWarnings("serial")
    private volatile java.lang.Object ipPlace_ = "";
    /**
     * <pre>
     * IP属地
     * </pre>
     *
     * <code>string ip_place = 21;</code>
     * @return The ipPlace.
     */
    @Override
    public java.lang.String getIpPlace() {
        java.lang.Object ref = ipPlace_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            ipPlace_ = s;
            return s;
        }
    }
    /**
     * <pre>
     * IP属地
     * </pre>
     *
     * <code>string ip_place = 21;</code>
     * @return The bytes for ipPlace.
     */
    @Override
    public ByteString
    getIpPlaceBytes() {
        java.lang.Object ref = ipPlace_;
        if (ref instanceof java.lang.String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            ipPlace_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AUTHOR_FIELD_NUMBER = 22;
    /**
     * Tag 176 (22 << 3 | 0), written only when true.
     */
    private boolean author_ = false;
    /**
     * <pre>
     * 是否为机构用户
     * </pre>
     *
     * <code>bool author = 22;</code>
     * @return The author.
     */
    @Override
    public boolean getAuthor() {
        return author_;
    }

    public static final int AUTH_TYPE_FIELD_NUMBER = 23;
    /**
     * Tag 184 (23 << 3 | 0), the highest field number here. Like every int32, a negative value
     * costs 10 varint bytes.
     */
    private int authType_ = 0;
    /**
     * <pre>
     * 认证枚举
     * </pre>
     *
     * <code>int32 auth_type = 23;</code>
     * @return The authType.
     */
    @Override
    public int getAuthType() {
        return authType_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized. With no required
     * fields, the check has nothing to test.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // After the first call stores 1, every later call returns through this fast path. Nothing
        // here ever stores 0, so the next branch is never taken.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field number, each only when it differs from its
        // default, matching proto3's implicit-default rule. A message with every field at its
        // default and no unknown fields writes zero bytes.
        if (auditStatus_ != 0) {
            output.writeInt32(1, auditStatus_);
        }
        // isStringEmpty and writeString both accept either stored form, so writing a string field
        // never forces a conversion between String and ByteString.
        if (!GeneratedMessageV3.isStringEmpty(contactInfo_)) {
            GeneratedMessageV3.writeString(output, 2, contactInfo_);
        }
        if (createTime_ != 0L) {
            output.writeInt64(3, createTime_);
        }
        if (disable_ != false) {
            output.writeBool(4, disable_);
        }
        if (!GeneratedMessageV3.isStringEmpty(headImg_)) {
            GeneratedMessageV3.writeString(output, 5, headImg_);
        }
        // This compares raw bits rather than values. 0.0 has all-zero bits and is skipped, while
        // -0.0 and NaN have nonzero bits and are written, so their sign or NaN survives a round
        // trip.
        if (java.lang.Double.doubleToRawLongBits(integral_) != 0) {
            output.writeDouble(6, integral_);
        }
        if (isOrg_ != 0) {
            output.writeInt32(7, isOrg_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mailBox_)) {
            GeneratedMessageV3.writeString(output, 8, mailBox_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mobile_)) {
            GeneratedMessageV3.writeString(output, 9, mobile_);
        }
        if (newUser_ != false) {
            output.writeBool(10, newUser_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nickName_)) {
            GeneratedMessageV3.writeString(output, 11, nickName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orgCode_)) {
            GeneratedMessageV3.writeString(output, 12, orgCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(profile_)) {
            GeneratedMessageV3.writeString(output, 13, profile_);
        }
        if (java.lang.Double.doubleToRawLongBits(realIntegral_) != 0) {
            output.writeDouble(14, realIntegral_);
        }
        if (!GeneratedMessageV3.isStringEmpty(realName_)) {
            GeneratedMessageV3.writeString(output, 15, realName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(remark_)) {
            GeneratedMessageV3.writeString(output, 16, remark_);
        }
        if (!GeneratedMessageV3.isStringEmpty(token_)) {
            GeneratedMessageV3.writeString(output, 17, token_);
        }
        if (userId_ != 0L) {
            output.writeInt64(18, userId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(userName_)) {
            GeneratedMessageV3.writeString(output, 19, userName_);
        }
        if (hasFollow_ != false) {
            output.writeBool(20, hasFollow_);
        }
        if (!GeneratedMessageV3.isStringEmpty(ipPlace_)) {
            GeneratedMessageV3.writeString(output, 21, ipPlace_);
        }
        if (author_ != false) {
            output.writeBool(22, author_);
        }
        if (authType_ != 0) {
            output.writeInt32(23, authType_);
        }
        // Unknown fields captured while parsing are appended last. Data under field numbers this
        // class does not know, or with an unexpected wire type, is therefore passed on unchanged.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is inherited and starts at -1. Once computed, the size is cached, since the
        // field values of a built message never change after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here matches its counterpart in writeTo exactly; if they diverged, a
        // length prefix computed from this size would disagree with the bytes writeTo emits. For
        // example, auditStatus_ = 3 adds 2 bytes (tag 8 and one varint byte), while auditStatus_ =
        // -1 adds 11.
        if (auditStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, auditStatus_);
        }
        // computeStringSize counts the tag, a varint length and the UTF-8 bytes. An 11-character
        // ASCII value adds 1 + 1 + 11 = 13 bytes, and each character outside ASCII takes 2 to 4
        // bytes instead of 1, for example 3 for a CJK character.
        if (!GeneratedMessageV3.isStringEmpty(contactInfo_)) {
            size += GeneratedMessageV3.computeStringSize(2, contactInfo_);
        }
        if (createTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, createTime_);
        }
        if (disable_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(4, disable_);
        }
        if (!GeneratedMessageV3.isStringEmpty(headImg_)) {
            size += GeneratedMessageV3.computeStringSize(5, headImg_);
        }
        // A written double always adds exactly 9 bytes: a one-byte tag plus 8 fixed bytes. The
        // raw-bit test matches writeTo, so -0.0 is counted too.
        if (java.lang.Double.doubleToRawLongBits(integral_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(6, integral_);
        }
        if (isOrg_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, isOrg_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mailBox_)) {
            size += GeneratedMessageV3.computeStringSize(8, mailBox_);
        }
        if (!GeneratedMessageV3.isStringEmpty(mobile_)) {
            size += GeneratedMessageV3.computeStringSize(9, mobile_);
        }
        if (newUser_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(10, newUser_);
        }
        if (!GeneratedMessageV3.isStringEmpty(nickName_)) {
            size += GeneratedMessageV3.computeStringSize(11, nickName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(orgCode_)) {
            size += GeneratedMessageV3.computeStringSize(12, orgCode_);
        }
        if (!GeneratedMessageV3.isStringEmpty(profile_)) {
            size += GeneratedMessageV3.computeStringSize(13, profile_);
        }
        if (java.lang.Double.doubleToRawLongBits(realIntegral_) != 0) {
            size += CodedOutputStream
                    .computeDoubleSize(14, realIntegral_);
        }
        if (!GeneratedMessageV3.isStringEmpty(realName_)) {
            size += GeneratedMessageV3.computeStringSize(15, realName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(remark_)) {
            // Field 16 needs a two-byte tag (130), so remark "ab" adds 2 + 1 + 2 = 5 bytes.
            size += GeneratedMessageV3.computeStringSize(16, remark_);
        }
        if (!GeneratedMessageV3.isStringEmpty(token_)) {
            size += GeneratedMessageV3.computeStringSize(17, token_);
        }
        if (userId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(18, userId_);
        }
        if (!GeneratedMessageV3.isStringEmpty(userName_)) {
            size += GeneratedMessageV3.computeStringSize(19, userName_);
        }
        // A true bool from field 16 upward costs 3 bytes: a two-byte tag plus one value byte.
        if (hasFollow_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(20, hasFollow_);
        }
        if (!GeneratedMessageV3.isStringEmpty(ipPlace_)) {
            size += GeneratedMessageV3.computeStringSize(21, ipPlace_);
        }
        if (author_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(22, author_);
        }
        if (authType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(23, authType_);
        }
        // Unknown fields count as well, so the cached total equals exactly what writeTo produces.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // The same reference is trivially equal, so no field comparison is needed.
        if (obj == this) {
            return true;
        }
        // Anything that is not a UserInfo, including null, goes to the base class's comparison
        // instead of the field-by-field checks below.
        if (!(obj instanceof UserInfo)) {
            return super.equals(obj);
        }
        UserInfo other = (UserInfo) obj;

        // Comparison goes through the getters, so a field stored as a ByteString in one message
        // and as a String in the other still matches. The cost is that both sides decode and cache
        // the String form.
        if (getAuditStatus()
                != other.getAuditStatus()) return false;
        if (!getContactInfo()
                .equals(other.getContactInfo())) return false;
        if (getCreateTime()
                != other.getCreateTime()) return false;
        if (getDisable()
                != other.getDisable()) return false;
        if (!getHeadImg()
                .equals(other.getHeadImg())) return false;
        // doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. hashCode
        // uses the same bits, so messages that compare equal also hash alike.
        if (java.lang.Double.doubleToLongBits(getIntegral())
                != java.lang.Double.doubleToLongBits(
                other.getIntegral())) return false;
        if (getIsOrg()
                != other.getIsOrg()) return false;
        if (!getMailBox()
                .equals(other.getMailBox())) return false;
        if (!getMobile()
                .equals(other.getMobile())) return false;
        if (getNewUser()
                != other.getNewUser()) return false;
        if (!getNickName()
                .equals(other.getNickName())) return false;
        if (!getOrgCode()
                .equals(other.getOrgCode())) return false;
        if (!getProfile()
                .equals(other.getProfile())) return false;
        if (java.lang.Double.doubleToLongBits(getRealIntegral())
                != java.lang.Double.doubleToLongBits(
                other.getRealIntegral())) return false;
        if (!getRealName()
                .equals(other.getRealName())) return false;
        if (!getRemark()
                .equals(other.getRemark())) return false;
        if (!getToken()
                .equals(other.getToken())) return false;
        if (getUserId()
                != other.getUserId()) return false;
        if (!getUserName()
                .equals(other.getUserName())) return false;
        if (getHasFollow()
                != other.getHasFollow()) return false;
        if (!getIpPlace()
                .equals(other.getIpPlace())) return false;
        if (getAuthor()
                != other.getAuthor()) return false;
        if (getAuthType()
                != other.getAuthType()) return false;
        // Unknown fields take part, so two messages with identical known fields but different
        // extra data from the wire are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A message whose hash happens to come out as 0 recomputes it on
        // every call, but always gets the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41, and mixing in the descriptor makes it depend on the message type.
        // Each field then mixes in its number times 37 and its value times 53, with int overflow
        // simply wrapping around.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + AUDIT_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getAuditStatus();
        hash = (37 * hash) + CONTACT_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getContactInfo().hashCode();
        hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
        // hashLong folds the 64-bit value into an int as (int) (n ^ (n >>> 32)), the same result
        // as Long.hashCode.
        hash = (53 * hash) + Internal.hashLong(
                getCreateTime());
        hash = (37 * hash) + DISABLE_FIELD_NUMBER;
        // hashBoolean yields 1231 for true and 1237 for false, the same as Boolean.hashCode.
        hash = (53 * hash) + Internal.hashBoolean(
                getDisable());
        hash = (37 * hash) + HEAD_IMG_FIELD_NUMBER;
        hash = (53 * hash) + getHeadImg().hashCode();
        hash = (37 * hash) + INTEGRAL_FIELD_NUMBER;
        // The double is hashed through doubleToLongBits, the same conversion equals uses, which
        // keeps NaN and signed zero consistent between the two methods.
        hash = (53 * hash) + Internal.hashLong(
                java.lang.Double.doubleToLongBits(getIntegral()));
        hash = (37 * hash) + IS_ORG_FIELD_NUMBER;
        hash = (53 * hash) + getIsOrg();
        hash = (37 * hash) + MAIL_BOX_FIELD_NUMBER;
        hash = (53 * hash) + getMailBox().hashCode();
        hash = (37 * hash) + MOBILE_FIELD_NUMBER;
        hash = (53 * hash) + getMobile().hashCode();
        hash = (37 * hash) + NEW_USER_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getNewUser());
        hash = (37 * hash) + NICK_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getNickName().hashCode();
        hash = (37 * hash) + ORG_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getOrgCode().hashCode();
        hash = (37 * hash) + PROFILE_FIELD_NUMBER;
        hash = (53 * hash) + getProfile().hashCode();
        hash = (37 * hash) + REAL_INTEGRAL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                java.lang.Double.doubleToLongBits(getRealIntegral()));
        hash = (37 * hash) + REAL_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getRealName().hashCode();
        hash = (37 * hash) + REMARK_FIELD_NUMBER;
        hash = (53 * hash) + getRemark().hashCode();
        hash = (37 * hash) + TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getToken().hashCode();
        hash = (37 * hash) + USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUserId());
        hash = (37 * hash) + USER_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getUserName().hashCode();
        hash = (37 * hash) + HAS_FOLLOW_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getHasFollow());
        hash = (37 * hash) + IP_PLACE_FIELD_NUMBER;
        hash = (53 * hash) + getIpPlace().hashCode();
        hash = (37 * hash) + AUTHOR_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAuthor());
        hash = (37 * hash) + AUTH_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getAuthType();
        // Unknown fields are mixed in last with a multiplier of 29, matching their part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        // The result is cached only after the whole sum is computed, so another thread either sees
        // 0 and recomputes or sees the finished value.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-source overloads all go through PARSER. Its parseFrom rejects malformed bytes with
     * InvalidProtocolBufferException and then runs the initialization check, which always passes
     * for this type.
     */
    public static UserInfo parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed on to Builder.mergeFrom, which throws NullPointerException when it is
     * null, so callers must pass a real registry.
     */
    public static UserInfo parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows an I/O failure from the stream as the original IOException
     * rather than as a protocol error. The whole remaining stream is read as one message.
     */
    public static UserInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static UserInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * A varint length prefix is read first, then exactly that many bytes, so messages written back
     * to back can be read one at a time from one stream. The library returns null when the stream
     * is already at its end.
     */
    public static UserInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static UserInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parsing runs from the stream's current position until readTag returns 0, normally at end of
     * input, or until an end-group tag.
     */
    public static UserInfo parseFrom(CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the branch that skips merging, so a new builder starts
        // with no bits set.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserInfo prototype) {
        // Only the prototype's non-default fields and its unknown fields are copied. Starting from
        // an empty builder, the result therefore matches the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The shared default has nothing to copy, so merging is skipped. For any other message,
        // every non-default field and the unknown fields are copied into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent given here is the one the base class reports changes to through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable accumulator for UserInfo field values, with no locks and non-volatile string fields.
     * bitField0_ records which fields were set, merged or parsed since the last clear, and build
     * does not reset the builder, so it can go on to produce further messages.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            UserOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflective access on the builder and on the
            // message agree on the field layout.
            return AppProto.userDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message, this time to Builder.class, which the
            // reflective setField and clearField overrides below depend on.
            return AppProto.userFieldAccessorTable
                    .ensureFieldAccessorsInitialized(UserInfo.class, Builder.class);
        }

        /**
         * Fields start at their declared or Java defaults: 0 for numbers, false for booleans and
         * the empty String for strings, with no bits set.
         */
        private Builder() {

        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);

        }
        @Override
        public Builder clear() {
            // super.clear resets the state the base class keeps, such as unknown fields. The lines
            // that follow reset every field and all bits, so a cleared builder builds a message
            // equal to the default instance.
            super.clear();
            bitField0_ = 0;
            auditStatus_ = 0;
            contactInfo_ = "";
            createTime_ = 0L;
            disable_ = false;
            headImg_ = "";
            integral_ = 0D;
            isOrg_ = 0;
            mailBox_ = "";
            mobile_ = "";
            newUser_ = false;
            nickName_ = "";
            orgCode_ = "";
            profile_ = "";
            realIntegral_ = 0D;
            realName_ = "";
            remark_ = "";
            token_ = "";
            userId_ = 0L;
            userName_ = "";
            hasFollow_ = false;
            ipPlace_ = "";
            author_ = false;
            authType_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
            return AppProto.userDescriptor;
        }

        @Override
        public UserInfo getDefaultInstanceForType() {
            // Clear methods and newBuilder read from this same shared instance.
            return UserInfo.getDefaultInstance();
        }

        @Override
        public UserInfo build() {
            // buildPartial never fails, and the message's isInitialized always returns true, so
            // for this type the exception below is never thrown.
            UserInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserInfo buildPartial() {
            // The new message starts all-default from its field initializers. When no bit is set,
            // the copy step is skipped and the result equals the default instance apart from
            // unknown fields.
            UserInfo result = new UserInfo(this);
            if (bitField0_ != 0) { buildPartial0(result); }
            // onBuilt is the base class's hook for noting that a message was produced from this
            // builder. Later setter calls still work and do not affect the returned message.
            onBuilt();
            return result;
        }

        /**
         * A field is copied only if its bit is set; bits map to field numbers as 1 << (number -
         * 1), so token, field 17, is 0x00010000. String fields copy the stored object as it is, so
         * a ByteString set through a Bytes setter reaches the message still undecoded.
         */
        private void buildPartial0(UserInfo result) {
            // bitField0_ is read once into a local, and each test below uses that snapshot.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.auditStatus_ = auditStatus_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.contactInfo_ = contactInfo_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.createTime_ = createTime_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.disable_ = disable_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.headImg_ = headImg_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.integral_ = integral_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.isOrg_ = isOrg_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.mailBox_ = mailBox_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.mobile_ = mobile_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.newUser_ = newUser_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.nickName_ = nickName_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.orgCode_ = orgCode_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.profile_ = profile_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.realIntegral_ = realIntegral_;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.realName_ = realName_;
            }
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.remark_ = remark_;
            }
            if (((from_bitField0_ & 0x00010000) != 0)) {
                result.token_ = token_;
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.userId_ = userId_;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                result.userName_ = userName_;
            }
            if (((from_bitField0_ & 0x00080000) != 0)) {
                result.hasFollow_ = hasFollow_;
            }
            if (((from_bitField0_ & 0x00100000) != 0)) {
                result.ipPlace_ = ipPlace_;
            }
            if (((from_bitField0_ & 0x00200000) != 0)) {
                result.author_ = author_;
            }
            if (((from_bitField0_ & 0x00400000) != 0)) {
                result.authType_ = authType_;
            }
        }

        @Override
        public Builder clone() {
            // Delegates to the base class's copy and only narrows the return type, so the caller
            // gets a Builder back for chaining.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective overrides only narrow the return type to Builder. The base class
            // routes them through the accessor table from internalGetFieldAccessorTable, and they
            // do not go through the typed setters below.
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A UserInfo takes the typed merge, field by field. Any other Message is handed to the
            // base class's descriptor-driven merge.
            if (other instanceof UserInfo) {
                return mergeFrom((UserInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(UserInfo other) {
            // Merging the shared default instance changes nothing, so this returns at once. Any
            // other all-default message still walks every check below but copies nothing.
            if (other == UserInfo.getDefaultInstance()) return this;
            // Proto3 merge: only non-default values overwrite, so a 0, false or empty string in
            // other never clears a value this builder already holds. Merging other.auditStatus = 0
            // into a builder holding 3 leaves 3.
            if (other.getAuditStatus() != 0) {
                setAuditStatus(other.getAuditStatus());
            }
            // getContactInfo first converts other's field to a String. The stored object is then
            // copied without calling setContactInfo, and the same bit that setter would set is set
            // here.
            if (!other.getContactInfo().isEmpty()) {
                contactInfo_ = other.contactInfo_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getCreateTime() != 0L) {
                setCreateTime(other.getCreateTime());
            }
            if (other.getDisable() != false) {
                setDisable(other.getDisable());
            }
            if (!other.getHeadImg().isEmpty()) {
                headImg_ = other.headImg_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            // A double counts as set when it is not == 0.0. NaN is therefore copied, since NaN !=
            // 0.0 is true, while -0.0 is not, since -0.0 != 0.0 is false.
            if (other.getIntegral() != 0D) {
                setIntegral(other.getIntegral());
            }
            if (other.getIsOrg() != 0) {
                setIsOrg(other.getIsOrg());
            }
            if (!other.getMailBox().isEmpty()) {
                mailBox_ = other.mailBox_;
                bitField0_ |= 0x00000080;
                onChanged();
            }
            if (!other.getMobile().isEmpty()) {
                mobile_ = other.mobile_;
                bitField0_ |= 0x00000100;
                onChanged();
            }
            if (other.getNewUser() != false) {
                setNewUser(other.getNewUser());
            }
            if (!other.getNickName().isEmpty()) {
                nickName_ = other.nickName_;
                bitField0_ |= 0x00000400;
                onChanged();
            }
            if (!other.getOrgCode().isEmpty()) {
                orgCode_ = other.orgCode_;
                bitField0_ |= 0x00000800;
                onChanged();
            }
            if (!other.getProfile().isEmpty()) {
                profile_ = other.profile_;
                bitField0_ |= 0x00001000;
                onChanged();
            }
            if (other.getRealIntegral() != 0D) {
                setRealIntegral(other.getRealIntegral());
            }
            if (!other.getRealName().isEmpty()) {
                realName_ = other.realName_;
                bitField0_ |= 0x00004000;
                onChanged();
            }
            if (!other.getRemark().isEmpty()) {
                remark_ = other.remark_;
                bitField0_ |= 0x00008000;
                onChanged();
            }
            if (!other.getToken().isEmpty()) {
                token_ = other.token_;
                bitField0_ |= 0x00010000;
                onChanged();
            }
            if (other.getUserId() != 0L) {
                setUserId(other.getUserId());
            }
            if (!other.getUserName().isEmpty()) {
                userName_ = other.userName_;
                bitField0_ |= 0x00040000;
                onChanged();
            }
            if (other.getHasFollow() != false) {
                setHasFollow(other.getHasFollow());
            }
            if (!other.getIpPlace().isEmpty()) {
                ipPlace_ = other.ipPlace_;
                bitField0_ |= 0x00100000;
                onChanged();
            }
            if (other.getAuthor() != false) {
                setAuthor(other.getAuthor());
            }
            if (other.getAuthType() != 0) {
                setAuthType(other.getAuthType());
            }
            // other's unknown fields are added to those already held rather than replacing them.
            this.mergeUnknownFields(other.getUnknownFields());
            // A single onChanged at the end covers the string fields copied directly above, which
            // bypass the setters that would otherwise notify.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder in any state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The registry is checked before any input is consumed, so a null registry leaves the
            // builder untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                // Each tag is field number << 3 | wire type. readTag returns 0 at end of input,
                // which ends the loop.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint (1 << 3 | 0). When a field appears more
                        // than once in the input, each read overwrites the previous one, so the
                        // last occurrence wins.
                        case 8: {
                            auditStatus_ = input.readInt32();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // Tag 18 is field 2 length-delimited (2 << 3 | 2). readStringRequireUtf8
                        // throws InvalidProtocolBufferException on invalid UTF-8 and stores a
                        // String, so parsed strings never need lazy decoding.
                        case 18: {
                            contactInfo_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // Tag 24 is field 3 as a varint. readInt64 accepts the full 64-bit range,
                        // including the 10-byte negative encodings.
                        case 24: {
                            createTime_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // Tag 32 is field 4 as a varint. readBool treats any nonzero varint as
                        // true.
                        case 32: {
                            disable_ = input.readBool();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        case 42: {
                            headImg_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // Tag 49 is field 6 with wire type 1, a fixed 64-bit value (6 << 3 | 1),
                        // read as a double. The same field sent as a varint, tag 48, matches no
                        // case and ends up in unknown fields instead.
                        case 49: {
                            integral_ = input.readDouble();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 49
                        case 56: {
                            isOrg_ = input.readInt32();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            mailBox_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 74: {
                            mobile_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 74
                        case 80: {
                            newUser_ = input.readBool();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 80
                        case 90: {
                            nickName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 90
                        case 98: {
                            orgCode_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 98
                        case 106: {
                            profile_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 106
                        // Tag 113 is field 14 as a fixed 64-bit value (14 << 3 | 1).
                        case 113: {
                            realIntegral_ = input.readDouble();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 113
                        case 122: {
                            realName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 122
                        // Tag 130 is field 16 length-delimited (16 << 3 | 2). It is the first tag
                        // here that takes two varint bytes, but readTag returns the decoded
                        // number, so the switch still matches on it.
                        case 130: {
                            remark_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00008000;
                            break;
                        } // case 130
                        case 138: {
                            token_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00010000;
                            break;
                        } // case 138
                        case 144: {
                            userId_ = input.readInt64();
                            bitField0_ |= 0x00020000;
                            break;
                        } // case 144
                        case 154: {
                            userName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00040000;
                            break;
                        } // case 154
                        case 160: {
                            hasFollow_ = input.readBool();
                            bitField0_ |= 0x00080000;
                            break;
                        } // case 160
                        case 170: {
                            ipPlace_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00100000;
                            break;
                        } // case 170
                        case 176: {
                            author_ = input.readBool();
                            bitField0_ |= 0x00200000;
                            break;
                        } // case 176
                        // Tag 184 is field 23 as a varint (23 << 3 | 0), the last known field.
                        case 184: {
                            authType_ = input.readInt32();
                            bitField0_ |= 0x00400000;
                            break;
                        } // case 184
                        // Unmatched tags, including known field numbers with an unexpected wire
                        // type, are stored as unknown fields. parseUnknownField returns false only
                        // for an end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // If the protocol exception wraps an I/O failure from the underlying stream, the
                // original IOException is rethrown instead.
                throw e.unwrapIOException();
            } finally {
                // This runs even on failure, so fields read before an error stay in the builder
                // with their bits set. PARSER relies on this to attach a partial message to the
                // exception.
                onChanged();
            }
            return this;
        }
        /**
         * One bit per field, bit (number - 1) for fields 1 to 23. Setters, merges and parsing set
         * the bits and the clear methods remove them. buildPartial copies only the fields whose
         * bit is set, and bits 23 to 31 are never used.
         */
        private int bitField0_;

        private int auditStatus_ ;
        /**
         * <pre>
         * 审核状态  0未审核 1初审通过 2初审未通过  3二审通过 4二审未通过
         * </pre>
         *
         * <code>int32 audit_status = 1;</code>
         * @return The auditStatus.
         */
        @Override
        public int getAuditStatus() {
            return auditStatus_;
        }
        /**
         * <pre>
         * 审核状态  0未审核 1初审通过 2初审未通过  3二审通过 4二审未通过
         * </pre>
         *
         * <code>int32 audit_status = 1;</code>
         * @param value The auditStatus to set.
         * @return This builder for chaining.
         */
        public Builder setAuditStatus(int value) {

            // Any int is accepted. Setting 0 still marks the bit, but since the message also
            // defaults to 0, the built result is the same as leaving it unset.
            auditStatus_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 审核状态  0未审核 1初审通过 2初审未通过  3二审通过 4二审未通过
         * </pre>
         *
         * <code>int32 audit_status = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuditStatus() {
            // Clears bit 0x00000001 and restores 0, so the built message falls back to its own
            // default for field 1.
            bitField0_ = (bitField0_ & ~0x00000001);
            auditStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString scheme as the message field, but not volatile, since only this
         * builder instance reads and writes it.
         */
        private Object contactInfo_ = "";
        /**
         * <pre>
         * 联系方式
         * </pre>
         *
         * <code>string contact_info = 2;</code>
         * @return The contactInfo.
         */
        public java.lang.String getContactInfo() {
            // The branches are in the opposite order to the message's getter, but the behavior is
            // the same: a ByteString is decoded once and replaced by its String.
            java.lang.Object ref = contactInfo_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                contactInfo_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 联系方式
         * </pre>
         *
         * <code>string contact_info = 2;</code>
         * @return The bytes for contactInfo.
         */
        public ByteString
        getContactInfoBytes() {
            java.lang.Object ref = contactInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                contactInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 联系方式
         * </pre>
         *
         * <code>string contact_info = 2;</code>
         * @param value The contactInfo to set.
         * @return This builder for chaining.
         */
        public Builder setContactInfo(
                java.lang.String value) {
            // Null is rejected before anything changes. The empty string is accepted and, like the
            // default, is left out when the message is written.
            if (value == null) { throw new NullPointerException(); }
            contactInfo_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 联系方式
         * </pre>
         *
         * <code>string contact_info = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearContactInfo() {
            // Restores the default instance's value, the empty String, and clears bit 0x00000002,
            // so buildPartial0 no longer copies the field.
            contactInfo_ = getDefaultInstance().getContactInfo();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 联系方式
         * </pre>
         *
         * <code>string contact_info = 2;</code>
         * @param value The bytes for contactInfo to set.
         * @return This builder for chaining.
         */
        public Builder setContactInfoBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, the same rule parsing enforces. The ByteString is stored as it is and decoded
            // only when a String getter asks for it.
            checkByteStringIsUtf8(value);
            contactInfo_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private long createTime_ ;
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 3;</code>
         * @return The createTime.
         */
        @Override
        public long getCreateTime() {
            return createTime_;
        }
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 3;</code>
         * @param value The createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTime(long value) {

            // Any long is accepted. Bit 0x00000004 (1 << 2) marks field 3 for buildPartial0.
            createTime_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>int64 create_time = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreateTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            createTime_ = 0L;
            onChanged();
            return this;
        }

        private boolean disable_ ;
        /**
         * <pre>
         * 启用状态
         * </pre>
         *
         * <code>bool disable = 4;</code>
         * @return The disable.
         */
        @Override
        public boolean getDisable() {
            return disable_;
        }
        /**
         * <pre>
         * 启用状态
         * </pre>
         *
         * <code>bool disable = 4;</code>
         * @param value The disable to set.
         * @return This builder for chaining.
         */
        public Builder setDisable(boolean value) {

            // Bit 0x00000008 marks field 4. Setting false gives the same built result as clearing,
            // since false is the default.
            disable_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 启用状态
         * </pre>
         *
         * <code>bool disable = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDisable() {
            bitField0_ = (bitField0_ & ~0x00000008);
            disable_ = false;
            onChanged();
            return this;
        }

        private Object headImg_ = "";
        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string head_img = 5;</code>
         * @return The headImg.
         */
        public java.lang.String getHeadImg() {
            java.lang.Object ref = headImg_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                headImg_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string head_img = 5;</code>
         * @return The bytes for headImg.
         */
        public ByteString
        getHeadImgBytes() {
            java.lang.Object ref = headImg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                headImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string head_img = 5;</code>
         * @param value The headImg to set.
         * @return This builder for chaining.
         */
        public Builder setHeadImg(
                java.lang.String value) {
            // Bit 0x00000010 marks field 5. The String is stored unencoded, and the UTF-8 bytes
            // are produced only when writeTo or the Bytes getter needs them.
            if (value == null) { throw new NullPointerException(); }
            headImg_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string head_img = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeadImg() {
            headImg_ = getDefaultInstance().getHeadImg();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string head_img = 5;</code>
         * @param value The bytes for headImg to set.
         * @return This builder for chaining.
         */
        public Builder setHeadImgBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 is rejected with IllegalArgumentException before the field or its bit
            // changes.
            checkByteStringIsUtf8(value);
            headImg_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        private double integral_ ;
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double integral = 6;</code>
         * @return The integral.
         */
        @Override
        public double getIntegral() {
            return integral_;
        }
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double integral = 6;</code>
         * @param value The integral to set.
         * @return This builder for chaining.
         */
        public Builder setIntegral(double value) {

            // NaN, the infinities and -0.0 are all accepted and stored as given. Bit 0x00000020 (1
            // << 5) marks field 6.
            integral_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double integral = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearIntegral() {
            bitField0_ = (bitField0_ & ~0x00000020);
            integral_ = 0D;
            onChanged();
            return this;
        }

        private int isOrg_ ;
        /**
         * <pre>
         * 是否为机构
         * </pre>
         *
         * <code>int32 is_org = 7;</code>
         * @return The isOrg.
         */
        @Override
        public int getIsOrg() {
            return isOrg_;
        }
        /**
         * <pre>
         * 是否为机构
         * </pre>
         *
         * <code>int32 is_org = 7;</code>
         * @param value The isOrg to set.
         * @return This builder for chaining.
         */
        public Builder setIsOrg(int value) {

            // Bit 0x00000040 marks field 7. Any int is accepted, not only 0 and 1.
            isOrg_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否为机构
         * </pre>
         *
         * <code>int32 is_org = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsOrg() {
            bitField0_ = (bitField0_ & ~0x00000040);
            isOrg_ = 0;
            onChanged();
            return this;
        }

        private Object mailBox_ = "";
        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string mail_box = 8;</code>
         * @return The mailBox.
         */
        public java.lang.String getMailBox() {
            java.lang.Object ref = mailBox_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                mailBox_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string mail_box = 8;</code>
         * @return The bytes for mailBox.
         */
        public ByteString
        getMailBoxBytes() {
            java.lang.Object ref = mailBox_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                mailBox_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string mail_box = 8;</code>
         * @param value The mailBox to set.
         * @return This builder for chaining.
         */
        public Builder setMailBox(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00000080 marks field 8.
            mailBox_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string mail_box = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearMailBox() {
            mailBox_ = getDefaultInstance().getMailBox();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string mail_box = 8;</code>
         * @param value The bytes for mailBox to set.
         * @return This builder for chaining.
         */
        public Builder setMailBoxBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 bytes are rejected here with IllegalArgumentException, so the message
            // never holds text that parsing would refuse.
            checkByteStringIsUtf8(value);
            mailBox_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        private Object mobile_ = "";
        /**
         * <pre>
         * 电话
         * </pre>
         *
         * <code>string mobile = 9;</code>
         * @return The mobile.
         */
        public java.lang.String getMobile() {
            java.lang.Object ref = mobile_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                mobile_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 电话
         * </pre>
         *
         * <code>string mobile = 9;</code>
         * @return The bytes for mobile.
         */
        public ByteString
        getMobileBytes() {
            java.lang.Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 电话
         * </pre>
         *
         * <code>string mobile = 9;</code>
         * @param value The mobile to set.
         * @return This builder for chaining.
         */
        public Builder setMobile(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00000100 (1 << 8) marks field 9.
            mobile_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 电话
         * </pre>
         *
         * <code>string mobile = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearMobile() {
            mobile_ = getDefaultInstance().getMobile();
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 电话
         * </pre>
         *
         * <code>string mobile = 9;</code>
         * @param value The bytes for mobile to set.
         * @return This builder for chaining.
         */
        public Builder setMobileBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            mobile_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        private boolean newUser_ ;
        /**
         * <pre>
         * 新用户
         * </pre>
         *
         * <code>bool new_user = 10;</code>
         * @return The newUser.
         */
        @Override
        public boolean getNewUser() {
            return newUser_;
        }
        /**
         * <pre>
         * 新用户
         * </pre>
         *
         * <code>bool new_user = 10;</code>
         * @param value The newUser to set.
         * @return This builder for chaining.
         */
        public Builder setNewUser(boolean value) {

            // Bit 0x00000200 marks field 10.
            newUser_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 新用户
         * </pre>
         *
         * <code>bool new_user = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearNewUser() {
            bitField0_ = (bitField0_ & ~0x00000200);
            newUser_ = false;
            onChanged();
            return this;
        }

        private Object nickName_ = "";
        /**
         * <pre>
         * 机构名 机构
         * </pre>
         *
         * <code>string nick_name = 11;</code>
         * @return The nickName.
         */
        public java.lang.String getNickName() {
            java.lang.Object ref = nickName_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                nickName_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 机构名 机构
         * </pre>
         *
         * <code>string nick_name = 11;</code>
         * @return The bytes for nickName.
         */
        public ByteString
        getNickNameBytes() {
            java.lang.Object ref = nickName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                nickName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 机构名 机构
         * </pre>
         *
         * <code>string nick_name = 11;</code>
         * @param value The nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickName(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00000400 (1 << 10) marks field 11.
            nickName_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 机构名 机构
         * </pre>
         *
         * <code>string nick_name = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearNickName() {
            nickName_ = getDefaultInstance().getNickName();
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 机构名 机构
         * </pre>
         *
         * <code>string nick_name = 11;</code>
         * @param value The bytes for nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // As with every Bytes setter here, the UTF-8 check runs before the field is stored.
            checkByteStringIsUtf8(value);
            nickName_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        private Object orgCode_ = "";
        /**
         * <pre>
         * 机构码
         * </pre>
         *
         * <code>string org_code = 12;</code>
         * @return The orgCode.
         */
        public java.lang.String getOrgCode() {
            java.lang.Object ref = orgCode_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                orgCode_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 机构码
         * </pre>
         *
         * <code>string org_code = 12;</code>
         * @return The bytes for orgCode.
         */
        public ByteString
        getOrgCodeBytes() {
            java.lang.Object ref = orgCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                orgCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 机构码
         * </pre>
         *
         * <code>string org_code = 12;</code>
         * @param value The orgCode to set.
         * @return This builder for chaining.
         */
        public Builder setOrgCode(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00000800 marks field 12.
            orgCode_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 机构码
         * </pre>
         *
         * <code>string org_code = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearOrgCode() {
            orgCode_ = getDefaultInstance().getOrgCode();
            bitField0_ = (bitField0_ & ~0x00000800);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 机构码
         * </pre>
         *
         * <code>string org_code = 12;</code>
         * @param value The bytes for orgCode to set.
         * @return This builder for chaining.
         */
        public Builder setOrgCodeBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // The validated ByteString is kept as it is and reaches the message undecoded through
            // buildPartial0.
            checkByteStringIsUtf8(value);
            orgCode_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        private Object profile_ = "";
        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string profile = 13;</code>
         * @return The profile.
         */
        public java.lang.String getProfile() {
            java.lang.Object ref = profile_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                profile_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string profile = 13;</code>
         * @return The bytes for profile.
         */
        public ByteString
        getProfileBytes() {
            java.lang.Object ref = profile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                profile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string profile = 13;</code>
         * @param value The profile to set.
         * @return This builder for chaining.
         */
        public Builder setProfile(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00001000 (1 << 12) marks field 13.
            profile_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string profile = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearProfile() {
            profile_ = getDefaultInstance().getProfile();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string profile = 13;</code>
         * @param value The bytes for profile to set.
         * @return This builder for chaining.
         */
        public Builder setProfileBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            profile_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        private double realIntegral_ ;
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double real_integral = 14;</code>
         * @return The realIntegral.
         */
        @Override
        public double getRealIntegral() {
            return realIntegral_;
        }
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double real_integral = 14;</code>
         * @param value The realIntegral to set.
         * @return This builder for chaining.
         */
        public Builder setRealIntegral(double value) {

            // Bit 0x00002000 marks field 14. As with integral, NaN and -0.0 are stored unchanged.
            realIntegral_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 积分
         * </pre>
         *
         * <code>double real_integral = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearRealIntegral() {
            bitField0_ = (bitField0_ & ~0x00002000);
            realIntegral_ = 0D;
            onChanged();
            return this;
        }

        private Object realName_ = "";
        /**
         * <pre>
         * 真实姓名
         * </pre>
         *
         * <code>string real_name = 15;</code>
         * @return The realName.
         */
        public java.lang.String getRealName() {
            java.lang.Object ref = realName_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                realName_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 真实姓名
         * </pre>
         *
         * <code>string real_name = 15;</code>
         * @return The bytes for realName.
         */
        public ByteString
        getRealNameBytes() {
            java.lang.Object ref = realName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                realName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 真实姓名
         * </pre>
         *
         * <code>string real_name = 15;</code>
         * @param value The realName to set.
         * @return This builder for chaining.
         */
        public Builder setRealName(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00004000 (1 << 14) marks field 15.
            realName_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 真实姓名
         * </pre>
         *
         * <code>string real_name = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearRealName() {
            realName_ = getDefaultInstance().getRealName();
            bitField0_ = (bitField0_ & ~0x00004000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 真实姓名
         * </pre>
         *
         * <code>string real_name = 15;</code>
         * @param value The bytes for realName to set.
         * @return This builder for chaining.
         */
        public Builder setRealNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 is rejected before realName_ or its bit change.
            checkByteStringIsUtf8(value);
            realName_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        private Object remark_ = "";
        /**
         * <pre>
         * 备注
         * </pre>
         *
         * <code>string remark = 16;</code>
         * @return The remark.
         */
        public java.lang.String getRemark() {
            java.lang.Object ref = remark_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                remark_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 备注
         * </pre>
         *
         * <code>string remark = 16;</code>
         * @return The bytes for remark.
         */
        public ByteString
        getRemarkBytes() {
            java.lang.Object ref = remark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 备注
         * </pre>
         *
         * <code>string remark = 16;</code>
         * @param value The remark to set.
         * @return This builder for chaining.
         */
        public Builder setRemark(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00008000 marks field 16.
            remark_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 备注
         * </pre>
         *
         * <code>string remark = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearRemark() {
            remark_ = getDefaultInstance().getRemark();
            bitField0_ = (bitField0_ & ~0x00008000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 备注
         * </pre>
         *
         * <code>string remark = 16;</code>
         * @param value The bytes for remark to set.
         * @return This builder for chaining.
         */
        public Builder setRemarkBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // A valid ByteString is stored without decoding, so a later getRemark call does that
            // work once.
            checkByteStringIsUtf8(value);
            remark_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        private Object token_ = "";
        /**
         * <pre>
         * token
         * </pre>
         *
         * <code>string token = 17;</code>
         * @return The token.
         */
        public java.lang.String getToken() {
            java.lang.Object ref = token_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                token_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * token
         * </pre>
         *
         * <code>string token = 17;</code>
         * @return The bytes for token.
         */
        public ByteString
        getTokenBytes() {
            java.lang.Object ref = token_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                token_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * token
         * </pre>
         *
         * <code>string token = 17;</code>
         * @param value The token to set.
         * @return This builder for chaining.
         */
        public Builder setToken(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00010000 (1 << 16) marks field 17, the first field above the low 16 bits of
            // the mask.
            token_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * token
         * </pre>
         *
         * <code>string token = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearToken() {
            token_ = getDefaultInstance().getToken();
            bitField0_ = (bitField0_ & ~0x00010000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * token
         * </pre>
         *
         * <code>string token = 17;</code>
         * @param value The bytes for token to set.
         * @return This builder for chaining.
         */
        public Builder setTokenBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 bytes are rejected with IllegalArgumentException and leave the builder
            // unchanged.
            checkByteStringIsUtf8(value);
            token_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        private long userId_ ;
        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 user_id = 18;</code>
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return userId_;
        }
        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 user_id = 18;</code>
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {

            // Bit 0x00020000 (1 << 17) marks field 18. Any long is accepted, including negatives,
            // which cost 10 varint bytes when written.
            userId_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 user_id = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserId() {
            bitField0_ = (bitField0_ & ~0x00020000);
            userId_ = 0L;
            onChanged();
            return this;
        }

        private Object userName_ = "";
        /**
         * <pre>
         * 用户名 机构使用认证信息
         * </pre>
         *
         * <code>string user_name = 19;</code>
         * @return The userName.
         */
        public java.lang.String getUserName() {
            java.lang.Object ref = userName_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                userName_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * 用户名 机构使用认证信息
         * </pre>
         *
         * <code>string user_name = 19;</code>
         * @return The bytes for userName.
         */
        public ByteString
        getUserNameBytes() {
            java.lang.Object ref = userName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                userName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * 用户名 机构使用认证信息
         * </pre>
         *
         * <code>string user_name = 19;</code>
         * @param value The userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserName(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00040000 marks field 19.
            userName_ = value;
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户名 机构使用认证信息
         * </pre>
         *
         * <code>string user_name = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserName() {
            userName_ = getDefaultInstance().getUserName();
            bitField0_ = (bitField0_ & ~0x00040000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 用户名 机构使用认证信息
         * </pre>
         *
         * <code>string user_name = 19;</code>
         * @param value The bytes for userName to set.
         * @return This builder for chaining.
         */
        public Builder setUserNameBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Validated before storing, so every string field in a built message can be written as
            // UTF-8 without loss.
            checkByteStringIsUtf8(value);
            userName_ = value;
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }

        private boolean hasFollow_ ;
        /**
         * <pre>
         * 是否已经关注
         * </pre>
         *
         * <code>bool has_follow = 20;</code>
         * @return The hasFollow.
         */
        @Override
        public boolean getHasFollow() {
            return hasFollow_;
        }
        /**
         * <pre>
         * 是否已经关注
         * </pre>
         *
         * <code>bool has_follow = 20;</code>
         * @param value The hasFollow to set.
         * @return This builder for chaining.
         */
        public Builder setHasFollow(boolean value) {

            // Bit 0x00080000 (1 << 19) marks field 20.
            hasFollow_ = value;
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否已经关注
         * </pre>
         *
         * <code>bool has_follow = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasFollow() {
            bitField0_ = (bitField0_ & ~0x00080000);
            hasFollow_ = false;
            onChanged();
            return this;
        }

        private Object ipPlace_ = "";
        /**
         * <pre>
         * IP属地
         * </pre>
         *
         * <code>string ip_place = 21;</code>
         * @return The ipPlace.
         */
        public java.lang.String getIpPlace() {
            java.lang.Object ref = ipPlace_;
            if (!(ref instanceof java.lang.String)) {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                ipPlace_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }
        /**
         * <pre>
         * IP属地
         * </pre>
         *
         * <code>string ip_place = 21;</code>
         * @return The bytes for ipPlace.
         */
        public ByteString
        getIpPlaceBytes() {
            java.lang.Object ref = ipPlace_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                ipPlace_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         * IP属地
         * </pre>
         *
         * <code>string ip_place = 21;</code>
         * @param value The ipPlace to set.
         * @return This builder for chaining.
         */
        public Builder setIpPlace(
                java.lang.String value) {
            if (value == null) { throw new NullPointerException(); }
            // Bit 0x00100000 marks field 21.
            ipPlace_ = value;
            bitField0_ |= 0x00100000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * IP属地
         * </pre>
         *
         * <code>string ip_place = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearIpPlace() {
            ipPlace_ = getDefaultInstance().getIpPlace();
            bitField0_ = (bitField0_ & ~0x00100000);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * IP属地
         * </pre>
         *
         * <code>string ip_place = 21;</code>
         * @param value The bytes for ipPlace to set.
         * @return This builder for chaining.
         */
        public Builder setIpPlaceBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Invalid UTF-8 is refused with IllegalArgumentException, consistent with the other
            // Bytes setters.
            checkByteStringIsUtf8(value);
            ipPlace_ = value;
            bitField0_ |= 0x00100000;
            onChanged();
            return this;
        }

        private boolean author_ ;
        /**
         * <pre>
         * 是否为机构用户
         * </pre>
         *
         * <code>bool author = 22;</code>
         * @return The author.
         */
        @Override
        public boolean getAuthor() {
            return author_;
        }
        /**
         * <pre>
         * 是否为机构用户
         * </pre>
         *
         * <code>bool author = 22;</code>
         * @param value The author to set.
         * @return This builder for chaining.
         */
        public Builder setAuthor(boolean value) {

            // Bit 0x00200000 (1 << 21) marks field 22.
            author_ = value;
            bitField0_ |= 0x00200000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否为机构用户
         * </pre>
         *
         * <code>bool author = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuthor() {
            bitField0_ = (bitField0_ & ~0x00200000);
            author_ = false;
            onChanged();
            return this;
        }

        private int authType_ = 0;
        /**
         * <pre>
         * 认证枚举
         * </pre>
         *
         * <code>int32 auth_type = 23;</code>
         * @return The authType.
         */
        @Override
        public int getAuthType() {
            return authType_;
        }
        /**
         * <pre>
         * 认证枚举
         * </pre>
         *
         * <code>int32 auth_type = 23;</code>
         * @param value The authType to set.
         * @return This builder for chaining.
         */
        public Builder setAuthType(int value) {
            // Bit 0x00400000 (1 << 22) marks field 23, the highest bit used in bitField0_. Any int
            // is stored without a range check.
            authType_ = value;
            bitField0_ |= 0x00400000;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 认证枚举
         * </pre>
         *
         * <code>int32 auth_type = 23;</code>
         * @return This builder for chaining.
         */
        public Builder clearAuthType() {
            // Clears the highest used bit and restores 0, so field 23 is left out of the built
            // message and of its encoding.
            bitField0_ = (bitField0_ & ~0x00400000);
            authType_ = 0;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields held by this builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the unknown fields already held; mergeFrom(UserInfo) uses this for other's
            // unknown data.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    private static final UserInfo DEFAULT_INSTANCE;
    static {
        // Created once in the static initializer and shared by every caller. Its field values
        // never change, and toBuilder and mergeFrom compare against it by reference.
        DEFAULT_INSTANCE = new UserInfo();
    }

    public static UserInfo getDefaultInstance() {
        // Every call returns the same instance, so == against it is a valid test for this exact
        // object.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<UserInfo>
            PARSER = new AbstractParser<UserInfo>() {
        @Override
        public UserInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder with no bits set, so only fields present in the input end up copied
            // into the result.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On malformed input, the exception carries whatever was read before the error,
                // built without checks, for callers that want the partial data.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted into an InvalidProtocolBufferException that carries the partial
                // message. This type's own checks never raise it, since isInitialized is always
                // true.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped the same way, so this method only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check. The parseFrom paths run that check
            // afterwards, and for this type it always passes.
            return builder.buildPartial();
        }
    };

    public static Parser<UserInfo> parser() {
        // The same shared PARSER that every parseFrom overload here uses.
        return PARSER;
    }

    @Override
    public Parser<UserInfo> getParserForType() {
        // Lets code that holds a message of unknown type parse more of the same kind through the
        // same parser.
        return PARSER;
    }

    @Override
    public UserInfo getDefaultInstanceForType() {
        // Returns the shared all-default instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}
