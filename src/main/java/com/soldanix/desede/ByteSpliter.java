/*
 * Encodes each byte as four bytes, a zero and a letter A to P for each nibble, and decodes that
 * back; the String overload shifts every character down by 16. The encoder puts the zero first,
 * while the decoder reads the letters at offsets 0 and 2 of each group.
 */
package com.soldanix.desede;

import com.soldanix.esb.util.Common;

//把一个字节分为四个字节
public class ByteSpliter {
	/*
	 * 解析明文字节 把一个字节分成四个字节，取高4位和低4位的值各加上0x41，每个值前面补一个0
	 */
	public static byte[] splitBuffer(byte[] buffer) {
		if (buffer == null || buffer.length == 0)
			return null;

		byte[] newByte = new byte[buffer.length * 4];
		for (int i = 0; i < buffer.length; i++) {
			newByte[i * 4] = 0;
			// The mask drops sign extension; 0xB7 gives 0x0B+0x41=0x4C, then 0x07+0x41=0x48.
			newByte[i * 4 + 1] = (byte) (((buffer[i] >> 4) & 0x0f) + 0x41);
			newByte[i * 4 + 2] = 0;
			newByte[i * 4 + 3] = (byte) ((buffer[i] & 0x0f) + 0x41);
		}
		return newByte;
	}

	/*
	 * 还原拆分后的数据（UTF-16LE编码），取每4个字节中的第0和第2个字节分别作为高4位和低4位
	 */
	public static byte[] UnsplitBuffer(byte[] buffer) {
		if (buffer == null || buffer.length < 2)
			return null;

		// Bytes past the last full group of four are ignored.
		byte[] newByte = new byte[buffer.length / 4];
		for (int i = 0; i < newByte.length; i++) {
			newByte[i] = (byte) (((buffer[i*4 + 0] - 0x41) << 4)+(buffer[i*4 + 2] - 0x41));
		}
		return newByte;
	}

	//每个字符的值减去16
	public static String splitBuffer(String content) {
		if (Common.isEmpty(content))
			return null;
		StringBuffer buffer = new StringBuffer();
		for(int i =0; i<content.length();i++){
			char temp = content.charAt(i);
			temp -= 16;
			buffer.append(temp);
		}
		return buffer.toString();
	}
}
