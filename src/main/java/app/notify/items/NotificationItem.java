package app.notify.items;

/**
 * One SIM card's data as NotificationItemList joins it: label the SIM operator's name, token the
 * SIM's country code, key the network operator (MCC+MNC). Fields that a reader could not get are
 * null, and the list skips them.
 */
public class NotificationItem {
    public final String id;
    public final String phone;
    public final String email;
    public final String tag;
    public final String label;
    public final String key;
    public final String token;

    public NotificationItem(String id, String phone, String email, String tag, String label, String key, String token) {
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.tag = tag;
        this.label = label;
        this.key = key;
        this.token = token;
    }

    @Override
    public String toString() {
        return "SimCard{label='" + label + "', key='" + key + "', token='" + token + "'}";
    }
}
