/*
 * Encrypts and decrypts strings with DES/CBC/PKCS5Padding, keyed by the UTF-8 bytes of the key
 * string and using the fixed IV field; the key and cipher are rebuilt on every call. encrypt
 * returns the ciphertext as Base64 text from StringEncoder, and decrypt takes that same text and
 * decodes it before deciphering.
 */
package com.bravivan.express.common.utils.codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	private static final String CHARSET = "UTF-8";
	private static final String ALGORITHM = "DES";
	private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
	private static final byte[] IV = {};

	/**
	 * <b>Function:</b> <code> 加密 </code> <br/>
	 * @param key 安全密钥
	 * @param data 要加密的内容
	 */
	public static String encrypt(String key, String data) throws Exception {
		return StringEncoder.encode(encryptBytes(key, data.getBytes(CHARSET)));
	}

	/**
	 * <b>Function:</b> <code> 加密 </code> <br/>
	 */
	public static byte[] encryptBytes(String key, byte[] data) throws Exception {
		try {
			// DESKeySpec reads the first 8 bytes of the key, so a key shorter than 8 UTF-8 bytes
			// throws InvalidKeyException, which lands in the catch below.
			DESKeySpec dks = new DESKeySpec(key.getBytes(CHARSET));
			SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);
			SecretKey secrecKey = skf.generateSecret(dks);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			IvParameterSpec IV = new IvParameterSpec(DesCipher.IV);
			cipher.init(Cipher.ENCRYPT_MODE, secrecKey, IV);
			return cipher.doFinal(data);
		} catch (Throwable t) {
			// Any failure is printed and returned as null rather than thrown.
			t.printStackTrace();
			return null;
		}
	}

	/**
	 * <b>Function:</b> <code> 解密 </code> <br/>
	 * @param key 安全密钥
	 * @param data 要解密的内容
	 */
	public static String decrypt(String key, String data) throws Exception {
		return new String(decryptBytes(key, data.getBytes(CHARSET)), CHARSET);
	}

	/**
	 * <b>Function:</b> <code> 解密 </code> <br/>
	 */
	public static byte[] decryptBytes(String key, byte[] data) throws Exception {
		// The bytes are read back as Base64 text in the platform charset; decoding skips
		// whitespace, such as the space that encode adds after every 60 characters.
		byte[] cryptoData = StringEncoder.decode(new String(data));
		DESKeySpec dks = new DESKeySpec(key.getBytes(CHARSET));
		SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);
		SecretKey secrecKey = skf.generateSecret(dks);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		IvParameterSpec IV = new IvParameterSpec(DesCipher.IV);
		cipher.init(Cipher.DECRYPT_MODE, secrecKey, IV);
		return cipher.doFinal(cryptoData);
	}
}
