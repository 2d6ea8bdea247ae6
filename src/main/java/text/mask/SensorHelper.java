package text.mask;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import text.mask.cell.CellScanner;

/**
 * The linked list of a mask's cells (head to tail), each cell linked to its neighbours.
 */
public class SensorHelper implements Iterable<CellScanner>, Parcelable {
    public static final Creator<SensorHelper> CREATOR = new Creator<SensorHelper>() {
        @Override
        public SensorHelper createFromParcel(Parcel source) {
            int count = source.readInt();
            CellScanner[] cells = new CellScanner[count];
            for (int i = 0; i < count; i++) {
                cells[i] = new CellScanner((Character) source.readSerializable(), source.readByte() != 0,
                        (CellScanner.Filter) source.readSerializable());
                cells[i].mapper = (CellScanner.Mapper) source.readSerializable();
                cells[i].flags.addAll((Collection<Integer>) source.readSerializable());
            }
            SensorHelper list = new SensorHelper();
            if ((list.size = count) != 0) fillFrom(cells, list);
            return list;
        }

        @Override
        public SensorHelper[] newArray(int size) {
            return new SensorHelper[size];
        }
    };

    public int size;
    public CellScanner head;
    public CellScanner tail;

    public SensorHelper() {
    }

    public SensorHelper(SensorHelper other) {
        size = other.size;
        if (size != 0) {
            CellScanner[] cells = new CellScanner[size];
            int i = 0;
            for (CellScanner cell : other) cells[i++] = cell;
            fillFrom(cells, this);
        }
    }

    /** Fills list with copies of chain, linked in order. */
    public static void fillFrom(CellScanner[] chain, SensorHelper list) {
        CellScanner prev = null;
        for (CellScanner cell : chain) {
            CellScanner copy = new CellScanner(cell);
            copy.prev = prev;
            if (prev == null) list.head = copy; else prev.next = copy;
            prev = copy;
        }
        list.tail = prev;
    }

    public boolean isIndexValid(int index) {
        return index >= 0 && index < size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /** The cell at index, or null outside the list. */
    public CellScanner cellAt(int index) {
        if (!isIndexValid(index)) return null;
        CellScanner cell = head;
        for (int i = 0; i < index; i++) cell = cell.next;
        return cell;
    }

    @Override
    public Iterator<CellScanner> iterator() {
        return new Iterator<CellScanner>() {
            CellScanner cursor = head;

            @Override
            public boolean hasNext() {
                return cursor != null;
            }

            @Override
            public CellScanner next() {
                if (cursor == null) throw new NoSuchElementException();
                CellScanner cell = cursor;
                cursor = cursor.next;
                return cell;
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        for (CellScanner cell : this) {
            dest.writeSerializable(cell.value);
            dest.writeByte(cell.fixedCell ? (byte) 1 : (byte) 0);
            dest.writeSerializable(cell.filter);
            dest.writeSerializable(cell.mapper);
            dest.writeSerializable(new ArrayList<>(cell.flags));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
