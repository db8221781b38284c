/*
 * Holds a proto3 message with one repeated string field, word (field 1), and a builder that
 * assembles it; a message does not change once built. The builder keeps a LazyStringArrayList and
 * a bit in bitField0_ marking that the list was touched. buildPartial freezes that list and hands
 * it to the message, and the builder's next edit copies the list first. Parsing goes through
 * PARSER, which feeds a fresh builder through mergeFrom(CodedInputStream). Serialization writes
 * each word as its own field-1 entry, followed by any unknown fields kept from parsing.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class WordList extends GeneratedMessageV3 implements WordListOrBuilder {
    /**
     * Empty message made in the static block; newBuilder, toBuilder and the parser all start from
     * it.
     */
    private static final WordList DEFAULT_INSTANCE;
    private static final Parser<WordList> PARSER;
    public static final int WORD_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * The shared empty default until a builder passes in its frozen list in buildPartial; after
     * that it is shared with the builder until the builder copies the list on its next edit.
     */
    private LazyStringArrayList word_;

    private WordList() {
        this.memoizedIsInitialized = (byte) -1;
        this.word_ = LazyStringArrayList.emptyList();
    }

    private WordList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.word_ = LazyStringArrayList.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new WordList();
    }

    /**
     * Despite the name, reads a length-prefixed message: a varint byte count, then that many
     * bytes, so several messages can follow one another on a stream; returns null if the stream is
     * already at its end.
     */
    public static WordList parseFromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses exactly one message from the bytes; a malformed tag or invalid UTF-8 in a word throws
     * InvalidProtocolBufferException.
     */
    public static WordList parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFromByteStringWithRegistry(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The WithIOException helpers rethrow an InvalidProtocolBufferException that only wraps an I/O
     * failure as the original IOException; malformed data still throws
     * InvalidProtocolBufferException.
     */
    public static WordList parseFromCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WordList parseFromCodedStreamWithRegistry(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Unlike parseFromStream, treats the whole remaining stream as one message with no length
     * prefix.
     */
    public static WordList parseFromInputStream(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static WordList parseFromInputStreamWithRegistry(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static WordList parseFromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFromByteBufferWithRegistry(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static WordList parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static WordList parseFromBytesWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<WordList> parser() {
        return PARSER;
    }

    /**
     * Descriptor of the WordList message, index 5 in AppProto; hashCode also starts from it.
     */
    public static final Descriptors.Descriptor getWordDescriptor() {
        return AppProto.wordListDescriptor;
    }

    /**
     * Binds AppProto's table, which holds only the name Word, to this class and WordListBuilder by
     * looking up their methods on the first call; later calls reuse the bound table.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AppProto.wordListFieldAccessorTable.ensureFieldAccessorsInitialized(WordList.class, WordListBuilder.class);
    }

    /**
     * Mutable builder. Bit 0 of bitField0_ records that wordList_ was touched, and buildPartial
     * checks it before handing the list to a message.
     */
    public static final class WordListBuilder extends GeneratedMessageV3.Builder<WordListBuilder> implements WordListOrBuilder {
        private int bitField0_;
        /**
         * Starts as the shared immutable empty list; ensureWordListIsMutable swaps in a private
         * copy before any write.
         */
        private LazyStringArrayList wordList_;

        public static final Descriptors.Descriptor getWordDescriptor() {
            return AppProto.wordListDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AppProto.wordListFieldAccessorTable.ensureFieldAccessorsInitialized(WordList.class, WordListBuilder.class);
        }

        private WordListBuilder() {
            this.wordList_ = LazyStringArrayList.emptyList();
        }

        /**
         * Builder nested under a parent builder, which its onChanged calls notify.
         */
        private WordListBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.wordList_ = LazyStringArrayList.emptyList();
        }

        /**
         * Drops back to the shared empty list and clears bit 0, so the next build gives an empty
         * message.
         */
        @Override
        public WordListBuilder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.wordList_ = LazyStringArrayList.emptyList();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AppProto.wordListDescriptor;
        }

        @Override
        public WordList getDefaultInstanceForType() {
            return WordList.getDefaultInstance();
        }

        /**
         * WordList.isInitialized returns true here, so this returns the same message buildPartial
         * gives.
         */
        @Override
        public WordList build() {
            WordList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * When bit 0 is clear the list was never touched, and the message keeps the empty list
         * from its constructor.
         */
        @Override
        public WordList buildPartial() {
            WordList result = new WordList(this);
            int i = this.bitField0_;
            if (i != 0) {
                copyWordsTo(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Freezes the builder's list and shares it with the message instead of copying it. Because
         * the list is now unmodifiable, the builder's next edit copies it in
         * ensureWordListIsMutable, and the message does not see that edit.
         */
        private void copyWordsTo(WordList result) {
            if ((this.bitField0_ & 1) != 0) {
                this.wordList_.makeImmutable();
                result.word_ = this.wordList_;
            }
        }

        @Override
        public WordListBuilder clone() {
            return super.clone();
        }

        @Override
        public WordListBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public WordListBuilder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public WordListBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public WordListBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public WordListBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Fast path for another WordList; any other message type is merged field by field through
         * its descriptor.
         */
        @Override
        public WordListBuilder mergeFrom(Message other) {
            if (other instanceof WordList) {
                return mergeFromWordList((WordList) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merging the default instance does nothing. For a non-empty source, an empty builder
         * takes the source's frozen list with no copy until its next edit. Otherwise the source's
         * words are appended after the existing ones, so [a] merged with [b, c] gives [a, b, c].
         * Unknown fields are merged in both cases.
         */
        public WordListBuilder mergeFromWordList(WordList other) {
            if (other == WordList.getDefaultInstance()) {
                return this;
            }
            if (!other.word_.isEmpty()) {
                if (this.wordList_.isEmpty()) {
                    this.wordList_ = other.word_;
                    this.bitField0_ |= 1;
                } else {
                    ensureWordListIsMutable();
                    this.wordList_.addAll(other.word_);
                }
                onChanged();
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * WordList has no required fields, so a builder is ready to build at any time.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until readTag returns 0, at the end of the input or of the current length
         * limit, or until parseUnknownField reports that parsing should stop. Every other
         * unrecognized field goes into the unknown-field set, so writeTo puts it back out.
         */
        @Override
        public WordListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Objects.requireNonNull(extensionRegistry);
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10: field 1 (word), length-delimited.
                        if (tag == 10) {
                            // Proto3 strings must be valid UTF-8, or
                            // InvalidProtocolBufferException is thrown. Each entry appends one
                            // word, so [x, y] arrives as two separate entries.
                            String s = input.readStringRequireUtf8();
                            ensureWordListIsMutable();
                            this.wordList_.add(s);
                            continue;
                        }
                        if (super.parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // An InvalidProtocolBufferException that only wraps a stream read failure is
                // rethrown as the original IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so words read before the error stay in the builder and the
                // parser can build them as the unfinished message.
                onChanged();
            }
            return this;
        }

        /**
         * Freezes the list before returning it, so callers cannot change the builder through it;
         * the builder's next edit copies the list.
         */
        @Override
        public ProtocolStringList getWordList() {
            this.wordList_.makeImmutable();
            return this.wordList_;
        }

        @Override
        public int getWordCount() {
            return this.wordList_.size();
        }

        @Override
        public String getWord(int index) {
            return this.wordList_.get(index);
        }

        @Override
        public ByteString getWordBytes(int index) {
            return this.wordList_.getByteString(index);
        }

        /**
         * The index must already exist: setWord(2, ...) on a two-word list throws
         * IndexOutOfBoundsException from the list, after the list may already have been copied.
         */
        public WordListBuilder setWord(int index, String value) {
            Objects.requireNonNull(value);
            ensureWordListIsMutable();
            this.wordList_.set(index, value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * Copies the list only when it cannot be modified, as with the shared empty list or a
         * frozen list shared with a built message; it also sets bit 0.
         */
        private void ensureWordListIsMutable() {
            if (!this.wordList_.isModifiable()) {
                this.wordList_ = new LazyStringArrayList(this.wordList_);
            }
            this.bitField0_ |= 1;
        }

        public WordListBuilder addWord(String value) {
            Objects.requireNonNull(value);
            ensureWordListIsMutable();
            this.wordList_.add(value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * The library's addAll throws NullPointerException for a null element instead of storing
         * it.
         */
        public WordListBuilder addAllWord(Iterable<String> values) {
            ensureWordListIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.wordList_);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * Replaces the list instead of clearing it in place, since it may be shared with a built
         * message; -2 has every bit set except bit 0, so the AND clears only the touched flag.
         */
        public WordListBuilder clearWord() {
            this.wordList_ = LazyStringArrayList.emptyList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        /**
         * The bytes are stored as given; LazyStringArrayList turns them into a String only when
         * getWord asks for that index.
         */
        public WordListBuilder addWordBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects byte strings that are not valid UTF-8.
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureWordListIsMutable();
            this.wordList_.add(value);
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        @Override
        public final WordListBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final WordListBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
    }

    /**
     * Returns the message's frozen list itself; it cannot be modified through this reference.
     */
    @Override
    public ProtocolStringList getWordList() {
        return this.word_;
    }

    @Override
    public int getWordCount() {
        return this.word_.size();
    }

    @Override
    public String getWord(int index) {
        return this.word_.get(index);
    }

    @Override
    public ByteString getWordBytes(int index) {
        return this.word_.getByteString(index);
    }

    /**
     * No field is required, so the first call stores 1 and later calls return at once.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.word_.size(); i++) {
            GeneratedMessageV3.writeString(output, 1, this.word_.getRaw(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not computed. Each word costs its length varint plus
     * its UTF-8 bytes, plus one tag byte per word, which getWordList().size() adds. For words [ab,
     * c]: (1+2)+(1+1)+2 = 7 bytes before unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.word_.size(); i++) {
            dataSize += GeneratedMessageV3.computeStringSizeNoTag(this.word_.getRaw(i));
        }
        int size2 = 0 + dataSize + getWordList().size() + getUnknownFields().getSerializedSize();
        this.memoizedSize = size2;
        return size2;
    }

    /**
     * Equal only to another WordList with the same words in the same order and the same unknown
     * fields; any other object goes to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WordList)) {
            return super.equals(obj);
        }
        WordList other = (WordList) obj;
        int i = !getWordList().equals(other.getWordList()) ? 0 : 1;
        return (i == 0 || !getUnknownFields().equals(other.getUnknownFields())) ? false : true;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not computed, so a hash that really is 0 is
     * recomputed on each call. It starts from the descriptor's hash, mixes in the field number and
     * the list only when the list is non-empty, then mixes in the unknown fields.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        int hash2 = 779 + getWordDescriptor().hashCode();
        if (getWordCount() > 0) {
            hash2 = (((hash2 * 37) + 1) * 53) + getWordList().hashCode();
        }
        int hash3 = (hash2 * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * Calls toBuilder on the default instance, which skips the merge and returns an empty builder.
     */
    public static WordListBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's words and unknown fields into a new builder, sharing the frozen list
     * until the first edit.
     */
    public static WordListBuilder newBuilderFrom(WordList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFromWordList(prototype);
    }

    @Override
    public WordListBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public WordListBuilder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new WordListBuilder();
        }
        return new WordListBuilder().mergeFromWordList(this);
    }

    /**
     * Gives a builder whose changes are reported to parent.
     */
    @Override
    protected WordListBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new WordListBuilder(parent);
    }

    public static WordList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<WordList> getParserForType() {
        return PARSER;
    }

    @Override
    public WordList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static WordList parseDelimitedFromStream(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    static {
        // Must be set before PARSER is used, since parsePartialFrom starts from newBuilder, which
        // reads DEFAULT_INSTANCE.
        WordList defaultInstance = new WordList();
        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new com.google.protobuf.AbstractParser<WordList>() {
            @Override
            public WordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                WordListBuilder builder = WordList.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
    }
}
