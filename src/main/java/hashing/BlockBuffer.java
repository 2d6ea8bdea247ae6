/*
 * Collects single bytes into a fixed 4-byte buffer and hands each full block to processBlock,
 * which subclasses supply. totalLength counts every byte taken in.
 */
package hashing;

public abstract class BlockBuffer {

    public abstract void processBlock(byte[] block, int offset);

    public long totalLength;
    public final byte[] buffer;
    public int bufferIndex;

    {
        this.buffer = new byte[4];
    }

    public void update(byte b) {
        byte[] buffer = this.buffer;
        int index = this.bufferIndex;
        int next = this.bufferIndex = index + 1;
        buffer[index] = b;
        // Example: after four update calls processBlock runs once with offset 0, bufferIndex is
        // back at 0 and totalLength is 4. A partial block stays in the buffer.
        if (next == buffer.length) {
            this.processBlock(buffer, 0);
            this.bufferIndex = 0;
        }

        this.totalLength += 1;
    }

}
