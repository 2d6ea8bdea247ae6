package com.google.zxing.datamatrix.encoder;

/**
 * Stand-in access to ZXing's Data Matrix HighLevelEncoder helpers, which the library keeps
 * package-private; g6.b_2 (the shortened name the tree's encoders call) hands on through it.
 */
public final class HighLevelEncoderAccess {
    private HighLevelEncoderAccess() {
    }

    public static boolean isDigit(char ch) {
        return HighLevelEncoder.isDigit(ch);
    }

    public static boolean isExtendedASCII(char ch) {
        return HighLevelEncoder.isExtendedASCII(ch);
    }

    public static int lookAheadTest(CharSequence msg, int startPosition, int currentMode) {
        return HighLevelEncoder.lookAheadTest(msg, startPosition, currentMode);
    }

    public static void illegalCharacter(char c) {
        HighLevelEncoder.illegalCharacter(c);
    }
}
