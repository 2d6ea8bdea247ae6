/*
 * Declares one operation that encodes from a shared EncoderContext.
 */
package datamatrix;

public interface Encoder {
    void encode(EncoderContext context);
}
