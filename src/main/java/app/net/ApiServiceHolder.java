/*
 * Builds an ApiService proxy from the shared RetrofitClient, first creating that client once, with
 * a null check before and after locking RetrofitClient.class.
 */
package app.net;

import app.net.api.ApiService;

public class ApiServiceHolder {
    public ApiService apiService;

    public static ApiServiceHolder instance;

    public ApiServiceHolder() {
        if(RetrofitClient.instance == null) {
            synchronized (RetrofitClient.class) {
                if(RetrofitClient.instance == null) {
                    RetrofitClient.instance = new RetrofitClient();
                }

            }
        }
        apiService = RetrofitClient.instance.retrofit.create(ApiService.class);
    }
}
