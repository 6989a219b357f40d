package com.cytaria.scan.omnipotent.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the app's server at {@link #baseUrl}.
 */
public class HttpRetrofitClient {

    /** Server address; the system property "scan.server.url" overrides it. */
    public static String baseUrl = System.getProperty("scan.server.url", "http://localhost:8765/");

    /** Client kind; 1 is the app's server, the only one. */
    private final int type;

    public HttpRetrofitClient(int type) {
        this.type = type;
    }

    public ApiService getService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
