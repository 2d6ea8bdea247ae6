package track;

/**
 * The kind of a track (TrackInfoImpl.kind). Its callers only store it, so it declares no members.
 */
public interface TrackKind {
}
