/*
 * Holds an int as four bytes, lowest byte first, and converts between that form, ints and byte
 * arrays. isBigEndian probes the package's ByteBuffer on every call, and fromInt and toInt reverse
 * the bytes only when it writes the high byte first. toLInt reads the stored bytes back with a
 * plain getInt, which gives the byte-swapped value in that case.
 */
package com.soldanix.desede;

import com.soldanix.nio.ByteBuffer;

public class DWORD {

    public static int toLInt(int iValue) {
        DWORD dw = new DWORD(iValue);
        byte[] buff = new byte[4];
        ByteBuffer buf = ByteBuffer.wrap(buff);
        dw.copyToBytes(buff, 0);
        buf.position(0);
        // With a big-endian buffer, 0x11223344 is stored as 44 33 22 11 and read back as
        // 0x44332211.
        return buf.getInt();
    }

    public DWORD(int iValue) {
        fromInt(iValue);
    }

    public DWORD(byte[] array, int offset) {
        fromBytes(array, offset);
    }

    private static boolean isBigEndian() {
        ByteBuffer buf = ByteBuffer.allocateDirect(2);
        buf.putShort((short) 0x1122);
        return buf.get(0) == 0x11;
    }

    public void fromBytes(byte[] buff, int offset) {
        ByteBuffer bf = ByteBuffer.wrap(_bytes);
        bf.position(0);
        // Copies four bytes as they are, with no reordering; offset+4 must not pass the end of
        // buff.
        bf.put(buff, offset, 4);
    }

    public void fromInt(int value) {
        if (isBigEndian())//用了大端序
        {
            ByteBuffer buf = ByteBuffer.allocateDirect(4);
            buf.putInt(value);
            _bytes[0] = buf.get(3);
            _bytes[1] = buf.get(2);
            _bytes[2] = buf.get(1);
            _bytes[3] = buf.get(0);
        } else {
            ByteBuffer buf = ByteBuffer.wrap(_bytes);
            buf.putInt(value);
        }

    }

    public int toInt() {
        if (isBigEndian())//用了大端序
        {
            ByteBuffer buf = ByteBuffer.allocateDirect(4);
            buf.position(0);
            buf.put(_bytes[3]);
            buf.put(_bytes[2]);
            buf.put(_bytes[1]);
            buf.put(_bytes[0]);
            buf.position(0);
            return buf.getInt();
        } else {
            ByteBuffer buf = ByteBuffer.wrap(_bytes);
            return buf.getInt();
        }


    }

    public void copyToBytes(byte[] buff, int offset) {
        buff[offset] = _bytes[0];
        buff[offset + 1] = _bytes[1];
        buff[offset + 2] = _bytes[2];
        buff[offset + 3] = _bytes[3];
    }


    public byte getByte(int index) throws Exception {
        if (index < 0 || index >= 4)
            throw new Exception("");
        return _bytes[index];
    }

    /**
     * Always four bytes, read and written by every method above.
     */
    byte[] _bytes = new byte[4];

}
