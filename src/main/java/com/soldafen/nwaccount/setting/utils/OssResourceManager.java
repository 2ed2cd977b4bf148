/*
 * Uploads one local file to an OSS bucket with STS credentials and reports progress and outcome
 * through two optional listeners. The Builder gathers the bucket, end point, object key, file
 * path, credentials and public domain and hands them to the private constructor. push then creates
 * a fresh OSSClient, and onPush starts an asynchronous put whose task is kept so that cancelPush
 * can stop it. On success the state listener also receives a URL formed from the bucket domain and
 * the object key. The listeners may be set before or after push, because the callbacks read the
 * fields only when they fire.
 */
package com.soldafen.nwaccount.setting.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.UUID;

public class OssResourceManager {

    /**
     * Public string prefixes ending in a slash; this class never reads them, so any use of them
     * lies with the callers that build the object key.
     */
    public static final String AVATOR_IMAGE_PATH="neewerview/avator/";
    public static final String FEEDBACK_IMAGE_PATH="neewerview/feedback/";

    private Context mContext;
    private String mBucketName;
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mEndPoint;
    /**
     * The key and file path are fixed at build time, so every push from one instance targets the
     * same bucket key and the same local file.
     */
    private String mObjectKey;
    private String mLocalFilePath;
    private String stsToken;
    /**
     * Used only as the host part of the URL reported on success; the upload itself goes through
     * mEndPoint.
     */
    private String bucketDomain;
    private static final String TAG=OssResourceManager.class.getSimpleName();

    /**
     * Returns a new random version-4 UUID as a 36-character hyphenated string, so each call gives
     * a different value.
     */
    public static String generateUUID(){
        return UUID.randomUUID().toString();
    }


    /**
     * Every setter stores its value and returns the same Builder, so calls can be chained in any
     * order; values that are never set stay null and build() passes them on as null.
     */
    public static class Builder{
        private Context context;
        private String bucketName;
        private String accessKeyId;
        private String accessKeySecret;
        private String endPoint;
        private String objectKey;
        private String localFilePath;
        private String stsToken;
        private String bucketDomain;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder bucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public Builder accessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder objectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public Builder localFilePath(String localFilePath) {
            this.localFilePath = localFilePath;

            return this;
        }

        public Builder stsToken(String stsToken) {
            this.stsToken = stsToken;
            return this;
        }

        public Builder bucketDomain(String bucketDomain) {
            this.bucketDomain = bucketDomain;
            return this;
        }

        public OssResourceManager  build() {
            return new OssResourceManager(context, bucketName, accessKeyId, accessKeySecret, endPoint, objectKey, localFilePath,stsToken,bucketDomain);
        }
    }
    /**
     * Holds only the most recent upload; a second push replaces it, and after that cancelPush can
     * no longer reach the first task.
     */
    private OSSAsyncTask mOSSAsyncTask;
    private OnPushProgressListener onPushProgressListener;
    private OnPushStateListener onPushStateListener;

    private OssResourceManager(Context context, String bucketName, String accessKeyId, String accessKeySecret, String endPoint, String objectKey, String localFilePath,String stsToken,String bucketDomain) {
        this.mContext = context;
        this.mBucketName = bucketName;
        this.mAccessKeyId = accessKeyId;
        this.mAccessKeySecret = accessKeySecret;
        this.mEndPoint = endPoint;
        this.mObjectKey = objectKey;
        this.mLocalFilePath = localFilePath;
        this.stsToken = stsToken;
        this.bucketDomain = bucketDomain;
    }

    public void setPushProgressListener(OnPushProgressListener onPushProgressListener) {
        this.onPushProgressListener = onPushProgressListener;
    }

    public void setPushStateListener(OnPushStateListener onPushStateListener) {
        this.onPushStateListener = onPushStateListener;
    }

    /**
     * 上传内容
     */
    public void push() {
        // Uses the access key id, secret and token captured by the Builder; each call builds a new
        // client from the application context rather than from the stored context.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccessKeyId, mAccessKeySecret, stsToken);
        OSS oss = new OSSClient(mContext.getApplicationContext(), mEndPoint, credentialProvider);
        onPush(oss);
    }

    public void push(String accessKeyId, String accessKeySecret, String stsToken) {
        // If any of the three credentials is null, the call returns without uploading and without
        // calling either listener.
        if (accessKeyId != null && accessKeySecret != null && stsToken != null) {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
            OSS oss = new OSSClient(mContext.getApplicationContext(), mEndPoint, credentialProvider);
            onPush(oss);
        }
    }

    /**
     * Shared by both push overloads: the request takes the bucket, key and file from the fields,
     * the progress callback forwards the sizes to the progress listener, and the returned task is
     * stored for cancelPush.
     */
    private void onPush(OSS oss) {
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(mBucketName, mObjectKey, mLocalFilePath);
        // 异步上传时可以设置进度回调。
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Log.d("currentSize = "+currentSize, "totalSize = "+totalSize);
            if (onPushProgressListener != null) {
                onPushProgressListener.onProgress(request, currentSize, totalSize);
            }
        });
        mOSSAsyncTask = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // The URL is built by plain concatenation, so a bucketDomain left null at build
                // time puts the literal text null in the host position.
                String mUrl="https://"+bucketDomain+"/"+mObjectKey;
                Log.d(TAG, "onSuccess() returned: " + mUrl);
                if (onPushStateListener != null) {
                    onPushStateListener.onSuccess(request, result,mUrl);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    Log.e("clientException", clientException.getMessage());
                }
                // The two exceptions are checked separately and the code tolerates either being
                // null; the state listener is told of the failure in every case.
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                if (onPushStateListener != null) {
                    onPushStateListener.onFailure(request, clientException, serviceException);
                }
            }
        });
    }

    /**
     * Cancels only an upload that exists and has neither been cancelled nor completed; before any
     * push, or after the upload has finished, it does nothing.
     */
    public void cancelPush() {
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCanceled() && !mOSSAsyncTask.isCompleted()) {
            mOSSAsyncTask.cancel();
        }
    }

    public interface OnPushProgressListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }

    /**
     * onSuccess passes the URL built from bucketDomain and the object key along with the SDK
     * request and result; onFailure passes both exception objects on unchanged.
     */
    public interface OnPushStateListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result,String url);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
