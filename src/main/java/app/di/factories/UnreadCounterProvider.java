package app.di.factories;

/** The count of unread support chat messages: refresh() reloads it, as when a chat message arrives. */
public interface UnreadCounterProvider {
    lj.a_2 refresh();
}
