/*
 * Answers Subtitle queries for data in one of two forms chosen by the constructor. Kind 0 holds a
 * list of cue lists with a list of Long event times. Kind 1 holds a Cue array with a parallel long
 * array. Each method switches on kind and casts the two Object fields to match, and the times must
 * be in ascending order for the binary searches.
 */
package subtitle;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Util;

public final class CueEvents implements Subtitle {

	@Override
	public final int getNextEventTimeIndex(long l) {
		int index = -1;
		switch (kind)
		{
		case 0:
			List list = (List)eventTimes;
			int index2 = Util.SDK_INT;
			Long long1 = l;
			int counter = list.size();
			int j = Collections.binarySearch(list, long1);
			// An exact hit moves past every equal time, so the result is the first time above l;
			// with times [0, 5, 5, 9] and l=5 this gives 3, while a miss turns into the insertion
			// point through j ^ -1.
			if (j >= 0) {
				for (j++; j < counter && ((Comparable) list.get(j)).compareTo(long1) == 0;)
					j++;
			} else {
				j = j ^ 0xffffffff;
			}
			// An index equal to the size means no later event, so -1 remains.
			if (j < ((List)eventTimes).size()) {
				index = j;
			}
			return index;

		default:
			// The non-inclusive ceil search gives the first time above l, or the array length when
			// there is none, which becomes -1.
			int i = Util.binarySearchCeil((long[])eventTimes, l, false, false);
			if (i >= ((long[])eventTimes).length) {
				i = index;
			}
			return i;
		}
	}

	@Override
	public final List getCues(long l) {
		switch (kind)
		{
		case 0:
			List list = (List)eventTimes;
			int index = Util.SDK_INT;
			Long long1 = l;
			int i = Collections.binarySearch(list, long1);
			if (i < 0) {
				// A miss gives the insertion point minus one, the last time before l; with times
				// [0, 5, 9] and l=7, binarySearch returns -3 and i becomes 1, and an l before
				// every time gives -1 and an empty list.
				i = -(i + 2);
			} else {
				// A hit steps back to the first of several equal times; with times [0, 5, 5] and
				// l=5 this gives i=1.
				while (--i >= 0 && ((Comparable) list.get(i)).compareTo(long1) == 0) {}
				i++;
			}

			if (i == -1) {
				return Collections.emptyList();
			} else {
				return (List)((List)cues).get(i);
			}

		default:
			// The inclusive floor search gives the last index whose time is at most l, or -1; an
			// entry holding Cue.EMPTY yields no cues.
			int j = Util.binarySearchFloor((long[])eventTimes, l, true, false);
			if (j != -1) {
				Cue[] cueArray = (Cue[])cues;
				if (cueArray[j] != Cue.EMPTY) {
					return Collections.singletonList(cueArray[j]);
				}
			}
			return Collections.emptyList();
		}
	}

	@Override
	public final long getEventTime(int i) {
		switch (kind)
		{
		case 0:
			boolean flag = false;
			boolean flag1;
			if (i >= 0) {
				flag1 = true;
			} else {
				flag1 = false;
			}
			// An index outside 0 to count-1 fails checkArgument with an IllegalArgumentException.
			com.google.android.exoplayer2.util.Assertions.checkArgument(flag1);
			if (i < ((List)eventTimes).size()) {
				flag = true;
			}
			com.google.android.exoplayer2.util.Assertions.checkArgument(flag);
			return ((Long)((List)eventTimes).get(i)).longValue();

		default:
			boolean flag2;
			boolean flag3;
			if (i >= 0) {
				flag3 = true;
			} else {
				flag3 = false;
			}
			com.google.android.exoplayer2.util.Assertions.checkArgument(flag3);
			if (i < ((long[])eventTimes).length) {
				flag2 = true;
			} else {
				flag2 = false;
			}
			com.google.android.exoplayer2.util.Assertions.checkArgument(flag2);
			return ((long[])eventTimes)[i];
		}
	}

	@Override
	public final int getEventTimeCount() {
		switch (kind)
		{
		case 0:
			return ((List)eventTimes).size();

		default:
			return ((long[])eventTimes).length;
		}
	}

	public CueEvents(List cues, List eventTimes) {
		kind = 0;
		this.cues = cues;
		this.eventTimes = eventTimes;
	}

    public CueEvents(Cue cues[], long eventTimes[]) {
        kind = 1;
        this.cues = cues;
        this.eventTimes = eventTimes;
    }

	public final int kind;
	public final Object cues;
	public final Object eventTimes;
}
