// Stand-in for Minecraft 1.20.1, not the real game: a packet's bytes, written then read in order.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes;
    private int readIndex;

    public FriendlyByteBuf writeByte(int value) {
        written.write(value);
        bytes = null;
        return this;
    }

    public byte readByte() {
        if (bytes == null) bytes = written.toByteArray();
        if (readIndex >= bytes.length) throw new IndexOutOfBoundsException("no bytes left to read");
        return bytes[readIndex++];
    }
}
