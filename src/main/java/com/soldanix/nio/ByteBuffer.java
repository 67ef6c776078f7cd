/*
 * Forwards each call to a wrapped java.nio.ByteBuffer, so byte order stays big-endian and position
 * and overflow rules are those of the JDK buffer. Each put returns this so writes chain, while
 * get(int) reads without moving the position and getInt advances it by four.
 */
package com.soldanix.nio;

//转交给java.nio.ByteBuffer（大端序）
public class ByteBuffer {
	private final java.nio.ByteBuffer buf;

	private ByteBuffer(java.nio.ByteBuffer buf) {
		this.buf = buf;
	}

	/**
	 * Wrapping shares the array, so puts change the caller's bytes.
	 */
	public static ByteBuffer wrap(byte[] array) {
		return new ByteBuffer(java.nio.ByteBuffer.wrap(array));
	}

	public static ByteBuffer allocateDirect(int capacity) {
		return new ByteBuffer(java.nio.ByteBuffer.allocateDirect(capacity));
	}

	public ByteBuffer position(int newPosition) {
		buf.position(newPosition);
		return this;
	}

	public byte get(int index) {
		return buf.get(index);
	}

	public int getInt() {
		return buf.getInt();
	}

	public ByteBuffer put(byte b) {
		buf.put(b);
		return this;
	}

	public ByteBuffer put(byte[] src, int offset, int length) {
		buf.put(src, offset, length);
		return this;
	}

	public ByteBuffer putShort(short value) {
		buf.putShort(value);
		return this;
	}

	public ByteBuffer putInt(int value) {
		buf.putInt(value);
		return this;
	}
}
