package pointer;

/**
 * A typed address search: its query (first), its target (second) and whether it refines an
 * earlier search (third), as SearchRequestFactory puts them into the geo service's request.
 */
public final class SearchParams {
    public final Object first;
    public final Object second;
    public final boolean third;

    public SearchParams(Object first, Object second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
