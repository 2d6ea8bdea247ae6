/*
 * Turns a layout object and its region, style and image maps into timed output. The constructor
 * gathers event times from the layout into a sorted array without duplicates, and a, c and d index
 * into that array. b(timeUs) asks the layout for the image and text entries at a time and converts
 * them into jc.a_2 objects. regions is held through an unmodifiable view, and the other maps are
 * kept as given.
 */
package qc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;

import xc.y_2;

/**
 * A {@link jc.f_2} built from a {@link d_2} tree, giving bitmap cues from Base64 images and text cues.
 */
public final class g_2 implements jc.f_2 {

  public final d_2 a;
  public final Map<String, e_2> d;
  public final Map<String, String> e;
  public final Map<String, f_2> c;
  public final long[] b;

  public g_2(
      d_2 layout,
      Map<String, f_2> regions,
      Map<String, e_2> styles,
      Map<String, String> images) {
    this.a = layout;
    this.d = styles;
    this.e = images;
    this.c = Collections.unmodifiableMap(regions);

    // The TreeSet sorts whatever layout.e adds and drops duplicates, so b is strictly ascending;
    // for example, times 3, 1, 3 become [1, 3].
    TreeSet<Long> eventTimesSet = new TreeSet<>();
    layout.e(eventTimesSet, false);
    long[] eventTimes = new long[eventTimesSet.size()];
    int index = 0;
    for (long eventTime : eventTimesSet) {
      eventTimes[index++] = eventTime;
    }
    this.b = eventTimes;
  }

  @Override
  public int a(long timeUs) {
    // An index equal to b.length is reported as -1; with b = [1, 3], any timeUs for which y_2.b
    // returns 2 gives -1.
    int index = y_2.b(b, timeUs, false, false);
    return index < b.length ? index : -1;
  }

  @Override
  public List<jc.a_2> b(long timeUs) {
    d_2 layout = a;
    Map<String, f_2> regions = c;
    Map<String, e_2> styles = d;
    Map<String, String> images = e;
    Objects.requireNonNull(layout);
    // Image and text entries are collected separately, and the TreeMap keeps text entries sorted
    // by key, so they are emitted in key order after all images.
    ArrayList<Pair<String, String>> imageCuesOut = new ArrayList<>();
    layout.h(timeUs, layout.h, imageCuesOut);
    TreeMap<String, jc.a_2.b_2> cuesOut = new TreeMap<>();
    layout.j(timeUs, false, layout.h, cuesOut);
    layout.i(timeUs, regions, styles, layout.h, cuesOut);

    ArrayList<jc.a_2> result = new ArrayList<>();
    for (Pair<String, String> imageCue : imageCuesOut) {
      // An image entry whose id is missing from images is skipped, while a missing style for its
      // first element throws NullPointerException below.
      String image = images.get(imageCue.second);
      if (image == null) {
        continue;
      }
      byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
      // decodeByteArray returns null for bytes it cannot decode, and that null is passed on as the
      // bitmap.
      Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
      e_2 style = styles.get(imageCue.first);
      Objects.requireNonNull(style);
      result.add(new jc.a_2(
          null,
          null,
          null,
          decodedBitmap,
          style.c,
          0,
          style.e,
          style.b,
          0,
          Integer.MIN_VALUE,
          -3.4028235E38F,
          style.f,
          style.g,
          false,
          -16777216,
          style.j,
          0.0F,
          null));
    }

    for (Map.Entry<String, jc.a_2.b_2> entry : cuesOut.entrySet()) {
      e_2 style = styles.get(entry.getKey());
      Objects.requireNonNull(style);
      jc.a_2.b_2 cue = entry.getValue();
      CharSequence text = cue.a;
      Objects.requireNonNull(text);
      // The cue text must be a SpannableStringBuilder, and it is edited in place; any other
      // CharSequence fails this cast with ClassCastException.
      SpannableStringBuilder rawText = (SpannableStringBuilder) text;
      // Drop the text covered by a_2 spans.
      for (a_2 span : rawText.getSpans(0, rawText.length(), a_2.class)) {
        rawText.replace(rawText.getSpanStart(span), rawText.getSpanEnd(span), "");
      }
      // Collapse runs of spaces into a single space.
      for (int start = 0; start < rawText.length(); ++start) {
        char ch = rawText.charAt(start);
        if (ch != ' ') {
          continue;
        }
        int end = start + 1;
        while (end < rawText.length() && rawText.charAt(end) == ' ') {
          end++;
        }
        // trailing counts the spaces after the first one in the run, so the deletion keeps exactly
        // one space and start then moves past it.
        int trailing = (end - start) - 1;
        if (trailing > 0) {
          rawText.delete(start, start + trailing);
        }
      }
      if (rawText.length() > 0 && rawText.charAt(0) == ' ') {
        rawText.delete(0, 1);
      }
      for (int start = 0; (start + 1) < rawText.length(); ++start) {
        if (rawText.charAt((start)) == '\n' && rawText.charAt(start + 1) == ' ') {
          rawText.delete(start + 1, start + 2);
        }
      }
      if (rawText.length() > 0 && rawText.charAt(rawText.length() - 1) == ' ') {
        rawText.delete(rawText.length() - 1, rawText.length());
      }
      for (int start = 0; (start + 1) < rawText.length(); ++start) {
        if (rawText.charAt((start)) == ' ' && rawText.charAt(start + 1) == '\n') {
          rawText.delete(start, start + 1);
        }
      }
      // Only one trailing newline is removed.
      if (rawText.length() > 0 && rawText.charAt(rawText.length() - 1) == '\n') {
        rawText.delete(rawText.length() - 1, rawText.length());
      }

      // Copy the layout values of the matching e_2 into the builder.
      cue.e = style.c;
      cue.f = style.d;
      cue.g = style.e;
      cue.h = style.b;
      cue.l = style.f;
      cue.k = style.i;
      cue.j = style.h;
      cue.p = style.j;
      result.add(cue.a());
    }
    return result;
  }

  @Override
  public long c(int index) {
    return b[index];
  }

  @Override
  public int d() {
    return b.length;
  }
}
