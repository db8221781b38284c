/*
 * Defines an immutable protobuf message with four string fields and one bool field, numbered 1 to
 * 5, and a mutable Builder that assembles it. Data comes in through Builder setters, through
 * merging, or through PARSER. PARSER runs Builder.mergeFrom over the wire tags and then
 * buildPartial, which copies into a new message only the fields flagged in bitField0_. On the way
 * out, writeTo and getSerializedSize emit only non-default fields in field-number order, followed
 * by unknown fields. Each string is held as either a String or a UTF-8 ByteString and converted on
 * first access in the other form, with the result cached; DEFAULT_INSTANCE is the empty prototype
 * that newBuilder starts from and that merges check against.
 */
package cn.daltefen.ipshanghai.proto3;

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
 * Outside Builder.buildPartial0, the only writes to a built message are the getters'
 * String/ByteString swaps and the memoized size, hash and initialization caches.
 */
public final class AppUpdate extends GeneratedMessageV3
    implements AppUpdateOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use AppUpdate.newBuilder() to construct.
    private AppUpdate(GeneratedMessageV3.Builder<?> builder) {
      // The field initializers still run on this path, so every field starts at its default, and
      // only Builder.buildPartial0 overwrites the ones the builder flagged as set.
      super(builder);
    }

    /**
     * Backs DEFAULT_INSTANCE and newInstance; the four strings are reset to empty, the proto3
     * default, and forcedUpgrade_ stays false.
     */
    private AppUpdate() {
      updateInfo_ = "";
      versionName_  = "";
      updateVersion_ = "";
      downloadAddress_ = "";
    }

    /**
     * Called by the base class when it needs a blank instance; it returns a fresh empty message
     * rather than DEFAULT_INSTANCE.
     */
    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new AppUpdate();
    }

    public static final Descriptors.Descriptor
            getDescriptor() {
        // The builder's getDescriptor and getDescriptorForType return this same descriptor, so
        // reflection on a message and on its builder sees one schema; hashCode also mixes it in.
        return AppProto.updateInfoDescriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
              internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the shared accessor table to this class and its
        // Builder on first use, so reflective get and set by field descriptor work; later calls
        // get the already-bound table.
        return AppProto.updateInfoFieldAccessorTable
                .ensureFieldAccessorsInitialized(AppUpdate.class, AppUpdate.Builder.class);
      }

      /**
       * A wire tag is the field number shifted left three bits, ORed with the wire type, so this
       * length-delimited string field gives 1<<3|2 = 10, the case matched in Builder.mergeFrom.
       */
      public static final int UPDATE_INFO_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a UTF-8 ByteString for the same text. It is volatile so that a
       * form swapped in by one getter is published to other threads reading this message.
       */
      private volatile Object updateInfo_ = "";
      /**
       * <pre>
       *更新说明
       * </pre>
       *
       * <code>string update_info = 1;</code>
       * @return The updateInfo.
       */
      @Override
      public String getUpdateInfo() {
        // Returns the String form. If the field still holds the ByteString read from the wire, it
        // decodes it once and caches the result, so later calls skip the UTF-8 decode.
        Object ref = updateInfo_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          // Both forms give the same text and the same serialized bytes, so a concurrent reader
          // that still sees the ByteString gets an equal result.
          updateInfo_ = s;
          return s;
        }
      }
      /**
       * <pre>
       *更新说明
       * </pre>
       *
       * <code>string update_info = 1;</code>
       * @return The bytes for updateInfo.
       */
      @Override
      public ByteString
          getUpdateInfoBytes() {
        // Mirrors getUpdateInfo: a String value is encoded to UTF-8 once and cached, e.g. "v2"
        // becomes the two bytes 0x76 0x32, which the serializer helpers also accept directly.
        Object ref = updateInfo_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          updateInfo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int VERSION_NAME_FIELD_NUMBER = 2;
      /**
       * Field 2, wire tag 2<<3|2 = 18, stored and converted the same way as updateInfo_.
       */
      private volatile Object versionName_ = "";
      /**
       * <pre>
       *最新版本号
       * </pre>
       *
       * <code>string version_name = 2;</code>
       * @return The versionName.
       */
      @Override
      public String getVersionName() {
        Object ref = versionName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          versionName_ = s;
          return s;
        }
      }
      /**
       * <pre>
       *最新版本号
       * </pre>
       *
       * <code>string version_name = 2;</code>
       * @return The bytes for versionName.
       */
      @Override
      public ByteString
          getVersionNameBytes() {
        Object ref = versionName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          versionName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int UPDATE_VERSION_FIELD_NUMBER = 3;
      /**
       * Field 3, wire tag 3<<3|2 = 26, with the same dual-form storage.
       */
      @SuppressWarnings("serial")
      private volatile Object updateVersion_ = "";
      /**
       * <pre>
       *当前新版本版本号
       * </pre>
       *
       * <code>string update_version = 3;</code>
       * @return The updateVersion.
       */
      @Override
      public String getUpdateVersion() {
        Object ref = updateVersion_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          updateVersion_ = s;
          return s;
        }
      }
      /**
       * <pre>
       *当前新版本版本号
       * </pre>
       *
       * <code>string update_version = 3;</code>
       * @return The bytes for updateVersion.
       */
      @Override
      public ByteString
          getUpdateVersionBytes() {
        Object ref = updateVersion_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          updateVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int FORCED_UPGRADE_FIELD_NUMBER = 4;
      /**
       * Field 4 is a varint, so its tag is 4<<3|0 = 32; a plain boolean needs no lazy conversion.
       */
      private boolean forcedUpgrade_ = false;
      /**
       * <pre>
       *是否强制更新
       * </pre>
       *
       * <code>bool forced_upgrade = 4;</code>
       * @return The forcedUpgrade.
       */
      @Override
      public boolean getForcedUpgrade() {
        return forcedUpgrade_;
      }

      public static final int DOWNLOAD_ADDRESS_FIELD_NUMBER = 5;
      /**
       * Field 5, wire tag 5<<3|2 = 42, with the same dual-form storage.
       */
      @SuppressWarnings("serial")
      private volatile Object downloadAddress_ = "";
      /**
       * <code>string download_address = 5;</code>
       * @return The downloadAddress.
       */
      @Override
      public String getDownloadAddress() {
        Object ref = downloadAddress_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          downloadAddress_ = s;
          return s;
        }
      }
      /**
       * <code>string download_address = 5;</code>
       * @return The bytes for downloadAddress.
       */
      @Override
      public ByteString
          getDownloadAddressBytes() {
        Object ref = downloadAddress_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          downloadAddress_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required or nested message fields to check, the result is true; recording it
        // lets later calls return at the first comparison.
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Skips every field still at its proto3 default (empty string or false), so a message with
       * only forcedUpgrade_ set to true serializes to just the two bytes 0x20 0x01, plus any
       * unknown fields.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // isStringEmpty accepts either the String or the ByteString form without forcing a
        // conversion.
        if (!GeneratedMessageV3.isStringEmpty(updateInfo_)) {
          GeneratedMessageV3.writeString(output, 1, updateInfo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(versionName_)) {
          GeneratedMessageV3.writeString(output, 2, versionName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(updateVersion_)) {
          GeneratedMessageV3.writeString(output, 3, updateVersion_);
        }
        // false is the default and is omitted; true is written as tag 32 followed by the varint 1.
        if (forcedUpgrade_ != false) {
          output.writeBool(4, forcedUpgrade_);
        }
        if (!GeneratedMessageV3.isStringEmpty(downloadAddress_)) {
          GeneratedMessageV3.writeString(output, 5, downloadAddress_);
        }
        // Unknown fields kept from parsing are written last, so data for field numbers this schema
        // lacks survives a parse and re-serialize round trip.
        getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSize comes from the base class and starts at -1. The form swaps done by the
        // getters keep the byte count, so the first computed value stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each string term is tag size plus length varint plus UTF-8 byte count; updateInfo_ =
        // "abc" adds 1 + 1 + 3 = 5, and a true forcedUpgrade_ below adds 1 + 1 = 2.
        if (!GeneratedMessageV3.isStringEmpty(updateInfo_)) {
          size += GeneratedMessageV3.computeStringSize(1, updateInfo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(versionName_)) {
          size += GeneratedMessageV3.computeStringSize(2, versionName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(updateVersion_)) {
          size += GeneratedMessageV3.computeStringSize(3, updateVersion_);
        }
        if (forcedUpgrade_ != false) {
          size += CodedOutputStream
            .computeBoolSize(4, forcedUpgrade_);
        }
        if (!GeneratedMessageV3.isStringEmpty(downloadAddress_)) {
          size += GeneratedMessageV3.computeStringSize(5, downloadAddress_);
        }
        // The sum must match what writeTo emits, unknown fields included, because callers use it
        // to size buffers and length prefixes.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(final Object obj) {
        // Field values are compared through the getters, so a message holding a ByteString equals
        // one holding the same text as a String; unknown fields must match as well.
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof AppUpdate)) {
          // Objects that are not AppUpdate go to the base equals, which decides using descriptors
          // and field values.
          return super.equals(obj);
        }
        AppUpdate other = (AppUpdate) obj;

        if (!getUpdateInfo()
            .equals(other.getUpdateInfo())) return false;
        if (!getVersionName()
            .equals(other.getVersionName())) return false;
        if (!getUpdateVersion()
            .equals(other.getUpdateVersion())) return false;
        if (getForcedUpgrade()
            != other.getForcedUpgrade()) return false;
        if (!getDownloadAddress()
            .equals(other.getDownloadAddress())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // memoizedHashCode starts at 0, which marks it as not yet computed.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // The hash is seeded with the descriptor, then each field number and its value are folded
        // in with fixed multipliers. Mixing in the numbers means that swapping values between two
        // string fields changes the hash; equal messages under equals get equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + UPDATE_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getUpdateInfo().hashCode();
        hash = (37 * hash) + VERSION_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getVersionName().hashCode();
        hash = (37 * hash) + UPDATE_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getUpdateVersion().hashCode();
        hash = (37 * hash) + FORCED_UPGRADE_FIELD_NUMBER;
        // Internal.hashBoolean maps each bool value to a fixed int, matching Boolean.hashCode.
        hash = (53 * hash) + Internal.hashBoolean(
            getForcedUpgrade());
        hash = (37 * hash) + DOWNLOAD_ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getDownloadAddress().hashCode();
        // Unknown fields take part in the hash just as they take part in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static AppUpdate parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        // Each parseFrom variant treats its whole input as one message and delegates to PARSER,
        // which throws InvalidProtocolBufferException for malformed bytes or invalid UTF-8 in a
        // string field.
        return PARSER.parseFrom(data);
      }
      public static AppUpdate parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // The registry is handed on to Builder.mergeFrom, which throws NullPointerException if it
        // is null.
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static AppUpdate parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static AppUpdate parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static AppUpdate parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static AppUpdate parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static AppUpdate parseFrom(InputStream input)
          throws IOException {
        // The stream variants go through parseWithIOException, so real I/O failures surface as
        // IOException rather than as a protocol error; the rest of the stream is read as a single
        // message.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static AppUpdate parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static AppUpdate parseDelimitedFrom(InputStream input)
          throws IOException {
        // Reads a varint byte length first and then parses only that many bytes, so several
        // messages can be read back to back from one stream; it returns null if the stream is
        // already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static AppUpdate parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static AppUpdate parseFrom(
          CodedInputStream input)
          throws IOException {
        // Parsing starts at the CodedInputStream's current position and stops at tag 0 or at an
        // end-group tag.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static AppUpdate parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the identity branch, so a fresh builder has every
        // field at its default and no bits set.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(AppUpdate prototype) {
        // Copies the prototype's non-default fields into the fresh builder through
        // mergeFrom(AppUpdate).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy. Any other message seeds the builder through a
        // merge, so later builder changes write only the builder's own fields.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      protected Builder newBuilderForType(
              GeneratedMessageV3.BuilderParent parent) {
        // Used when this message sits inside another builder; the parent link lets onChanged
        // notify that builder of edits.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * <pre>
 *版本更新信息
       * </pre>
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          AppUpdateOrBuilder {
        public static final Descriptors.Descriptor
                getDescriptor() {
          return AppProto.updateInfoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
          // Same lazily bound accessor table as the message's, keyed by both classes.
          return AppProto.updateInfoFieldAccessorTable
              .ensureFieldAccessorsInitialized(AppUpdate.class, AppUpdate.Builder.class);
        }

        // Construct using AppUpdate.newBuilder()
        private Builder() {

        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
          // The parent is kept by the base builder and receives onChanged notifications.
          super(parent);

        }
        @Override
        public Builder clear() {
          // Runs after the base class clears unknown fields. Setting bitField0_ to 0 means a
          // following buildPartial copies nothing and yields a message equal to the default.
          super.clear();
          bitField0_ = 0;
          updateInfo_ = "";
          versionName_ = "";
          updateVersion_ = "";
          forcedUpgrade_ = false;
          downloadAddress_ = "";
          return this;
        }

        @Override
        public Descriptors.Descriptor
                getDescriptorForType() {
          return AppProto.updateInfoDescriptor;
        }

        @Override
        public AppUpdate getDefaultInstanceForType() {
          return AppUpdate.getDefaultInstance();
        }

        @Override
        public AppUpdate build() {
          AppUpdate result = buildPartial();
          // AppUpdate.isInitialized returns true for every instance, so build returns the same
          // message buildPartial would.
          if (!result.isInitialized()) {
            throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public AppUpdate buildPartial() {
          AppUpdate result = new AppUpdate(this);
          // When no bit is set, the copy is skipped and the new message keeps its declared
          // defaults.
          if (bitField0_ != 0) { buildPartial0(result); }
          // onBuilt tells the base builder that a message was produced from its current state.
          onBuilt();
          return result;
        }

        /**
         * Copies only the flagged fields. After setVersionName("1.2") and setForcedUpgrade(true),
         * bitField0_ is 0x02 | 0x08 = 0x0A, so only versionName_ and forcedUpgrade_ are written
         * and the rest keep their defaults. The objects are shared, not copied; String and
         * ByteString do not change after creation.
         */
        private void buildPartial0(AppUpdate result) {
          // Read once into a local, so all five tests see one snapshot of the flags.
          int from_bitField0_ = bitField0_;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.updateInfo_ = updateInfo_;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.versionName_ = versionName_;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.updateVersion_ = updateVersion_;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.forcedUpgrade_ = forcedUpgrade_;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            result.downloadAddress_ = downloadAddress_;
          }
        }

        /**
         * This override and the next several only narrow the base builder's return type to
         * Builder, so calls chain without casts; their behavior is the base class's.
         */
        @Override
        public Builder clone() {
          return super.clone();
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
          return super.addRepeatedField(field, value);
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
        public Builder setField(
                Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
          // An AppUpdate takes the typed field-by-field path; any other message goes through the
          // base class's reflective merge, which works by descriptor and fields.
          if (other instanceof AppUpdate) {
            return mergeFrom((AppUpdate)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(AppUpdate other) {
          // Merging the default instance changes nothing, so an identity check returns early.
          if (other == AppUpdate.getDefaultInstance()) return this;
          // Proto3 merge rule: only non-default values from other overwrite. A builder holding
          // versionName "1.0" merged with a message whose versionName is "" keeps "1.0".
          if (!other.getUpdateInfo().isEmpty()) {
            // The isEmpty test goes through other's getter, which leaves other's field in String
            // form; that stored object is then shared here without further conversion.
            updateInfo_ = other.updateInfo_;
            bitField0_ |= 0x00000001;
            onChanged();
          }
          if (!other.getVersionName().isEmpty()) {
            versionName_ = other.versionName_;
            bitField0_ |= 0x00000002;
            onChanged();
          }
          if (!other.getUpdateVersion().isEmpty()) {
            updateVersion_ = other.updateVersion_;
            bitField0_ |= 0x00000004;
            onChanged();
          }
          if (other.getForcedUpgrade() != false) {
            // Copied through the setter, which also sets bit 0x08 and calls onChanged. A false
            // value is never merged in, so a true already set here stays true.
            setForcedUpgrade(other.getForcedUpgrade());
          }
          if (!other.getDownloadAddress().isEmpty()) {
            downloadAddress_ = other.downloadAddress_;
            bitField0_ |= 0x00000010;
            onChanged();
          }
          // Unknown fields are merged rather than replaced, so unrecognized data from both sides
          // is kept.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          // Always true, because no field is required.
          return true;
        }

        /**
         * Assigns each known field as its tag arrives. A field that appears twice keeps the last
         * value, the protobuf rule for scalar fields.
         */
        @Override
        public Builder mergeFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws IOException {
          // Checked before any bytes are read, so a null registry leaves the stream untouched.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at end of input; any other value is the field number << 3 | wire
              // type.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, length-delimited.
                case 10: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8
                  // rather than substituting characters; the bit marks the field for
                  // buildPartial0.
                  updateInfo_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 18: {
                  versionName_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 18
                case 26: {
                  updateVersion_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 26
                // Tag 32 is field 4 with wire type 0; readBool turns any nonzero varint into true.
                case 32: {
                  forcedUpgrade_ = input.readBool();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32
                case 42: {
                  downloadAddress_ = input.readStringRequireUtf8();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 42
                // Any other tag, including a known field number with an unexpected wire type such
                // as tag 8, is kept as an unknown field. parseUnknownField returns false on an
                // end-group tag, which ends this message.
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the parse error was
            // wrapping one, so callers see the original I/O failure.
            throw e.unwrapIOException();
          } finally {
            // Runs on both success and failure, so a parent builder is notified even when only
            // some fields were read before an error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * One bit per field, 0x01 for updateInfo_ through 0x10 for downloadAddress_. Setters,
         * merges and parsing set them; the clear methods reset them; buildPartial0 reads them.
         */
        private int bitField0_;

        /**
         * Same String/ByteString dual form as the message field, but not volatile.
         */
        private Object updateInfo_ = "";
        /**
         * <pre>
         *更新说明
         * </pre>
         *
         * <code>string update_info = 1;</code>
         * @return The updateInfo.
         */
        public String getUpdateInfo() {
          // Decodes a ByteString once and caches the String, so repeated reads on the builder skip
          // the decode.
          Object ref = updateInfo_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            updateInfo_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <pre>
         *更新说明
         * </pre>
         *
         * <code>string update_info = 1;</code>
         * @return The bytes for updateInfo.
         */
        public ByteString
            getUpdateInfoBytes() {
          // Encodes a String once and caches the ByteString form.
          Object ref = updateInfo_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            updateInfo_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <pre>
         *更新说明
         * </pre>
         *
         * <code>string update_info = 1;</code>
         * @param value The updateInfo to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateInfo(
            String value) {
          // Null is rejected. Any String, even an empty one, is stored and flagged, though writeTo
          // still omits an empty value.
          if (value == null) { throw new NullPointerException(); }
          updateInfo_ = value;
          bitField0_ |= 0x00000001;
          // onChanged notifies a parent builder, if there is one, that this builder changed.
          onChanged();
          return this;
        }
        /**
         * <pre>
         *更新说明
         * </pre>
         *
         * <code>string update_info = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUpdateInfo() {
          // Resets to the default instance's empty string and clears bit 0x01, so buildPartial0
          // skips the field.
          updateInfo_ = getDefaultInstance().getUpdateInfo();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }
        /**
         * <pre>
         *更新说明
         * </pre>
         *
         * <code>string update_info = 1;</code>
         * @param value The bytes for updateInfo to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateInfoBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
          // UTF-8, so getUpdateInfo can always decode what is stored.
          com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
          updateInfo_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        /**
         * Bit 0x02 in bitField0_ flags this field.
         */
        private Object versionName_ = "";
        /**
         * <pre>
         *最新版本号
         * </pre>
         *
         * <code>string version_name = 2;</code>
         * @return The versionName.
         */
        public String getVersionName() {
          Object ref = versionName_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            versionName_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <pre>
         *最新版本号
         * </pre>
         *
         * <code>string version_name = 2;</code>
         * @return The bytes for versionName.
         */
        public ByteString
            getVersionNameBytes() {
          Object ref = versionName_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            versionName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <pre>
         *最新版本号
         * </pre>
         *
         * <code>string version_name = 2;</code>
         * @param value The versionName to set.
         * @return This builder for chaining.
         */
        public Builder setVersionName(
            String value) {
          // Null is rejected; the value is flagged with bit 0x02 even when empty.
          if (value == null) { throw new NullPointerException(); }
          versionName_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <pre>
         *最新版本号
         * </pre>
         *
         * <code>string version_name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearVersionName() {
          // Restores the empty default and clears bit 0x02.
          versionName_ = getDefaultInstance().getVersionName();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
          return this;
        }
        /**
         * <pre>
         *最新版本号
         * </pre>
         *
         * <code>string version_name = 2;</code>
         * @param value The bytes for versionName to set.
         * @return This builder for chaining.
         */
        public Builder setVersionNameBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Invalid UTF-8 is rejected before the bytes are stored.
          com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
          versionName_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }

        /**
         * Bit 0x04 in bitField0_ flags this field.
         */
        private Object updateVersion_ = "";
        /**
         * <pre>
         *当前新版本版本号
         * </pre>
         *
         * <code>string update_version = 3;</code>
         * @return The updateVersion.
         */
        public String getUpdateVersion() {
          Object ref = updateVersion_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            updateVersion_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <pre>
         *当前新版本版本号
         * </pre>
         *
         * <code>string update_version = 3;</code>
         * @return The bytes for updateVersion.
         */
        public ByteString
            getUpdateVersionBytes() {
          Object ref = updateVersion_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            updateVersion_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <pre>
         *当前新版本版本号
         * </pre>
         *
         * <code>string update_version = 3;</code>
         * @param value The updateVersion to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateVersion(
            String value) {
          // Null is rejected; the value is flagged with bit 0x04 even when empty.
          if (value == null) { throw new NullPointerException(); }
          updateVersion_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
        /**
         * <pre>
         *当前新版本版本号
         * </pre>
         *
         * <code>string update_version = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearUpdateVersion() {
          // Restores the empty default and clears bit 0x04.
          updateVersion_ = getDefaultInstance().getUpdateVersion();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
          return this;
        }
        /**
         * <pre>
         *当前新版本版本号
         * </pre>
         *
         * <code>string update_version = 3;</code>
         * @param value The bytes for updateVersion to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateVersionBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Invalid UTF-8 is rejected before the bytes are stored.
          com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
          updateVersion_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }

        /**
         * Starts at Java's default of false; bit 0x08 flags it.
         */
        private boolean forcedUpgrade_ ;
        /**
         * <pre>
         *是否强制更新
         * </pre>
         *
         * <code>bool forced_upgrade = 4;</code>
         * @return The forcedUpgrade.
         */
        @Override
        public boolean getForcedUpgrade() {
          return forcedUpgrade_;
        }
        /**
         * <pre>
         *是否强制更新
         * </pre>
         *
         * <code>bool forced_upgrade = 4;</code>
         * @param value The forcedUpgrade to set.
         * @return This builder for chaining.
         */
        public Builder setForcedUpgrade(boolean value) {

          // Setting false still flags the field, so buildPartial0 copies false, which equals the
          // message default.
          forcedUpgrade_ = value;
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }
        /**
         * <pre>
         *是否强制更新
         * </pre>
         *
         * <code>bool forced_upgrade = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearForcedUpgrade() {
          // Clears bit 0x08 and restores false, so buildPartial0 leaves the message default in
          // place.
          bitField0_ = (bitField0_ & ~0x00000008);
          forcedUpgrade_ = false;
          onChanged();
          return this;
        }

        /**
         * Bit 0x10 in bitField0_ flags this field.
         */
        private Object downloadAddress_ = "";
        /**
         * <code>string download_address = 5;</code>
         * @return The downloadAddress.
         */
        public String getDownloadAddress() {
          Object ref = downloadAddress_;
          if (!(ref instanceof String)) {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            downloadAddress_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>string download_address = 5;</code>
         * @return The bytes for downloadAddress.
         */
        public ByteString
            getDownloadAddressBytes() {
          Object ref = downloadAddress_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            downloadAddress_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>string download_address = 5;</code>
         * @param value The downloadAddress to set.
         * @return This builder for chaining.
         */
        public Builder setDownloadAddress(
            String value) {
          // Null is rejected; the value is flagged with bit 0x10 even when empty.
          if (value == null) { throw new NullPointerException(); }
          downloadAddress_ = value;
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }
        /**
         * <code>string download_address = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearDownloadAddress() {
          // Restores the empty default and clears bit 0x10.
          downloadAddress_ = getDefaultInstance().getDownloadAddress();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
          return this;
        }
        /**
         * <code>string download_address = 5;</code>
         * @param value The bytes for downloadAddress to set.
         * @return This builder for chaining.
         */
        public Builder setDownloadAddressBytes(
            ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Invalid UTF-8 is rejected before the bytes are stored.
          com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
          downloadAddress_ = value;
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }

        /**
         * Narrowed return type only; setting replaces the whole unknown-field set.
         */
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        /**
         * Narrowed return type only; merging combines the given fields with those already held.
         */
        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final AppUpdate DEFAULT_INSTANCE;
    static {
      // Built with the no-argument constructor, so every field is at its default. It is the object
      // getDefaultInstance returns and the identity that toBuilder and mergeFrom compare against.
      DEFAULT_INSTANCE = new AppUpdate();
    }

    public static AppUpdate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Fills a fresh builder and returns buildPartial without checking isInitialized;
     * AbstractParser's public parse methods run that check afterwards.
     */
    private static final Parser<AppUpdate>
        PARSER = new com.google.protobuf.AbstractParser<AppUpdate>() {
      @Override
      public AppUpdate parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure, the fields read so far are built and attached with setUnfinishedMessage,
          // so a caller that catches the exception can inspect the partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted into the parser's declared exception type, with the partial message
          // attached.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Plain I/O errors are wrapped, so this method throws only
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static Parser<AppUpdate> parser() {
      // Exposes the same parser instance that every parseFrom variant uses.
      return PARSER;
    }

    @Override
    public Parser<AppUpdate> getParserForType() {
      return PARSER;
    }

    @Override
    public AppUpdate getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

}
