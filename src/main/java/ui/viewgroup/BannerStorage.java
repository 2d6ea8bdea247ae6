package ui.viewgroup;

/**
 * The data a track carries (TrackInfo.getData). Its callers only hand it on, so it declares no
 * members.
 */
public interface BannerStorage {
}
