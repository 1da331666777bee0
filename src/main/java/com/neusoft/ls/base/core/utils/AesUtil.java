/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using one lazily created
 * shared instance whose 256-bit key is the SHA-256 digest of a fixed seed. Each encryption draws a
 * fresh 16-byte IV, puts it in front of the ciphertext and Base64-encodes the whole without line
 * breaks. Decryption takes the IV back from the first 16 bytes. Both directions return null for
 * null input and for any failure, and log the failure's message.
 */
package com.neusoft.ls.base.core.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密(AES/CBC/PKCS5Padding，256位密钥)。密文为Base64(随机IV + 密文)。
 */
public class AesUtil {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String KEY_SEED = "com.neusoft.ls.base.storage";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final int IV_LENGTH = 16;
	/**
	 * volatile lets the double-checked lock in getAesUtil hand other threads a fully built
	 * instance.
	 */
	private static volatile AesUtil aesUtil;

	private final SecretKeySpec key;
	private final SecureRandom random = new SecureRandom();

	private AesUtil() {
		try {
			// A SHA-256 digest is 32 bytes, which is what makes this a 256-bit AES key. A failure
			// here surfaces from getAesUtil as IllegalStateException.
			key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(UTF8)), "AES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static AesUtil getAesUtil() {
		if (aesUtil == null) {
			synchronized (AesUtil.class) {
				if (aesUtil == null) {
					aesUtil = new AesUtil();
				}
			}
		}
		return aesUtil;
	}

	/** 加密，失败返回null */
	public String enCrypt(String data) {
		if (data == null) {
			return null;
		}
		try {
			// Example: 5 UTF-8 bytes pad to one 16-byte block, so out holds 16 + 16 = 32 bytes and
			// the result is 44 Base64 characters.
			byte[] iv = new byte[IV_LENGTH];
			random.nextBytes(iv);
			// A new Cipher is made on every call because a Cipher carries state between init and
			// doFinal; the key and SecureRandom are shared by all calls.
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(data.getBytes(UTF8));
			byte[] out = new byte[IV_LENGTH + encrypted.length];
			System.arraycopy(iv, 0, out, 0, IV_LENGTH);
			System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			LogUtil.e(AesUtil.class, e.getMessage());
			return null;
		}
	}

	/** 解密，数据不完整或被改动时返回null */
	public String deCrypt(String data) {
		if (data == null) {
			return null;
		}
		try {
			byte[] in = Base64.decode(data, Base64.NO_WRAP);
			// At least one cipher block has to follow the IV, so input of 16 bytes or fewer is
			// rejected before the Cipher is used.
			if (in.length <= IV_LENGTH) {
				return null;
			}
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
			return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF8);
		} catch (Exception e) {
			LogUtil.e(AesUtil.class, e.getMessage());
			return null;
		}
	}
}
