/*
 * Builds OkHttp client builders whose timeouts and TLS settings come from per-URL JSON entries in
 * an Android string-array resource. init decodes each entry into an HttpsConfigInfo. For HTTPS
 * entries it loads the server certificate from assets into a key store and, with two-way auth,
 * also loads a client key store, which may come from a password-protected zip. Each entry goes
 * into a static map keyed by its URL. build(url) reads that map to set timeouts, an optional
 * hostname verifier and an SSLSocketFactory picked by the two-way and verify-cert flags. init must
 * have run before build or isHttps, and each init replaces the whole map.
 */
package com.neusoft.si.base.net.https;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.neusoft.ls.base.core.utils.CompressUtil;
import com.neusoft.ls.base.core.utils.FileUtil;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.ls.base.net.https.AutoTrustManager;
import com.neusoft.ls.base.net.https.HttpsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.OkHttpClient;

/**
 * @Description https连接管理.
 */
@NBSInstrumented
public class HttpsConnect2Manager {

    /**
     * Keyed by each entry's URL, so a later entry with the same URL replaces an earlier one. It
     * stays null until init runs.
     */
    private static Map<String, HttpsConfigInfo> httpsConfigInfos;
    // 单例的httpsConnectManager
    private static HttpsConnect2Manager instance;

    /**
     * Only the first call with a null instance uses context and resourceId; later calls return the
     * existing instance even when a different resource id is passed.
     */
    public static HttpsConnect2Manager getInstance(Context context, int resourceId) {
        if (instance == null) {
            init(context, resourceId);
        }
        return instance;
    }

    /**
     * Throws instead of initializing, so one of the two-argument entry points must have run first.
     */
    public static HttpsConnect2Manager getInstance() throws Exception {
        if (instance == null) {
            throw new Exception("没有初始化HttpsConnectManager");
        }
        return instance;
    }

    /**
     * An entry that fails anywhere in the outer try, such as bad JSON, a missing asset or an
     * unknown certificate type, is logged and left out of the map while later entries are still
     * processed. The instance is created even if every entry fails.
     */
    public static void init(Context context, int resourceId) {
        // 构造HttpsConfigManager
        httpsConfigInfos = new HashMap<String, HttpsConfigInfo>();
        // Each array item is one JSON object describing one URL.
        String[] infos = context.getResources().getStringArray(resourceId);
        HttpsConfigInfo httpsConfigInfo;
        for (String info : infos) {
            try {
                httpsConfigInfo = JsonUtil.decode(info,
                        HttpsConfigInfo.class);
                // Non-HTTPS entries skip this block and are stored with no key stores, so only
                // their timeouts are used by build.
                if (httpsConfigInfo.isHttps()) {
                    // 读取Cert
                    CertificateFactory mCertificateFactory = CertificateFactory
                            .getInstance(httpsConfigInfo.getCertType());
                    // 用证书生成一个新的Keystore
                    KeyStore keyStore = KeyStore.getInstance(httpsConfigInfo
                            .getKeystoreType());
                    // Loading with null initializes an empty store; setCertificateEntry on a store
                    // that has not been loaded throws KeyStoreException.
                    keyStore.load(null);
                    InputStream certInputStream = context.getAssets().open(httpsConfigInfo.getCertFile());
                    // The configured URL serves as the alias. isConfiguredPeer later looks the
                    // certificate up by its contents, not by this alias.
                    keyStore.setCertificateEntry(httpsConfigInfo.getUrl(),
                            mCertificateFactory
                                    .generateCertificate(certInputStream)
                    );
                    if (httpsConfigInfo.isTwoWayAuth()) {
                        InputStream clientCertInputStream = null;
                        File clientCertFile = null;
                        KeyStore clientKeyStore = null;
                        // Failures in this block are only printed, not rethrown, so clientKeyStore
                        // can stay null and the entry is still saved with it.
                        try {
                            if (httpsConfigInfo.isClientCertFileZiped()) {
                                // The extracted file is a temporary copy in the app's files
                                // folder, removed in the finally block once its stream is closed.
                                clientCertFile = getUnZipedClientFile(
                                        context,
                                        httpsConfigInfo.getClientCertZipFile(),
                                        httpsConfigInfo.getClientCertZipFilePass()
                                );
                                clientCertInputStream = new FileInputStream(
                                        clientCertFile
                                );
                            } else {
                                clientCertInputStream = context
                                        .getAssets().open(
                                                httpsConfigInfo
                                                        .getClientCertFile()
                                        );
                            }

                            // load client certificate
                            clientKeyStore = KeyStore.getInstance(httpsConfigInfo.getKeystoreType());
                            // The client key password also serves as the store password here;
                            // getClientKeyManagerFactory passes the same value to unlock the keys.
                            clientKeyStore.load(clientCertInputStream,
                                    httpsConfigInfo.getClientKeyPass().toCharArray()
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The extracted file is deleted only on this path, after the stream
                            // was opened and then closed without error.
                            if (clientCertInputStream != null) {
                                try {
                                    clientCertInputStream.close();

                                    if (httpsConfigInfo.isClientCertFileZiped()) {
                                        if (clientCertFile != null) {
                                            clientCertFile.delete();
                                        }
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        httpsConfigInfo.setClientKeyStore(clientKeyStore);
                    }

                    httpsConfigInfo.setKeyStore(keyStore);
                }
                // Two-way entries reach this point even when the client key store failed to load.
                httpsConfigInfos.put(httpsConfigInfo.getUrl(), httpsConfigInfo);
            } catch (Exception e1) {
                LogUtil.e(HttpsConnect2Manager.class, e1.getMessage());
            }
        }
        instance = new HttpsConnect2Manager();
    }

    /**
     * Copies the asset zip to the app's private files folder, unzips it with the password, deletes
     * the copied zip and returns the first extracted file. For example, "client.zip" is copied to
     * "<files dir>/client.zip".
     */
    private static File getUnZipedClientFile(Context context, String zipFileName, String pass) throws IOException, ZipException {
        String unZipedFileName = context.getFilesDir().getAbsolutePath() + "/";
        // 拷贝zip文件
        unZipedFileName += zipFileName;
        // The asset stream is copied to a real path because the unzip helper takes a file path and
        // a password.
        FileUtil.copyFile(context.getAssets().open(zipFileName), unZipedFileName);
        // 解zip文件
        File[] unZipedFiles = CompressUtil.unzip(unZipedFileName, pass);
        // 删除zip文件
        File f = new File(unZipedFileName);
        // Only the copied zip is removed; the extracted files remain until the caller deletes the
        // one it used.
        f.delete();
        // Only the first extracted file is used, so the client key store must be the zip's first
        // entry. An empty result throws ArrayIndexOutOfBoundsException, which the caller in init
        // catches and prints.
        return unZipedFiles[0];
    }

    /**
     * The URL must match a configured key exactly. An unknown URL gives null info and a
     * NullPointerException at the first getter. A builder rather than a client is returned, so
     * callers can add their own settings.
     */
    public OkHttpClient.Builder build(String url) {
        HttpsConfigInfo info = httpsConfigInfos.get(url);
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        // 设置超时
        builder.connectTimeout(info.getConTimeOut(), TimeUnit.SECONDS);
        builder.writeTimeout(info.getTimeOut(), TimeUnit.SECONDS);
        builder.readTimeout(info.getTimeOut(), TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);// 错误重连

        // https证书处理
        if (info.isHttps()) {
            // With host-name checking turned off, the verifier still accepts whatever the default
            // verifier accepts. Otherwise it accepts a host only when the server's leaf
            // certificate is one held in the configured key store. A server reached by IP address
            // whose certificate names a domain therefore passes if it presents the configured
            // certificate.
            if (!info.isVerifyHostName()) {
                // Captured as final locals so the anonymous verifier uses the store and default
                // verifier as they were when build ran.
                final KeyStore configuredKeyStore = info.getKeyStore();
                final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return defaultVerifier.verify(hostname, session)
                                || isConfiguredPeer(configuredKeyStore, session);
                    }
                };
                builder.hostnameVerifier(hostnameVerifier);
            }

            // A null factory, which each helper returns after logging a failure, leaves OkHttp's
            // default TLS socket factory in place.
            SSLSocketFactory sslSocketFactory = null;
            if (info.isTwoWayAuth()) {
                // 双向认证
                if (!info.isVerifyCert()) { // 信任配置的证书
                    sslSocketFactory = initHttpsTrustConfiguredTwoWay(info);
                } else {
                    // 计算信任的证书
                    sslSocketFactory = initHttpsTrustExistTwoWay(info);
                }
            } else {
                // 信任配置的证书
                if (!info.isVerifyCert()) {
                    sslSocketFactory = initHttpsTrustConfigured(info);
                } else {
                    // 计算信任的证书
                    sslSocketFactory = initHttpsTrustExist(info);
                }
            }

            if (sslSocketFactory != null) {
                builder.sslSocketFactory(sslSocketFactory);
            }

        }
        return builder;
    }

    public boolean isHttps(String url) {
        // An unknown URL gives null here as well, so this throws NullPointerException.
        return httpsConfigInfos.get(url).isHttps();
    }

    /**
     * Only the first peer certificate, the leaf, is compared. getCertificateAlias returns non-null
     * when the store holds an entry whose certificate matches it. An unverified peer or an
     * uninitialized store yields false instead of throwing.
     */
    private static boolean isConfiguredPeer(KeyStore keyStore, SSLSession session) {
        try {
            Certificate[] peers = session.getPeerCertificates();
            return keyStore != null && peers != null && peers.length > 0
                    && keyStore.getCertificateAlias(peers[0]) != null;
        } catch (SSLPeerUnverifiedException | KeyStoreException e) {
            return false;
        }
    }

    private static TrustManager[] createConfiguredTrustManagers(HttpsConfigInfo info)
            throws NoSuchAlgorithmException, KeyStoreException {
        // Initializing the default factory with the config's key store anchors trust in the
        // certificates loaded by init rather than in the system store.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(info.getKeyStore());
        return trustManagerFactory.getTrustManagers();
    }


    /**
     * 创建SSLSocketFactory (信任配置的证书)
     */
    private SSLSocketFactory initHttpsTrustConfigured(HttpsConfigInfo info) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            // Key managers are passed as null in the init call below, so this context offers no
            // client certificate.
            TrustManager[] configuredTrustManagers = createConfiguredTrustManagers(info);

            // 根据TLS或者SSL拿到sslcontext实例
            SSLContext sslContext = SSLContext.getInstance(info.getSslType());
            // 用配置证书的信任管理器初始化sslcontext
            sslContext.init(null, configuredTrustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        } catch (KeyManagementException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        } catch (KeyStoreException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        }
        // Null when any step throws, since each catch only logs.
        return sslSocketFactory;
    }

    /**
     * 创建SSLSocketFactory (信任自有)
     */
    private SSLSocketFactory initHttpsTrustExist(HttpsConfigInfo info) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance(info.getSslType());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(info.getKeyStore());
            // HttpsUtil.chooseTrustManager selects one X509TrustManager from the factory's array,
            // since the AutoTrustManager constructor takes a single manager.
            X509TrustManager trustManager = HttpsUtil.chooseTrustManager(trustManagerFactory.getTrustManagers());
            sslContext.init(null, new TrustManager[]{new AutoTrustManager(trustManager)}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        }
        return sslSocketFactory;
    }

    /**
     * 创建SSLSocketFactory (信任自有, 双向认证)
     */
    private SSLSocketFactory initHttpsTrustExistTwoWay(HttpsConfigInfo info) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance(info.getSslType());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(info.getKeyStore());
            X509TrustManager trustManager = HttpsUtil.chooseTrustManager(trustManagerFactory.getTrustManagers());

            // A client key store left null by init reaches this call unchanged.
            KeyManagerFactory clientKeyManagerFactory = getClientKeyManagerFactory(info);

            sslContext.init(clientKeyManagerFactory.getKeyManagers(),
                    new TrustManager[]{new AutoTrustManager(trustManager)},
                    new SecureRandom()
            );
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (KeyStoreException | NoSuchAlgorithmException | KeyManagementException | UnrecoverableKeyException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        }
        return sslSocketFactory;
    }

    /**
     * Each call makes a factory from the given config's client key store and password. A failure,
     * e.g. a wrong password, is thrown to the caller, which logs it and makes no socket factory.
     */
    protected static KeyManagerFactory getClientKeyManagerFactory(HttpsConfigInfo httpsConfigInfo)
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        KeyManagerFactory clientKeyManagerFactory = KeyManagerFactory
                .getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // This password must be the one init used to load the client key store, or init fails with
        // UnrecoverableKeyException.
        clientKeyManagerFactory.init(httpsConfigInfo
                .getClientKeyStore(), httpsConfigInfo
                .getClientKeyPass().toCharArray());

        return clientKeyManagerFactory;
    }

    /**
     * Two-way counterpart of initHttpsTrustConfigured. It trusts through the configured store only
     * and presents the client key from getClientKeyManagerFactory.
     */
    private SSLSocketFactory initHttpsTrustConfiguredTwoWay(HttpsConfigInfo info) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            TrustManager[] httpsTrustManagers = createConfiguredTrustManagers(info);

            SSLContext sslContext = SSLContext.getInstance(info.getSslType());
            KeyManagerFactory clientKeyManagerFactory = getClientKeyManagerFactory(info);
            sslContext.init(clientKeyManagerFactory.getKeyManagers(),
                    httpsTrustManagers,
                    new SecureRandom()
            );
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        } catch (KeyManagementException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        } catch (KeyStoreException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        } catch (UnrecoverableKeyException e) {
            LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
        }
        // Null when any of the four caught exceptions occurs; build then keeps OkHttp's default
        // socket factory.
        return sslSocketFactory;
    }
}
