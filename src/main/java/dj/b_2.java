package dj;

/**
 * A marker interface under a shortened name: the helper classes that implement it (MapUtils,
 * AppUtils, WindowViewUtils ...) take no member from it.
 */
public interface b_2 {
}
