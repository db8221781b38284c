/*
 * Declares the read accessors shared by LoginInfo and its Builder, so callers can read either one,
 * with both a String and a ByteString form for each text field.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface LoginInfoOrBuilder extends MessageOrBuilder {
    int getEnv();

    String getFlavor();

    ByteString getFlavorBytes();

    String getPhone();

    ByteString getPhoneBytes();

    String getToken();

    ByteString getTokenBytes();

    String getUmengToken();

    ByteString getUmengTokenBytes();

    long getUserId();

    String getUuid();

    ByteString getUuidBytes();
}
