/*
 * Lazily created singleton that sends GET requests through one shared OkHttpClient. download only
 * queues the request, and OkHttp hands the response or failure to the caller's Callback on its own
 * worker thread.
 */
package cn.lorvedex.model;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 下载安装包
 */
public class DownloadModel {

    private static DownloadModel instance;

    private OkHttpClient client = new OkHttpClient();

    private DownloadModel() {
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DownloadModel getInstance() {
        if (instance == null) {
            instance = new DownloadModel();
        }
        return instance;
    }

    public void download(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }
}
