/*
 * Uploads a local file to an OSS bucket and reports progress, success or failure through
 * `OnUploadFileCallback`. `uploadFile` builds a put request with a server callback and CRC64
 * checking, creates a client whose credentials come from a token endpoint, and starts an
 * asynchronous upload. The SDK later invokes the progress and completion handlers, which translate
 * SDK results into the callback's three methods.
 */
package com.rallarex.peltavik.tool;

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

public class UploadFileTool {
    private static UploadFileTool instance;

    private UploadFileTool() {
    }

    public static UploadFileTool getInstance() {
        if (instance == null) {
            instance = new UploadFileTool();
        }

        return instance;
    }

    /**
     * @param key      上传的文件名
     * @param filePath 本地文件路径
     */
    public void uploadFile(String key, String filePath, int fileType, OnUploadFileCallback callback) {
        // Returns without calling any callback method, so callers get no signal when the key is
        // empty or the file is missing.
        if (key.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        PutObjectRequest put;
        File file = new File(filePath);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return;
        }
        // 创建上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        put = new PutObjectRequest("demo-bucket", key, filePath);
        // Has the SDK verify the uploaded data with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", "http://diary.example/index.php/oss/get_sts_token");              //文件请求回调接口
                // callbackUrl为上传回调服务器的URL
                put("callbackBody", "filename=${object}");
            }
        });
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplying before dividing keeps integer precision. For example, 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int progress = (int) ((currentSize * 100) / totalSize);
                callback.onProgress(progress);
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        // 异步上传时可以设置回调
        OSSClient oss = new OSSClient(MyApplication.getInstance(), ServerHost.url("http://oss-cn-hangzhou.aliyuncs.com"),
                new OSSAuthCredentialsProvider(ServerHost.url("http://api.example/index.php/oss/get_sts_token")), new ClientConfiguration());
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                Log.e("CallbackReturnBody", result.getServerCallbackReturnBody());
                Log.e("name>>", request.getObjectKey());
                System.currentTimeMillis();
                String path = request.getUploadFilePath();
                // Keeps the text after the last slash. For example, `/sdcard/notes/a.jpg` becomes
                // `a.jpg`.
                String name = path.substring(path.lastIndexOf("/") + 1);
                // The reported location is a fixed bucket prefix plus the object key, not the
                // local path.
                String code = "https://demo-bucket.oss.example/" + request.getObjectKey();
                // The size is read from the local file at completion time and reported along with
                // the caller's `fileType`.
                callback.onFile(fileType, name, code, file.length());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogTool.e("clientExcepion", clientExcepion.getMessage());
                    clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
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

    public interface OnUploadFileCallback {

        void onProgress(int progress);

        /**
         * The `filePath` argument receives the remote URL built on success, while `fileName` is
         * the local file's base name.
         */
        void onFile(int fileType, String fileName, String filePath, Long fileSize);

        void onFail();
    }
}
