/*
 * Wraps several Triple DES schemes for strings: CMyBaseDes3 calls, a pass that decrypts
 * marker-tagged segments inside a string, a CBC encryptor whose output is letters made by
 * ByteSpliter, and an ECB decryptor that turns such letters back into bytes first. Most methods
 * print the stack trace and return null instead of throwing; desEncrypt lets exceptions through.
 */
package com.soldanix.esb.util;

import com.soldanix.desede.ByteSpliter;
import com.soldanix.desede.CMyBaseDes3;
import com.soldanix.nio.ByteBuffer;

import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EncryptManager {

	private  final static  String TRANSFORMATION="DESede/ECB/PKCS7Padding";

	static {
		// Registers Bouncy Castle once per class load; it supplies the PKCS7Padding transformation
		// used by decryptMode.
		Security.addProvider(new BouncyCastleProvider());
	}

	public final static String tripleDESEncrypt(String content,String key) {
		String result = null;
    	CMyBaseDes3 des = new CMyBaseDes3();
		try {
			result = des.EncryptUnicodeString(key, content);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public final static String tripleDESDecrypt(String content,String key) {
		String result = null;
    	CMyBaseDes3 des = new CMyBaseDes3();
		try {
			result = des.DecryptUnicodeString(key, content);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public static final String replaceDecrypt(String content, String key) {
		StringBuffer sb =new StringBuffer();
		
		final String encryptKey = "[_Encrypt_]";
		int indexStart = content.indexOf(encryptKey);
		if (indexStart == -1) {
			return content;
		}
		String headData = content.substring(0, indexStart).trim();
		String centerData = content.substring(indexStart).trim();
		centerData = centerData.substring(encryptKey.length()).trim();
		int indexEnd = centerData.indexOf("[");  //寻找加密数据后面的[起始标志
		
		String encryptData = centerData;
		// With no later '[', everything after the marker is one encrypted segment.
		if(indexEnd == -1){
			encryptData = tripleDESDecrypt(encryptData,key);
			return encryptData == null ? null : headData + encryptData.trim();
		}else{
			encryptData = centerData.substring(0, indexEnd).trim();
			encryptData = tripleDESDecrypt(encryptData,key);
		}
		
		
		// The rest begins with '[' and is handled recursively; "a[_Encrypt_]X[_Encrypt_]Y" yields
		// "a" + dec(X) + dec(Y), and any failed segment makes the whole result null.
		String tailData = replaceDecrypt(centerData.substring(indexEnd).trim(),key);
		if (encryptData == null || tailData == null)
			return null;
		sb.append(headData);
		sb.append(encryptData.trim());
		sb.append(tailData);
		System.gc();
		return sb.toString();
	}

	public static String desEncrypt(String message, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");

		// DESedeKeySpec takes the first 24 bytes of the UTF-8 key and throws if there are fewer.
		DESedeKeySpec dks = new DESedeKeySpec(key.getBytes("UTF-8"));

		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

		SecretKey securekey = keyFactory.generateSecret(dks);

		cipher.init(Cipher.ENCRYPT_MODE, securekey);

		// No IV was given, so the cipher makes a random one; it is put before the ciphertext so
		// that the output carries it.
		byte[] iv = cipher.getIV();
		byte[] bb = cipher.doFinal(message.getBytes());
		//密文前加上随机IV，以A..P字母输出
		byte[] out = new byte[iv.length + bb.length];
		ByteBuffer.wrap(out).put(iv, 0, iv.length).put(bb, 0, bb.length);
		// Each byte became a zero and a letter twice, which UTF-16BE reads as two characters A to
		// P.
		return new String(ByteSpliter.splitBuffer(out), "UTF-16BE");
	}

	/**
	 * * 3DES 解密
	 *
	 * @param message 需要解密的数据
	 * @param key 密钥
	 */
	public static String decryptMode(String message, String key) {

		String result = null;

		try {
			SecretKey deskey = new SecretKeySpec(SetKey(key.getBytes()), TRANSFORMATION);
			Cipher c1 = Cipher.getInstance(TRANSFORMATION);
			c1.init(Cipher.DECRYPT_MODE, deskey);

			System.out.println("AAAAAAString--->" + message);
			// UTF-16LE puts each letter's byte at the offsets UnsplitBuffer reads, so two
			// characters rebuild one byte.
			byte[] bb = message.getBytes("UTF-16LE");
			System.out.println("AAAAAAByte--->" + bb.length);
			bb = ByteSpliter.UnsplitBuffer(bb);
			System.out.println("AAAAAAResult--->" + bb.toString());
			result = new String(c1.doFinal(bb));
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (NoSuchPaddingException e2) {
			e2.printStackTrace();
		} catch (Exception e3) {
			e3.printStackTrace();
		}
		return result;
	}

	//把密钥截断或补0为24字节
	public static byte[] SetKey(byte[] key) {
		byte[] m_btKey = new byte[CMyBaseDes3.ED3C_USERKEYBYTES];


		// A null key returns null; in decryptMode that makes SecretKeySpec throw, so the result
		// stays null.
		if(key == null)
			return null;

		int nLen = key.length;
		// Longer keys are cut to ED3C_USERKEYBYTES bytes, and shorter ones leave the rest zero.
		if(nLen>CMyBaseDes3.ED3C_USERKEYBYTES)
			nLen=CMyBaseDes3.ED3C_USERKEYBYTES;

		ByteBuffer.wrap(m_btKey).put(key,0,nLen);

		if(nLen<CMyBaseDes3.ED3C_USERKEYBYTES)
		{
			for(int i=nLen;i<CMyBaseDes3.ED3C_USERKEYBYTES;i++)
			{
				m_btKey[i]=0;
			}
		}
		System.out.println("Byte -->" + m_btKey);

		return m_btKey;
	}
}
