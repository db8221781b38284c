package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.b7_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.h7_2;
import com.google.protobuf.i2_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.m4_2;
import com.google.protobuf.m5_2;
import com.google.protobuf.p5_2;
import com.google.protobuf.s4_2;
import com.google.protobuf.s9;
import com.google.protobuf.t0_2;
import com.google.protobuf.u3_2;
import com.google.protobuf.w9;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class WordList extends u3_2 implements WordListOrBuilder {
    private static final WordList DEFAULT_INSTANCE;
    private static final b7_2<WordList> PARSER;
    public static final int WORD_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    private byte memoizedIsInitialized;
    private s4_2 word_;

    private WordList() {
        this.memoizedIsInitialized = (byte) -1;
        this.word_ = s4_2.s();
    }

    private WordList(u3_2.b_2<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.word_ = s4_2.s();
    }

    @Override
    protected Object Ua(u3_2.i_2 unused) {
        return new WordList();
    }

    public static WordList parseFromStream(InputStream input, i2_2 extensionRegistry) throws IOException {
        return u3_2.Ya(PARSER, input, extensionRegistry);
    }

    public static WordList parseFromByteString(d0_2 data) throws m4_2 {
        return PARSER.e(data);
    }

    public static WordList parseFromByteStringWithRegistry(d0_2 data, i2_2 extensionRegistry) throws m4_2 {
        return PARSER.b(data, extensionRegistry);
    }

    public static WordList parseFromCodedStream(k0_2 input) throws IOException {
        return u3_2.bb(PARSER, input);
    }

    public static WordList parseFromCodedStreamWithRegistry(k0_2 input, i2_2 extensionRegistry) throws IOException {
        return u3_2.cb(PARSER, input, extensionRegistry);
    }

    public static WordList parseFromInputStream(InputStream input) throws IOException {
        return u3_2.db(PARSER, input);
    }

    public static WordList parseFromInputStreamWithRegistry(InputStream input, i2_2 extensionRegistry) throws IOException {
        return u3_2.eb(PARSER, input, extensionRegistry);
    }

    public static WordList parseFromByteBuffer(ByteBuffer data) throws m4_2 {
        return PARSER.x(data);
    }

    public static WordList parseFromByteBufferWithRegistry(ByteBuffer data, i2_2 extensionRegistry) throws m4_2 {
        return PARSER.i(data, extensionRegistry);
    }

    public static WordList parseFromBytes(byte[] data) throws m4_2 {
        return PARSER.a(data);
    }

    public static WordList parseFromBytesWithRegistry(byte[] data, i2_2 extensionRegistry) throws m4_2 {
        return PARSER.k(data, extensionRegistry);
    }

    public static b7_2<WordList> parser() {
        return PARSER;
    }

    public static final t0_2.b_2 getWordDescriptor() {
        return AppProto.wordListDescriptor;
    }

    @Override
    protected u3_2.h_2 Da() {
        return AppProto.wordListFieldAccessorTable.d(WordList.class, WordListBuilder.class);
    }

    public static final class WordListBuilder extends u3_2.b_2<WordListBuilder> implements WordListOrBuilder {
        private int bitField0_;
        private s4_2 wordList_;

        public static final t0_2.b_2 getWordDescriptor() {
            return AppProto.wordListDescriptor;
        }

        @Override
        protected u3_2.h_2 Na() {
            return AppProto.wordListFieldAccessorTable.d(WordList.class, WordListBuilder.class);
        }

        private WordListBuilder() {
            this.wordList_ = s4_2.s();
        }

        private WordListBuilder(u3_2.c_2 parent) {
            super(parent);
            this.wordList_ = s4_2.s();
        }

        @Override
        public WordListBuilder clear_2() {
            super.clear_2();
            this.bitField0_ = 0;
            this.wordList_ = s4_2.s();
            return this;
        }

        @Override
        public t0_2.b_2 T() {
            return AppProto.wordListDescriptor;
        }

        @Override
        public com.google.protobuf.b_2.a_2 X(k0_2 input, i2_2 extensionRegistry) throws IOException {
            return X_2(input, extensionRegistry);
        }

        @Override
        public WordList l() {
            return WordList.getDefaultInstance();
        }

        @Override
        public WordList build() {
            WordList result = Y();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.a_2.a_3.Da(result);
        }

        @Override
        public WordList Y() {
            WordList result = new WordList(this);
            int i = this.bitField0_;
            if (i != 0) {
                copyWordsTo(result);
            }
            Ua();
            return result;
        }

        private void copyWordsTo(WordList result) {
            if ((this.bitField0_ & 1) != 0) {
                this.wordList_.A();
                result.word_ = this.wordList_;
            }
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return U_2();
        }

        @Override
        public com.google.protobuf.b_2.a_2 U() {
            return U_2();
        }

        @Override
        public WordListBuilder U_2() {
            return super.U_2();
        }

        @Override
        public WordListBuilder h0(t0_2.g_2 field, Object value) {
            return super.h0(field, value);
        }

        @Override
        public WordListBuilder k1(t0_2.g_2 field) {
            return super.k1(field);
        }

        @Override
        public WordListBuilder I0(t0_2.l_2 oneof) {
            return super.I0(oneof);
        }

        @Override
        public WordListBuilder M0(t0_2.g_2 field, int index, Object value) {
            return super.M0(field, index, value);
        }

        @Override
        public WordListBuilder i1(t0_2.g_2 field, Object value) {
            return super.i1(field, value);
        }

        @Override
        public WordListBuilder F8(m5_2 other) {
            if (other instanceof WordList) {
                return mergeFromWordList((WordList) other);
            }
            super.F8(other);
            return this;
        }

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
                Va();
            }
            b3(other.I8());
            Va();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public WordListBuilder X_2(k0_2 input, i2_2 extensionRegistry) throws IOException {
            Objects.requireNonNull(extensionRegistry);
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.Z();
                    if (tag != 0) {
                        // Tag 10: field 1 (word), length-delimited.
                        if (tag == 10) {
                            String s = input.Y();
                            ensureWordListIsMutable();
                            this.wordList_.add(s);
                            continue;
                        }
                        if (super.Wa(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (m4_2 e) {
                throw e.o();
            } finally {
                Va();
            }
            return this;
        }

        @Override
        public h7_2 getWordList() {
            this.wordList_.A();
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
        public d0_2 getWordBytes(int index) {
            return this.wordList_.o(index);
        }

        public WordListBuilder setWord(int index, String value) {
            Objects.requireNonNull(value);
            ensureWordListIsMutable();
            this.wordList_.set(index, value);
            this.bitField0_ |= 1;
            Va();
            return this;
        }

        private void ensureWordListIsMutable() {
            if (!this.wordList_.G0()) {
                this.wordList_ = new s4_2(this.wordList_);
            }
            this.bitField0_ |= 1;
        }

        public WordListBuilder addWord(String value) {
            Objects.requireNonNull(value);
            ensureWordListIsMutable();
            this.wordList_.add(value);
            this.bitField0_ |= 1;
            Va();
            return this;
        }

        public WordListBuilder addAllWord(Iterable<String> values) {
            ensureWordListIsMutable();
            com.google.protobuf.b_2.a_2.b2(values, this.wordList_);
            this.bitField0_ |= 1;
            Va();
            return this;
        }

        public WordListBuilder clearWord() {
            this.wordList_ = s4_2.s();
            this.bitField0_ &= -2;
            Va();
            return this;
        }

        public WordListBuilder addWordBytes(d0_2 value) {
            Objects.requireNonNull(value);
            // Rejects byte strings that are not valid UTF-8.
            com.google.protobuf.b_2.q0(value);
            ensureWordListIsMutable();
            this.wordList_.B(value);
            this.bitField0_ |= 1;
            Va();
            return this;
        }

        @Override
        public final WordListBuilder b3(final w9 unknownFields) {
            return super.b3(unknownFields);
        }

        @Override
        public final WordListBuilder O9(final w9 unknownFields) {
            return super.O9(unknownFields);
        }

        @Override
        public p5_2 build_2() {
            return build();
        }

        @Override
        public p5_2 Y_2() {
            return Y();
        }

        @Override
        public p5_2.a_2 clear() {
            return clear_2();
        }

        @Override
        public p5_2 l_5() {
            return l();
        }
    }

    @Override
    public h7_2 getWordList() {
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
    public d0_2 getWordBytes(int index) {
        return this.word_.o(index);
    }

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
    public void G6(m0_2 output) throws IOException {
        for (int i = 0; i < this.word_.size(); i++) {
            u3_2.mb(output, 1, this.word_.J1(i));
        }
        I8().G6(output);
    }

    @Override
    public int w0() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.word_.size(); i++) {
            dataSize += u3_2.sa(this.word_.J1(i));
        }
        int size2 = 0 + dataSize + getWordList().size() + I8().w0();
        this.memoizedSize = size2;
        return size2;
    }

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
        return (i == 0 || !I8().equals(other.I8())) ? false : true;
    }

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
        int hash3 = (hash2 * 29) + I8().hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    public static WordListBuilder newBuilder() {
        return DEFAULT_INSTANCE.u();
    }

    public static WordListBuilder newBuilderFrom(WordList prototype) {
        return DEFAULT_INSTANCE.u().mergeFromWordList(prototype);
    }

    @Override
    public WordListBuilder x() {
        return newBuilder();
    }

    @Override
    public WordListBuilder u() {
        if (this == DEFAULT_INSTANCE) {
            return new WordListBuilder();
        }
        return new WordListBuilder().mergeFromWordList(this);
    }

    @Override
    protected WordListBuilder Ra(u3_2.c_2 parent) {
        return new WordListBuilder(parent);
    }

    public static WordList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public b7_2<WordList> M() {
        return PARSER;
    }

    @Override
    public WordList l() {
        return DEFAULT_INSTANCE;
    }

    public static WordList parseDelimitedFromStream(InputStream input) throws IOException {
        return u3_2.Xa(PARSER, input);
    }

    @Override
    public p5_2 l_5() {
        return l();
    }

    @Override
    public p5_2.a_2 u_3() {
        return u();
    }

    @Override
    public p5_2.a_2 x_3() {
        return x();
    }

    static {
        WordList defaultInstance = new WordList();
        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new com.google.protobuf.c_2<WordList>() {
            @Override
            public WordList z(k0_2 input, i2_2 extensionRegistry) throws m4_2 {
                WordListBuilder builder = WordList.newBuilder();
                try {
                    builder.X_2(input, extensionRegistry);
                } catch (m4_2 e) {
                    throw e.l(builder.Y());
                } catch (s9 e2) {
                    throw e2.a().l(builder.Y());
                } catch (IOException e3) {
                    throw new m4_2(e3).l(builder.Y());
                }
                return builder.Y();
            }
        };
    }
}
