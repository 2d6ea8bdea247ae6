/*
 * Contract for a resettable byte sink that reports its size and can copy its bytes into an array.
 */
package app.stream;

public interface ByteChannel {

    String describe();

    void reset();

    int size();

    void write(byte[] buffer, int offset, int length);

    void writeByte(byte value);

    int read(byte[] out, int outOffset);
}
