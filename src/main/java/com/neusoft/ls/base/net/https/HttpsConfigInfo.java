/*
 * Holds the settings for one HTTP or HTTPS connection in a mutable bean with a getter and a setter
 * for each field. The settings are the url, two timeouts, switches for HTTPS and for hostname and
 * certificate checks, the server certificate and KeyStore names and types, the TLS protocol name,
 * and the client certificate settings for two-way authentication. Defaults come from field
 * initialisers, so a new instance means plain HTTP with all checks and two-way authentication off.
 * The two KeyStore fields carry @JsonIgnore, so Jackson skips them when mapping to or from JSON.
 */
package com.neusoft.ls.base.net.https;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.security.KeyStore;

/**
 * <p>
 * https配置
 * </p>
 *
 */
public class HttpsConfigInfo implements Serializable {

    private String url;                                 //http/https协议的url

    public String getUrl() {
        return url;//返回网络请求的地址
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Default 15, kept separate from conTimeOut, whose default is 10.
     */
    private int timeOut = 15;                           //超时时间

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    private boolean https = false;                      //是否https访问

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    private boolean verifyHostName = false;             //是否验证域名

    public boolean isVerifyHostName() {
        return verifyHostName;
    }

    public void setVerifyHostName(boolean verifyHostName) {
        this.verifyHostName = verifyHostName;
    }

    private boolean verifyCert = false;                 //是否验证证书

    public boolean isVerifyCert() {
        return verifyCert;
    }

    public void setVerifyCert(boolean verifyCert) {
        this.verifyCert = verifyCert;
    }

    private String certFile = "server.crt";             //证书名

    public String getCertFile() {
        return certFile;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    /**
     * "X509" here and "PKCS12" below are standard Java names for a certificate type and a KeyStore
     * type.
     */
    private String certType = "X509";                   //证书类型

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    private String keystoreType = "PKCS12";             //KeyStore类型

    public String getKeystoreType() {
        return keystoreType;
    }

    public void setKeystoreType(String keystoreType) {
        this.keystoreType = keystoreType;
    }

    /**
     * "TLSv1.2" is a standard SSLContext protocol name, so choosing another version means a
     * different name string here.
     */
    private String sslType = "TLSv1.2";                 //SSLContext类型:唯一标记TLS版本[TLSv1.2]

    public String getSslType() {
        return sslType;
    }

    public void setSslType(String sslType) {
        this.sslType = sslType;
    }

    @JsonIgnore
    private KeyStore keyStore;                          //证书密匙库

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    private int conTimeOut = 10;                        //连接超时时间

    public int getConTimeOut() {
        return conTimeOut;
    }

    public void setConTimeOut(int conTimeOut) {
        this.conTimeOut = conTimeOut;
    }

    //双向认证start
    private boolean twoWayAuth = false;   //双向认证

    public boolean isTwoWayAuth() {
        return twoWayAuth;
    }

    public void setTwoWayAuth(boolean twoWayAuth) {
        this.twoWayAuth = twoWayAuth;
    }

    /**
     * Like keyStore, this field is skipped by Jackson and is null on a new instance until
     * setClientKeyStore is called.
     */
    @JsonIgnore
    private KeyStore clientKeyStore;    //客户端keyStore

    public KeyStore getClientKeyStore() {
        return clientKeyStore;
    }

    public void setClientKeyStore(KeyStore clientKeyStore) {
        this.clientKeyStore = clientKeyStore;
    }


    /**
     * The file names and passwords in this group are only initial values; each can be replaced
     * through its setter.
     */
    private String clientCertFile = "client-ihrss-manager.p12";      //p12,pfx公钥文件

    public String getClientCertFile() {
        return clientCertFile;
    }

    public void setClientCertFile(String clientCertFile) {
        this.clientCertFile = clientCertFile;
    }

    private String clientKeyPass = "CLIENT_KEY_PASS_PLACEHOLDER";       //p12,pfx公钥获取对应私钥的密码

    public String getClientKeyPass() {
        return clientKeyPass;
    }

    public void setClientKeyPass(String clientKeyPass) {
        this.clientKeyPass = clientKeyPass;
    }

    /**
     * False by default, like every boolean in this class.
     */
    private boolean clientCertFileZiped = false;       //是否为压缩包格式保存的

    public boolean isClientCertFileZiped() {
        return clientCertFileZiped;
    }

    public void setClientCertFileZiped(boolean clientCertFileZiped) {
        this.clientCertFileZiped = clientCertFileZiped;
    }


    private String clientCertZipFile = "client-ihrss-manager.zip";       //客户端压缩文件名

    public String getClientCertZipFile() {
        return clientCertZipFile;
    }

    public void setClientCertZipFile(String clientCertZipFile) {
        this.clientCertZipFile = clientCertZipFile;
    }

    private String clientCertZipFilePass = "CLIENT_ZIP_PASS_PLACEHOLDER";       //客户端压缩文件密码

    public String getClientCertZipFilePass() {
        return clientCertZipFilePass;
    }

    public void setClientCertZipFilePass(String clientCertZipFilePass) {
        this.clientCertZipFilePass = clientCertZipFilePass;
    }
    //双向认证end
}
