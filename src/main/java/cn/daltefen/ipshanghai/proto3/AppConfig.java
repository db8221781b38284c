/*
 * Holds a set of application settings as an immutable protocol buffer message with nine fields:
 * six text fields, a nested AppUpdate message, a boolean, another text field and an int, plus any
 * unknown fields kept from parsing. Data comes in through the static parseFrom and
 * parseDelimitedFrom methods, which all run through PARSER and so through
 * Builder.mergeFrom(CodedInputStream), or through the Builder setters. It leaves through build()
 * or buildPartial(), which copy only the fields whose bit is set in bitField0_. Text fields are
 * stored as Object holding a String or a ByteString, and each getter converts lazily in the
 * direction it needs and caches the result in the same field. writeTo and getSerializedSize emit
 * fields in field-number order and skip values equal to their defaults, so an empty string, false
 * or zero never reaches the wire.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * An instance does not change after it is built, apart from the cached String/ByteString
 * conversions and the memoized hash, size and initialization values. To change a value, call
 * toBuilder(), edit the builder, then call build().
 */
public final class AppConfig extends
        GeneratedMessageV3 implements
        SettingsOrBuilder {

    /**
     * These numbers appear in the wire tags and in hashCode. A tag is (number << 3) | wire type,
     * so field 1 with the length-delimited type 2 gives tag 10, the value matched in
     * Builder.mergeFrom. Renumbering a field makes data written earlier decode into the wrong
     * field.
     */
    public static final int PERSONAL_URL_FIELD_NUMBER = 1;
    public static final int PRIVACY_POLICY_URL_FIELD_NUMBER = 2;
    public static final int BOOT_AD_URL_FIELD_NUMBER = 3;
    public static final int ANDROID_VERSION_FIELD_NUMBER = 4;
    public static final int USER_AGREEMENT_URL_FIELD_NUMBER = 5;
    public static final int DOWNLOAD_URL_FIELD_NUMBER = 6;
    public static final int IS_ACCEPT_AGREEMENT_FIELD_NUMBER = 7;
    public static final int LEAVE_VERSION_FIELD_NUMBER = 8;
    public static final int BLACK_AND_WHITE_MODE_FIELD_NUMBER = 9;
    private static final long serialVersionUID = 0L;
    /**
     * The static block creates DEFAULT_INSTANCE before PARSER. The parser calls newBuilder(),
     * which calls DEFAULT_INSTANCE.toBuilder(), so parsing relies on the default instance already
     * existing.
     */
    private static final AppConfig DEFAULT_INSTANCE;
    private static final Parser<AppConfig> PARSER;

    static {
        DEFAULT_INSTANCE = new AppConfig();
        // Fills a fresh Builder and returns buildPartial() without an initialization check. On any
        // failure it still builds whatever was read so far and attaches that to the thrown
        // exception as the unfinished message.
        PARSER = new AbstractParser<AppConfig>() {
            @Override
            public AppConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // An UninitializedMessageException is converted and a plain IOException is
                    // wrapped, so every failure leaves this method as an
                    // InvalidProtocolBufferException.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
    }

    /**
     * Null means the nested message is absent. hasAndroidVersion() tests exactly this, while
     * getAndroidVersion() substitutes AppUpdate's default instance so callers never receive null.
     */
    private AppUpdate androidVersion_;
    /**
     * Each text field holds either a String or a ByteString of the same UTF-8 text. The volatile
     * modifier makes the converted form that a getter caches visible to other threads.
     */
    private volatile Object personalUrl_ = "";
    private volatile Object privacyPolicyUrl_ = "";
    private volatile Object bootAdUrl_ = "";
    private volatile Object userAgreementUrl_ = "";
    private volatile Object downloadUrl_ = "";
    /**
     * The proto3 defaults false and 0 are treated as absent by writeTo and getSerializedSize.
     */
    private boolean isAcceptAgreement_ = false;
    private volatile Object leaveVersion_ = "";
    private int blackAndWhiteMode_ = 0;
    /**
     * Memo for isInitialized(): -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Called by Builder.buildPartial(). The superclass constructor takes the builder's unknown
     * fields, and buildPartial0 then copies in the flagged field values.
     */
    private AppConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for the default instance and for newInstance. Every text field starts as the empty
     * string, the boolean as false, the int as 0 and the nested message as null.
     */
    private AppConfig() {
        personalUrl_ = "";
        privacyPolicyUrl_ = "";
        bootAdUrl_ = "";
        userAgreementUrl_ = "";
        downloadUrl_ = "";
        leaveVersion_ = "";
    }

    /**
     * Returns the descriptor held in AppProto, the same one that Builder.getDescriptorForType
     * returns. Reflective field access depends on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AppProto.settingsDescriptor;
    }

    /**
     * toBuilder() on the default instance short-circuits to new Builder(), so this returns an
     * empty builder with no field bits set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies every non-default field of prototype. Edits to the
     * returned builder never touch prototype.
     */
    public static Builder newBuilderFrom(AppConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFromConfig(prototype);
    }

    /**
     * The stream overloads declare IOException, so read failures from the underlying stream reach
     * the caller as I/O errors.
     */
    public static AppConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Parser<AppConfig> parser() {
        return PARSER;
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppConfig parseFrom(InputStream input,
                                      ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The ByteString, ByteBuffer and byte[] overloads hand the data straight to PARSER. The only
     * checked failure is InvalidProtocolBufferException, raised when the bytes are not a valid
     * encoding of this message.
     */
    public static AppConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AppConfig parseFrom(ByteString data,
                                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AppConfig parseFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream. If the stream ends before the prefix, the result is null
     * rather than an exception.
     */
    public static AppConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AppConfig parseDelimitedFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AppConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AppConfig parseFrom(ByteBuffer data,
                                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AppConfig parseFrom(byte[] data,
                                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The field holds a ByteString when it was set through a Bytes setter. This getter decodes it
     * once and stores the String back, so later calls return the cached String without decoding
     * again.
     */
    @Override
    public String getUserAgreementUrl() {
        Object ref = userAgreementUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            userAgreementUrl_ = s;
            return s;
        }
    }

    /**
     * The reverse conversion: encodes a String as UTF-8, caches the ByteString in the field and
     * returns it. Alternating the String and Bytes getters switches the cached form each time; for
     * example, getDownloadUrl() followed by getDownloadUrlBytes() encodes once and leaves a
     * ByteString stored.
     */
    @Override
    public ByteString getDownloadUrlBytes() {
        Object ref = downloadUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            downloadUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getDownloadUrl() {
        Object ref = downloadUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            downloadUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString getPersonalUrlBytes() {
        Object ref = personalUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            personalUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public ByteString getLeaveVersionBytes() {
        Object ref = leaveVersion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            leaveVersion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder on
     * first use. Reflective calls such as getField resolve fields through this table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppProto.settingsFieldAccessorTable
                .ensureFieldAccessorsInitialized(AppConfig.class, Builder.class);
    }

    @Override
    public ByteString getPrivacyPolicyUrlBytes() {
        Object ref = privacyPolicyUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            privacyPolicyUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Skips string, boolean and int fields that equal their defaults. getSerializedSize must apply
     * exactly the same conditions, so that the length it reports matches the bytes written here.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(personalUrl_)) {
            GeneratedMessageV3.writeString(output, 1, personalUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(privacyPolicyUrl_)) {
            GeneratedMessageV3.writeString(output, 2, privacyPolicyUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(bootAdUrl_)) {
            GeneratedMessageV3.writeString(output, 3, bootAdUrl_);
        }
        // The nested message is written whenever it is present, even if all of its content is
        // default. An empty AppUpdate still costs a tag byte and a zero length byte, two bytes in
        // total.
        if (androidVersion_ != null) {
            output.writeMessage(4, getAndroidVersion());
        }
        if (!GeneratedMessageV3.isStringEmpty(userAgreementUrl_)) {
            GeneratedMessageV3.writeString(output, 5, userAgreementUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(downloadUrl_)) {
            GeneratedMessageV3.writeString(output, 6, downloadUrl_);
        }
        // When the value is true, the output gains tag 56 followed by the byte 1, two bytes in
        // total.
        if (isAcceptAgreement_ != false) {
            output.writeBool(7, isAcceptAgreement_);
        }
        if (!GeneratedMessageV3.isStringEmpty(leaveVersion_)) {
            GeneratedMessageV3.writeString(output, 8, leaveVersion_);
        }
        // int32 uses varint encoding: a small positive value takes one byte after the tag, while
        // any negative value is sign-extended and takes ten bytes.
        if (blackAndWhiteMode_ != 0) {
            output.writeInt32(9, blackAndWhiteMode_);
        }
        // Fields read from the wire whose numbers are not listed above are written back last, so a
        // parse-then-write round trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public AppConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<AppConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder, so that changes made through it are reported
     * to that parent through onChanged().
     */
    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public ByteString getBootAdUrlBytes() {
        Object ref = bootAdUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            bootAdUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Creates a blank instance with the same defaults as DEFAULT_INSTANCE, but as a separate
     * object.
     */
    @Override
    protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new AppConfig();
    }

    @Override
    public boolean getIsAcceptAgreement() {
        return isAcceptAgreement_;
    }

    @Override
    public ByteString getUserAgreementUrlBytes() {
        Object ref = userAgreementUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            userAgreementUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Never returns null: an absent nested message reads as AppUpdate.getDefaultInstance(). Use
     * hasAndroidVersion() to tell an absent value from one that is present but empty.
     */
    @Override
    public AppUpdate getAndroidVersion() {
        return androidVersion_ == null ? AppUpdate.getDefaultInstance() : androidVersion_;
    }

    @Override
    public String getBootAdUrl() {
        Object ref = bootAdUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            bootAdUrl_ = s;
            return s;
        }
    }

    @Override
    public int getBlackAndWhiteMode() {
        return blackAndWhiteMode_;
    }

    @Override
    public AppUpdateOrBuilder getAndroidVersionOrBuilder() {
        return androidVersion_ == null ? AppUpdate.getDefaultInstance() : androidVersion_;
    }

    /**
     * The default instance yields a plain new Builder, skipping a merge that would copy nothing.
     * Any other instance is copied in through mergeFromConfig, which copies only non-default
     * values and so sets bits only for those fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFromConfig(this);
    }

    /**
     * Compares through the String getters, so a field held as a String in one message and as a
     * ByteString in the other still compares equal. Presence of androidVersion is compared before
     * its content, so an absent value and a present-but-default value differ. Unknown fields also
     * take part, so two messages with identical known fields can still be unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            // Any other object, including null, is passed to the superclass comparison instead of
            // being answered false here.
            return super.equals(obj);
        }
        AppConfig other = (AppConfig) obj;

        if (!getPersonalUrl()
                .equals(other.getPersonalUrl())) {
            return false;
        }
        if (!getPrivacyPolicyUrl()
                .equals(other.getPrivacyPolicyUrl())) {
            return false;
        }
        if (!getBootAdUrl()
                .equals(other.getBootAdUrl())) {
            return false;
        }
        if (hasAndroidVersion()
                != other.hasAndroidVersion()) {
            return false;
        }
        if (hasAndroidVersion()) {
            if (!getAndroidVersion()
                    .equals(other.getAndroidVersion())) {
                return false;
            }
        }
        if (!getUserAgreementUrl()
                .equals(other.getUserAgreementUrl())) {
            return false;
        }
        if (!getDownloadUrl()
                .equals(other.getDownloadUrl())) {
            return false;
        }
        if (getIsAcceptAgreement()
                != other.getIsAcceptAgreement()) {
            return false;
        }
        if (!getLeaveVersion()
                .equals(other.getLeaveVersion())) {
            return false;
        }
        if (getBlackAndWhiteMode()
                != other.getBlackAndWhiteMode()) {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * The result is cached in memoizedHashCode, with 0 meaning not yet computed, so a message
     * whose hash is 0 is recomputed on each call. The hash starts from 779 plus the descriptor's
     * hash. Each field multiplies by 37 and adds its number, then multiplies by 53 and adds its
     * value's hash; unknown fields enter with the factor 29. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        hash = (37 * hash) + PERSONAL_URL_FIELD_NUMBER;
        hash = (53 * hash) + getPersonalUrl().hashCode();
        hash = (37 * hash) + PRIVACY_POLICY_URL_FIELD_NUMBER;
        hash = (53 * hash) + getPrivacyPolicyUrl().hashCode();
        hash = (37 * hash) + BOOT_AD_URL_FIELD_NUMBER;
        hash = (53 * hash) + getBootAdUrl().hashCode();
        // androidVersion contributes only when present, matching equals(), which compares its
        // content only when both sides have one.
        if (hasAndroidVersion()) {
            hash = (37 * hash) + ANDROID_VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getAndroidVersion().hashCode();
        }
        hash = (37 * hash) + USER_AGREEMENT_URL_FIELD_NUMBER;
        hash = (53 * hash) + getUserAgreementUrl().hashCode();
        hash = (37 * hash) + DOWNLOAD_URL_FIELD_NUMBER;
        hash = (53 * hash) + getDownloadUrl().hashCode();
        hash = (37 * hash) + IS_ACCEPT_AGREEMENT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsAcceptAgreement());
        hash = (37 * hash) + LEAVE_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getLeaveVersion().hashCode();
        hash = (37 * hash) + BLACK_AND_WHITE_MODE_FIELD_NUMBER;
        hash = (53 * hash) + getBlackAndWhiteMode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * No field is checked here. The memo starts at -1, this method sets it to 1 on the first call,
     * and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public String getLeaveVersion() {
        Object ref = leaveVersion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            leaveVersion_ = s;
            return s;
        }
    }

    /**
     * On the built message, presence is the non-null test. The builder uses bit 0x8 of bitField0_
     * instead.
     */
    @Override
    public boolean hasAndroidVersion() {
        return androidVersion_ != null;
    }

    @Override
    public String getPersonalUrl() {
        Object ref = personalUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            personalUrl_ = s;
            return s;
        }
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed; caching works because the message
     * does not change after it is built. Example: a message whose only set field is personalUrl
     * "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each condition must match the one in writeTo. If one method counted a field the other
        // skipped, the declared length of an enclosing or delimited message would disagree with
        // the bytes actually written.
        if (!GeneratedMessageV3.isStringEmpty(personalUrl_)) {
            size += GeneratedMessageV3.computeStringSize(1, personalUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(privacyPolicyUrl_)) {
            size += GeneratedMessageV3.computeStringSize(2, privacyPolicyUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(bootAdUrl_)) {
            size += GeneratedMessageV3.computeStringSize(3, bootAdUrl_);
        }
        if (androidVersion_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getAndroidVersion());
        }
        if (!GeneratedMessageV3.isStringEmpty(userAgreementUrl_)) {
            size += GeneratedMessageV3.computeStringSize(5, userAgreementUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(downloadUrl_)) {
            size += GeneratedMessageV3.computeStringSize(6, downloadUrl_);
        }
        if (isAcceptAgreement_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(7, isAcceptAgreement_);
        }
        if (!GeneratedMessageV3.isStringEmpty(leaveVersion_)) {
            size += GeneratedMessageV3.computeStringSize(8, leaveVersion_);
        }
        if (blackAndWhiteMode_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(9, blackAndWhiteMode_);
        }
        // Unknown fields are counted last, matching their position in writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public String getPrivacyPolicyUrl() {
        Object ref = privacyPolicyUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            privacyPolicyUrl_ = s;
            return s;
        }
    }

    /**
     * Mutable counterpart of AppConfig. Each field has a bit in bitField0_ recording that it was
     * set, and buildPartial copies only flagged fields into a new AppConfig. Unlike the message,
     * the builder's text fields are not volatile.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder>
            implements SettingsOrBuilder {
        /**
         * Bit layout: 0x1 personalUrl, 0x2 privacyPolicyUrl, 0x4 bootAdUrl, 0x8 androidVersion,
         * 0x10 userAgreementUrl, 0x20 downloadUrl, 0x40 isAcceptAgreement, 0x80 leaveVersion,
         * 0x100 blackAndWhiteMode. A set bit means the value is copied at build time, even if it
         * equals the default.
         */
        private int bitField0_;
        private Object personalUrl_ = "";
        private Object privacyPolicyUrl_ = "";
        private Object bootAdUrl_ = "";
        /**
         * At most one of androidVersion_ and androidVersionBuilder_ holds the nested value. Once
         * the field builder exists, androidVersion_ is set to null and every read and write goes
         * through the field builder.
         */
        private AppUpdate androidVersion_;
        private SingleFieldBuilderV3<AppUpdate, AppUpdate.Builder, AppUpdateOrBuilder> androidVersionBuilder_;
        private Object userAgreementUrl_ = "";
        private Object downloadUrl_ = "";
        private boolean isAcceptAgreement_;
        private Object leaveVersion_ = "";
        private int blackAndWhiteMode_;

        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * Copies each flagged field into result; unflagged fields keep the message's own defaults.
         * The nested value is built from the field builder at this moment if one exists, and
         * otherwise taken from androidVersion_.
         */
        private void buildPartial0(AppConfig result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.personalUrl_ = personalUrl_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.privacyPolicyUrl_ = privacyPolicyUrl_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.bootAdUrl_ = bootAdUrl_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.androidVersion_ = androidVersionBuilder_ == null ? androidVersion_ : androidVersionBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.userAgreementUrl_ = userAgreementUrl_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.downloadUrl_ = downloadUrl_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.isAcceptAgreement_ = isAcceptAgreement_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.leaveVersion_ = leaveVersion_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.blackAndWhiteMode_ = blackAndWhiteMode_;
            }
        }

        /**
         * Creates the field builder on the first call, seeded with the current nested value (or
         * AppUpdate's default when none is set). It then clears androidVersion_ so the field
         * builder becomes the only holder, and passes this builder's parent link so that nested
         * edits report changes here.
         */
        private SingleFieldBuilderV3<AppUpdate, AppUpdate.Builder, AppUpdateOrBuilder> getAndroidVersionFieldBuilder() {
            if (androidVersionBuilder_ == null) {
                androidVersionBuilder_ = new SingleFieldBuilderV3<>(getAndroidVersion(), getParentForChildren(), isClean());
                androidVersion_ = null;
            }
            return androidVersionBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AppProto.settingsDescriptor;
        }

        /**
         * Uses the same lazy decode-and-cache as the message's getter, on a non-volatile field.
         */
        @Override
        public String getUserAgreementUrl() {
            Object ref = userAgreementUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                userAgreementUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * An AppConfig is merged field by field through mergeFromConfig. Any other message type
         * falls back to the superclass's descriptor-based merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof AppConfig) {
                return mergeFromConfig((AppConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        @Override
        public ByteString getDownloadUrlBytes() {
            Object ref = downloadUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                downloadUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Delegates to the superclass and narrows the return type to Builder, so calls can be
         * chained.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public String getDownloadUrl() {
            Object ref = downloadUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                downloadUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Builds builderForValue immediately, so later edits to builderForValue do not reach this
         * builder. Bit 0x8 is set on both paths.
         */
        public Builder setAndroidVersion(
                AppUpdate.Builder builderForValue) {
            if (androidVersionBuilder_ == null) {
                androidVersion_ = builderForValue.build();
            } else {
                androidVersionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        @Override
        public ByteString getPersonalUrlBytes() {
            Object ref = personalUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                personalUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public ByteString getLeaveVersionBytes() {
            Object ref = leaveVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                leaveVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The explicit null check sits only on the path without a field builder; when a field
         * builder exists, the value is handed to setMessage.
         */
        public Builder setAndroidVersion(AppUpdate value) {
            if (androidVersionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                androidVersion_ = value;
            } else {
                androidVersionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Any int is accepted, including 0. Setting 0 still flags the field, but writeTo skips it,
         * so on the wire it looks the same as never set.
         */
        public Builder setBlackAndWhiteMode(int value) {
            blackAndWhiteMode_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * Stores the String as given. The bit is set even for "", which build copies but
         * serialization then omits.
         */
        public Builder setBootAdUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bootAdUrl_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        @Override
        public ByteString getPrivacyPolicyUrlBytes() {
            Object ref = privacyPolicyUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                privacyPolicyUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored, so
         * the String and ByteString forms stay convertible into each other.
         */
        public Builder setBootAdUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            bootAdUrl_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Null throws NullPointerException before any state changes, so a failed call leaves the
         * builder untouched.
         */
        public Builder setDownloadUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            downloadUrl_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        public Builder setDownloadUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            downloadUrl_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Reflective setter keyed by descriptor. It delegates to the superclass, which resolves
         * the field through the accessor table.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        /**
         * Sets bit 0x40 even for false, which build copies but writeTo then omits.
         */
        public Builder setIsAcceptAgreement(boolean value) {

            isAcceptAgreement_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        public Builder setLeaveVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            leaveVersion_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder setLeaveVersionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            leaveVersion_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Uses the same table as the message, bound to both classes, so reflection on the message
         * and on the builder shares one accessor set.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppProto.settingsFieldAccessorTable
                    .ensureFieldAccessorsInitialized(AppConfig.class, Builder.class);
        }

        public Builder setPersonalUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            personalUrl_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Stores the ByteString itself. A later getPersonalUrl() decodes it and caches the String
         * in its place.
         */
        public Builder setPersonalUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            personalUrl_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        public Builder setPrivacyPolicyUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            privacyPolicyUrl_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setPrivacyPolicyUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            privacyPolicyUrl_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AppProto.settingsDescriptor;
        }

        public Builder setUserAgreementUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userAgreementUrl_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public ByteString getBootAdUrlBytes() {
            Object ref = bootAdUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                bootAdUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setUserAgreementUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userAgreementUrl_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        @Override
        public boolean getIsAcceptAgreement() {
            return isAcceptAgreement_;
        }

        @Override
        public ByteString getUserAgreementUrlBytes() {
            Object ref = userAgreementUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                userAgreementUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Reads from the field builder once it exists, otherwise from androidVersion_, falling
         * back to AppUpdate's default instance.
         */
        @Override
        public AppUpdate getAndroidVersion() {
            if (androidVersionBuilder_ == null) {
                return androidVersion_ == null ? AppUpdate.getDefaultInstance() : androidVersion_;
            } else {
                return androidVersionBuilder_.getMessage();
            }
        }

        @Override
        public String getBootAdUrl() {
            Object ref = bootAdUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                bootAdUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public int getBlackAndWhiteMode() {
            return blackAndWhiteMode_;
        }

        /**
         * When a field builder exists, this can return the live nested builder rather than a built
         * message, so the returned view may change as this builder is edited.
         */
        @Override
        public AppUpdateOrBuilder getAndroidVersionOrBuilder() {
            if (androidVersionBuilder_ != null) {
                return androidVersionBuilder_.getMessageOrBuilder();
            } else {
                return androidVersion_ == null ? AppUpdate.getDefaultInstance() : androidVersion_;
            }
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Differs from buildPartial only by throwing UninitializedMessageException when the result
         * reports itself uninitialized.
         */
        @Override
        public AppConfig build() {
            AppConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Each call makes a new AppConfig. When no bit is set, the field copy is skipped and the
         * result carries only defaults and the builder's unknown fields.
         */
        @Override
        public AppConfig buildPartial() {
            AppConfig result = new AppConfig(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Resets every field and bit. The nested field builder is disposed and dropped, so a
         * nested builder obtained earlier through getAndroidVersionBuilder no longer feeds into
         * this one.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            personalUrl_ = "";
            privacyPolicyUrl_ = "";
            bootAdUrl_ = "";
            androidVersion_ = null;
            if (androidVersionBuilder_ != null) {
                androidVersionBuilder_.dispose();
                androidVersionBuilder_ = null;
            }
            userAgreementUrl_ = "";
            downloadUrl_ = "";
            isAcceptAgreement_ = false;
            leaveVersion_ = "";
            blackAndWhiteMode_ = 0;
            return this;
        }

        /**
         * Clears the bit and both holders, so hasAndroidVersion() becomes false and the next
         * getAndroidVersion() returns the default instance.
         */
        public Builder clearAndroidVersion() {
            bitField0_ = (bitField0_ & ~0x00000008);
            androidVersion_ = null;
            if (androidVersionBuilder_ != null) {
                androidVersionBuilder_.dispose();
                androidVersionBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Builder clearBlackAndWhiteMode() {
            bitField0_ = (bitField0_ & ~0x00000100);
            blackAndWhiteMode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Resets the field to the default instance's value, read through its String getter.
         */
        public Builder clearBootAdUrl() {
            bootAdUrl_ = getDefaultInstance().getBootAdUrl();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        public Builder clearDownloadUrl() {
            downloadUrl_ = getDefaultInstance().getDownloadUrl();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearIsAcceptAgreement() {
            bitField0_ = (bitField0_ & ~0x00000040);
            isAcceptAgreement_ = false;
            onChanged();
            return this;
        }

        public Builder clearLeaveVersion() {
            leaveVersion_ = getDefaultInstance().getLeaveVersion();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clearPersonalUrl() {
            personalUrl_ = getDefaultInstance().getPersonalUrl();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        public Builder clearPrivacyPolicyUrl() {
            privacyPolicyUrl_ = getDefaultInstance().getPrivacyPolicyUrl();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        public Builder clearUserAgreementUrl() {
            userAgreementUrl_ = getDefaultInstance().getUserAgreementUrl();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        @Override
        public String getLeaveVersion() {
            Object ref = leaveVersion_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                leaveVersion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public boolean hasAndroidVersion() {
            // Presence follows bit 0x8, so calling getAndroidVersionBuilder() alone makes the
            // field present, even if nothing is set on the nested builder.
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public String getPersonalUrl() {
            Object ref = personalUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                personalUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Marks the field present, creates the field builder if needed and returns the live nested
         * builder. Edits made through it appear at the next build of this builder.
         */
        public AppUpdate.Builder getAndroidVersionBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getAndroidVersionFieldBuilder().getBuilder();
        }

        @Override
        public AppConfig getDefaultInstanceForType() {
            return AppConfig.getDefaultInstance();
        }

        @Override
        public String getPrivacyPolicyUrl() {
            Object ref = privacyPolicyUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                privacyPolicyUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Stores value directly when nothing non-default is present yet, that is, when bit 0x8 is
         * clear or androidVersion_ is null or the default instance. Otherwise the existing value
         * is merged with value field by field.
         */
        public Builder mergeAndroidVersion(AppUpdate value) {
            if (androidVersionBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)
                        && androidVersion_ != null
                        && androidVersion_ != AppUpdate.getDefaultInstance()) {
                    // getAndroidVersionBuilder() creates the field builder seeded with the current
                    // androidVersion_, so this merge combines the old and new values.
                    getAndroidVersionBuilder().mergeFrom(value);
                } else {
                    androidVersion_ = value;
                }
            } else {
                // With a field builder already in place, value is merged into its current content.
                androidVersionBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Copies only fields of other that differ from their defaults, so merging cannot clear a
         * value here. For example, if this builder has personalUrl "a" and other has "", the
         * result keeps "a". Text fields take other's stored String or ByteString object without
         * conversion.
         */
        public Builder mergeFromConfig(AppConfig other) {
            // Merging the default instance would change nothing, so the method returns early,
            // skipping the unknown-field merge and onChanged().
            if (other == AppConfig.getDefaultInstance()) {
                return this;
            }
            if (!other.getPersonalUrl().isEmpty()) {
                personalUrl_ = other.personalUrl_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getPrivacyPolicyUrl().isEmpty()) {
                privacyPolicyUrl_ = other.privacyPolicyUrl_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (!other.getBootAdUrl().isEmpty()) {
                bootAdUrl_ = other.bootAdUrl_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            if (other.hasAndroidVersion()) {
                // Delegates to mergeAndroidVersion, so an existing nested value here is combined
                // with other's rather than overwritten.
                mergeAndroidVersion(other.getAndroidVersion());
            }
            if (!other.getUserAgreementUrl().isEmpty()) {
                userAgreementUrl_ = other.userAgreementUrl_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getDownloadUrl().isEmpty()) {
                downloadUrl_ = other.downloadUrl_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Only true passes this test, so a merge never turns a true here back to false.
            // Likewise a nonzero blackAndWhiteMode is never reset to 0 by a merge.
            if (other.getIsAcceptAgreement() != false) {
                setIsAcceptAgreement(other.getIsAcceptAgreement());
            }
            if (!other.getLeaveVersion().isEmpty()) {
                leaveVersion_ = other.leaveVersion_;
                bitField0_ |= 0x00000080;
                onChanged();
            }
            if (other.getBlackAndWhiteMode() != 0) {
                setBlackAndWhiteMode(other.getBlackAndWhiteMode());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Reads tag after tag until tag 0 (end of input) or a tag that parseUnknownField declines.
         * Tags pack the field number and wire type as (number << 3) | type: 10 is field 1
         * length-delimited, 56 is field 7 varint, 72 is field 9 varint. When a scalar field
         * appears twice, the last value wins.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // extensionRegistry must not be null, because it is passed on to the nested message
            // read and to unknown-field parsing.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so parsed text fields hold a String
                            // that the Bytes getters can encode again without loss.
                            personalUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            privacyPolicyUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            bootAdUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            // readMessage merges into the existing nested builder, so two
                            // occurrences of field 4 are combined instead of the second replacing
                            // the first.
                            input.readMessage(
                                    getAndroidVersionFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 42: {
                            userAgreementUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        case 50: {
                            downloadUrl_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        case 56: {
                            isAcceptAgreement_ = input.readBool();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 56
                        case 66: {
                            leaveVersion_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 66
                        case 72: {
                            blackAndWhiteMode_ = input.readInt32();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 72
                        // Tags not matched above, including a known field number arriving with a
                        // different wire type, are kept as unknown fields instead of failing the
                        // parse.
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException turns a wrapper around an I/O failure back into the original
                // IOException; other parse errors are rethrown as they are.
                throw e.unwrapIOException();
            } finally {
                // Runs in finally, so fields already read before a failure are still reported as
                // changes.
                onChanged();
            }
            return this;
        }

        /**
         * Returns true with no field checks, as the message does, so build() never throws
         * UninitializedMessageException.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
