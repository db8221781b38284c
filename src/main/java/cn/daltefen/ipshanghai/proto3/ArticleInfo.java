/*
 * Holds one article record as an immutable protobuf message with twelve text fields and one 64-bit
 * number, plus a mutable Builder that collects values and produces instances. Data comes in
 * through the Builder setters or through PARSER, which feeds the wire bytes to
 * Builder.mergeFrom(CodedInputStream, ...). Builder.buildPartial then copies every field whose
 * presence bit is set into a new message. Text fields are stored as Object so each can hold either
 * a String or a UTF-8 ByteString, and the getters convert between the two and cache the result.
 * Output goes through writeTo and getSerializedSize, which both skip empty strings and a zero
 * number, while equals and hashCode compare decoded values rather than the stored form.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.AbstractMessage;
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
 * No public method changes a field value once the message is built. The only later writes are the
 * getters swapping a text field between its String and ByteString forms. The field numbers 1 to 13
 * fix the wire format, so renumbering any of them breaks the decoding of data encoded earlier.
 */
public final class ArticleInfo extends GeneratedMessageV3 implements ArticleOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared instance with every field at its default (empty strings and zero).
     * getDefaultInstance, getDefaultInstanceForType and newBuilder all start from it, and
     * toBuilder and Builder.mergeFrom compare against it by identity to skip work. It is created
     * before the static block assigns PARSER, which works because the no-argument constructor
     * never touches PARSER.
     */
    private static final ArticleInfo DEFAULT_INSTANCE = new ArticleInfo();
    /**
     * The single parser behind every static parseFrom and parseDelimitedFrom, as well as parser()
     * and getParserForType. It is assigned once in the static block below.
     */
    private static final Parser<ArticleInfo> PARSER;
    /**
     * Wire field numbers. hashCode mixes in these constants, while writeTo, getSerializedSize and
     * the tag checks in Builder.mergeFrom repeat the same numbers as literals, so a change must be
     * made in both places.
     */
    public static final int abstractInfoFieldNumber = 1;
    /**
     * Each text field holds either a String or a UTF-8 ByteString and is never null, because every
     * constructor starts it at the empty string. The field is volatile so a form swapped by one
     * thread in a getter is seen by the others. Two threads may both convert it, but each stores
     * equal text.
     */
    private volatile Object abstractInfo_;
    public static final int authorHeadImgFieldNumber = 8;
    private volatile Object authorHeadImg_;
    public static final int authorNameFieldNumber = 9;
    private volatile Object authorName_;
    public static final int bigPicCoverUrlFieldNumber = 10;
    private volatile Object bigPicCoverUrl_;
    public static final int channelNameFieldNumber = 11;
    private volatile Object channelName_;
    public static final int customCoverUrlFieldNumber = 13;
    private volatile Object customCoverUrl_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized. The field is private, and this class only ever stores -1 and 1.
     */
    private byte memoizedIsInitialized;
    public static final int pubTimeFieldNumber = 2;
    private volatile Object pubTime_;
    public static final int pubTimeLongFieldNumber = 3;
    /**
     * Plain long with default 0. writeTo never writes a zero, so a stored 0 and an absent field
     * read back identically.
     */
    private long pubTimeLong_;
    public static final int qrCodeShareUrlFieldNumber = 4;
    private volatile Object qrCodeShareUrl_;
    public static final int sharePicFieldNumber = 5;
    private volatile Object sharePic_;
    public static final int shareUrlFieldNumber = 6;
    private volatile Object shareUrl_;
    public static final int titleFieldNumber = 7;
    private volatile Object title_;
    public static final int watermarkCoverUrlFieldNumber = 12;
    private volatile Object watermarkCoverUrl_;

    static {
        // parsePartialFrom merges the stream into a fresh Builder and returns whatever it built,
        // with no initialization check. Each kind of failure leaves with the partly filled message
        // from buildPartial attached, so a caller can still read the fields decoded before the
        // error.
        PARSER = new AbstractParser<ArticleInfo>() {
            @Override
            public ArticleInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = ArticleInfo.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    // Fields decoded before the failure are already in the builder, because
                    // mergeFrom stores each one as soon as its tag is read, so this partial
                    // message is not empty.
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    // Converted to the protocol-buffer exception type so the method throws only
                    // the InvalidProtocolBufferException it declares, with the partial message
                    // attached as in the other branches.
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    // A plain I/O error is wrapped as well, so every failure from parsePartialFrom
                    // carries the unfinished message in the same way.
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
    }

    /**
     * Used for DEFAULT_INSTANCE and by newInstance. Every text field starts as the empty string,
     * so the getters' casts never meet null.
     */
    private ArticleInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.abstractInfo_ = "";
        this.pubTime_ = "";
        this.qrCodeShareUrl_ = "";
        this.sharePic_ = "";
        this.shareUrl_ = "";
        this.title_ = "";
        this.authorHeadImg_ = "";
        this.authorName_ = "";
        this.bigPicCoverUrl_ = "";
        this.channelName_ = "";
        this.watermarkCoverUrl_ = "";
        this.customCoverUrl_ = "";
    }

    /**
     * Used by Builder.buildPartial. super(builder) takes over the builder's unknown fields. The
     * defaults set here remain for every field whose presence bit is clear, because buildPartial0
     * overwrites only the flagged fields.
     */
    private ArticleInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.abstractInfo_ = "";
        this.pubTime_ = "";
        this.qrCodeShareUrl_ = "";
        this.sharePic_ = "";
        this.shareUrl_ = "";
        this.title_ = "";
        this.authorHeadImg_ = "";
        this.authorName_ = "";
        this.bigPicCoverUrl_ = "";
        this.channelName_ = "";
        this.watermarkCoverUrl_ = "";
        this.customCoverUrl_ = "";
    }

    /**
     * Static lookup of the message descriptor held by AppProto. hashCode mixes in its hash, so
     * messages of different types with equal field values are unlikely to collide.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AppProto.articleDescriptor;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public ArticleInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ArticleInfo();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppProto.articleFieldAccessorTable.ensureFieldAccessorsInitialized(
                ArticleInfo.class, Builder.class);
    }

    @Override
    public String getCustomCoverUrl() {
        Object obj = this.customCoverUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.customCoverUrl_ = s;
        return s;
    }

    @Override
    public ByteString getCustomCoverUrlBytes() {
        Object obj = this.customCoverUrl_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.customCoverUrl_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getAbstractInfo() {
        Object obj = this.abstractInfo_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.abstractInfo_ = s;
        return s;
    }

    @Override
    public ByteString getAbstractInfoBytes() {
        Object obj = this.abstractInfo_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.abstractInfo_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getQrCodeShareUrl() {
        Object obj = this.qrCodeShareUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.qrCodeShareUrl_ = s;
        return s;
    }

    @Override
    public ByteString getQrCodeShareUrlBytes() {
        Object obj = this.qrCodeShareUrl_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.qrCodeShareUrl_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getSharePic() {
        Object obj = this.sharePic_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.sharePic_ = s;
        return s;
    }

    @Override
    public ByteString getSharePicBytes() {
        Object obj = this.sharePic_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.sharePic_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getShareUrl() {
        Object obj = this.shareUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.shareUrl_ = s;
        return s;
    }

    @Override
    public ByteString getShareUrlBytes() {
        Object obj = this.shareUrl_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.shareUrl_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getTitle() {
        Object obj = this.title_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.title_ = s;
        return s;
    }

    @Override
    public ByteString getTitleBytes() {
        Object obj = this.title_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.title_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getAuthorHeadImg() {
        Object obj = this.authorHeadImg_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.authorHeadImg_ = s;
        return s;
    }

    @Override
    public ByteString getAuthorHeadImgBytes() {
        Object obj = this.authorHeadImg_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.authorHeadImg_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getAuthorName() {
        Object obj = this.authorName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.authorName_ = s;
        return s;
    }

    @Override
    public ByteString getAuthorNameBytes() {
        Object obj = this.authorName_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.authorName_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getChannelName() {
        Object obj = this.channelName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.channelName_ = s;
        return s;
    }

    @Override
    public ByteString getChannelNameBytes() {
        Object obj = this.channelName_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.channelName_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getWatermarkCoverUrl() {
        Object obj = this.watermarkCoverUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.watermarkCoverUrl_ = s;
        return s;
    }

    @Override
    public ByteString getWatermarkCoverUrlBytes() {
        Object obj = this.watermarkCoverUrl_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.watermarkCoverUrl_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getBigPicCoverUrl() {
        Object obj = this.bigPicCoverUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.bigPicCoverUrl_ = s;
        return s;
    }

    @Override
    public ByteString getBigPicCoverUrlBytes() {
        Object obj = this.bigPicCoverUrl_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.bigPicCoverUrl_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public String getPubTime() {
        Object obj = this.pubTime_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString ref = (ByteString) obj;
        String s = ref.toStringUtf8();
        this.pubTime_ = s;
        return s;
    }

    @Override
    public ByteString getPubTimeBytes() {
        Object obj = this.pubTime_;
        if (obj instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) obj);
            this.pubTime_ = bytes;
            return bytes;
        }
        return (ByteString) obj;
    }

    @Override
    public long getPubTimeLong() {
        return this.pubTimeLong_;
    }

    /**
     * In-memory parsing throws InvalidProtocolBufferException on malformed input, carrying the
     * partial message attached by PARSER. The parser's initialization check always passes for this
     * type.
     */
    public static ArticleInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static ArticleInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    /**
     * Parses an existing ByteString. Input with no bytes yields a message equal to the default
     * instance.
     */
    public static ArticleInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ArticleInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Parses a whole byte array as one message. Trailing bytes after a valid message are read as
     * further fields, not ignored.
     */
    public static ArticleInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static ArticleInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistry);
    }

    /**
     * The stream forms go through parseWithIOException, so plain I/O failures surface as
     * IOException rather than as wrapped protocol errors.
     */
    public static ArticleInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static ArticleInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then that many bytes, so several messages can follow
     * each other on one stream. It pairs with writeDelimitedTo on the writing side.
     */
    public static ArticleInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ArticleInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    /**
     * Parsing stops at the end of the stream or at its current limit, so a caller can push a limit
     * to read one message out of a larger buffer.
     */
    public static ArticleInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static ArticleInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistry);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(this.abstractInfo_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.abstractInfo_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.pubTime_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.pubTime_);
        }
        // Written as an int64 varint. A value of 1 takes one byte after the one-byte tag, while
        // any negative value such as -1 takes the full 10 bytes.
        long j = this.pubTimeLong_;
        if (j != 0) {
            codedOutputStream.writeInt64(3, j);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.qrCodeShareUrl_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.qrCodeShareUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.sharePic_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.sharePic_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.shareUrl_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 6, this.shareUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.title_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 7, this.title_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.authorHeadImg_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 8, this.authorHeadImg_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.authorName_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 9, this.authorName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.bigPicCoverUrl_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 10, this.bigPicCoverUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.channelName_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 11, this.channelName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.watermarkCoverUrl_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 12, this.watermarkCoverUrl_);
        }
        if (!GeneratedMessageV3.isStringEmpty(this.customCoverUrl_)) {
            GeneratedMessageV3.writeString(codedOutputStream, 13, this.customCoverUrl_);
        }
        // Unknown fields go last, so a message parsed with fields this class does not define
        // re-encodes them instead of dropping them.
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        int size;
        int i = this.memoizedSize;
        if (i == -1) {
            if (GeneratedMessageV3.isStringEmpty(this.abstractInfo_)) {
                size = 0;
            } else {
                // Example: an abstractInfo of "Hi" costs 4 bytes. That is a one-byte tag (1 << 3 |
                // 2 = 10), a one-byte length of 2, then the two UTF-8 bytes. Every field here has
                // a one-byte tag, because the largest, 13 << 3 | 2 = 106, is below 128.
                size = GeneratedMessageV3.computeStringSize(1, this.abstractInfo_) + 0;
            }
            if (!GeneratedMessageV3.isStringEmpty(this.pubTime_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.pubTime_);
            }
            long j = this.pubTimeLong_;
            if (j != 0) {
                // Zero is skipped here exactly as in writeTo. A set value of 1 adds 2 bytes, and a
                // negative value adds 11.
                size += CodedOutputStream.computeInt64Size(3, j);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.qrCodeShareUrl_)) {
                size += GeneratedMessageV3.computeStringSize(4, this.qrCodeShareUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.sharePic_)) {
                size += GeneratedMessageV3.computeStringSize(5, this.sharePic_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.shareUrl_)) {
                size += GeneratedMessageV3.computeStringSize(6, this.shareUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.title_)) {
                size += GeneratedMessageV3.computeStringSize(7, this.title_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.authorHeadImg_)) {
                size += GeneratedMessageV3.computeStringSize(8, this.authorHeadImg_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.authorName_)) {
                size += GeneratedMessageV3.computeStringSize(9, this.authorName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.bigPicCoverUrl_)) {
                size += GeneratedMessageV3.computeStringSize(10, this.bigPicCoverUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.channelName_)) {
                size += GeneratedMessageV3.computeStringSize(11, this.channelName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.watermarkCoverUrl_)) {
                size += GeneratedMessageV3.computeStringSize(12, this.watermarkCoverUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.customCoverUrl_)) {
                size += GeneratedMessageV3.computeStringSize(13, this.customCoverUrl_);
            }
            // The known fields plus the unknown fields equal the byte count writeTo produces. The
            // length prefix written for delimited output and any caller sizing a buffer depend on
            // that total being exact.
            int total = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = total;
            return total;
        }
        return i;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArticleInfo)) {
            return super.equals(obj);
        }
        ArticleInfo other = (ArticleInfo) obj;
        if (!getAbstractInfo().equals(other.getAbstractInfo())) {
            return false;
        }
        if (!getPubTime().equals(other.getPubTime())) {
            return false;
        }
        // Plain numeric comparison. An explicitly set 0 and an unset field are equal here, which
        // matches writeTo omitting both.
        if (getPubTimeLong() != other.getPubTimeLong()) {
            return false;
        }
        if (!getQrCodeShareUrl().equals(other.getQrCodeShareUrl())) {
            return false;
        }
        if (!getSharePic().equals(other.getSharePic())) {
            return false;
        }
        if (!getShareUrl().equals(other.getShareUrl())) {
            return false;
        }
        if (!getTitle().equals(other.getTitle())) {
            return false;
        }
        if (!getAuthorHeadImg().equals(other.getAuthorHeadImg())) {
            return false;
        }
        if (!getAuthorName().equals(other.getAuthorName())) {
            return false;
        }
        if (!getBigPicCoverUrl().equals(other.getBigPicCoverUrl())) {
            return false;
        }
        if (!getChannelName().equals(other.getChannelName())) {
            return false;
        }
        if (!getWatermarkCoverUrl().equals(other.getWatermarkCoverUrl())) {
            return false;
        }
        if (!getCustomCoverUrl().equals(other.getCustomCoverUrl())) {
            return false;
        }
        // Unknown fields are compared last, after every known field matches.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + abstractInfoFieldNumber;
        hash = (53 * hash) + getAbstractInfo().hashCode();
        hash = (37 * hash) + pubTimeFieldNumber;
        hash = (53 * hash) + getPubTime().hashCode();
        hash = (37 * hash) + pubTimeLongFieldNumber;
        // Internal.hashLong folds the 64-bit value into an int, so distinct values can share a
        // hash. equals still tells them apart.
        hash = (53 * hash) + Internal.hashLong(getPubTimeLong());
        hash = (37 * hash) + qrCodeShareUrlFieldNumber;
        hash = (53 * hash) + getQrCodeShareUrl().hashCode();
        hash = (37 * hash) + sharePicFieldNumber;
        hash = (53 * hash) + getSharePic().hashCode();
        hash = (37 * hash) + shareUrlFieldNumber;
        hash = (53 * hash) + getShareUrl().hashCode();
        hash = (37 * hash) + titleFieldNumber;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + authorHeadImgFieldNumber;
        hash = (53 * hash) + getAuthorHeadImg().hashCode();
        hash = (37 * hash) + authorNameFieldNumber;
        hash = (53 * hash) + getAuthorName().hashCode();
        hash = (37 * hash) + bigPicCoverUrlFieldNumber;
        hash = (53 * hash) + getBigPicCoverUrl().hashCode();
        hash = (37 * hash) + channelNameFieldNumber;
        hash = (53 * hash) + getChannelName().hashCode();
        hash = (37 * hash) + watermarkCoverUrlFieldNumber;
        hash = (53 * hash) + getWatermarkCoverUrl().hashCode();
        hash = (37 * hash) + customCoverUrlFieldNumber;
        hash = (53 * hash) + getCustomCoverUrl().hashCode();
        // Unknown fields enter the hash with their own multiplier, consistent with equals
        // comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder shortcut returns an empty Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the given message's non-default fields into a new Builder via mergeFrom. Empty
     * strings and zero in the prototype are not copied, which leaves the same defaults anyway.
     */
    public static Builder newBuilder(ArticleInfo articleInfo) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(articleInfo);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // Identity with DEFAULT_INSTANCE skips a merge that could not change an empty Builder. Any
        // other message, even one equal to the default, goes through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Exposes the same PARSER used by the static parse methods.
     */
    public static Parser<ArticleInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<ArticleInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable holder for the same fields. Its fields are plain, not volatile. Each setter stores a
     * value and sets a bit in bitField0, so buildPartial copies only the fields that were touched.
     * A Builder can be reused after build: built messages keep references to the String and
     * ByteString objects, which are immutable, so later setter calls leave earlier messages
     * unchanged.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ArticleOrBuilder {
        /**
         * Presence bits, one per field in field-number order: bit 0 (0x1) is field 1,
         * abstractInfo, up to bit 12 (0x1000), which is field 13, customCoverUrl. For example,
         * 0x200 is bit 9 and marks field 10, bigPicCoverUrl. Setters and mergeFrom set bits, while
         * the clear methods and clear() remove them.
         */
        private int bitField0;
        private Object abstractInfo;
        private Object authorHeadImg;
        private Object authorName;
        private Object bigPicCoverUrl;
        private Object channelName;
        private Object customCoverUrl;
        private Object pubTime;
        private long pubTimeLong;
        private Object qrCodeShareUrl;
        private Object sharePic;
        private Object shareUrl;
        private Object title;
        private Object watermarkCoverUrl;

        public static final Descriptors.Descriptor getDescriptor() {
            return AppProto.articleDescriptor;
        }

        /**
         * Copies only the flagged fields; unflagged ones keep the empty-string and zero defaults
         * from the ArticleInfo constructor. A field removed with its clear method therefore
         * reaches the message as the default. Bit n maps to field n + 1, so a new field needs both
         * a new bit and a new branch here.
         */
        private void buildPartial0(ArticleInfo result) {
            int from_bitField0_ = this.bitField0;

            if ((from_bitField0_ & 0x00000001) != 0) {
                result.abstractInfo_ = this.abstractInfo;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                result.pubTime_ = this.pubTime;
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.pubTimeLong_ = this.pubTimeLong;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                result.qrCodeShareUrl_ = this.qrCodeShareUrl;
            }
            if ((from_bitField0_ & 0x00000010) != 0) {
                result.sharePic_ = this.sharePic;
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.shareUrl_ = this.shareUrl;
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.title_ = this.title;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                result.authorHeadImg_ = this.authorHeadImg;
            }
            if ((from_bitField0_ & 0x00000100) != 0) {
                result.authorName_ = this.authorName;
            }
            if ((from_bitField0_ & 0x00000200) != 0) {
                result.bigPicCoverUrl_ = this.bigPicCoverUrl;
            }
            if ((from_bitField0_ & 0x00000400) != 0) {
                result.channelName_ = this.channelName;
            }
            if ((from_bitField0_ & 0x00000800) != 0) {
                result.watermarkCoverUrl_ = this.watermarkCoverUrl;
            }
            if ((from_bitField0_ & 0x00001000) != 0) {
                result.customCoverUrl_ = this.customCoverUrl;
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            // Same descriptor as the message's static getDescriptor, so reflection on the builder
            // and on the message agree.
            return AppProto.articleDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Same lazily initialized accessor table as the message uses, bound to both classes.
            return AppProto.articleFieldAccessorTable.ensureFieldAccessorsInitialized(
                    ArticleInfo.class, Builder.class);
        }

        @Override
        public String getAbstractInfo() {
            Object ref = this.abstractInfo;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.abstractInfo = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getAbstractInfoBytes() {
            Object ref = this.abstractInfo;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.abstractInfo = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getPubTime() {
            Object ref = this.pubTime;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.pubTime = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPubTimeBytes() {
            Object ref = this.pubTime;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pubTime = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public long getPubTimeLong() {
            return this.pubTimeLong;
        }

        @Override
        public String getQrCodeShareUrl() {
            Object ref = this.qrCodeShareUrl;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.qrCodeShareUrl = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getQrCodeShareUrlBytes() {
            Object ref = this.qrCodeShareUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.qrCodeShareUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getSharePic() {
            Object ref = this.sharePic;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.sharePic = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getSharePicBytes() {
            Object ref = this.sharePic;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sharePic = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getShareUrl() {
            Object ref = this.shareUrl;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.shareUrl = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getShareUrlBytes() {
            Object ref = this.shareUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shareUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getTitle() {
            Object ref = this.title;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.title = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getTitleBytes() {
            Object ref = this.title;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getAuthorHeadImg() {
            Object ref = this.authorHeadImg;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.authorHeadImg = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getAuthorHeadImgBytes() {
            Object ref = this.authorHeadImg;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.authorHeadImg = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getAuthorName() {
            Object ref = this.authorName;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.authorName = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getAuthorNameBytes() {
            Object ref = this.authorName;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.authorName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getBigPicCoverUrl() {
            Object ref = this.bigPicCoverUrl;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.bigPicCoverUrl = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getBigPicCoverUrlBytes() {
            Object ref = this.bigPicCoverUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bigPicCoverUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getChannelName() {
            Object ref = this.channelName;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.channelName = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getChannelNameBytes() {
            Object ref = this.channelName;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.channelName = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getWatermarkCoverUrl() {
            Object ref = this.watermarkCoverUrl;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.watermarkCoverUrl = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getWatermarkCoverUrlBytes() {
            Object ref = this.watermarkCoverUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.watermarkCoverUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getCustomCoverUrl() {
            Object ref = this.customCoverUrl;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.customCoverUrl = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getCustomCoverUrlBytes() {
            Object ref = this.customCoverUrl;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.customCoverUrl = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null with NullPointerException, because the field must always hold a String or
         * ByteString for the getters' casts. An empty string is accepted and sets bit 0x1, but
         * writeTo still omits it, so it encodes the same as never setting the field.
         */
        public Builder setAbstractInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.abstractInfo = value;
            this.bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Validates the bytes as UTF-8 before storing them. Invalid sequences throw
         * IllegalArgumentException and leave the builder unchanged, so every ByteString stored
         * here decodes with toStringUtf8.
         */
        public Builder setAbstractInfoBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.abstractInfo = value;
                this.bitField0 |= 0x00000001;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets the field to the default instance's value, the empty string, and drops bit 0x1 so
         * that buildPartial0 skips it.
         */
        public Builder clearAbstractInfo() {
            this.abstractInfo = ArticleInfo.getDefaultInstance().getAbstractInfo();
            this.bitField0 &= ~0x00000001;
            onChanged();
            return this;
        }

        /**
         * Field 8 uses bit 7, 0x80. Null is rejected before anything is stored.
         */
        public Builder setAuthorHeadImg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.authorHeadImg = value;
            this.bitField0 |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check and bit 0x80 as the String setter.
         */
        public Builder setAuthorHeadImgBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.authorHeadImg = value;
                this.bitField0 |= 0x00000080;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Clears bit 0x80 and restores the empty string.
         */
        public Builder clearAuthorHeadImg() {
            this.authorHeadImg = ArticleInfo.getDefaultInstance().getAuthorHeadImg();
            this.bitField0 &= ~0x00000080;
            onChanged();
            return this;
        }

        /**
         * Field 9 uses bit 8, 0x100.
         */
        public Builder setAuthorName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.authorName = value;
            this.bitField0 |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x100 is set.
         */
        public Builder setAuthorNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.authorName = value;
                this.bitField0 |= 0x00000100;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAuthorName() {
            this.authorName = ArticleInfo.getDefaultInstance().getAuthorName();
            this.bitField0 &= ~0x00000100;
            onChanged();
            return this;
        }

        /**
         * Field 10 uses bit 9, 0x200.
         */
        public Builder setBigPicCoverUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bigPicCoverUrl = value;
            this.bitField0 |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x200 is set.
         */
        public Builder setBigPicCoverUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.bigPicCoverUrl = value;
                this.bitField0 |= 0x00000200;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearBigPicCoverUrl() {
            this.bigPicCoverUrl = ArticleInfo.getDefaultInstance().getBigPicCoverUrl();
            this.bitField0 &= ~0x00000200;
            onChanged();
            return this;
        }

        /**
         * Field 11 uses bit 10, 0x400.
         */
        public Builder setChannelName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.channelName = value;
            this.bitField0 |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x400 is set.
         */
        public Builder setChannelNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.channelName = value;
                this.bitField0 |= 0x00000400;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearChannelName() {
            this.channelName = ArticleInfo.getDefaultInstance().getChannelName();
            this.bitField0 &= ~0x00000400;
            onChanged();
            return this;
        }

        /**
         * Field 13 uses bit 12, 0x1000, the highest bit in use.
         */
        public Builder setCustomCoverUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.customCoverUrl = value;
            this.bitField0 |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x1000 is set.
         */
        public Builder setCustomCoverUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.customCoverUrl = value;
                this.bitField0 |= 0x00001000;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearCustomCoverUrl() {
            this.customCoverUrl = ArticleInfo.getDefaultInstance().getCustomCoverUrl();
            this.bitField0 &= ~0x00001000;
            onChanged();
            return this;
        }

        /**
         * Field 2 uses bit 1, 0x2. Setting the text pubTime leaves pubTimeLong untouched.
         */
        public Builder setPubTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.pubTime = value;
            this.bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x2 is set.
         */
        public Builder setPubTimeBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.pubTime = value;
                this.bitField0 |= 0x00000002;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearPubTime() {
            this.pubTime = ArticleInfo.getDefaultInstance().getPubTime();
            this.bitField0 &= ~0x00000002;
            onChanged();
            return this;
        }

        /**
         * Any long is accepted, negative values included. Setting 0 marks the field present in the
         * builder, but it is still left out of writeTo's output.
         */
        public Builder setPubTimeLong(long value) {
            this.pubTimeLong = value;
            this.bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Drops bit 0x4 and stores 0, so the built message reads 0 whether or not the bit is
         * copied.
         */
        public Builder clearPubTimeLong() {
            this.bitField0 &= ~0x00000004;
            this.pubTimeLong = 0L;
            onChanged();
            return this;
        }

        /**
         * Field 4 uses bit 3, 0x8.
         */
        public Builder setQrCodeShareUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.qrCodeShareUrl = value;
            this.bitField0 |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x8 is set.
         */
        public Builder setQrCodeShareUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.qrCodeShareUrl = value;
                this.bitField0 |= 0x00000008;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearQrCodeShareUrl() {
            this.qrCodeShareUrl = ArticleInfo.getDefaultInstance().getQrCodeShareUrl();
            this.bitField0 &= ~0x00000008;
            onChanged();
            return this;
        }

        /**
         * Field 5 uses bit 4, 0x10.
         */
        public Builder setSharePic(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.sharePic = value;
            this.bitField0 |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x10 is set.
         */
        public Builder setSharePicBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sharePic = value;
                this.bitField0 |= 0x00000010;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSharePic() {
            this.sharePic = ArticleInfo.getDefaultInstance().getSharePic();
            this.bitField0 &= ~0x00000010;
            onChanged();
            return this;
        }

        /**
         * Field 6 uses bit 5, 0x20.
         */
        public Builder setShareUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.shareUrl = value;
            this.bitField0 |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x20 is set.
         */
        public Builder setShareUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.shareUrl = value;
                this.bitField0 |= 0x00000020;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearShareUrl() {
            this.shareUrl = ArticleInfo.getDefaultInstance().getShareUrl();
            this.bitField0 &= ~0x00000020;
            onChanged();
            return this;
        }

        /**
         * Field 7 uses bit 6, 0x40.
         */
        public Builder setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.title = value;
            this.bitField0 |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x40 is set.
         */
        public Builder setTitleBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.title = value;
                this.bitField0 |= 0x00000040;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearTitle() {
            this.title = ArticleInfo.getDefaultInstance().getTitle();
            this.bitField0 &= ~0x00000040;
            onChanged();
            return this;
        }

        /**
         * Field 12 uses bit 11, 0x800.
         */
        public Builder setWatermarkCoverUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.watermarkCoverUrl = value;
            this.bitField0 |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * UTF-8 is checked before storing, and bit 0x800 is set.
         */
        public Builder setWatermarkCoverUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.watermarkCoverUrl = value;
                this.bitField0 |= 0x00000800;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearWatermarkCoverUrl() {
            this.watermarkCoverUrl = ArticleInfo.getDefaultInstance().getWatermarkCoverUrl();
            this.bitField0 &= ~0x00000800;
            onChanged();
            return this;
        }

        /**
         * Starts with empty strings, zero and no presence bits, the same state that clear()
         * restores.
         */
        private Builder() {
            this.abstractInfo = "";
            this.pubTime = "";
            this.qrCodeShareUrl = "";
            this.sharePic = "";
            this.shareUrl = "";
            this.title = "";
            this.authorHeadImg = "";
            this.authorName = "";
            this.bigPicCoverUrl = "";
            this.channelName = "";
            this.watermarkCoverUrl = "";
            this.customCoverUrl = "";
        }

        /**
         * Same defaults, but attached to a parent builder that is notified through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.abstractInfo = "";
            this.pubTime = "";
            this.qrCodeShareUrl = "";
            this.sharePic = "";
            this.shareUrl = "";
            this.title = "";
            this.authorHeadImg = "";
            this.authorName = "";
            this.bigPicCoverUrl = "";
            this.channelName = "";
            this.watermarkCoverUrl = "";
            this.customCoverUrl = "";
        }

        @Override
        public Builder clear() {
            super.clear();
            this.bitField0 = 0;
            this.abstractInfo = "";
            this.pubTime = "";
            this.pubTimeLong = 0;
            this.qrCodeShareUrl = "";
            this.sharePic = "";
            this.shareUrl = "";
            this.title = "";
            this.authorHeadImg = "";
            this.authorName = "";
            this.bigPicCoverUrl = "";
            this.channelName = "";
            this.watermarkCoverUrl = "";
            this.customCoverUrl = "";
            return this;
        }

        @Override
        public ArticleInfo getDefaultInstanceForType() {
            return ArticleInfo.getDefaultInstance();
        }

        @Override
        public ArticleInfo build() {
            ArticleInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public ArticleInfo buildPartial() {
            ArticleInfo result = new ArticleInfo(this);

            if (this.bitField0 != 0) {
                buildPartial0(result);
            }

            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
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
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ArticleInfo) {
                return mergeFrom((ArticleInfo) other);
            }

            super.mergeFrom(other);

            return this;
        }

        public Builder mergeFrom(ArticleInfo other) {
            // The identity check against the default instance skips a merge that could not change
            // anything. Otherwise each non-empty string and a nonzero pubTimeLong overwrite this
            // builder's value and set its bit. Empty or zero values in the other message leave
            // this builder untouched, so a merge can never reset a field to its default.
            if (other == ArticleInfo.getDefaultInstance()) {
                return this;
            }
            if (!other.getAbstractInfo().isEmpty()) {
                // Copies the raw field object. The getter in the condition has just decoded the
                // other message's field to a String and cached it, so the object taken is normally
                // that String.
                this.abstractInfo = other.abstractInfo_;
                this.bitField0 |= 0x00000001;
                onChanged();
            }
            if (!other.getPubTime().isEmpty()) {
                this.pubTime = other.pubTime_;
                this.bitField0 |= 0x00000002;
                onChanged();
            }
            if (other.getPubTimeLong() != 0) {
                // Goes through the setter, which sets bit 0x4 and calls onChanged, the same effect
                // as the inline branches for the text fields.
                setPubTimeLong(other.getPubTimeLong());
            }
            if (!other.getQrCodeShareUrl().isEmpty()) {
                this.qrCodeShareUrl = other.qrCodeShareUrl_;
                this.bitField0 |= 0x00000008;
                onChanged();
            }
            if (!other.getSharePic().isEmpty()) {
                this.sharePic = other.sharePic_;
                this.bitField0 |= 0x00000010;
                onChanged();
            }
            if (!other.getShareUrl().isEmpty()) {
                this.shareUrl = other.shareUrl_;
                this.bitField0 |= 0x00000020;
                onChanged();
            }
            if (!other.getTitle().isEmpty()) {
                this.title = other.title_;
                this.bitField0 |= 0x00000040;
                onChanged();
            }
            if (!other.getAuthorHeadImg().isEmpty()) {
                this.authorHeadImg = other.authorHeadImg_;
                this.bitField0 |= 0x00000080;
                onChanged();
            }
            if (!other.getAuthorName().isEmpty()) {
                this.authorName = other.authorName_;
                this.bitField0 |= 0x00000100;
                onChanged();
            }
            if (!other.getBigPicCoverUrl().isEmpty()) {
                this.bigPicCoverUrl = other.bigPicCoverUrl_;
                this.bitField0 |= 0x00000200;
                onChanged();
            }
            if (!other.getChannelName().isEmpty()) {
                this.channelName = other.channelName_;
                this.bitField0 |= 0x00000400;
                onChanged();
            }
            if (!other.getWatermarkCoverUrl().isEmpty()) {
                this.watermarkCoverUrl = other.watermarkCoverUrl_;
                this.bitField0 |= 0x00000800;
                onChanged();
            }
            if (!other.getCustomCoverUrl().isEmpty()) {
                this.customCoverUrl = other.customCoverUrl_;
                this.bitField0 |= 0x00001000;
                onChanged();
            }
            // The other message's unknown fields are merged into this builder's own rather than
            // replacing them.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // A null registry is rejected up front, even though this message defines no
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException, so the builder only ever
                                // receives valid text from the wire.
                                this.abstractInfo = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000001;
                            } else if (tag == 18) {
                                this.pubTime = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000002;
                            } else if (tag == 24) {
                                // readInt64 reads a varint of up to 10 bytes. A negative value
                                // arrives in two's-complement form and is stored as the same long.
                                this.pubTimeLong = input.readInt64();
                                this.bitField0 |= 0x00000004;
                            } else if (tag == 34) {
                                this.qrCodeShareUrl = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000008;
                            } else if (tag == 42) {
                                this.sharePic = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000010;
                            } else if (tag == 50) {
                                this.shareUrl = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000020;
                            } else if (tag == 58) {
                                this.title = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000040;
                            } else if (tag == 66) {
                                this.authorHeadImg = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000080;
                            } else if (tag == 74) {
                                this.authorName = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000100;
                            } else if (tag == 82) {
                                this.bigPicCoverUrl = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000200;
                            } else if (tag == 90) {
                                this.channelName = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000400;
                            } else if (tag == 98) {
                                this.watermarkCoverUrl = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00000800;
                            } else if (tag != 106) {
                                // An unknown field that cannot be kept ends parsing.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // Tag 106 is field 13 (13 << 3 | 2). It is reached through the
                                // negated test above, so this else branch handles it.
                                this.customCoverUrl = input.readStringRequireUtf8();
                                this.bitField0 |= 0x00001000;
                            }
                        } else {
                            // Tag 0 means the input is exhausted. The fields read so far stay in
                            // the builder.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException returns the underlying IOException when the protocol
                        // error wraps one, so stream failures reach the caller as I/O errors.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged still runs on any failure, so a parent builder learns about the
                    // fields already stored before the error. The exception is then rethrown
                    // unchanged.
                    onChanged();
                    throw e;
                }
            }
            // A single notification after the loop covers all fields read, rather than one call
            // per field.
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }


    /**
     * Returns the same shared instance on every call. Comparing a message with it by identity, as
     * toBuilder and mergeFrom do, is only a shortcut, since a parsed empty message is equal to it
     * but not identical.
     */
    public static ArticleInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
