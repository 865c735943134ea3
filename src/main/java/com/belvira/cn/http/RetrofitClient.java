package com.belvira.cn.http;

import com.belvira.cn.api.ApiService;
import com.belvira.cn.util.UserPreferenceUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for BASE_URL; a new BASE_URL takes effect on the next getApi(). Every
 * request carries the stored login as the MID and token headers.
 */
public class RetrofitClient {
    /** The server, from the system property "api.base.url"; by default the one on this machine. */
    public static String BASE_URL = System.getProperty("api.base.url", "http://localhost:8088/");

    private static String builtFor;
    private static ApiService api;

    public static synchronized ApiService getApi() {
        if (api == null || !BASE_URL.equals(builtFor)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        request.header("MID", UserPreferenceUtil.getString("userId", ""));
                        request.header("token", UserPreferenceUtil.getString("token", ""));
                        return chain.proceed(request.build());
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            builtFor = BASE_URL;
        }
        return api;
    }
}
