/*
 * Keeps editable masked text as a doubly linked list of cells plus mode flags, and parcels them in
 * a fixed order. insertCharacters walks the input, skips over cells that reject each character and
 * writes it into the first cell that accepts it. When placeholders are not skipped, it also
 * appends an empty flagged cell so the tail keeps a spare. calculateMovedPosition steps back from
 * an index resetting cells, trims surplus appended cells and lands after the nearest non-fixed
 * cell. Both methods update lastInsertionValid, which toString reads to decide how far to render.
 * isChainOptional drives isComplete and short-circuits inserts in overwrite mode.
 */
package text.mask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayDeque;
import java.util.Iterator;

import text.mask.cell.CellScanner;

public class MaskedTextImpl implements MaskedText {
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on the field order written
     * by writeToParcel.
     */
    public static final Creator<MaskedTextImpl> CREATOR = new Parcelable.Creator<MaskedTextImpl>() {
        @Override
        public MaskedTextImpl[] newArray(int size) {
            return new MaskedTextImpl[size];
        }

        @Override
        public MaskedTextImpl createFromParcel(Parcel source) {
            return new MaskedTextImpl(source);
        }
    };
    /**
     * Doubly linked cells; addSlots and the trimming loop update head, tail and size by hand, so
     * the three must stay consistent.
     */
    public SensorHelper slots;
    /**
     * When false, the mask grows: inserts keep an empty appended cell at the tail, and moves trim
     * the extras. Every constructor overwrites the default.
     */
    public boolean skipPlaceholders = true;
    /**
     * Rendered by toString for empty cells that are optional, or for any empty cell when
     * acceptPartial is set; '_' is used when this is null.
     */
    public Character placeholder;
    /**
     * Lets insertCharacters skip non-fixed cells while looking for a match, and makes toString
     * render empty cells instead of stopping.
     */
    public boolean acceptPartial;
    /**
     * When set, insertCharacters writes nothing if every cell from the start index onward already
     * passes isChainOptional.
     */
    public boolean overwriteMode;
    /**
     * When true, calculateMovedPosition always leaves lastInsertionValid false.
     */
    public boolean stripped;
    /**
     * While false and acceptPartial is off, toString stops at the first non-optional cell.
     */
    public boolean lastInsertionValid = true;

    /**
     * size is assigned before fillFrom, and fillFrom is skipped for an empty chain. A one-cell
     * mask with skipPlaceholders false gets one appended cell straight away.
     */
    public MaskedTextImpl(CellScanner[] chain, boolean skipPlaceholders) {
        this.skipPlaceholders = skipPlaceholders;
        SensorHelper list = new SensorHelper();
        if ((list.size = chain.length) != 0) {
            SensorHelper.fillFrom(chain, list);
        }
        slots = list;
        if (list.size == 1) {
            if (skipPlaceholders == false) {
                addSlots(1);
            }
        }
    }

    public MaskedTextImpl(MaskedTextImpl original) {
        skipPlaceholders = original.skipPlaceholders;
        placeholder = original.placeholder;
        acceptPartial = original.acceptPartial;
        overwriteMode = original.overwriteMode;
        stripped = original.stripped;
        lastInsertionValid = original.lastInsertionValid;
        // The flags are copied field by field; the cell list goes through SensorHelper's copy
        // constructor.
        slots = new SensorHelper(original.slots);
    }

    /**
     * Reads in exactly the order writeToParcel writes: five booleans with placeholder second, then
     * the cell list.
     */
    public MaskedTextImpl(Parcel parcel) {
        skipPlaceholders = (parcel.readByte() != 0);
        placeholder = (Character) parcel.readSerializable();
        acceptPartial = (parcel.readByte() != 0);
        overwriteMode = (parcel.readByte() != 0);
        stripped = (parcel.readByte() != 0);
        lastInsertionValid = (parcel.readByte() != 0);
        slots = (SensorHelper) parcel.readParcelable(SensorHelper.class.getClassLoader());
    }

    // Appends empty slots tagged -149635 to the tail of the list.
    public final void addSlots(int amount) {
        // Nothing is appended when skipPlaceholders is true or amount is below 1.
        if (!skipPlaceholders) {
            if (amount >= 1) {
                while (true) {
                    amount--;
                    if (amount < 0) {
                        break;
                    }
                    SensorHelper list = this.slots;
                    // position is always the current size, so each new cell goes at the end; when
                    // cellAt(position) gives null, prevRef falls back to list.tail.
                    int position = list.size;
                    CellScanner tail = list.tail;
                    if (position >= 0) {
                        CellScanner element = new CellScanner(tail);
                        CellScanner searchResult = list.cellAt(position);
                        CellScanner nextRef = searchResult;
                        CellScanner prevRef = searchResult == null ? list.tail : searchResult.prev;
                        element.next = nextRef;
                        element.prev = prevRef;
                        if (nextRef != null) {
                            nextRef.prev = element;
                        }
                        if (prevRef != null) {
                            prevRef.next = element;
                        }
                        // position 0 means the list was empty, so the new cell becomes head.
                        if (position == 0) {
                            list.head = element;
                        } else if (position == list.size) {
                            list.tail = element;
                        }
                        list.size++;
                        // The flag set here is how isChainOptional and the trimming loop in
                        // calculateMovedPosition recognise appended cells.
                        element.insert(0, null, false);
                        element.setFlag(-149635);
                    } else {
                        throw new IndexOutOfBoundsException("New slot position should be inside the slots list. Or on the tail (position = size)");
                    }
                }
            }
        }
    }

    /**
     * Steps stepSize times back from startIndex, resetting cells with insert(0, null, false) and
     * adding the offset insert returns. It then trims appended cells, moves the result back over
     * trailing fixed cells and clamps it into the list.
     */
    public final int calculateMovedPosition(int startIndex, int stepSize, boolean forward) {
        int currentPosition = startIndex;
        for (int i = 0; i < stepSize; i++) {
            if (this.slots.isIndexValid(currentPosition)) {
                CellScanner slot = this.slots.cellAt(currentPosition);
                // A fixed cell is reset only when forward is true and stepSize is 1; otherwise it
                // is stepped over unchanged.
                if (slot != null && (!slot.isFixed() || (forward && stepSize == 1))) {
                    currentPosition += slot.insert(0, null, false);
                }
            }
            currentPosition--;
        }
        int changedPosition = 0;
        // Example: startIndex 5, stepSize 2, non-fixed cells whose insert returns 0.
        // currentPosition goes 5, 4, 3, so finalPosition is 4.
        int finalPosition = currentPosition + 1;
        // Trimming runs only for growing masks that hold at least one cell.
        if (!this.skipPlaceholders && !this.slots.isEmpty()) {
            CellScanner tail = this.slots.tail;
            CellScanner prevSlot = tail.prev;
            // Drops the last slot while the two trailing slots are both empty appended ones.
            while (true) {
                boolean statementResult = tail.hasFlag(-149635) && prevSlot.hasFlag(-149635) && tail.value == null && prevSlot.value == null;
                if (!statementResult) {
                    break;
                }
                SensorHelper list = this.slots;
                int lastIndex = list.size - 1;
                if (!list.isIndexValid(lastIndex)) {
                    throw new IndexOutOfBoundsException("Slot position should be inside the slots list");
                }
                // The membership check compares by identity before unlinking, and head or tail is
                // repointed when the removed cell was at an end.
                CellScanner removed = list.cellAt(lastIndex);
                if (removed != null) {
                    boolean contained = false;
                    Iterator<CellScanner> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() == removed) {
                            contained = true;
                            break;
                        }
                    }
                    if (contained) {
                        CellScanner before = removed.prev;
                        CellScanner after = removed.next;
                        if (before != null) {
                            before.next = after;
                        } else {
                            list.head = after;
                        }
                        if (after != null) {
                            after.prev = before;
                        } else {
                            list.tail = before;
                        }
                        list.size--;
                    }
                }
                tail = prevSlot;
                prevSlot = tail.prev;
            }
        }
        currentPosition = finalPosition;
        // Scans back from finalPosition - 1 over fixed cells, stopping at an index with no cell,
        // at a non-fixed cell, or at index 0.
        while (true) {
            currentPosition--;
            CellScanner finalSlot = this.slots.cellAt(currentPosition);
            if (finalSlot == null || !finalSlot.isFixed() || currentPosition <= 0) break;
        }
        // The move counts as valid only when the scan reached index 0 or below and stripped is
        // false.
        boolean invalid = currentPosition > 0 || this.stripped;
        this.lastInsertionValid = invalid ^ true;
        if (currentPosition > 0) {
            // Unless the move began on a fixed cell with stepSize 1, the result lands just after
            // the non-fixed cell found. Example: finalPosition 4, cell 3 fixed, cell 2 non-fixed:
            // the scan stops at 2 and the result is 3.
            if (!(this.slots.isIndexValid(startIndex) && this.slots.cellAt(startIndex).isFixed() && stepSize == 1)) {
                currentPosition++;
            }
            finalPosition = currentPosition;
        }
        // size here is taken after trimming; any result outside 0..size becomes 0.
        if (finalPosition >= 0 && finalPosition <= this.slots.size) {
            changedPosition = finalPosition;
        }
        return changedPosition;
    }


    /**
     * True when every cell from startSlot to the end is appended, fixed or filled; the first empty
     * ordinary cell gives false. A null start throws IllegalArgumentException.
     */
    public final boolean isChainOptional(CellScanner startSlot) {
        if (startSlot != null) {
            CellScanner tail = startSlot;
            do {
                boolean canBypass;
                if (tail.hasFlag(-149635)) {
                    canBypass = true;
                } else {
                    if (tail.isFixed() || tail.value != null) {
                        canBypass = true;
                    } else {
                        canBypass = false;
                    }
                }
                if (!canBypass) {
                    return false;
                }
                tail = tail.next;
            } while (tail != null);
            return true;
        }
        throw new IllegalArgumentException("first slot is null");
    }

    public int insertCharacters(int startIndex, CharSequence inputSequence, boolean moveCursor) {
        // An empty list, an invalid index, or null or empty input returns startIndex unchanged and
        // leaves lastInsertionValid as it was.
        if (!slots.isEmpty() && slots.isIndexValid(startIndex) && inputSequence != null && inputSequence.length() != 0)
        {
            lastInsertionValid = true;
            CellScanner currentSlot = slots.cellAt(startIndex);
            if (overwriteMode) {
                if (isChainOptional(currentSlot)) {
                    return startIndex;
                }
            }

            int insertedCount;
            // Pushing from the last character makes pop() return characters in input order.
            ArrayDeque<Character> characterBuffer = new ArrayDeque<Character>(inputSequence.length());
            for (int i = inputSequence.length() - 1; i >= 0; i--) {
                characterBuffer.push(inputSequence.charAt(i));
            }

            while (!characterBuffer.isEmpty()) {
                char inputChar = (char) characterBuffer.pop();
                boolean placeholderPassed = false;
                CellScanner scanSlot = currentSlot;
                insertedCount = 0;

                // Counts cells from currentSlot until one takes the mapped character: a fixed cell
                // must equal it, and any other cell needs a null filter or a filter that accepts
                // it.
                while (scanSlot != null) {
                    char mappedChar = scanSlot.mapper == null ? inputChar : scanSlot.mapper.map(inputChar);
                    boolean matchFound;
                    if (scanSlot.isFixed()) {
                        matchFound = scanSlot.value.equals(mappedChar);
                    } else {
                        matchFound = scanSlot.filter == null || scanSlot.filter.accepts(mappedChar);
                    }
                    if (matchFound) break;

                    // Only skipping a non-fixed cell sets this; skipping fixed cells alone is
                    // always allowed.
                    if (!placeholderPassed && !scanSlot.isFixed()) placeholderPassed = true;

                    insertedCount++;
                    scanSlot = scanSlot.next;
                }
                // A dropped character leaves startIndex and currentSlot unchanged, so the next
                // character is tried from the same cell.
                if (!acceptPartial && placeholderPassed) {
                    // skipping an input slot is only allowed when partial input is accepted
                    continue;
                }
                else {
                    // Example: cells [fixed '(', cell accepting '5'], startIndex 0, input "5".
                    // insertedCount becomes 1, startIndex 1, and '5' goes into cell 1 with flag
                    // true. Matching uses the mapped character, but insert receives the raw
                    // inputChar.
                    startIndex += insertedCount;
                    CellScanner targetSlot = slots.cellAt(startIndex);
                    // If no cell exists at the advanced index, nothing is written but startIndex
                    // keeps the advance.
                    if (targetSlot != null) {
                        startIndex += targetSlot.insert(0, inputChar, insertedCount > 0);
                        currentSlot = slots.cellAt(startIndex);
                        if (!skipPlaceholders) {
                            CellScanner tailSlot = slots.tail;
                            insertedCount = 0;
                            // Counts empty cells back from the tail; when there are none, one cell
                            // is appended so the tail keeps an empty cell.
                            while (tailSlot != null && tailSlot.value == null) {
                                insertedCount++;
                                tailSlot = tailSlot.prev;
                            }
                            if (insertedCount < 1) {
                                addSlots(1);
                            }
                        }
                    }

                }
            }
            if (moveCursor) {
                if (currentSlot != null) {
                    // When moveCursor is set, the index advances by the current cell's
                    // skipCount(0) if that count is positive.
                    insertedCount = currentSlot.skipCount(0);
                } else {
                    insertedCount = 0;
                }
                if (insertedCount > 0) {
                    startIndex += insertedCount;
                }
            }
            CellScanner lastSlot = this.slots.cellAt(startIndex);
            boolean insertionValid;
            // Ending on an optional cell marks the insertion invalid.
            if (lastSlot != null && lastSlot.isOptional()) {
                insertionValid = false;
            } else {
                insertionValid = true;
            }
            this.lastInsertionValid = insertionValid;
            return startIndex;
        } else {
            return startIndex;
        }
    }

    @Override
    public int insertAt(int index, CharSequence input) {
        // Inserts with moveCursor set, so the returned index skips past what skipCount reports.
        return insertCharacters(index, input, true);
    }

    @Override
    public int findBackwardPosition(int index, int count) {
        // Passes forward = true, so a single-step move also resets a fixed cell.
        return calculateMovedPosition(index, count, true);
    }

    @Override
    public Iterator<CellScanner> iterator() {
        return slots.iterator();
    }

    @Override
    public boolean isComplete() {
        // An empty mask is never complete; otherwise every cell from head must pass
        // isChainOptional.
        return !slots.isEmpty() && isChainOptional(slots.head);
    }

    @Override
    public int getFilledPrefixLength() {
        SensorHelper list = slots;
        int count = 0;
        for (CellScanner slot = list.cellAt(0); slot != null && slot.value != null; slot = slot.next) {
            count++;
        }
        return count;
    }

    @Override
    public String toString() {
        if (!slots.isEmpty()) {
            CellScanner slot = slots.head;
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (slot != null) {
                Character value = slot.value;
                boolean optional = slot.isOptional();
                // Without acceptPartial, a non-optional cell ends rendering when the last
                // insertion was invalid or when the index reached through its skipCount lies
                // outside the list.
                if (!optional && !acceptPartial && (!lastInsertionValid || !slots.isIndexValid(slot.skipCount(0) - 1 + index))) {
                    break;
                }
                // An empty cell renders as the placeholder when it is optional or acceptPartial is
                // on; an empty required cell ends the text otherwise.
                if (value == null && (acceptPartial || optional)) {
                    Character placeholderValue = placeholder;
                    value = placeholderValue != null ? placeholderValue.charValue() : '_';
                } else if (value == null) {
                    break;
                }
                builder.append(value);
                slot = slot.next;
                index++;
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads in this same order, so both must change together.
        parcel.writeByte(skipPlaceholders ? (byte) 1 : (byte) 0);
        parcel.writeSerializable(placeholder);
        parcel.writeByte(acceptPartial ? (byte) 1 : (byte) 0);
        parcel.writeByte(overwriteMode ? (byte) 1 : (byte) 0);
        parcel.writeByte(stripped ? (byte) 1 : (byte) 0);
        parcel.writeByte(lastInsertionValid ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(slots, flags);
    }

    @Override
    public int findForwardPosition(int index, int count) {
        // Passes forward = false, so fixed cells are stepped over without being reset.
        return calculateMovedPosition(index, count, false);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }
}
