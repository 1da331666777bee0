/*
 * Loads a PKCS12 client key store and one server certificate from the app's assets, and builds
 * from them the key manager, trust manager, keys and TLSv1.2 SSLContext for mutual TLS. Each piece
 * is cached in a static field on first request and derived from the one before it: the client
 * store feeds the key manager factory and private key, the server store feeds the trust manager
 * factory, trust manager and public key, and getDefault combines both. Failures are only printed,
 * so any getter can return null, and a later call tries again only while its cache field is still
 * null.
 */
package com.neusoft.si.j2jlib.webview;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 客户端证书，用于和web端认证
 * 通过读取assets中的客户端.p12证书和服务端.crt证书来完成
 */

public class HttpsInitializer {


    /**
     * Opened through AssetManager, so these files must sit in the assets folder under exactly
     * these names.
     */
    private static final String CLIENT_KEY_ASSETS = "client-ihrss-manager.p12";
    private static final String SERVER_KEY_ASSETS = "server-ihrss-manager.crt";

    /**
     * Used both to open the PKCS12 store and, in getClientKeyManagerFactory, to recover its keys.
     */
    private static final String CLIENT_KEY_PASS = "CLIENT_KEY_PASSWORD"; // P12格式证书的密码
    private static final String SERVER_KEY_PASS = ""; // 服务端证书密码

    private static final String ALGORITHM = "X509"; // 证书类型

    /**
     * These caches are never reset, so once a field is non-null it is reused for the life of the
     * process.
     */
    private static KeyStore clientKeyStore;
    private static KeyStore serverKeyStore;
    /**
     * The first alias the client store enumerates; getPrivateKey reads its key and
     * J2JBridgeWebView reads its certificate chain.
     */
    private static String clientKeyAlias;
    /**
     * The server certificate's subject DN string, used as the name of its entry in serverKeyStore.
     */
    private static String serverKeyAlias;
    private static KeyManagerFactory clientKeyManagerFactory;
    private static TrustManagerFactory serverTrustManagerFactory;
    private static X509TrustManager serverTrustManager;

    private static PrivateKey privateKey;
    private static PublicKey publicKey;

    private static SSLContext sslContext;

    /**
     * 获取客户端证书
     */
    public static KeyStore getClientKeyStore(Context context) {
        if (clientKeyStore == null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(CLIENT_KEY_ASSETS);
                clientKeyStore = KeyStore.getInstance("PKCS12");
                clientKeyStore.load(is, CLIENT_KEY_PASS.toCharArray());
                Enumeration<String> enumeration = clientKeyStore.aliases();
                // Only the first alias is used, so any other entries are ignored; an empty store
                // makes nextElement throw, and the generic catch below prints it.
                clientKeyAlias = enumeration.nextElement();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return clientKeyStore;
    }

    public static String getClientKeyAlias(Context context) {
        // Tests the store rather than the alias, because loading the store is what fills
        // clientKeyAlias.
        if (clientKeyStore == null) {
            getClientKeyStore(context);
        }
        return clientKeyAlias;
    }

    /**
     * 获取服务端证书
     */
    protected static KeyStore getServerKeyStore(Context context) {
        if (serverKeyStore == null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(SERVER_KEY_ASSETS);
                serverKeyStore = KeyStore.getInstance("PKCS12");

                // load(null) creates an empty in-memory store with no file or password behind it,
                // which receives the single certificate below.
                serverKeyStore.load(null);
                // Parses through the Bouncy Castle provider named BC; if that provider is missing,
                // getInstance throws and the store stays empty with a null alias.
                CertificateFactory cff = CertificateFactory.getInstance("X509", "BC");//X509为证书类型
                X509Certificate cert = ((X509Certificate) cff.generateCertificate(is));

                serverKeyAlias = cert.getSubjectDN().getName();
                serverKeyStore.setCertificateEntry(serverKeyAlias, cert);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return serverKeyStore;
    }

    public static String getServerKeyAlias(Context context) {
        // As with the client alias, the alias is filled only as a side effect of loading the
        // store.
        if (serverKeyStore == null) {
            getServerKeyStore(context);
        }
        return serverKeyAlias;
    }

    /**
     * 获取秘钥管理器
     */
    protected static KeyManagerFactory getClientKeyManagerFactory(Context context) {
        if (clientKeyManagerFactory == null) {

            try {
                Log.i("cert","keymanager "+KeyManagerFactory.getDefaultAlgorithm().toString());
                clientKeyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // Uses the platform's default algorithm; init recovers the client private key with
                // the same password that opened the store.
                clientKeyManagerFactory.init(getClientKeyStore(context), CLIENT_KEY_PASS.toCharArray());
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            }
        }
        return clientKeyManagerFactory;
    }

    /**
     * 获取信任机制的设置
     */
    protected static TrustManagerFactory getServerTrustManagerFactory(Context context) {
        if (serverTrustManagerFactory == null) {

            try {
                Log.i("cert","keymanager "+TrustManagerFactory.getDefaultAlgorithm().toString());
                serverTrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The only trust anchor is the bundled server certificate, so the platform's CA
                // list plays no part in what this factory trusts.
                serverTrustManagerFactory.init(getServerKeyStore(context));
                // Only the first trust manager is kept, cast to X509TrustManager, and shared by
                // getServerTrustManager and J2JBridgeWebView.
                serverTrustManager = (X509TrustManager) serverTrustManagerFactory.getTrustManagers()[0];
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        }
        return serverTrustManagerFactory;
    }

    /**
     * 获取信任机构设置
     */
    protected static X509TrustManager getServerTrustManager(Context context) {
        // Tests the factory, because building the factory is what sets serverTrustManager.
        if (serverTrustManagerFactory == null) {
            getServerTrustManagerFactory(context);
        }
        return serverTrustManager;
    }

    public synchronized static PrivateKey getPrivateKey(Context context) {
        if (privateKey == null) {
            try {
                // getClientKeyStore runs before the alias argument is evaluated, so clientKeyAlias
                // is already loaded when getKey reads it.
                privateKey = (PrivateKey) getClientKeyStore(context).getKey(clientKeyAlias, "PRIVATE_KEY_PASSWORD".toCharArray());
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            }
        }

        return privateKey;
    }

    public synchronized static PublicKey getPublicKey(Context context) {
        if (publicKey == null) {
            try {
                // Likewise getServerKeyStore runs first, so serverKeyAlias names the entry it just
                // added and getPublicKey returns that certificate's key.
                publicKey = getServerKeyStore(context).getCertificate(serverKeyAlias).getPublicKey();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }

        return publicKey;
    }

    public static SSLContext getDefault(Context context) {
        if (sslContext == null) {
            try {
                // The protocol is named explicitly rather than taken from the platform's default
                // context.
                sslContext = SSLContext.getInstance("TLSv1.2");
                // The trust side is built before the key side; both come from their own caches, so
                // later calls reuse the same material.
                X509TrustManager trustManager = getServerTrustManager(context);
                KeyManagerFactory keyManagerFactory = getClientKeyManagerFactory(context);
                // One trust manager, the bundled-certificate one, is passed; a null SecureRandom
                // lets the provider choose its default.
                sslContext.init(keyManagerFactory.getKeyManagers(), new TrustManager[]{trustManager}, null);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return sslContext;
    }

}
