/*
 * Contract for a parcelable, iterable sequence of mask cells that accepts input, moves cursor
 * positions and reports completeness.
 */
package text.mask;

import android.os.Parcelable;

import text.mask.cell.CellScanner;

public interface MaskedText extends Iterable<CellScanner>, Parcelable {
    int findBackwardPosition(int index, int count);

    int findForwardPosition(int index, int count);

    int getFilledPrefixLength();

    int insertAt(int index, CharSequence input);

    boolean isComplete();
}
