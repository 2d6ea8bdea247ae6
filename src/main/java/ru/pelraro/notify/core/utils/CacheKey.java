/*
 * Immutable value key that pairs a time source with a timestamp. Equality and hashing cover both
 * fields, so equal pairs match as keys in hash-based collections.
 */
package ru.pelraro.notify.core.utils;

public class CacheKey
{
    public enum TimeSource
    {
        DEFAULT_TIME, FROM_APPLICATION_INFO, FROM_APPLICATION_FILE
    }

    public final TimeSource timeSource;
    public final long timestamp;
    public CacheKey(TimeSource timeSource, long timestamp)
    {
        this.timeSource = timeSource;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || CacheKey.class != o.getClass()) return false;

        CacheKey cacheKey = (CacheKey) o;

        if (timestamp != cacheKey.timestamp) return false;
        return !(timeSource != cacheKey.timeSource);

    }

    @Override
    public int hashCode()
    {
        int result = timeSource != null ? timeSource.hashCode() : 0;
        // Folds the 64-bit timestamp into 32 bits by XORing its halves; for example, 1L << 32
        // contributes 1.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
