package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d0_2;
import com.google.protobuf.v5_2;

import java.util.List;

public interface WordListOrBuilder extends v5_2 {
    List<String> getWordList();

    d0_2 getWordBytes(int i);

    String getWord(int i);

    int getWordCount();
}
