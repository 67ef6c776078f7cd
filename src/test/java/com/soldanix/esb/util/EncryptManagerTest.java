package com.soldanix.esb.util;

import static org.junit.jupiter.api.Assertions.*;

import java.security.InvalidKeyException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

public class EncryptManagerTest {
	private static final String KEY = "esb-key";
	private static final String TEXT = "订单 Order 42";

	@Test
	public void setKeyCutsOrPadsTo24Bytes() {
		byte[] key = EncryptManager.SetKey("abc".getBytes());
		assertArrayEquals(Arrays.copyOf("abc".getBytes(), 24), key);
		key = EncryptManager.SetKey("0123456789abcdefghijklmnopq".getBytes());
		assertEquals("0123456789abcdefghijklmn", new String(key));
	}

	@Test
	public void tripleDESEncryptGivesLetters() {
		String encrypted = EncryptManager.tripleDESEncrypt(TEXT, KEY);
		assertTrue(encrypted.matches("([A-P]{16})+"), encrypted);
	}

	@Test
	public void tripleDESDecryptGivesTextBackOnlyWithItsKey() {
		String encrypted = EncryptManager.tripleDESEncrypt(TEXT, KEY);
		assertEquals(TEXT, EncryptManager.tripleDESDecrypt(encrypted, KEY));
		assertNull(EncryptManager.tripleDESDecrypt(encrypted, "wrong-key"));
	}

	@Test
	public void replaceDecryptDecryptsEachSection() {
		String a = EncryptManager.tripleDESEncrypt("甲", KEY);
		String b = EncryptManager.tripleDESEncrypt("b", KEY);
		assertEquals("<x>甲[/x]<y>b", EncryptManager.replaceDecrypt("<x>[_Encrypt_]" + a + "[/x]<y>[_Encrypt_] " + b, KEY));
		assertEquals("<x>plain</x>", EncryptManager.replaceDecrypt("<x>plain</x>", KEY));
	}

	@Test
	public void desEncryptNeedsA24ByteKey() throws Exception {
		assertNotNull(EncryptManager.desEncrypt(TEXT, "0123456789abcdefghijklmn"));
		assertThrows(InvalidKeyException.class, () -> EncryptManager.desEncrypt(TEXT, KEY));
	}

	@Test
	public void decryptModeReadsTripleDESEncrypt() {
		assertEquals(TEXT, EncryptManager.decryptMode(EncryptManager.tripleDESEncrypt(TEXT, KEY), KEY));
	}
}
