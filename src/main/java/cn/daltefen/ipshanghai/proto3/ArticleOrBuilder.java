package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d0_2;
import com.google.protobuf.v5_2;

public interface ArticleOrBuilder extends v5_2 {
    String getAbstractInfo();

    d0_2 getAbstractInfoBytes();

    String getAbstractInfoValue();

    String getAuthorHeadImg();

    d0_2 getAbstractInfoValueBytes();

    long getPubTimeLong();

    String getAuthorName();

    d0_2 getAuthorHeadImgBytes();

    String getChannelName();

    String getCustomCoverUrl();

    d0_2 getAuthorNameBytes();

    String getQrCodeShareUrl();

    String getTitle();

    d0_2 getChannelNameBytes();

    String getSharePic();

    d0_2 getCustomCoverUrlBytes();

    String getShareUrl();

    d0_2 getQrCodeShareUrlBytes();

    d0_2 getSharePicBytes();

    d0_2 getShareUrlBytes();

    d0_2 getTitleBytes();

    String getTitleValue();

    d0_2 getTitleValueBytes();

    d0_2 getWatermarkCoverUrlBytes();

    String getWatermarkCoverUrl();
}
