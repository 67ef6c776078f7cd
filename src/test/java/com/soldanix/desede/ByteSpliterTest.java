/*
 * Checks ByteSpliter's letter encoding, where each byte becomes two characters, 'A' plus a nibble
 * with the high nibble first, and null or empty input gives null.
 */
package com.soldanix.desede;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class ByteSpliterTest {
	@Test
	public void splitBufferGivesNibblesAsLetters() {
		// 0x1F gives B then P and 0xA0 gives K then A, each written as a 16-bit char with a zero
		// high byte.
		assertArrayEquals(new byte[] { 0, 'B', 0, 'P', 0, 'K', 0, 'A' }, ByteSpliter.splitBuffer(new byte[] { 0x1F, (byte) 0xA0 }));
		assertNull(ByteSpliter.splitBuffer((byte[]) null));
		assertNull(ByteSpliter.splitBuffer(new byte[0]));
	}

	@Test
	public void unsplitBufferReadsUtf16LeLetters() {
		assertArrayEquals(new byte[] { 0x1F, (byte) 0xA0 }, ByteSpliter.UnsplitBuffer("BPKA".getBytes(StandardCharsets.UTF_16LE)));
		assertNull(ByteSpliter.UnsplitBuffer(null));
		// A single byte is short of one UTF-16LE char and also gives null.
		assertNull(ByteSpliter.UnsplitBuffer(new byte[1]));
	}

	@Test
	public void splitStringTakesSixteenFromEachChar() {
		// The String form subtracts 16 from each char, so Q becomes A and R becomes B.
		assertEquals("AB", ByteSpliter.splitBuffer("QR"));
		assertNull(ByteSpliter.splitBuffer((String) null));
		assertNull(ByteSpliter.splitBuffer(""));
	}
}
