package com.zalvonix.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous HTTP on one OkHttp client. Every answer reaches its listener on the main thread:
 * the body text of a 2xx response, or null for anything else (no connection, IO error, other
 * status).
 */
public class HttpProvider {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpProvider() {
    }

    public void get(String url, RespStringListener listener) {
        enqueue(new Request.Builder().url(url).get().build(), listener);
    }

    /**
     * Posts data as the body, typed "application/json; charset=utf-8".
     */
    public void post(String url, String data, RespStringListener listener) {
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, data)).build(), listener);
    }

    private void enqueue(Request request, final RespStringListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String data = null;
                ResponseBody body = response.body();
                try {
                    if (response.isSuccessful() && body != null) {
                        data = body.string();
                    }
                } catch (IOException e) {
                    data = null;
                } finally {
                    response.close();
                }
                deliver(listener, data);
            }
        });
    }

    private void deliver(final RespStringListener listener, final String data) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResp(data);
            }
        });
    }

    public interface RespStringListener {
        /**
         * On the main thread; data is null on any failure.
         */
        void onResp(String data);
    }
}
