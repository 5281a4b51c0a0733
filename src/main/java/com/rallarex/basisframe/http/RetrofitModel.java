/*
 * Gives code outside injection one shared entry to SystemApi: the instance is created on the first
 * getInstance call, building the SystemApi proxy from RetrofitWrapper once, and later calls reuse
 * it.
 */
package com.rallarex.basisframe.http;

import com.rallarex.basisframe.http.api.SystemApi;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.peltavik.model.BatchExportModel;
import com.rallarex.peltavik.params.BatchExportParams;

import retrofit2.Call;
import retrofit2.Callback;

public class RetrofitModel {
    private SystemApi systemApi;
    private static RetrofitModel sInstance;

    public static RetrofitModel getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitModel();
        }
        return sInstance;
    }

    private RetrofitModel() {
        systemApi = RetrofitWrapper.getInstance().create(SystemApi.class);
    }

    /**
     * Returns the Call unsent; the caller must execute or enqueue it.
     */
    public Call<String> uploadUserBehaviorByDB(String url, String params) {
        return systemApi.uploadUserBehaviorByDB(url, params);
    }
    public void getExportPdfDataByUuid(String uuid, Callback<ResponseBean<BatchExportModel>> callback) {
        BatchExportParams params = new BatchExportParams();
        params.uuid=uuid;
        // The request is sent asynchronously, and the callback receives either the decoded
        // ResponseBean or the failure.
        systemApi.getExportPdfDataByUuid(params).enqueue(callback);
    }
}
