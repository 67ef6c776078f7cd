/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding, keyed through
 * EncryptManager.SetKey, which cuts or zero-pads the key bytes to 24. ByteSpliter turns ciphertext
 * bytes into letters, which encrypt reads as UTF-16BE and decrypt expects back as UTF-16LE bytes.
 */
package com.soldanix.desede;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.soldanix.esb.util.EncryptManager;

//3DES（ECB）加解密，密文为A..P字母
public class CMyBaseDes3 {
	public final static int ED3C_USERKEYBYTES = 24;

	private Cipher getCipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(EncryptManager.SetKey(key.getBytes()), "DESede"));
		return cipher;
	}

	public String EncryptUnicodeString(String key, String content) throws Exception {
		// getBytes without a charset uses the platform default, so both sides need the same
		// default.
		byte[] bb = getCipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes());
		return new String(ByteSpliter.splitBuffer(bb), "UTF-16BE");
	}

	public String DecryptUnicodeString(String key, String content) throws Exception {
		byte[] bb = ByteSpliter.UnsplitBuffer(content.getBytes("UTF-16LE"));
		return new String(getCipher(Cipher.DECRYPT_MODE, key).doFinal(bb));
	}
}
