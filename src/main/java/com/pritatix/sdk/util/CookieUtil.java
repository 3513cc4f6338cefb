/*
 * Builds the mobile cookie from a session id. MD5 of the key's UTF-8 bytes gives a 16-byte AES
 * key, the id is encrypted in ECB mode with PKCS5 padding, and the ciphertext is returned as
 * lowercase hex. Any exception, including a null argument, is logged and yields an empty string.
 */
package com.pritatix.sdk.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * 移动端cookie：以 mobileKey 加密会话id，服务端可解出
 */
public class CookieUtil {

	/**
	 * AES加密，密钥为 key 的MD5，结果为十六进制文本
	 * @param sid 会话id
	 * @param key mobileKey
	 */
	public static String encryptMobileCookie(String sid, String key) {
		try {
			byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
			// Padding rounds up to whole 16-byte blocks. The 2-byte id "p1" becomes 16 bytes, or
			// 32 hex characters, while a 16-byte id becomes 32 bytes.
			return Hex.encodeHexString(cipher.doFinal(sid.getBytes("UTF-8")));
		} catch (Exception e) {
			BaseUtil.logErrorMsg("pritatix", "cookie加密异常", e);
			return "";
		}
	}
}
