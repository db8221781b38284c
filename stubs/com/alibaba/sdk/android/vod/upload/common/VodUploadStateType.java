// Stand-in for the Aliyun VOD upload SDK (not served by the registry here): the client's states.
package com.alibaba.sdk.android.vod.upload.common;

public enum VodUploadStateType {
    INIT, STARTED, STOPED, SUCCESS, FAIlURE
}
