/*
 * Seek map that reports itself seekable with an unset duration and answers every seek time with
 * one seek point at that time and byte position zero, used as both the before and after point.
 */
package unnamed;

public final class ConstantSeekMap implements SeekMap {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        // Unset duration marker.
        return -9223372036854775807L;
    }

    @Override
    public final SeekMapResult getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekMapResult(seekPoint, seekPoint);
    }
}
