package com.misarex.manhua.net;

import android.os.Handler;
import android.os.Looper;

import com.misarex.manhua.constans.NetConstants;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on the base URL. The system property manhua.base_url (with its trailing
 * '/') replaces NetConstants.BASE_URL, so runs can point the app at a local server.
 */
public class RequestUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static String getBaseUrl() {
        return System.getProperty("manhua.base_url", NetConstants.BASE_URL);
    }

    /**
     * Callbacks of enqueued calls run on the main thread.
     */
    public static <T> T createService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(CLIENT)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        MAIN_HANDLER.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
