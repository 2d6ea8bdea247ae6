/*
 * Gives read access to a track entry's flag pair and its BannerStorage data.
 */
package track;

import ui.viewgroup.BannerStorage;

public interface TrackInfo {
     FlagPair getFlags();

     BannerStorage getData();
}
