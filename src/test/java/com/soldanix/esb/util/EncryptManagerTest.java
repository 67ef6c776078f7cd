/*
 * Runs EncryptManager's string ciphers end to end, covering SetKey sizing, the letter ciphertext
 * of tripleDESEncrypt, round trips, section decryption in replaceDecrypt, and desEncrypt output
 * checked against a plain JCE cipher. Failed decryption surfaces as null rather than an exception.
 */
package com.soldanix.esb.util;

import static org.junit.jupiter.api.Assertions.*;

import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import com.soldanix.desede.ByteSpliter;

public class EncryptManagerTest {
	private static final String KEY = "esb-key";
	private static final String TEXT = "订单 Order 42";

	@Test
	public void setKeyCutsOrPadsTo24Bytes() {
		byte[] key = EncryptManager.SetKey("abc".getBytes());
		assertArrayEquals(Arrays.copyOf("abc".getBytes(), 24), key);
		key = EncryptManager.SetKey("0123456789abcdefghijklmnopq".getBytes());
		// A 27-byte key keeps only its first 24 bytes.
		assertEquals("0123456789abcdefghijklmn", new String(key));
	}

	@Test
	public void tripleDESEncryptGivesLetters() {
		String encrypted = EncryptManager.tripleDESEncrypt(TEXT, KEY);
		// Each 8-byte block becomes 16 letters, so the length is always a multiple of 16.
		assertTrue(encrypted.matches("([A-P]{16})+"), encrypted);
	}

	@Test
	public void tripleDESDecryptGivesTextBackOnlyWithItsKey() {
		String encrypted = EncryptManager.tripleDESEncrypt(TEXT, KEY);
		assertEquals(TEXT, EncryptManager.tripleDESDecrypt(encrypted, KEY));
		// Decrypting with a different key yields null here.
		assertNull(EncryptManager.tripleDESDecrypt(encrypted, "wrong-key"));
	}

	@Test
	public void replaceDecryptDecryptsEachSection() {
		String a = EncryptManager.tripleDESEncrypt("甲", KEY);
		String b = EncryptManager.tripleDESEncrypt("b", KEY);
		// Each marker is removed and the letters after it are decrypted, the space after the
		// second marker is skipped, and text after the ciphertext such as [/x] stays.
		assertEquals("<x>甲[/x]<y>b", EncryptManager.replaceDecrypt("<x>[_Encrypt_]" + a + "[/x]<y>[_Encrypt_] " + b, KEY));
		assertEquals("<x>plain</x>", EncryptManager.replaceDecrypt("<x>plain</x>", KEY));
		// AB is not valid ciphertext, so the whole result is null rather than a partial string.
		assertNull(EncryptManager.replaceDecrypt("<x>[_Encrypt_]AB[/x]", KEY));
		// One bad section nulls the result even when an earlier one decrypted.
		assertNull(EncryptManager.replaceDecrypt("<x>[_Encrypt_]" + a + "[/x]<y>[_Encrypt_]AB", KEY));
	}

	@Test
	public void desEncryptNeedsA24ByteKey() throws Exception {
		String key = "0123456789abcdefghijklmn";
		// desEncrypt also emits letters, and undoing them gives an 8-byte IV followed by the CBC
		// ciphertext.
		byte[] out = ByteSpliter.UnsplitBuffer(EncryptManager.desEncrypt(TEXT, key).getBytes("UTF-16LE"));
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "DESede"), new IvParameterSpec(out, 0, 8));
		assertEquals(TEXT, new String(cipher.doFinal(out, 8, out.length - 8)));
		// The 7-byte key is not sized to 24 bytes here, so the cipher rejects it.
		assertThrows(InvalidKeyException.class, () -> EncryptManager.desEncrypt(TEXT, KEY));
	}

	@Test
	public void decryptModeReadsTripleDESEncrypt() {
		assertEquals(TEXT, EncryptManager.decryptMode(EncryptManager.tripleDESEncrypt(TEXT, KEY), KEY));
	}
}
