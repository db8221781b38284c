// Stand-in for the Aliyun VOD upload SDK (not served by the registry here): uploads each queued file through the served OSS client to the address and with the auth that the VOD token hands out.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The upload auth and address are Base64 JSON: {AccessKeyId, AccessKeySecret, SecurityToken} and
 * {Endpoint, Bucket, FileName}. Files go up one after another; stop() cancels the running one.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final Context context;
    private final Deque<UploadFileInfo> files = new ArrayDeque<>();
    private VODUploadCallback callback;
    private volatile VodUploadStateType status = VodUploadStateType.INIT;
    private OSSAsyncTask<PutObjectResult> task;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public synchronized void start() {
        if (status == VodUploadStateType.STARTED) return;
        status = VodUploadStateType.STARTED;
        new Thread(this::next, "vod-upload").start();
    }

    @Override
    public synchronized void stop() {
        if (status != VodUploadStateType.STARTED) return;
        status = VodUploadStateType.STOPED;
        if (task != null) task.cancel();
    }

    @Override
    public VodUploadStateType getStatus() {
        return status;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setAuth(uploadAuth, uploadAddress);
    }

    private void next() {
        UploadFileInfo info;
        synchronized (this) {
            info = files.poll();
            if (info == null || status != VodUploadStateType.STARTED) {
                if (status == VodUploadStateType.STARTED) status = VodUploadStateType.SUCCESS;
                return;
            }
        }
        callback.onUploadStarted(info);
        try {
            JSONObject auth = new JSONObject(decode(info.getUploadAuth()));
            JSONObject address = new JSONObject(decode(info.getUploadAddress()));
            String bucket = address.getString("Bucket");
            String key = address.getString("FileName");
            OSSClient client = new OSSClient(context, address.getString("Endpoint"),
                    new OSSStsTokenCredentialProvider(auth.getString("AccessKeyId"),
                            auth.getString("AccessKeySecret"), auth.getString("SecurityToken")));
            // Each file goes up in one PutObject request, with no retry and no resume after a
            // failure or stop; the Aliyun VOD client sends files through OSS resumable uploads in
            // parts and can retry.
            PutObjectRequest put = new PutObjectRequest(bucket, key, info.getFilePath());
            put.setProgressCallback((request, current, total) -> callback.onUploadProgress(info, current, total));
            synchronized (this) {
                task = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        callback.onUploadSucceed(info, new VodUploadResult(bucket, key));
                        next();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException client, ServiceException service) {
                        if (status != VodUploadStateType.STARTED) return;
                        status = VodUploadStateType.FAIlURE;
                        callback.onUploadFailed(info, service != null ? service.getErrorCode() : "ClientException",
                                service != null ? service.getRawMessage() : String.valueOf(client.getMessage()));
                    }
                });
            }
        } catch (Exception e) {
            status = VodUploadStateType.FAIlURE;
            callback.onUploadFailed(info, "InvalidUploadAuth", String.valueOf(e.getMessage()));
        }
    }

    private static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }
}
