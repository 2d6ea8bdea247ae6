/*
 * Parses an SSA/ASS "Format:" line into the column positions of start, end, style and text, plus
 * the total column count. Header names are trimmed and matched case-insensitively, and unknown
 * columns are ignored.
 */
package subtitle;

import android.text.TextUtils;

import java.util.Objects;

import com.google.common.base.Ascii;

public final class SsaFormat {

	public final int startTimeIndex;
	public final int endTimeIndex;
	public final int styleIndex;
	public final int textIndex;
	public final int length;

	public SsaFormat(int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex, int length) {
		this.startTimeIndex = startTimeIndex;
		this.endTimeIndex = endTimeIndex;
		this.styleIndex = styleIndex;
		this.textIndex = textIndex;
		this.length = length;
	}

	public static SsaFormat parse(String s) {
		boolean flag = s.startsWith("Format:");
		// A line without the "Format:" prefix fails here, so substring(7) always removes exactly
		// that prefix.
		com.google.android.exoplayer2.util.Assertions.checkArgument(flag);
		int i = -1;
		int j = -1;
		int k = -1;
		int l = -1;
		String as[] = TextUtils.split(s.substring(7), ",");
		for (int i1 = 0; i1 < as.length; i1++) {
			String s1 = Ascii.toLowerCase(as[i1].trim());
			int j1 = -1;
			Objects.requireNonNull(s1);
			switch (s1) {
			default:
				break;

			case "style":
				j1 = 3;
				break;

			case "text":
				j1 = 2;
				break;

			case "start":
				j1 = 1;
				break;

			case "end":
				j1 = 0;
				break;
			}
			// A header name that appears twice keeps the later column's position.
			switch (j1) {
			case 3: // '\003'
				l = i1;
				break;

			case 2: // '\002'
				k = i1;
				break;

			case 1: // '\001'
				j = i1;
				break;

			case 0: // '\0'
				i = i1;
				break;
			}
		}

		// Start, end and text columns are required; style is optional.
		if (j != -1 && i != -1 && k != -1) {
			// For example, "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3,
			// text 4 and length 5.
			return new SsaFormat(j, i, l, k, as.length);
		} else {
			return null;
		}
	}
}
