package com.neusoft.si.base.net.helper;

import com.neusoft.ls.base.core.utils.AesUtil;

/**
 * 返回报文的解密(与本地存储共用AesUtil的AES方案)
 */
public class EncryptionHelper {

    /**
     * 解密；不是有效密文时抛出IllegalArgumentException
     */
    public static String decode(String cipherText) {
        String plain = AesUtil.getAesUtil().deCrypt(cipherText);
        if (plain == null) {
            throw new IllegalArgumentException("not an encrypted body");
        }
        return plain;
    }
}
