/*
 * Uploads a local file to an OSS bucket under a given object key and reports progress, success or
 * failure through UploadCallback. Each call builds its own request, credential provider and
 * client. Credentials are STS tokens fetched from the app's API, and the bucket notifies the
 * server through a callback URL when the upload completes. On success the caller receives a public
 * URL made from the bucket domain plus the key.
 */
package app.diary.core;

import android.util.Log;

import app.net.ServerHost;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rallarex.basisframe.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class OssUploader {

    public static OssUploader instance = null;

    /**
     * Created lazily on first call. The uploader keeps no per-upload state, so all uploads share
     * this one object.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    /**
     * An empty objectKey or a missing source file only logs and returns, so the callback is never
     * called in those cases. A null objectKey throws from equals.
     */
    public void uploadImage(String objectKey, String sourcePath, int type, UploadCallback callback) {
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        final File file = new File(sourcePath);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", sourcePath);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("media-bucket", objectKey, sourcePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // OSS replaces ${object} with the uploaded object key before posting this body to
        // callbackUrl.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ServerHost.url("http://api.example/index.php/oss/get_sts_token"));
                put("callbackBody", "filename=${object}");
            }
        });

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                StringBuilder sb = new StringBuilder();
                sb.append("currentSize: ");
                sb.append(currentSize);
                sb.append(" totalSize: ");
                sb.append(totalSize);
                Log.d("PutObject", sb.toString());
                // The percent is an integer and is truncated: 512 of 2048 bytes gives 51200 / 2048
                // = 25. A totalSize of 0 would throw ArithmeticException from the long division.
                int progress = (int) (((long) 100 * currentSize) / totalSize);
                callback.onProgress2(progress);
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        MyApplication app = MyApplication.instance;
        Objects.requireNonNull(app);
        // The provider fetches temporary STS credentials from this endpoint whenever the client
        // needs to sign the request.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ServerHost.url("http://api.example/index.php/oss/get_sts_token"));

        // Sets 15-second connect and socket timeouts, at most 5 concurrent requests and up to 2
        // retries for a failed request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        OSSClient oss = new OSSClient(app, ServerHost.url("http://oss-cn-hangzhou.aliyuncs.com"), credentialProvider, conf);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                long s = System.currentTimeMillis();
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.e("CallbackReturnBody", result.getServerCallbackReturnBody());
                Log.e("name>>", request.getObjectKey());

                // fileName is the part after the last slash of the local path, so
                // /sdcard/x/pic.jpg gives pic.jpg. The size is read from the file at the moment
                // the upload finishes.
                String fileName = request.getUploadFilePath().substring(request.getUploadFilePath().lastIndexOf("/") + 1);
                StringBuilder sb = new StringBuilder();
                sb.append("https://media-bucket.example/");
                sb.append(request.getObjectKey());
                callback.onUploadSuccess(type, fileName, sb.toString(), file.length());
            }

            // Either exception may be null, depending on whether the failure happened locally or
            // was reported by the service. Both are logged, and the caller gets a single onFail.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    clientException.getMessage();
                    clientException.toString();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
                callback.onFail();

            }
        });
    }

    public interface UploadCallback {
        void onUploadSuccess(int type, String fileName, String url, Long size);

        void onProgress2(int progress);

        void onFail();
    }
}
