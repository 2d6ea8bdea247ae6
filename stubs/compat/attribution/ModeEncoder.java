package compat.attribution;

import datamatrix.Encoder;
import datamatrix.EncoderContext;

/**
 * Stand-in for the Data Matrix encoders' base that packs values three to a pair of codewords (the
 * library's own is package-private): a subclass maps each character to its values (encodeChar) and
 * ends the data; the mode it encodes is the one it is built with.
 */
public abstract class ModeEncoder implements Encoder {
    private final int encodingMode;

    protected ModeEncoder(int encodingMode) {
        this.encodingMode = encodingMode;
    }

    public int getEncodingMode() {
        return encodingMode;
    }

    public abstract int encodeChar(char c, StringBuilder sb);

    public abstract void handleEndOfData(EncoderContext context, StringBuilder buffer);

    /**
     * Writes the first three values of the buffer as two codewords (1600 * c1 + 40 * c2 + c3 + 1,
     * high byte first) and removes them from the buffer.
     */
    public static void writeCodewords(EncoderContext context, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.codewords.append((char) (value / 256));
        context.codewords.append((char) (value % 256));
        buffer.delete(0, 3);
    }
}
