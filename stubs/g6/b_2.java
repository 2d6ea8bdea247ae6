package g6;

import com.google.zxing.datamatrix.encoder.HighLevelEncoderAccess;

/**
 * ZXing's Data Matrix HighLevelEncoder under its shortened name: r isDigit, s isExtendedASCII,
 * z lookAheadTest (the encodation mode the text ahead should use). The library does the work.
 */
public final class b_2 {
    private b_2() {
    }

    public static boolean r(char ch) {
        return HighLevelEncoderAccess.isDigit(ch);
    }

    public static boolean s(char ch) {
        return HighLevelEncoderAccess.isExtendedASCII(ch);
    }

    public static int z(CharSequence msg, int startPosition, int currentMode) {
        return HighLevelEncoderAccess.lookAheadTest(msg, startPosition, currentMode);
    }
}
