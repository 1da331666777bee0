/*
 * Builds per-URL OkHttp client builders from HTTPS settings read out of a string-array resource.
 * init decodes each JSON entry and loads the server certificate from assets into a fresh key
 * store. For two-way entries it also loads a client key store, read from assets directly or
 * unzipped from a password-protected archive, and then stores the entry in a static map keyed by
 * its URL. build looks that entry up and sets timeouts, an optional hostname-verifier fallback and
 * an SSL socket factory chosen from four variants by the two-way and verify-certificate flags.
 * init must have run, through getInstance(Context, int) or directly, before build, isHttps or
 * getInstance().
 */
package com.neusoft.ls.base.net.https;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.neusoft.ls.base.core.utils.CompressUtil;
import com.neusoft.ls.base.core.utils.FileUtil;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;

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
import java.security.cert.X509Certificate;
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
 * 描述说明:设置HTTPS连接的管理器
 */
@NBSInstrumented
public class HttpsConnect2Manager {
	/**
	 * Set only at the end of init, after every entry has been processed; getInstance() treats null
	 * as not initialized.
	 */
	private static HttpsConnect2Manager instance;
	/**
	 * Shared by all static and instance methods and keyed by each entry's getUrl() value, so build
	 * and isHttps need that exact string; a later entry with the same URL replaces an earlier one.
	 */
	private static Map<String, HttpsConfigInfo> httpsConfigInfos;// 用HashMap存储对象

	/**
	 * Runs init only when no instance exists yet; on later calls the context and resource id are
	 * ignored, so a different config array has no effect unless init is called directly.
	 */
	public static HttpsConnect2Manager getInstance(Context mCtx, int configArrId) {
		if (instance == null) {
			init(mCtx, configArrId);
		}
		return instance;
	}
	/**
	 * Never initializes, so it throws until some init call has finished.
	 */
	public static HttpsConnect2Manager getInstance() throws Exception {

		if(instance==null)
		{
			throw new Exception("没有初始化HttpsConnectManager");
		}

		return instance;
	}

	/**
	 * 初始化
	 *
	 * @param context
	 *            上下文环境
	 */
	public static void init(Context context, int configArrId) {
		// A new map on each call, so calling init again drops the entries from earlier calls.
		httpsConfigInfos = new HashMap<String, HttpsConfigInfo>();
		String[] configInfos = context.getResources().getStringArray(configArrId);
		for(String configInfo:configInfos) {
			// Each entry has its own try: a bad JSON string, missing asset or bad certificate is
			// logged and that entry is skipped, because put comes last, while the remaining
			// entries still load.
			try {
				HttpsConfigInfo httpsConfigInfo = JsonUtil.decode(configInfo, HttpsConfigInfo.class);
				if (httpsConfigInfo.isHttps()) {
					CertificateFactory cf = null;
					KeyStore keyStore = null;
					KeyStore clientKeyStore = null;
					InputStream caIn = null;
					InputStream clientCaIn = null;
					File clientCerFile = null;
					cf = CertificateFactory.getInstance(httpsConfigInfo.getCertType());
					keyStore = KeyStore.getInstance(httpsConfigInfo.getKeystoreType());
					// Loading with null creates an empty key store that then holds just the one
					// server certificate, under the entry's URL as alias.
					keyStore.load(null);
					caIn = context.getAssets().open(httpsConfigInfo.getCertFile());
					keyStore.setCertificateEntry(httpsConfigInfo.getUrl(), cf.generateCertificate(caIn));
					if(httpsConfigInfo.isTwoWayAuth()){//双向验证
						// Client key store errors are only printed here, so the entry is still
						// stored, with a client key store that may be null or not loaded.
						try{
							if(httpsConfigInfo.isClientCertFileZiped()){//证书文件是压缩文件
								clientCerFile = getUnZipedClientFile(context,httpsConfigInfo.getClientCertZipFile(),httpsConfigInfo.getClientCertZipFilePass());
								clientCaIn = new FileInputStream(clientCerFile);
							}else{
								clientCaIn = context.getAssets().open(httpsConfigInfo.getClientCertFile());
							}
							clientKeyStore = KeyStore.getInstance(httpsConfigInfo.getKeystoreType());
							clientKeyStore.load(clientCaIn, httpsConfigInfo.getClientKeyPass().toCharArray());//客户端密钥库的密码
						}catch(Exception e){
							e.printStackTrace();
						}finally{
							// The extracted file is deleted right after its stream is closed, so
							// the client key material stays on disk only while it is read; a file
							// opened from assets is never deleted.
							if(clientCaIn!=null){
								try {
									clientCaIn.close();
									if(httpsConfigInfo.isClientCertFileZiped()&&clientCerFile!=null){
										clientCerFile.delete();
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
				httpsConfigInfos.put(httpsConfigInfo.getUrl(), httpsConfigInfo);
			}
			catch (Exception ex){
				LogUtil.e(HttpsConnect2Manager.class, ex.getMessage());
			}
		}

		instance = new HttpsConnect2Manager();

	}
	/**
	 * 解压并获取客户端认证文件
	 */
	private static File getUnZipedClientFile(Context context,String zipFileName, String pwd)
			throws IOException, ZipException {
		String cacheDir = context.getCacheDir().getAbsolutePath()+"/";
		// The zip is copied from assets to the app's private cache folder, unzipped there, and the
		// copy is deleted after unzipping, as are the extracted files other than the first.
		File zipFile = new File(cacheDir + zipFileName);
		// 先把assets中的压缩文件复制到应用私有目录再解压
		FileUtil.copyFile(context.getAssets().open(zipFileName),cacheDir+zipFileName);
		// Only the first extracted file is kept and returned: with three files, indexes 1 and 2
		// are deleted and files[0] is the one the caller opens as the client key store and deletes
		// afterwards.
		File[] files = CompressUtil.unzip(cacheDir+zipFileName, pwd);
		zipFile.delete();
		for (int i = 1; i < files.length; i++) {
			files[i].delete();
		}
		return files[0];
	}
	/**
	 * url must be a key stored by init; for any other value the lookup gives null and the first
	 * getter call throws NullPointerException. Connect and read/write timeouts come from separate
	 * config fields, both in seconds.
	 */
	public OkHttpClient.Builder build(String url){
		HttpsConfigInfo httpsConfigInfo = httpsConfigInfos.get(url);
		SSLSocketFactory sslFactory = null;
		OkHttpClient.Builder okHttpClient = NBSOkHttp3Instrumentation.builderInit();
		okHttpClient.connectTimeout(httpsConfigInfo.getConTimeOut(), TimeUnit.SECONDS);
		okHttpClient.writeTimeout(httpsConfigInfo.getTimeOut(), TimeUnit.SECONDS);
		okHttpClient.readTimeout(httpsConfigInfo.getTimeOut(), TimeUnit.SECONDS);
		okHttpClient.retryOnConnectionFailure(true);
		// Plain HTTP entries get only timeouts and retry; no verifier or socket factory is set.
		if (httpsConfigInfo.isHttps()) {
			if(!httpsConfigInfo.isVerifyHostName()){
				// 主机名不匹配时, 接受已配置的服务器证书
				final KeyStore configuredKeyStore = httpsConfigInfo.getKeyStore();
				okHttpClient.hostnameVerifier( new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						// The platform verifier runs first; only when it rejects the host does the
						// check fall through to whether the server's leaf certificate is the one
						// loaded in init.
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
								|| isConfiguredCertificate(configuredKeyStore, session);
					}
				});
			}
			// Two flags pick one of four factories: two-way adds client keys from the client key
			// store, and verifyCert switches from configured-or-system trust to trust built from
			// the configured key store alone.
			if(httpsConfigInfo.isTwoWayAuth()){//双向认证
				if(!httpsConfigInfo.isVerifyCert()){
					sslFactory = initHttpsTrustAllTwoWay(httpsConfigInfo);
				}else{
					sslFactory = initHttpsTrustExistTwoWay(httpsConfigInfo);
				}
			}else{
				if(!httpsConfigInfo.isVerifyCert()){
					sslFactory = initHttpsTrustAll(httpsConfigInfo);
				}else{
					sslFactory = initHttpsTrustExist(httpsConfigInfo);
				}
			}
			// Each factory method returns null after logging a failure; the builder then keeps
			// OkHttp's default TLS setup instead of failing here.
			if(sslFactory!=null){
				okHttpClient.sslSocketFactory(sslFactory);
			}
		}
		return okHttpClient;
	}

	/**
	 * Same precondition as build: an unknown url gives a null entry and throws.
	 */
	public boolean isHttps(String url) {
		HttpsConfigInfo httpsConfigInfo = httpsConfigInfos.get(url);
		return httpsConfigInfo.isHttps();
	}

	/**
	 * Matches the first peer certificate, the server's own, against the configured key store;
	 * getCertificateAlias returns non-null only when an equal certificate is stored. A null store,
	 * an empty chain or an unverified peer all give false.
	 */
	private static boolean isConfiguredCertificate(KeyStore keyStore, SSLSession session) {
		try {
			Certificate[] peer = session.getPeerCertificates();
			return keyStore != null && peer.length > 0 && keyStore.getCertificateAlias(peer[0]) != null;
		} catch (SSLPeerUnverifiedException e) {
			return false;
		} catch (KeyStoreException e) {
			return false;
		}
	}

	private static X509TrustManager x509TrustManager(KeyStore keyStore)
			throws NoSuchAlgorithmException, KeyStoreException {
		// init with a key store trusts just its certificates, while init with null uses the
		// platform's default trust store, which configuredOrSystemTrustManagers relies on for its
		// system manager.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keyStore);
		// The first X509 manager is used; a factory offering none ends in KeyStoreException, which
		// callers log.
		for (TrustManager tm : factory.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		throw new KeyStoreException("No X509TrustManager");
	}

	/**
	 * 信任已配置的证书, 其次信任系统证书
	 */
	private static TrustManager[] configuredOrSystemTrustManagers(HttpsConfigInfo httpsConfigInfo)
			throws NoSuchAlgorithmException, KeyStoreException {
		final X509TrustManager configured = x509TrustManager(httpsConfigInfo.getKeyStore());
		final X509TrustManager system = x509TrustManager(null);
		return new TrustManager[]{
				new X509TrustManager() {
					@Override
					public void checkClientTrusted(
							X509Certificate[] chain, String authType)
							throws CertificateException {
						// Each check tries the configured store first and the system one only on
						// rejection, so a chain passes if either accepts it; if both reject, the
						// system manager's exception reaches the handshake.
						try {
							configured.checkClientTrusted(chain, authType);
						} catch (CertificateException e) {
							system.checkClientTrusted(chain, authType);
						}
					}

					@Override
					public void checkServerTrusted(
							X509Certificate[] chain, String authType)
							throws CertificateException {
						try {
							configured.checkServerTrusted(chain, authType);
						} catch (CertificateException e) {
							system.checkServerTrusted(chain, authType);
						}
					}

					@Override
					public X509Certificate[] getAcceptedIssuers() {
						// Configured issuers come first, then system ones: with 1 configured and
						// 150 system certificates the array has 151 entries, the configured one at
						// index 0.
						X509Certificate[] a = configured.getAcceptedIssuers();
						X509Certificate[] b = system.getAcceptedIssuers();
						X509Certificate[] all = new X509Certificate[a.length + b.length];
						System.arraycopy(a, 0, all, 0, a.length);
						System.arraycopy(b, 0, all, a.length, b.length);
						return all;
					}
				}
		};
	}

	/**
	 * 描述说明: 信任已配置证书及系统证书
	 */
	private SSLSocketFactory initHttpsTrustAll(HttpsConfigInfo httpsConfigInfo) {
		SSLContext mSSLContext = null;
		try {
			TrustManager[] mTrustManagers = configuredOrSystemTrustManagers(httpsConfigInfo);
			mSSLContext = SSLContext.getInstance(httpsConfigInfo.getSslType());
			// Null key managers mean no client certificate is offered; this is the one-way
			// variant.
			mSSLContext.init(null,
					mTrustManagers,
					new SecureRandom());
			return mSSLContext.getSocketFactory();
		} catch (KeyStoreException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (KeyManagementException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());

		}
		return null;
	}


	/**
	 * 描述说明:信任已存在证书的
	 */
	private SSLSocketFactory initHttpsTrustExist(HttpsConfigInfo httpsConfigInfo) {
		SSLContext sslContext;
		try {
			sslContext = SSLContext.getInstance(httpsConfigInfo.getSslType());
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// No system trust manager is added here: trust is built from the configured key store
			// only, passed through HttpsUtil.chooseTrustManager and wrapped in AutoTrustManager.
			trustManagerFactory.init(httpsConfigInfo.getKeyStore());
			TrustManager autoTrustManager = new AutoTrustManager(HttpsUtil.chooseTrustManager(trustManagerFactory
					.getTrustManagers()));
			sslContext.init(null, new TrustManager[]{autoTrustManager}, new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (KeyStoreException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (KeyManagementException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		}
		return null;
	}
	/**
	 * 描述说明:信任已存在证书的
	 */
	private SSLSocketFactory initHttpsTrustExistTwoWay(HttpsConfigInfo httpsConfigInfo) {
		SSLContext sslContext;
		try {
			sslContext = SSLContext.getInstance(httpsConfigInfo.getSslType());
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Same trust setup as initHttpsTrustExist; only the key managers differ.
			trustManagerFactory.init(httpsConfigInfo.getKeyStore());
			TrustManager autoTrustManager = new AutoTrustManager(HttpsUtil.chooseTrustManager(trustManagerFactory
					.getTrustManagers()));
			// The key managers come from this config's own factory (below).
			sslContext.init(getClientKeyManagerFactory(httpsConfigInfo).getKeyManagers(),new TrustManager[]{autoTrustManager}, new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (KeyStoreException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (KeyManagementException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		}
		return null;
	}

	/**
	 * 获取客户端密钥管理工厂，每个配置用自己的客户端密钥库创建
	 */
	protected static KeyManagerFactory getClientKeyManagerFactory(HttpsConfigInfo httpsConfigInfo)
			throws KeyStoreException, NoSuchAlgorithmException {
		// Made from each two-way config's own client key store and password. A failure reaches the
		// caller, which logs it and builds no SSL factory.
		KeyManagerFactory clientKeyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		try {
			// UnrecoverableKeyException, raised when the password cannot recover a key, is
			// rewrapped as KeyStoreException so it lands in the catch blocks the callers already
			// have.
			clientKeyManagerFactory.init(httpsConfigInfo.getClientKeyStore(), httpsConfigInfo.getClientKeyPass().toCharArray());
		} catch (UnrecoverableKeyException e) {
			throw new KeyStoreException(e);
		}
		return clientKeyManagerFactory;
	}

	/**
	 * 描述说明: 信任已配置证书及系统证书
	 */
	private SSLSocketFactory initHttpsTrustAllTwoWay(HttpsConfigInfo httpsConfigInfo) {
		SSLContext mSSLContext = null;
		try {
			TrustManager[] mTrustManagers = configuredOrSystemTrustManagers(httpsConfigInfo);
			mSSLContext = SSLContext.getInstance(httpsConfigInfo.getSslType());
			// Combines client keys from this config with configured-or-system trust; any failure
			// is logged and null is returned, leaving build on default TLS.
			mSSLContext.init(getClientKeyManagerFactory(httpsConfigInfo).getKeyManagers(),
					mTrustManagers,
					new SecureRandom());
			return mSSLContext.getSocketFactory();
		} catch (KeyStoreException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (NoSuchAlgorithmException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());
		} catch (KeyManagementException e) {
			LogUtil.e(HttpsConnect2Manager.class.getSimpleName(), e.getMessage());

		}
		return null;
	}

}
