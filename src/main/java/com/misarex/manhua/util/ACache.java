/*
 * Keeps one ACache per cache directory and stores each value as the bytes of a single file:
 * strings as UTF-8, other values through Java serialization. The public put and getAs methods all
 * go through the private write and read, which lock on the instance, so within this process a read
 * never sees half of a write. A key has to be read back with the getter that matches how it was
 * stored; for example, reading a string entry with getAsObject fails and returns null.
 */
package com.misarex.manhua.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache under the context's cache dir, one file per key. Keys may hold '/', so each key is
 * URL-encoded into its file name. Failures are logged and read back as null.
 */
public class ACache {

    /**
     * Keyed by the directory's absolute path, so every get for the same cache dir returns the same
     * instance and therefore the same lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // write calls mkdirs again, so a directory deleted after construction is recreated before
        // the next write.
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        try {
            write(key, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            LogUtils.e("ACache", e.getMessage());
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * A value that cannot be serialized is skipped and the previous entry stays.
     */
    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The value is serialized fully in memory before any file is opened; that is how a failed
        // serialization leaves the old entry intact.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtils.e("ACache", "not cached " + key + ": " + e);
            return;
        }
        write(key, bytes.toByteArray());
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.e("ACache", "unreadable " + key + ": " + e);
            return null;
        }
    }

    private File file(String key) {
        try {
            // URLEncoder turns '/' into %2F and spaces into '+'. For example,
            // "setting/appRoleList" becomes "setting%2FappRoleList", so a key never names a
            // subdirectory.
            return new File(mDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void write(String key, byte[] data) {
        mDir.mkdirs();
        // FileOutputStream truncates an existing file, so a shorter value fully replaces a longer
        // one.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            LogUtils.e("ACache", "write failed " + key + ": " + e);
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        // A key that was never written, or a path that is a directory, reads as null.
        if (!file.isFile()) return null;
        // The length is read once. The loop then fills the array, because a single read call may
        // return fewer bytes than asked for.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return data;
        } catch (IOException e) {
            LogUtils.e("ACache", "read failed " + key + ": " + e);
            return null;
        }
    }
}
