/*
 * Builds the Retrofit services of the app's one backend. The server comes from one setting, the
 * Java system property "logistics.server" (default https://service.freight.example/), which the
 * picture host (PicServerConfig) reads too. Every request carries the login token, stored under
 * "shared_preference_token", in the header "token". Calls return RxJava 2 Observables that run on
 * the io scheduler.
 */
package com.winspread.base.api.network;

import com.weldadex.logisticsbase.dialog.SharedPrefs;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    private static final String SERVER_PROPERTY = "logistics.server";
    private static final String DEFAULT_SERVER = "https://service.freight.example/";
    private static final String TOKEN_KEY = "shared_preference_token";

    private static OkHttpClient httpClient;

    /**
     * The server's base URL, always ending with "/" (the service paths are relative).
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            String token = SharedPrefs.getStringValue(TOKEN_KEY, "");
                            if (token != null && !token.isEmpty()) {
                                request.header("token", token);
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
        }
        return httpClient;
    }

    /**
     * A service whose JSON bodies are read and written with Gson.
     */
    public static <T> T createService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }

    /**
     * A service whose String results are the plain response text; other types go through Gson.
     */
    public static <T> T createStringService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(service);
    }
}
