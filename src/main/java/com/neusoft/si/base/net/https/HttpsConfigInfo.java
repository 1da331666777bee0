/*
 * Holds the settings for one endpoint: its address, two timeouts, HTTPS and verification flags,
 * server certificate and keystore types, and the TLS protocol name. It also holds optional two-way
 * authentication settings, with a client certificate that may come as a zip file. It is a plain
 * bean whose defaults sit in field initializers. Every setter stores its argument unchanged, with
 * no validation. Jackson builds it through the implicit no-arg constructor and calls setters only
 * for properties present in the JSON, so any field missing from the input keeps its default.
 */
package com.neusoft.si.base.net.https;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.security.KeyStore;

/**
 * HTTPS 配置信息类
 */
public class HttpsConfigInfo implements Serializable {

    /**
     * 地址
     */
    private String url;
    /**
     * 超时时间，默认15
     */
    private int timeOut = 15;
    /**
     * 是否启用HTTPS，默认不启用
     */
    private boolean https = false;
    /**
     * 是否验证主机名，默认不验证
     */
    private boolean verifyHostName = false;
    /**
     * 是否验证证书，默认不验证
     */
    private boolean verifyCert = false;
    /**
     * 证书文件
     */
    private String certFile = "server.crt";
    /**
     * 证书类型，默认X.509
     */
    private String certType = "X509";
    /**
     * KeyStore类型，默认PKCS12
     */
    private String keystoreType = "PKCS12";
    /**
     * SSL的类型，默认TLSv1.2
     */
    private String sslType = "TLSv1.2";
    @JsonIgnore
    private KeyStore keyStore;

    /**
     * 连接超时时间
     */
    private int conTimeOut = 10;

    /**************************双向认证配置***************************/
    /**
     * 是否双向认证
     */
    private boolean twoWayAuth = false;

    /**
     * 客户端证书
     */
    @JsonIgnore
    private KeyStore clientKeyStore;
    /**
     * 客户端证书
     */
    private String clientCertFile = "client-ihrss-manager.p12";
    /**
     * 客户端密钥证书密码
     */
    private String clientKeyPass = "CLIENT_KEY_PASS_PLACEHOLDER";

    /**
     * 客户端证书是否为压缩包
     */
    private boolean clientCertFileZiped = false;

    /**
     * 证书zip文件
     */
    private String clientCertZipFile = "client-ihrss-manager.zip";

    /**
     * 证书zip文件密码
     */
    private String clientCertZipFilePass = "CLIENT_ZIP_PASS_PLACEHOLDER";

    /**
     * The accessor names follow bean conventions, which is how Jackson matches JSON properties
     * such as url and timeOut to the fields.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * Zero or negative values are stored as given, because no range is enforced here.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Boolean flags use is-prefixed getters, so Jackson names this property https. The same
     * applies to verifyHostName, verifyCert, twoWayAuth and clientCertFileZiped.
     */
    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isVerifyHostName() {
        return verifyHostName;
    }

    public void setVerifyHostName(boolean verifyHostName) {
        this.verifyHostName = verifyHostName;
    }

    public boolean isVerifyCert() {
        return verifyCert;
    }

    public void setVerifyCert(boolean verifyCert) {
        this.verifyCert = verifyCert;
    }

    public String getCertFile() {
        return certFile;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getKeystoreType() {
        return keystoreType;
    }

    public void setKeystoreType(String keystoreType) {
        this.keystoreType = keystoreType;
    }

    public String getSslType() {
        return sslType;
    }

    public void setSslType(String sslType) {
        this.sslType = sslType;
    }

    /**
     * Returns null unless setKeyStore was called, because the field has no initializer and Jackson
     * skips it.
     */
    public KeyStore getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * This is separate from timeOut: the defaults are 10 here and 15 there, and each setter
     * changes only its own field.
     */
    public int getConTimeOut() {
        return conTimeOut;
    }

    public void setConTimeOut(int conTimeOut) {
        this.conTimeOut = conTimeOut;
    }

    public boolean isTwoWayAuth() {
        return twoWayAuth;
    }

    /**
     * The setter only records the flag; the client certificate fields beside it are stored
     * independently and are not checked against it.
     */
    public void setTwoWayAuth(boolean twoWayAuth) {
        this.twoWayAuth = twoWayAuth;
    }

    /**
     * Like keyStore, this is ignored by Jackson and stays null until set in code.
     */
    public KeyStore getClientKeyStore() {
        return clientKeyStore;
    }

    public void setClientKeyStore(KeyStore clientKeyStore) {
        this.clientKeyStore = clientKeyStore;
    }

    public String getClientCertFile() {
        return clientCertFile;
    }

    public void setClientCertFile(String clientCertFile) {
        this.clientCertFile = clientCertFile;
    }

    public String getClientKeyPass() {
        return clientKeyPass;
    }

    public void setClientKeyPass(String clientKeyPass) {
        this.clientKeyPass = clientKeyPass;
    }

    public boolean isClientCertFileZiped() {
        return clientCertFileZiped;
    }

    /**
     * This flag and the two zip fields are independent values, so setting one leaves the others
     * unchanged.
     */
    public void setClientCertFileZiped(boolean clientCertFileZiped) {
        this.clientCertFileZiped = clientCertFileZiped;
    }

    public String getClientCertZipFile() {
        return clientCertZipFile;
    }

    public void setClientCertZipFile(String clientCertZipFile) {
        this.clientCertZipFile = clientCertZipFile;
    }

    public String getClientCertZipFilePass() {
        return clientCertZipFilePass;
    }

    /**
     * Like the other String setters, this accepts null and replaces the default outright.
     */
    public void setClientCertZipFilePass(String clientCertZipFilePass) {
        this.clientCertZipFilePass = clientCertZipFilePass;
    }
}
