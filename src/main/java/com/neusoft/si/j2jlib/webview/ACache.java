/*
 * Stores strings as UTF-8 files in a cache subdirectory, naming each file after its key's hash
 * code. put writes the file, or deletes it for a null value. getAsString reads the whole file back
 * and returns null when it is absent or unreadable. I/O errors are logged, not thrown.
 */
package com.neusoft.si.j2jlib.webview;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Text kept for web pages in the app's cache directory ("ACache"), one file per key, so it
 * outlives the page and the process.
 */
public class ACache {

    private static final String TAG = "ACache";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // A failed mkdirs is only logged; the instance is still returned, and a later put fails
        // and logs in its catch.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        return new ACache(dir);
    }

    public void put(String key, String value) {
        File file = fileOf(key);
        if (value == null) {
            file.delete();
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates the earlier content, so each put replaces the whole
            // value.
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + key, e);
        } finally {
            close(out);
        }
    }

    /**
     * Null when nothing is kept under key.
     */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length. The loop repeats because one read may
            // return fewer bytes, and it stops early at end of stream, so only the bytes read are
            // decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + key, e);
            return null;
        } finally {
            close(in);
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal hash code; for example, key "a" maps to file "97". A null
        // key throws NullPointerException here.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
