/*
 * Read-only accessors for the ArticleInfo message, shared by the message and its builder. Each
 * string field has a String getter and a Bytes getter for its UTF-8 form. No field tracks
 * presence, so unset fields read as empty strings or 0.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ArticleOrBuilder extends MessageOrBuilder {
    String getAbstractInfo();

    ByteString getAbstractInfoBytes();

    String getPubTime();

    String getAuthorHeadImg();

    ByteString getPubTimeBytes();

    /**
     * Numeric publish time (int64 field 3), kept apart from the string pubTime.
     */
    long getPubTimeLong();

    String getAuthorName();

    ByteString getAuthorHeadImgBytes();

    String getChannelName();

    String getCustomCoverUrl();

    ByteString getAuthorNameBytes();

    String getQrCodeShareUrl();

    String getTitle();

    ByteString getChannelNameBytes();

    String getSharePic();

    ByteString getCustomCoverUrlBytes();

    String getShareUrl();

    ByteString getQrCodeShareUrlBytes();

    ByteString getSharePicBytes();

    ByteString getShareUrlBytes();

    ByteString getTitleBytes();

    String getBigPicCoverUrl();

    ByteString getBigPicCoverUrlBytes();

    ByteString getWatermarkCoverUrlBytes();

    String getWatermarkCoverUrl();
}
