/*
 * Formats a string with an explicit locale, using only the first count arguments, and checks the
 * result is non-null under the given name.
 */
package text;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter {
       public static String formatLocalized(Object[] args, int count, Locale locale, String format, String name) {
       // Arrays.copyOf truncates when count is below args.length and pads with nulls when it is
       // above. A negative count throws NegativeArraySizeException.
       String formatted = String.format(locale, format, Arrays.copyOf(args, count));
       Intrinsics.checkNotNullExpressionValue(formatted, name);
       return formatted;
   }
}
