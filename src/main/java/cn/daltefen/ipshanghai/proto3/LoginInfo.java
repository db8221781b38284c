/*
 * Keeps a login record of seven fields (a token, a 64-bit user id, a phone, an int env, and umeng
 * token, uuid and flavor strings) as an immutable protobuf message with a mutable Builder.
 * Messages come from the Builder's setters and merges, or from PARSER, which feeds wire bytes
 * through Builder.mergeFrom and then buildPartial. writeTo and getSerializedSize turn a message
 * back into bytes and skip any field still at its empty or zero default. Each text field holds
 * either a String or a UTF-8 ByteString and caches the other form on first use. The Builder marks
 * touched fields in bitField0_, and buildPartial copies only those into the new message.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.AbstractMessageLite;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * After build, only the cached size, hash, initialized flag and string forms change.
 * DEFAULT_INSTANCE has every field empty or zero.
 */
public final class LoginInfo extends GeneratedMessageV3 implements LoginInfoOrBuilder {
    /**
     * These are the field numbers on the wire. Each also shows up in the tags matched by
     * Builder.mergeFrom: for example, ENV 4 with the varint wire type gives tag 32.
     */
    public static final int ENV_FIELD_NUMBER = 4;
    public static final int FLAVOR_FIELD_NUMBER = 7;
    public static final int PHONE_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final int UMENG_TOKEN_FIELD_NUMBER = 5;
    public static final int USER_ID_FIELD_NUMBER = 2;
    public static final int UUID_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0;
    /**
     * Each string field is a volatile Object that holds a String or a ByteString. Getters store
     * the form they produced so later calls skip the conversion.
     */
    private volatile Object flavor_;
    private volatile Object phone_;
    private volatile Object umengToken_;
    private volatile Object uuid_;
    /**
     * Built before PARSER and used as the empty prototype by newBuilder, toBuilder, mergeFrom and
     * the Builder's clear methods.
     */
    private static final LoginInfo DEFAULT_INSTANCE = new LoginInfo();
    /**
     * Parses by merging into a fresh Builder. On any failure it attaches the part read so far
     * through setUnfinishedMessage, so callers can inspect the partial message.
     */
    private static final Parser<LoginInfo> PARSER = new AbstractParser<LoginInfo>() {
        @Override
        public LoginInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = LoginInfo.newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
                return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e2) {
                // A failed builder check is reported as the parse exception type this method
                // declares.
                throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e3) {
                // Plain I/O errors are wrapped so that parsePartialFrom throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
            }
        }
    };
    /**
     * These defaults match proto3 zero values, so a field that is never set reads as "" or 0.
     */
    private volatile Object token_ = "";
    private long userId_ = 0;
    private int env_ = 0;
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    public static LoginInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // Returns the descriptor kept in AppProto. The Builder and the field accessor table use
        // the same one.
        return AppProto.tokenDescriptor;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh empty Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can share one
     * stream. Returns null when the stream is already at its end.
     */
    public static LoginInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedWithIOException(PARSER, input);
    }

    public static LoginInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Parser<LoginInfo> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginInfo)) {
            // Any other object goes to the inherited comparison.
            return super.equals(obj);
        }
        LoginInfo other = (LoginInfo) obj;
        // Compares through the getters, so a field cached as ByteString in one message and as
        // String in the other still matches by its text. Unknown fields must match too.
        if (!getToken().equals(other.getToken()) || getUserId() != other.getUserId() || !getPhone().equals(other.getPhone()) || getEnv() != other.getEnv() || !getUmengToken().equals(other.getUmengToken()) || !getUuid().equals(other.getUuid()) || !getFlavor().equals(other.getFlavor()) || !getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int getEnv() {
        return this.env_;
    }

    @Override
    public String getFlavor() {
        // A parsed value starts as a ByteString. Decoding it once replaces the field with the
        // String, so repeated calls do not decode again.
        Object ref = this.flavor_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.flavor_ = s;
        return s;
    }

    @Override
    public ByteString getFlavorBytes() {
        Object ref = this.flavor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.flavor_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public LoginInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public String getPhone() {
        // Uses the same lazy decode-and-cache as getFlavor.
        Object ref = this.phone_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.phone_ = s;
        return s;
    }

    @Override
    public ByteString getPhoneBytes() {
        Object ref = this.phone_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.phone_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public Parser<LoginInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed. The size is cached because the message does not change after
        // build.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        // Fields equal to their default are left out, matching writeTo. For example, token "abc"
        // costs 1 tag byte + 1 length byte + 3 = 5 bytes.
        if (!isStringEmpty(this.token_)) {
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.token_);
        }
        long j2 = this.userId_;
        // userId is written as a varint. 300 takes 2 bytes plus 1 tag byte, and any negative value
        // takes 10 bytes plus the tag.
        if (j2 != 0) {
            size += CodedOutputStream.computeInt64Size(2, j2);
        }
        if (!isStringEmpty(this.phone_)) {
            size += GeneratedMessageV3.computeStringSize(3, this.phone_);
        }
        int i2 = this.env_;
        // A negative env is also sign-extended to 10 varint bytes.
        if (i2 != 0) {
            size += CodedOutputStream.computeInt32Size(4, i2);
        }
        if (!isStringEmpty(this.umengToken_)) {
            size += GeneratedMessageV3.computeStringSize(5, this.umengToken_);
        }
        if (!isStringEmpty(this.uuid_)) {
            size += GeneratedMessageV3.computeStringSize(6, this.uuid_);
        }
        if (!isStringEmpty(this.flavor_)) {
            size += GeneratedMessageV3.computeStringSize(7, this.flavor_);
        }
        // Unknown fields kept from parsing are counted, so serializing again keeps them.
        int totalSize = size + getUnknownFields().getSerializedSize();
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public String getToken() {
        // Uses the same lazy decode-and-cache as getFlavor.
        Object ref = this.token_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.token_ = s;
        return s;
    }

    @Override
    public ByteString getTokenBytes() {
        Object ref = this.token_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.token_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getUmengToken() {
        Object ref = this.umengToken_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.umengToken_ = s;
        return s;
    }

    @Override
    public ByteString getUmengTokenBytes() {
        Object ref = this.umengToken_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.umengToken_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public long getUserId() {
        return this.userId_;
    }

    @Override
    public String getUuid() {
        Object ref = this.uuid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.uuid_ = s;
        return s;
    }

    @Override
    public ByteString getUuidBytes() {
        Object ref = this.uuid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uuid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public int hashCode() {
        // 0 means not computed, so a hash that really is 0 is worked out again on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the descriptor. For each field it adds the field number times 37 and the
        // value's hash times 53, and userId goes through Internal.hashLong. Because the text comes
        // from the getters, equal messages hash alike whichever string form they cache.
        int hashCode = ((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getToken().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getUserId())) * 37) + 3) * 53) + getPhone().hashCode()) * 37) + 4) * 53) + getEnv()) * 37) + 5) * 53) + getUmengToken().hashCode()) * 37) + 6) * 53) + getUuid().hashCode()) * 37) + 7) * 53) + getFlavor().hashCode();
        // Unknown fields join last with factor 29, in line with equals comparing them.
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to these two classes on first use. Later calls
        // return the ready table.
        return AppProto.tokenFieldAccessorTable.ensureFieldAccessorsInitialized(LoginInfo.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required. The first call records 1, and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a new empty message when the library creates instances reflectively.
        return new LoginInfo();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in ascending number order with the same skip rules as getSerializedSize.
        // The two must agree, because callers size buffers and length prefixes from
        // getSerializedSize.
        if (!isStringEmpty(this.token_)) {
            GeneratedMessageV3.writeString(output, 1, this.token_);
        }
        long j = this.userId_;
        if (j != 0) {
            output.writeInt64(2, j);
        }
        if (!isStringEmpty(this.phone_)) {
            GeneratedMessageV3.writeString(output, 3, this.phone_);
        }
        int i = this.env_;
        if (i != 0) {
            output.writeInt32(4, i);
        }
        if (!isStringEmpty(this.umengToken_)) {
            GeneratedMessageV3.writeString(output, 5, this.umengToken_);
        }
        if (!isStringEmpty(this.uuid_)) {
            GeneratedMessageV3.writeString(output, 6, this.uuid_);
        }
        if (!isStringEmpty(this.flavor_)) {
            GeneratedMessageV3.writeString(output, 7, this.flavor_);
        }
        // Unknown fields are written last, after the known ones.
        getUnknownFields().writeTo(output);
    }

    public static Builder newBuilder(LoginInfo prototype) {
        // Starts empty and merges prototype, so only its non-default fields and its unknown fields
        // are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static LoginInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoginInfo parseFrom(CodedInputStream input) throws IOException {
        // parseWithIOException lets plain I/O errors surface as IOException rather than as a parse
        // error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoginInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a Builder that reports changes to a parent builder through onChanged.
        return new Builder(parent);
    }

    public static LoginInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoginInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoginInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Used by buildPartial. Every field starts at its default (token_ and the numbers through
     * their initializers), then buildPartial0 overwrites only the fields the builder marked.
     */
    private LoginInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.phone_ = "";
        this.umengToken_ = "";
        this.uuid_ = "";
        this.flavor_ = "";
    }

    /**
     * Used only for DEFAULT_INSTANCE and newInstance.
     */
    private LoginInfo() {
        this.token_ = "";
        this.phone_ = "";
        this.umengToken_ = "";
        this.uuid_ = "";
        this.flavor_ = "";
    }

    /**
     * bitField0_ has one bit per field: token 1, userId 2, phone 4, env 8, umengToken 16, uuid 32,
     * flavor 64. Setters and parsing set the bits and the clear methods remove them.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LoginInfoOrBuilder {
        private int bitField0_;
        private int env_;
        /**
         * Text fields hold a String or a ByteString, as in the message.
         */
        private Object flavor_;
        private Object phone_;
        private Object token_;
        private Object umengToken_;
        private long userId_;
        private Object uuid_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AppProto.tokenDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AppProto.tokenFieldAccessorTable.ensureFieldAccessorsInitialized(LoginInfo.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        public Builder setEnv(int value) {
            this.env_ = value;
            // Bit 8 marks env as set, so buildPartial copies it even when the value is 0.
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder setFlavor(String value) {
            // A null value falls through to throw null, which raises NullPointerException.
            if (value != null) {
                this.flavor_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setFlavorBytes(ByteString value) {
            if (value != null) {
                // Rejects bytes that are not valid UTF-8, then stores them as given without
                // decoding.
                checkByteStringIsUtf8(value);
                this.flavor_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setPhone(String value) {
            if (value != null) {
                this.phone_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setPhoneBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.phone_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Follows the same null and bit rules as setFlavor, using bit 1.
         */
        public Builder setToken(String value) {
            if (value != null) {
                this.token_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setTokenBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.token_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setUmengToken(String value) {
            if (value != null) {
                this.umengToken_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setUmengTokenBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.umengToken_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setUserId(long value) {
            // Bit 2 is set even for 0, so the value is still copied by buildPartial.
            this.userId_ = value;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setUuid(String value) {
            if (value != null) {
                this.uuid_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }
            throw null;
        }

        public Builder setUuidBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.uuid_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Strings start empty and bitField0_ starts at 0. Changes are reported to parent through
         * onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.token_ = "";
            this.phone_ = "";
            this.umengToken_ = "";
            this.uuid_ = "";
            this.flavor_ = "";
        }

        /**
         * Copies only marked fields, and fields left unmarked keep the defaults set by the message
         * constructor. String fields are handed over in whichever form the builder holds them.
         */
        private void buildPartial0(LoginInfo result) {
            int from_bitField0_ = this.bitField0_;
            // For example, bitField0_ 5 (1|4) copies only token and phone.
            if ((from_bitField0_ & 1) != 0) {
                result.token_ = this.token_;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.userId_ = this.userId_;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.phone_ = this.phone_;
            }
            if ((from_bitField0_ & 8) != 0) {
                result.env_ = this.env_;
            }
            if ((from_bitField0_ & 16) != 0) {
                result.umengToken_ = this.umengToken_;
            }
            if ((from_bitField0_ & 32) != 0) {
                result.uuid_ = this.uuid_;
            }
            if ((from_bitField0_ & 64) != 0) {
                result.flavor_ = this.flavor_;
            }
        }

        @Override
        public Builder clear() {
            // super.clear drops unknown fields. Resetting bitField0_ to 0 makes the next
            // buildPartial copy nothing.
            super.clear();
            this.bitField0_ = 0;
            this.token_ = "";
            this.userId_ = 0L;
            this.phone_ = "";
            this.env_ = 0;
            this.umengToken_ = "";
            this.uuid_ = "";
            this.flavor_ = "";
            return this;
        }

        public Builder clearEnv() {
            // -9 is ~8, which clears only env's bit.
            this.bitField0_ &= -9;
            this.env_ = 0;
            onChanged();
            return this;
        }

        public Builder clearFlavor() {
            // The default instance's flavor is "". -65 is ~64 and clears flavor's bit.
            this.flavor_ = LoginInfo.getDefaultInstance().getFlavor();
            this.bitField0_ &= -65;
            onChanged();
            return this;
        }

        public Builder clearPhone() {
            this.phone_ = LoginInfo.getDefaultInstance().getPhone();
            // -5 is ~4, which clears phone's bit.
            this.bitField0_ &= -5;
            onChanged();
            return this;
        }

        public Builder clearToken() {
            this.token_ = LoginInfo.getDefaultInstance().getToken();
            // -2 is ~1, which clears token's bit.
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        public Builder clearUmengToken() {
            this.umengToken_ = LoginInfo.getDefaultInstance().getUmengToken();
            // -17 is ~16, which clears umengToken's bit.
            this.bitField0_ &= -17;
            onChanged();
            return this;
        }

        public Builder clearUserId() {
            // -3 is ~2, which clears userId's bit.
            this.bitField0_ &= -3;
            this.userId_ = 0L;
            onChanged();
            return this;
        }

        public Builder clearUuid() {
            this.uuid_ = LoginInfo.getDefaultInstance().getUuid();
            // -33 is ~32, which clears uuid's bit.
            this.bitField0_ &= -33;
            onChanged();
            return this;
        }

        @Override
        public LoginInfo getDefaultInstanceForType() {
            return LoginInfo.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AppProto.tokenDescriptor;
        }

        @Override
        public int getEnv() {
            return this.env_;
        }

        @Override
        public String getFlavor() {
            Object ref = this.flavor_;
            // Decodes a ByteString once and keeps the String in its place.
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.flavor_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getFlavorBytes() {
            // Encodes a String once and keeps the bytes in its place.
            Object ref = this.flavor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.flavor_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getPhone() {
            Object ref = this.phone_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.phone_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPhoneBytes() {
            Object ref = this.phone_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.phone_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getToken() {
            Object ref = this.token_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.token_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getTokenBytes() {
            Object ref = this.token_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getUmengToken() {
            Object ref = this.umengToken_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.umengToken_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getUmengTokenBytes() {
            Object ref = this.umengToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.umengToken_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public long getUserId() {
            return this.userId_;
        }

        @Override
        public String getUuid() {
            Object ref = this.uuid_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.uuid_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getUuidBytes() {
            Object ref = this.uuid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uuid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A LoginInfo takes the field-by-field merge. Any other Message goes through the
            // library's descriptor-based merge.
            if (other instanceof LoginInfo) {
                return mergeFrom((LoginInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Used by toBuilder. Every string starts empty and bitField0_ starts at 0.
         */
        private Builder() {
            this.token_ = "";
            this.phone_ = "";
            this.umengToken_ = "";
            this.uuid_ = "";
            this.flavor_ = "";
        }

        /**
         * Follows proto3 merge rules: only fields of other that are not at their default overwrite
         * this builder. For example, a builder with token "a" merged with a message whose token is
         * "" keeps "a". Raw field objects are copied without conversion, and unknown fields are
         * merged, not replaced.
         */
        public Builder mergeFrom(LoginInfo other) {
            // The default instance carries nothing, so it returns early without calling onChanged.
            if (other == LoginInfo.getDefaultInstance()) {
                return this;
            }
            if (!other.getToken().isEmpty()) {
                this.token_ = other.token_;
                this.bitField0_ |= 1;
                onChanged();
            }
            if (other.getUserId() != 0) {
                // Numeric fields go through their setters, which set the bit and notify.
                setUserId(other.getUserId());
            }
            if (!other.getPhone().isEmpty()) {
                this.phone_ = other.phone_;
                this.bitField0_ |= 4;
                onChanged();
            }
            if (other.getEnv() != 0) {
                setEnv(other.getEnv());
            }
            if (!other.getUmengToken().isEmpty()) {
                this.umengToken_ = other.umengToken_;
                this.bitField0_ |= 16;
                onChanged();
            }
            if (!other.getUuid().isEmpty()) {
                this.uuid_ = other.uuid_;
                this.bitField0_ |= 32;
                onChanged();
            }
            if (!other.getFlavor().isEmpty()) {
                this.flavor_ = other.flavor_;
                this.bitField0_ |= 64;
                onChanged();
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public LoginInfo build() {
            // isInitialized always returns true for this message, so the exception branch is not
            // reached.
            LoginInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        @Override
        public LoginInfo buildPartial() {
            // buildPartial0 is skipped when no field was touched, leaving the defaults. onBuilt is
            // then signalled to the library.
            LoginInfo result = new LoginInfo(this);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected up front with NullPointerException.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // A tag is the field number shifted left by three plus the wire type; 0 ends the input
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 with wire type 2 (length-delimited). readStringRequireUtf8
                        // fails on invalid UTF-8.
                        case 10:
                            this.token_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                            break;
                        // 16 is field 2 with wire type 0 (varint). A repeated tag overwrites the
                        // field, so the last value wins.
                        case 16:
                            this.userId_ = input.readInt64();
                            this.bitField0_ |= 2;
                            break;
                        // 26 is 3<<3|2, a length-delimited string.
                        case 26:
                            this.phone_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 4;
                            break;
                        // 32 is 4<<3 with the varint type.
                        case 32:
                            this.env_ = input.readInt32();
                            this.bitField0_ |= 8;
                            break;
                        // 42 is 5<<3|2.
                        case 42:
                            this.umengToken_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 16;
                            break;
                        // 50 is 6<<3|2.
                        case 50:
                            this.uuid_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 32;
                            break;
                        // 58 is 7<<3|2.
                        case 58:
                            this.flavor_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 64;
                            break;
                        default:
                            // Any other tag is kept as an unknown field. parseUnknownField returns
                            // false on an end-group tag, which stops the loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the parse error wraps
                // one, and otherwise rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so fields merged before the error stay in the builder and
                // the change is still reported.
                onChanged();
            }
            return this;
        }
    }
}
