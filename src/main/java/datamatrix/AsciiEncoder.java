/*
 * Turns message characters into values 0 to 39 in groups of three and passes each full group to
 * ModeEncoder.writeCodewords. encode walks the EncoderContext one character at a time, advancing
 * pos. It stops early and sets newEncoding to 0 when ResultUtils.countFrom reports fewer than
 * three of the next characters. handleEndOfData then moves pos back over any values still
 * buffered, so those characters are read again, and may append 254 to the codewords.
 */
package datamatrix;

import compat.attribution.ModeEncoder;
import encoding.ResultUtils;

public final class AsciiEncoder extends ModeEncoder {
    public AsciiEncoder() {
        // Passes 3, the same value that getEncodingMode returns.
        super(3);
    }

    /**
     * Maps '\r' to 0, '*' to 1, '>' to 2, space to 3, '0'..'9' to 4..13 and 'A'..'Z' to 14..39;
     * for example 'C' gives 2 + 14 = 16. Any other character goes to ResultUtils.invalidCharacter.
     * The return value is always 1, the count of values appended.
     */
    @Override // compat.attribution.ModeEncoder
    public int encodeChar(char c, StringBuilder sb) {
        if (c != '\r') {
            if (c != ' ') {
                if (c != '*') {
                    if (c != '>') {
                        if (c < '0' || c > '9') {
                            if (c < 'A' || c > 'Z') {
                                ResultUtils.invalidCharacter(c);
                                throw null;
                            }
                            sb.append((char) (c - 'A' + 14));
                        } else {
                            sb.append((char) (c - '0' + 4));
                        }
                    } else {
                        sb.append((char) 2);
                    }
                } else {
                    sb.append((char) 1);
                }
            } else {
                sb.append((char) 3);
            }
        } else {
            sb.append((char) 0);
        }
        return 1;
    }

    @Override // compat.attribution.ModeEncoder
    public void encode(EncoderContext encoderContext) {
        StringBuilder substrBuf = new StringBuilder();
        while (encoderContext.hasMore()) {
            char c = encoderContext.currentChar();
            // pos moves before encoding, so after the loop pos counts every character read,
            // whether written or still buffered.
            encoderContext.pos++;
            encodeChar(c, substrBuf);
            if (substrBuf.length() % 3 == 0) {
                ModeEncoder.writeCodewords(encoderContext, substrBuf);
                // Checked only right after a full group, so the switch to mode 0 happens between
                // groups.
                if (ResultUtils.countFrom(encoderContext.msg, encoderContext.pos, 3) != 3) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
        }
        handleEndOfData(encoderContext, substrBuf);
    }

    @Override // compat.attribution.ModeEncoder
    public void handleEndOfData(EncoderContext encoderContext, StringBuilder substrBuf) {
        encoderContext.updateSymbolInfo();
        int freeCapacity = encoderContext.symbolInfo.dataCapacity - encoderContext.getCodewordCount();
        int available = substrBuf.length();
        // Buffered characters were never written, so pos moves back by their count, for example
        // from 8 to 6 with two buffered, leaving them for the next encoder.
        encoderContext.pos -= available;
        // 254 is skipped only when remaining and free capacity are equal and at most 1, for
        // example one character left with one free codeword, or both 0.
        if (encoderContext.remaining() > 1 || freeCapacity > 1 || encoderContext.remaining() != freeCapacity) {
            encoderContext.codewords.append((char) 254);
        }
        // Keeps a mode already chosen in encode and otherwise sets 0.
        if (encoderContext.newEncoding < 0) {
            encoderContext.newEncoding = 0;
        }
    }

    @Override // compat.attribution.ModeEncoder
    public int getEncodingMode() {
        return 3;
    }
}
