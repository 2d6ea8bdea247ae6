/*
 * Pairs an integer id with the byte array passed in, stored without copying.
 */
package app.layout;

public final class ByteChunk {
    public final int id;
    public final byte[] data;

    public ByteChunk(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
