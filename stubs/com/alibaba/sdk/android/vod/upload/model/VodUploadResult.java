// Stand-in for the Aliyun VOD upload SDK (not served by the registry here): the stored object of a finished upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private final String bucket;
    private final String objectKey;

    public VodUploadResult(String bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
