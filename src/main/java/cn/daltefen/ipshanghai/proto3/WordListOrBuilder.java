package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to WordList's repeated word strings, by index or as a list, for both the message and
 * its builder.
 */
public interface WordListOrBuilder extends MessageOrBuilder {
    List<String> getWordList();

    ByteString getWordBytes(int i);

    String getWord(int i);

    int getWordCount();
}
