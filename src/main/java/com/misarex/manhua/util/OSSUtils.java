package com.misarex.manhua.util;

import android.text.TextUtils;

import com.misarex.manhua.net.RequestUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures with a plain HTTP PUT to "&lt;base url&gt;oss/&lt;object name&gt;"; that same
 * URL then serves the picture.
 */
public class OSSUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Blocks until every file is tried (the PUTs run off the calling thread). Returns the URLs of
     * the uploaded files joined with ','; files that fail are logged and left out.
     */
    public static String uploadImage(final List<String> paths) {
        try {
            return EXECUTOR.submit(new Callable<String>() {
                @Override
                public String call() {
                    List<String> urls = new ArrayList<>();
                    for (String path : paths) {
                        String url = upload(path);
                        if (url != null) urls.add(url);
                    }
                    return TextUtils.join(",", urls);
                }
            }).get();
        } catch (Exception e) {
            LogUtils.e("OSSUtils", "upload failed: " + e);
            return "";
        }
    }

    private static String upload(String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String url = RequestUtils.getBaseUrl() + "oss/" + UUIDUtil.getRandomUUID()
                + (dot >= 0 ? name.substring(dot) : ".jpg");
        String type = URLConnection.guessContentTypeFromName(name);
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), file);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).put(body).build()).execute()) {
            if (response.isSuccessful()) return url;
            LogUtils.e("OSSUtils", "upload " + path + ": HTTP " + response.code());
        } catch (Exception e) {
            LogUtils.e("OSSUtils", "upload " + path + ": " + e);
        }
        return null;
    }
}
