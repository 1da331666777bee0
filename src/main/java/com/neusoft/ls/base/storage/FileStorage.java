/*
 * Keeps two kinds of app-private data behind a lazily created singleton. Named files in the app's
 * files directory hold AES-encrypted strings, and isFileExists and deleteFile work on those same
 * names. A single file named cache in the private persist directory holds a Java-serialized Map.
 * Failures are printed or logged rather than thrown, and the read methods then return null.
 */
package com.neusoft.ls.base.storage;

import android.content.Context;

import com.neusoft.ls.base.core.utils.AesUtil;
import com.neusoft.ls.base.core.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

public final class FileStorage {

    private static final String CACHE_FILE_PATH = "cache";
    private static final String TAG = "FileStorage";
    /**
     * volatile makes double-checked locking work: another thread cannot see the reference before
     * the constructor has finished.
     */
    private static volatile FileStorage storage;
    private final AesUtil aesUtil = AesUtil.getAesUtil();
    private static final String PERSIST = "persist";

    private FileStorage() {
    }

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * racing threads from each creating one.
     */
    public static FileStorage getStorage() {
        if (storage == null) {
            synchronized (FileStorage.class) {
                if (storage == null) {
                    storage = new FileStorage();
                }
            }
        }
        return storage;
    }

    public void encodeFile(Context context, String fileName, String data) {
        BufferedOutputStream bos = null;
        try {
            // MODE_PRIVATE truncates any existing file when it is opened, before encryption runs,
            // so a null encryption result leaves an empty file.
            bos = new BufferedOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            String result = aesUtil.enCrypt(data);
            if (result != null) {
                // getBytes uses the platform default charset, the same one decodeFile's toString
                // uses, so a round trip on one device matches.
                bos.write(result.getBytes());
                bos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(bos);
        }
    }

    public String decodeFile(Context context, String fileName) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String data = null;
        try {
            // The whole file is gathered in 4096-byte chunks until read returns -1, and only then
            // is the complete text decrypted.
            byte[] buffer = new byte[4096];
            bis = new BufferedInputStream(context.openFileInput(fileName));
            byteArrayOutputStream = new ByteArrayOutputStream();
            int len;
            while ((len = bis.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
                byteArrayOutputStream.flush();
            }
           data = aesUtil.deCrypt(byteArrayOutputStream.toString());
        } catch (Exception e) {
            // A missing file or failed decryption is only logged, and data stays null.
            LogUtil.d(TAG, e.toString());
        } finally {
            if (byteArrayOutputStream != null) {
                closeStream(byteArrayOutputStream);
            }
            if (bis != null) {
                closeStream(bis);
            }
        }
        return data;
    }

    public void deleteFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }

    private void closeStream(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // The class map is kept in app-private storage, out of other apps' reach.
    public void createPersistFile(Context context, Map<String, Class<? extends Serializable>> map) {
        // getDir creates the persist directory when needed, and the map always goes to the same
        // cache file within it.
        File file = new File(context.getDir(PERSIST, Context.MODE_PRIVATE) + File.separator + CACHE_FILE_PATH);
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
            // The whole map is written in one object, replacing whatever the file held before.
            objectOutputStream.writeObject(map);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(objectOutputStream);
        }
    }

    public Map recoverPersistFile(Context context) {
        File file = new File(context.getDir(PERSIST, Context.MODE_PRIVATE) + File.separator + CACHE_FILE_PATH);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            // The result is a raw Map, so callers must cast its entries themselves; a missing file
            // or an unknown class is logged and gives null.
            return (Map) objectInputStream.readObject();
        } catch (Exception e) {
            LogUtil.d(TAG, e.toString());
        } finally {
            closeStream(objectInputStream);
        }
        return null;
    }

    public boolean isFileExists(Context context, String fileName) {
        // Only names directly in the files directory are checked, and case is ignored, so
        // "Data.txt" matches "data.txt".
        for (String file : context.fileList()) {
            if (fileName.equalsIgnoreCase(file)) {
                return true;
            }
        }
        return false;
    }
}
