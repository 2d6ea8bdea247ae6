package text.mask.cell;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * One cell of a mask: an input cell that takes the chars its filter accepts, or a fixed cell that
 * shows its own char. Cells are linked in order; a char entered into a filled input cell moves the
 * old one on to the next cell, and a char cleared pulls the next ones back.
 */
public class CellScanner {
    /** Maps an entered char before it is matched and kept. */
    public interface Mapper extends Serializable {
        char map(char c);
    }

    /** Tells whether an input cell takes a char. */
    public interface Filter extends Serializable {
        boolean accepts(char c);
    }

    public Character value;
    public CellScanner next;
    public CellScanner prev;
    public Mapper mapper;
    public Filter filter;
    public final boolean fixedCell;
    public final Set<Integer> flags = new HashSet<>();

    public CellScanner(Character value, boolean fixedCell, Filter filter) {
        this.value = value;
        this.fixedCell = fixedCell;
        this.filter = filter;
    }

    public CellScanner(CellScanner other) {
        this(other.value, other.fixedCell, other.filter);
        mapper = other.mapper;
        flags.addAll(other.flags);
    }

    /** An input cell for one digit. */
    public static CellScanner digit() {
        return new CellScanner(null, false, Character::isDigit);
    }

    /** A cell that always shows c. */
    public static CellScanner fixed(char c) {
        return new CellScanner(c, true, null);
    }

    public boolean isFixed() {
        return fixedCell && value != null;
    }

    public CellScanner setFlag(int flag) {
        flags.add(flag);
        return this;
    }

    public boolean hasFlag(int flag) {
        return flags.contains(flag);
    }

    /** True when this cell or one after it holds an entered char. */
    public boolean isOptional() {
        for (CellScanner c = this; c != null; c = c.next) {
            if (c.value != null && !c.isFixed()) return true;
        }
        return false;
    }

    /** from plus the length of the run of fixed cells starting here; -1 when this cell is not fixed. */
    public int skipCount(int from) {
        if (!isFixed()) return -1;
        int count = from + 1;
        for (CellScanner c = next; c != null && c.isFixed(); c = c.next) count++;
        return count;
    }

    /**
     * Puts newValue here (null clears the cell) and returns how far the cursor moves from offset. A
     * fixed cell passes a char on to the next cell unless it is its own char typed onto it; fromLeft
     * marks a char moved on from a cell before this one.
     */
    public int insert(int offset, Character newValue, boolean fromLeft) {
        if (newValue != null && mapper != null) newValue = mapper.map(newValue);
        if (newValue == null) {
            if (!isFixed()) value = pull(next);
            return fixedCell ? 1 : 0;
        }
        if (isFixed() && !fromLeft && value.equals(newValue)) return offset + 1;
        if (fixedCell) return next == null ? 0 : next.insert(offset + 1, newValue, true);
        if (filter != null && !filter.accepts(newValue)) return 0;
        if (value != null && next != null) next.insert(0, value, true);
        value = newValue;
        return offset + 1;
    }

    /** Takes the first entered char from cell on (the cells after it move back) if this cell accepts it. */
    private Character pull(CellScanner cell) {
        if (cell == null) return null;
        if (cell.isFixed()) return pull(cell.next);
        Character result = cell.value;
        if (result != null && filter != null && !filter.accepts(result)) return null;
        cell.insert(0, null, false);
        return result;
    }
}
