/*
 * Checks that DWORD holds an int as four little-endian bytes and that DWORDCollection reads and
 * writes ints and bytes within a fixed array, throwing on any access that would run past its end.
 */
package com.soldanix.desede;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class DWORDTest {
	@Test
	public void dwordIsLittleEndian() throws Exception {
		byte[] buff = new byte[6];
		new DWORD(0x11223344).copyToBytes(buff, 2);
		// 0x11223344 goes in low byte first from offset 2, as 44 33 22 11.
		assertArrayEquals(new byte[] { 0, 0, 0x44, 0x33, 0x22, 0x11 }, buff);
		DWORD dw = new DWORD(buff, 2);
		assertEquals(0x11223344, dw.toInt());
		assertEquals(0x11, dw.getByte(3));
		// Only indexes 0 to 3 are accepted.
		assertThrows(Exception.class, () -> dw.getByte(4));
		assertThrows(Exception.class, () -> dw.getByte(-1));
		// toLInt reverses the four bytes.
		assertEquals(0x44332211, DWORD.toLInt(0x11223344));
	}

	@Test
	public void collectionReadsAndWritesUpToItsEnd() throws Exception {
		DWORDCollection collection = DWORDCollection.wrap(new byte[8]);
		collection.setInt(4, 0x01020304);
		assertEquals(0x01020304, collection.getInt(4));
		// The low byte 0x04 sits at index 4, so ints are stored little-endian.
		assertEquals(0x04, collection.getBytes()[4]);
		assertEquals(0x01020304, collection.getDWORD(4).toInt());
		collection.setByte(7, (byte) 9);
		assertEquals(9, collection.getByte(7));
		// An int at 5 would need bytes 5 to 8 of an 8-byte array, so it throws.
		assertThrows(Exception.class, () -> collection.getInt(5));
		assertThrows(Exception.class, () -> collection.setInt(5, 1));
		assertThrows(Exception.class, () -> collection.getByte(8));
		assertThrows(Exception.class, () -> collection.setByte(8, (byte) 1));
	}
}
