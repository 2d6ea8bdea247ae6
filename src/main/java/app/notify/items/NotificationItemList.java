/*
 * A list of NotificationItem entries that also hands out comma-separated strings built from one
 * field of every item, chosen by a numeric code in joinField. Each string is built on first
 * request under the list's own lock, after a volatile null check, and then cached in a field.
 * Nothing in this class resets those fields, so items added after a string is cached don't appear
 * in it. An empty list answers "" for every valid code without caching. Items with an empty field
 * are skipped, and some codes pass each value through d_2.j once or twice.
 */
package app.notify.items;

import android.support.v4.media.e_2;
import android.text.TextUtils;

import java.util.ArrayList;

import ru.pelraro.notify.core.utils.d_2;

import text.StringUtils;

public class NotificationItemList extends ArrayList<NotificationItem> {

    /**
     * Cached joinField results, null until first built; volatile so the unlocked first check sees
     * a value another thread wrote inside the lock.
     */
    public volatile String tags;
    public volatile String phones;
    public volatile String emails;
    public volatile String phonesTwice;
    public volatile String emailsTwice;
    public volatile String tokens;
    public volatile String soleToken;
    public volatile String keys;
    public volatile String ids;
    public volatile String labels;

    /**
     * Codes: 1 phones and 2 emails through d_2.j once, 3 tags, 4 ids, 5 labels, 6 keys, 7 phones
     * and 8 emails through d_2.j twice, 9 all tokens, 10 the single shared token. Any other code
     * throws IllegalArgumentException, even on an empty list.
     */
    public String joinField(final int n) {
        switch (n) {
            default: {
                throw new IllegalArgumentException();
            }
            case 4: {
                // Checked before the cache, so an empty list returns "" and leaves ids null until
                // items exist.
                if (this.isEmpty()) {
                    return "";
                }
                // The second null test inside the lock stops two threads that both saw null from
                // building the string twice.
                if (this.ids == null) {
                    synchronized (this) {
                        if (this.ids == null) {
                            final StringBuilder sb = new StringBuilder();
                            for (final NotificationItem notificationItem : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem.id)) {
                                    // Only non-empty ids are appended, so a comma goes before
                                    // every id but the first; for example, ids "a", "", "b" give
                                    // "a,b".
                                    if (!TextUtils.isEmpty((CharSequence)sb)) {
                                        sb.append(",");
                                    }
                                    sb.append(notificationItem.id);
                                }
                            }
                            this.ids = sb.toString();
                        }
                    }
                }
                return this.ids;
            }
            case 1: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.phones == null) {
                    synchronized (this) {
                        if (this.phones == null) {
                            final StringBuilder sb2 = new StringBuilder();
                            for (final NotificationItem notificationItem2 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem2.phone)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb2)) {
                                        sb2.append(",");
                                    }
                                    // Each phone is appended after passing through d_2.j, not as
                                    // stored.
                                    sb2.append(d_2.j(notificationItem2.phone));
                                }
                            }
                            this.phones = sb2.toString();
                        }
                    }
                }
                return this.phones;
            }
            case 2: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.emails == null) {
                    synchronized (this) {
                        if (this.emails == null) {
                            final StringBuilder sb3 = new StringBuilder();
                            for (final NotificationItem notificationItem3 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem3.email)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb3)) {
                                        sb3.append(",");
                                    }
                                    sb3.append(d_2.j(notificationItem3.email));
                                }
                            }
                            this.emails = sb3.toString();
                        }
                    }
                }
                return this.emails;
            }
            case 3: {
                // Tags have their own method, which keeps the same empty-list and caching rules.
                return this.joinTags();
            }
            case 5: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.labels == null) {
                    synchronized (this) {
                        if (this.labels == null) {
                            final StringBuilder sb4 = new StringBuilder();
                            for (final NotificationItem notificationItem4 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem4.label)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb4)) {
                                        sb4.append(",");
                                    }
                                    sb4.append(notificationItem4.label);
                                }
                            }
                            this.labels = sb4.toString();
                        }
                    }
                }
                return this.labels;
            }
            case 6: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.keys == null) {
                    synchronized (this) {
                        if (this.keys == null) {
                            final StringBuilder sb5 = new StringBuilder();
                            for (final NotificationItem notificationItem5 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem5.key)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb5)) {
                                        sb5.append(",");
                                    }
                                    sb5.append(notificationItem5.key);
                                }
                            }
                            this.keys = sb5.toString();
                        }
                    }
                }
                return this.keys;
            }
            case 8: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.emailsTwice == null) {
                    synchronized (this) {
                        if (this.emailsTwice == null) {
                            final StringBuilder sb6 = new StringBuilder();
                            for (final NotificationItem notificationItem6 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem6.email)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb6)) {
                                        sb6.append(",");
                                    }
                                    // d_2.j is applied to its own result here, unlike code 2, and
                                    // the result is cached separately in emailsTwice.
                                    sb6.append(d_2.j(d_2.j(notificationItem6.email)));
                                }
                            }
                            this.emailsTwice = sb6.toString();
                        }
                    }
                }
                return this.emailsTwice;
            }
            case 7: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.phonesTwice == null) {
                    synchronized (this) {
                        if (this.phonesTwice == null) {
                            final StringBuilder sb7 = new StringBuilder();
                            for (final NotificationItem notificationItem7 : this) {
                                if (!TextUtils.isEmpty((CharSequence)notificationItem7.phone)) {
                                    if (!TextUtils.isEmpty((CharSequence)sb7)) {
                                        sb7.append(",");
                                    }
                                    sb7.append(d_2.j(d_2.j(notificationItem7.phone)));
                                }
                            }
                            this.phonesTwice = sb7.toString();
                        }
                    }
                }
                return this.phonesTwice;
            }
            case 9: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.tokens == null) {
                    synchronized (this) {
                        if (this.tokens == null) {
                            // joinTokens writes tokens itself; running it under this lock keeps it
                            // to one build.
                            this.joinTokens();
                        }
                    }
                }
                return this.tokens;
            }
            case 10: {
                if (this.isEmpty()) {
                    return "";
                }
                if (this.soleToken == null) {
                    synchronized (this) {
                        if (this.soleToken == null) {
                            // getSoleToken can return null for a one-item list whose token is
                            // null; soleToken then stays null, so every call recomputes it and
                            // returns null.
                            this.soleToken = this.getSoleToken();
                        }
                    }
                }
                return this.soleToken;
            }
        }
    }

    /**
     * Uses the same lazy, locked, cached join as joinField, over each item's tag.
     */
    public final String joinTags() {
        if (this.isEmpty()) {
            return "";
        }
        if (this.tags == null) {
            synchronized (this) {
                if (this.tags == null) {
                    final StringBuilder sb = new StringBuilder();
                    for (final NotificationItem notificationItem : this) {
                        if (!TextUtils.isEmpty((CharSequence)notificationItem.tag)) {
                            if (!TextUtils.isEmpty((CharSequence)sb)) {
                                sb.append(",");
                            }
                            sb.append(notificationItem.tag);
                        }
                    }
                    this.tags = sb.toString();
                }
            }
        }
        return this.tags;
    }

    // Returns the token shared by all items, or "" when items disagree
    public final String getSoleToken() {
        if (this.isEmpty()) {
            return "";
        }
        // A single item's token is returned as stored, even if null or empty, without the checks
        // below.
        if (this.size() == 1) {
            return this.get(0).token;
        }
        String common = null;
        // Empty tokens are skipped. The first non-empty one becomes the reference, and each later
        // one must match it ignoring case. Example: "AB", "", "ab" give "AB"; "AB", "CD" give "".
        // If every token is empty, common stays null and "" is returned.
        for (final NotificationItem notificationItem : this) {
            if (TextUtils.isEmpty((CharSequence)notificationItem.token)) {
                continue;
            }
            if (TextUtils.isEmpty((CharSequence)common)) {
                common = notificationItem.token;
            }
            else {
                if (common.equalsIgnoreCase(notificationItem.token)) {
                    continue;
                }
                return "";
            }
        }
        return common != null ? common : "";
    }

    /**
     * Builds the comma-joined list of non-empty tokens, in list order, into the tokens field. It
     * takes no lock and doesn't check for an empty list, leaving both to joinField code 9.
     */
    public final void joinTokens() {
        String s = "";
        for (final NotificationItem notificationItem : this) {
            if (!TextUtils.isEmpty((CharSequence)notificationItem.token)) {
                if (!TextUtils.isEmpty((CharSequence)s)) {
                    s = StringUtils.append(s, ",");
                }
                s = e_2.a(s).append(notificationItem.token).toString();
            }
        }
        this.tokens = s;
    }

    @Override
    public String toString() {
        // Joins every item's own toString, including items with empty fields, inside a
        // "SimCardData{items='[...]'}" wrapper; the result isn't cached.
        String s = "";
        for (final NotificationItem notificationItem : this) {
            if (!TextUtils.isEmpty((CharSequence)s)) {
                s = StringUtils.append(s, ",");
            }
            s = e_2.a(s).append(notificationItem.toString()).toString();
        }
        return "SimCardData{items='[" + s + "]'" + '}';
    }
}
