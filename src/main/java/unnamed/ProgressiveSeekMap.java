/*
 * Seek index that estimates byte positions from time. It maps the requested time through a
 * TimeMapper. It then interpolates a byte offset between the first and last known time and byte
 * reference points. The single estimated point is returned as both seek candidates, and the stream
 * always reports itself as seekable.
 */
package unnamed;

public final class ProgressiveSeekMap implements SeekIndex {
    public final long durationUs;
    public final TimeMapper mapper;
    public final long firstByteOffset;
    public final long lastByteOffset;
    public final long firstSampleTimeUs;
    public final long lastSampleTimeUs;

    public ProgressiveSeekMap(TimeMapper timeMapper, long j, long j2, long j3, long j4, long j5) {
        this.mapper = timeMapper;
        this.durationUs = j;
        this.firstByteOffset = j2;
        this.lastByteOffset = j3;
        this.firstSampleTimeUs = j4;
        this.lastSampleTimeUs = j5;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long targetTime = this.mapper.map(timeUs);
        // The seek position keeps the caller's original time, while its byte offset comes from the
        // mapped time.
        SeekPosition point = new SeekPosition(timeUs, SeekMath.interpolatePosition(targetTime, 0L, this.firstByteOffset, this.lastByteOffset, this.firstSampleTimeUs, this.lastSampleTimeUs));
        return new SeekPointPair(point, point);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
