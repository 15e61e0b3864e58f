/*
 * Encrypts and decrypts strings with AES, exchanging ciphertext as Base64 text. A static block
 * builds one default key from the security key held by PublicDataUtils and one cipher, and every
 * method shares that cipher. Each method calls init on the cipher before use, and the two-argument
 * overloads pass a key built from a caller-supplied string instead of the default. Encryption
 * returns Base64 with its line breaks removed by filter. On any failure the methods return an
 * empty string rather than throwing.
 */
package cn.com.quademex.utils.security;

import android.util.Base64;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.utils.PublicDataUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCode {
	private static SecretKey secretKey = null;
	private static Cipher cipher = null;
	static {
		try {
			// The key is the raw default-charset bytes of the string, so AES needs it to be 16, 24
			// or 32 bytes. If this block fails, the fields stay null and later calls fail inside
			// their own try and return "".
			secretKey = new SecretKeySpec(PublicDataUtils.getInstance(BaseApplication.applicationContext).getSecurityKey().getBytes(), "AES");
			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * 加密
	 * 
	 * @param plain_text
	 *            明文
	 * @return 密文
	 */
	public static String desEncrypt(String plain_text) {
		String code = "";
		try {

			// Init is needed on every call because the shared cipher may last have been set to
			// decrypt mode or to another key.
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			// PKCS5 padding rounds up to whole 16-byte blocks, so 16 plaintext bytes give 32
			// cipher bytes and 44 Base64 characters. Base64.DEFAULT wraps lines, which filter
			// strips.
			code = filter(Base64.encodeToString(cipher.doFinal(plain_text.getBytes("UTF-8")), Base64.DEFAULT));

		} catch (Exception ex) {
			ex.getMessage();
		}
		return code;
	}

	/**
	 * 加密
	 * 
	 * @param plain_text
	 *            明文
	 * @param SecurityKey
	 *            密钥
	 * @return 密文
	 */
	public static String desEncrypt(String plain_text, String SecurityKey) {
		String code = "";
		try {
			// Same length rule as the default key, and the bytes again come from the platform
			// default charset.
			SecretKeySpec securityKey = new SecretKeySpec(SecurityKey.getBytes(), "AES");
			cipher.init(Cipher.ENCRYPT_MODE, securityKey);
			code = filter(Base64.encodeToString(cipher.doFinal(plain_text.getBytes("UTF-8")), Base64.DEFAULT));

		} catch (Exception ex) {
			ex.getMessage();
		}
		return code;
	}

	/**
	 * 解密
	 * 
	 * @param encryptText
	 *            密文
	 * @return 明文
	 * @throws Exception
	 */
	public static String desDecrypt(String encryptText) throws Exception {
		String clearText = "";
		try {
			// The input is expected in the same Base64 form that desEncrypt produces.
			byte[] code = Base64.decode(encryptText, Base64.DEFAULT);
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			// With the wrong key or damaged input, doFinal usually throws on the padding, and the
			// method then returns "".
			byte[] decrypted = cipher.doFinal(code);
			clearText = new String(decrypted, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearText;
	}

	/**
	 * 解密
	 * 
	 * @param encryptText
	 *            密文
	 * @param SecurityKey
	 *            密钥
	 * @return 明文
	 * @throws Exception
	 */
	public static String desDecrypt(String encryptText, String SecurityKey) throws Exception {
		String clearText = "";
		try {
			byte[] code = Base64.decode(encryptText, Base64.DEFAULT);

			SecretKeySpec securityKey = new SecretKeySpec(SecurityKey.getBytes(), "AES");
			cipher.init(Cipher.DECRYPT_MODE, securityKey);
			byte[] decrypted = cipher.doFinal(code);
			clearText = new String(decrypted, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearText;
	}

	/**
	 * 去除加密后字符串中的换行符
	 * 
	 * @param text
	 * @return
	 */
	public static String filter(String text) {
		StringBuffer buffer = new StringBuffer();
		// The text is copied character by character, skipping CR and LF, so "ab\r\ncd" becomes
		// "abcd".
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (ch != '\n' && ch != '\r') {
				buffer.append(text.subSequence(i, i + 1));
			}
		}

		return new String(buffer);
	}

}
