/*
 * Builds a User-Agent string from the app version, the Android release and build properties, then
 * makes it safe to send as a header. The device part joins brand, manufacturer, model, device and
 * display id with spaces, and it leaves out the manufacturer when the brand already starts with
 * it. Every character outside printable ASCII is then replaced by a question mark. Characters at
 * or below space are trimmed from both ends.
 */
package app.di11;

import android.os.Build;

import app.network2.CellularGeneration;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.regex.Pattern;

public final class UserAgentProvider implements Factory {

    public static final class Holder {
        public static final UserAgentProvider INSTANCE = new UserAgentProvider();
    }

    @Override
    public Object get() {
        String release = Build.VERSION.RELEASE;
        StringBuilder buffer = new StringBuilder();
        String brand = Build.BRAND;
        buffer.append(brand);
        String manufacturer = Build.MANUFACTURER;
        // A case-sensitive prefix test: brand "ab" with manufacturer "ab" gives just "ab", while
        // brand "ab" with manufacturer "cd" gives "ab cd".
        boolean flag = StringsKt.startsWith(brand, manufacturer, false);
        if (!flag) {
            buffer.append(' ');
            buffer.append(manufacturer);
        }

        String device = buffer.append(' ').append(Build.MODEL).append(' ').append(Build.DEVICE).append(' ')
                .append(Build.DISPLAY).toString();
        Intrinsics.checkNotNullExpressionValue(device, "builder.toString()");
        // The app version is a literal argument here, not read from anything at run time.
        String userAgent = String.format("ExampleDriver/%s (Android %s; %s)",
                new Object[]{"6.46.0.43901", release, device});
        Intrinsics.checkNotNullExpressionValue(userAgent, "format(format, *args)");
        CellularGeneration.Companion cellularGeneration = CellularGeneration.Companion;
        Intrinsics.checkNotNullParameter(userAgent, "string");
        Intrinsics.checkNotNullParameter("[^\\x20-\\x7E]", "pattern");
        // Compiled on every get call; the class matches anything outside 0x20 to 0x7E, so a model
        // "Mé" becomes "M?".
        Pattern pattern = Pattern.compile("[^\\x20-\\x7E]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        Intrinsics.checkNotNullParameter(pattern, "nativePattern");
        Intrinsics.checkNotNullParameter(userAgent, "input");
        Intrinsics.checkNotNullParameter("?", "replacement");
        String sanitized = pattern.matcher(userAgent).replaceAll("?");
        Intrinsics.checkNotNullExpressionValue(sanitized, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        // Strips characters up to and including the space from both ends.
        int end = sanitized.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // startFound switches the scan from the front index to the back one. Since the replace
            // step already turned every control character into "?", only spaces can match here.
            // Example: " abc " gives start 1, end 3, result "abc", and a string of only spaces
            // ends with start past end, giving an empty result.
            boolean match = Intrinsics.compare(sanitized.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!match) {
                break;
            }
            end--;
        }
        String trimmed = sanitized.subSequence(start, end + 1).toString();
        Objects.requireNonNull(trimmed, "Cannot return null from a non-@Nullable @Provides method");
        return trimmed;
    }

}
