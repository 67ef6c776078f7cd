/*
 * Wraps a caller's byte array without copying it, and reads or writes single bytes and four-byte
 * ints at any byte offset, with DWORD setting the byte order.
 */
package com.soldanix.desede;

public class DWORDCollection {
	byte[] array = null;

	public static DWORDCollection wrap(byte[] buffer) {
		return new DWORDCollection(buffer);
	}

	private DWORDCollection(byte[] buffer) {
		array = buffer;
	}

	public byte getByte(int index) throws Exception {
		if (array == null || array.length <= index)
			throw new Exception("");
		return array[index];
	}

	public int getInt(int index) throws Exception {
		// Needs four bytes from index: with a length of 8, index 5 fails because 9 > 8.
		if (array == null || array.length < index + 4)
			throw new Exception("");
		DWORD dw = new DWORD(array, index);
		return dw.toInt();
	}

	public void setInt(int index, int value) throws Exception {
		if (array == null || array.length < index + 4)
			throw new Exception("");
		DWORD dw = new DWORD(value);
		dw.copyToBytes(array, index);
	}

	public byte[] getBytes() {
		// The same array that was wrapped, so changes from setInt and setByte show here.
		return array;
	}

	public DWORD getDWORD(int index) {
		return new DWORD(array, index);
	}

	public void setByte(int index, byte value) throws Exception {
		if (array == null || array.length <= index)
			throw new Exception("");
		array[index] = value;
	}
}
