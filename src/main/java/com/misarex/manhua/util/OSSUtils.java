package com.misarex.manhua.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.misarex.manhua.MyApplication;
import com.misarex.manhua.net.RequestUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads pictures with the Aliyun OSS SDK. Settings are System properties: manhua.oss_endpoint
 * (default: the base URL), manhua.oss_bucket (default "manhua"), manhua.oss_key_id and
 * manhua.oss_key_secret. On an IP endpoint the SDK puts objects path-style at
 * "&lt;endpoint&gt;/&lt;bucket&gt;/&lt;object name&gt;"; that URL then serves the picture.
 */
public class OSSUtils {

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
                    OSS oss = new OSSClient(MyApplication.getContext(),
                            System.getProperty("manhua.oss_endpoint", RequestUtils.getBaseUrl()),
                            new OSSPlainTextAKSKCredentialProvider(System.getProperty("manhua.oss_key_id"),
                                    System.getProperty("manhua.oss_key_secret")),
                            new ClientConfiguration());
                    String bucket = System.getProperty("manhua.oss_bucket", "manhua");
                    List<String> urls = new ArrayList<>();
                    for (String path : paths) {
                        String name = new File(path).getName();
                        int dot = name.lastIndexOf('.');
                        String key = UUIDUtil.getRandomUUID() + (dot >= 0 ? name.substring(dot) : ".jpg");
                        try {
                            oss.putObject(new PutObjectRequest(bucket, key, path));
                            urls.add(oss.presignPublicObjectURL(bucket, key));
                        } catch (Exception e) {
                            LogUtils.e("OSSUtils", "upload " + path + ": " + e);
                        }
                    }
                    return TextUtils.join(",", urls);
                }
            }).get();
        } catch (Exception e) {
            LogUtils.e("OSSUtils", "upload failed: " + e);
            return "";
        }
    }
}
