/*
 * Builds the app-wide networking chain: an OkHttp client feeds Retrofit, which creates the
 * ApiService. Each stage is wrapped in DoubleCheck, so it is created on its first get and cached
 * after that. The activity and fragment components reach the ApiService through this class.
 */
package app.inject.component;

import app.inject.provider.ApiServiceProvider;
import app.inject.provider.ContextHolder;
import app.inject.provider.OkHttpClientProvider;
import app.inject.provider.RetrofitProvider;
import app.net.api.ApiService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {

  public Provider<OkHttpClient> okHttpClientProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<ApiService> apiServiceProvider;

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  /**
   * The fields must be assigned in this order, because each provider captures the one before it.
   * If a stage were moved earlier, it would capture null. The same builder.contextHolder goes to
   * all three stages.
   */
  public AppComponentImpl(AppComponentBuilder builder) {
    // ------------------------------OkHttp-------------------------------
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(builder.contextHolder));

    // -------------------------------Retrofit-------------------------------
    this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(builder.contextHolder, okHttpClientProvider));
    // -------------------------------ApiService-------------------------------
    this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(builder.contextHolder, retrofitProvider));
  }

  public static final class AppComponentBuilder {
    public ContextHolder contextHolder;


    public AppComponentBuilder() {}

  }

}
