/*
 * Holds the state that encoders share while a message is encoded: the message as ISO-8859-1
 * characters, the read position pos, the codewords written so far and the symbol chosen for them.
 * hasMore and remaining treat the last skipAtEnd characters as absent. updateSymbolInfo picks a
 * new symbol only when the codeword count outgrows the current one.
 */
package datamatrix;

import com.google.zxing.Dimension;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public Dimension squareInfo;
    public SymbolInfo symbolInfo;
    public final StringBuilder codewords;
    public final String msg;
    /**
     * Stays -1 until an encoder picks the next mode.
     */
    public int newEncoding;
    public Dimension rectangleInfo;
    public SymbolShape shape;
    /**
     * Number of trailing characters hidden from hasMore and remaining.
     */
    public int skipAtEnd;
    public int pos;

    public EncoderContext(String msg) {
        byte[] layers = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(layers.length);
        int c = layers.length;
        int i = 0;
        while (true) {
            boolean z = true;
            if (i >= c) {
                this.msg = sb.toString();
                this.shape = SymbolShape.FORCE_NONE;
                this.codewords = new StringBuilder(msg.length());
                this.newEncoding = -1;
                return;
            }
            int c2 = layers[i] & 0xff;
            // Java encodes an unmappable character as byte 63 ('?'), so that byte is accepted only
            // when the source character really is '?'.
            if (c2 != 63 || msg.charAt(i) == '?') {
                z = false;
            }
            if (z) {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append((char) c2);
            i++;
        }
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public char currentChar() {
        return this.msg.charAt(this.pos);
    }

    public int remaining() {
        // For example, length 10, skipAtEnd 2 and pos 5 give 3.
        return (this.msg.length() - this.skipAtEnd) - this.pos;
    }

    public boolean hasMore() {
        return this.pos < this.msg.length() - this.skipAtEnd;
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    public void updateSymbolInfo(int len) {
        SymbolInfo symbolInfo = this.symbolInfo;
        // The cached symbol is kept while len fits its dataCapacity; otherwise it is looked up
        // again.
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(len, this.shape, this.squareInfo, this.rectangleInfo, true);
        }
    }
}
