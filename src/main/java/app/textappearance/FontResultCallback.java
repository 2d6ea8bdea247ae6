/*
 * Abstract base that combines font-loading callbacks with a ZXing Writer for one-row barcodes.
 * Subclasses turn the contents into a module pattern through toModules. encode then scales that
 * pattern by a whole multiple, centres it in the requested width and fills the columns of every
 * set module across the full height. fillModules helps build such patterns as alternating runs.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.util.Map;

/**
 * Base for font loading callbacks; also encodes one-row barcodes from module patterns.
 */
public abstract class FontResultCallback implements Writer
{

    public FontResultCallback (int unused)
    {
    }

    /**
     * Writes each width as a run starting at currPos and flips the color between runs; it returns
     * the sum of the widths rather than the end position. For example, widths {2, 1, 3} from
     * position 0, starting black, set 0-1 true, 2 false and 3-5 true, and return 6. The array must
     * have room for every run, or the write throws.
     */
    public static int fillModules (boolean[] outputArray, int currPos, int[] cellWidths,
                                   boolean isBlackCell)
    {
        for (int cellWidth : cellWidths)
        {
            for (int j = 0; j < cellWidth; j++, currPos++)
            {
                outputArray[currPos] = isBlackCell;
            }
            isBlackCell = !isBlackCell; // next iteration we'll use inverting color
        }
        int binaryCodeLength = 0;
        for (int cellWidth : cellWidths)
        {
            binaryCodeLength += cellWidth;
        }
        return binaryCodeLength;
    }

    public abstract void onFontRetrieved (Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontError (int errorCode);

    public abstract void onSuppressedError (Throwable t, Throwable u);

    public abstract void writeBytes (byte[] buf, int off, int len) throws IOException;

    public abstract boolean[] toModules (String code);

    /**
     * This margin is used when the hints carry no MARGIN entry, and subclasses may override it.
     */
    public int getDefaultMargin ()
    {
        return 10;
    }

    @Override
    public BitMatrix encode (String contents, BarcodeFormat format, int width, int height)
    {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode (String contents,
                     BarcodeFormat format,
                     int width,
                     int height,
                     Map<EncodeHintType, ?> hints)
    {
        if (contents.isEmpty())
        {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0)
        {
            throw new IllegalArgumentException("Negative size is not allowed. Input: "
                    + width
                    + 'x'
                    + height);
        }

        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN))
        {
            // The hint is read through toString, so a non-numeric value throws
            // NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = toModules(contents);
        int inputWidth = code.length;

        // Add quiet zone on both sides
        int codeWidth = Math.max(inputWidth + margin, width);
        int codeHeight = Math.max(1, height);

        // For example, 50 modules with margin 10 and width 200 give codeWidth 200, multiple 200/60
        // = 3 and leftPadding (200-150)/2 = 25. A width below 60 widens the output to 60 with
        // multiple 1, and a height of 0 becomes 1.
        int multiple = codeWidth / (inputWidth + margin);
        int leftPadding = (codeWidth - (inputWidth * multiple)) / 2;

        BitMatrix output = new BitMatrix(codeWidth, codeHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple)
        {
            if (code[inputX])
            {
                output.setRegion(outputX, 0, multiple, codeHeight);
            }
        }

        return output;
    }

}
