/*
 * A ByteChannel that also reports its current position as an int.
 */
package app.stream;

public interface SeekableByteChannel extends ByteChannel {
    int position();
}
