package app.util;

/**
 * Mutable holder pairing a long timestamp with an int count.
 */
public class LongIntPair {

    public long timestamp;
    public int count;

    public LongIntPair(final long timestamp, final int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
