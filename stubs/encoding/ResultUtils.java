package encoding;

import com.google.zxing.datamatrix.encoder.HighLevelEncoderAccess;

/**
 * Stand-in for ZXing's Data Matrix HighLevelEncoder helpers under the name the tree's encoders call
 * (the library keeps them package-private): invalidCharacter rejects a character the mode can't
 * encode, countFrom is the encodation mode the text from a position on should use. The library does
 * the work.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void invalidCharacter(char c) {
        HighLevelEncoderAccess.illegalCharacter(c);
    }

    public static int countFrom(CharSequence msg, int startPosition, int currentMode) {
        return HighLevelEncoderAccess.lookAheadTest(msg, startPosition, currentMode);
    }
}
