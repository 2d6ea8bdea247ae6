package fetch;

/**
 * Stand-in (camera3.DispatchAdapter kind 19): the fetch result the completion hands to its task
 * source; the case reads no member of it. The library runs its own; nothing in the app builds this.
 */
public class FetchResult {
}
