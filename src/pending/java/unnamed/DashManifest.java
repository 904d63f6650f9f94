/*
 * Holds a parsed DASH manifest: timing values, DRM and UTC timing data, service description,
 * location and an ordered list of periods. A period's duration comes from the gap to the next
 * period's start, and the last period runs to the manifest duration. copyWithStreamKeys builds a
 * reduced manifest holding only the representations named by stream keys. Periods without keys are
 * dropped, and later period starts and the total duration are shifted back by the time the dropped
 * periods covered.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class DashManifest implements CopyableManifest {

    public final long availabilityStartTimeUs;

    public final long durationUs;

    public final long minBufferTimeUs;

    public final boolean dynamic;

    public final ServiceDescription serviceDescription;

    public final long timeShiftBufferDepthUs;

    public final long suggestedPresentationDelayUs;

    public final Uri location;

    public final DrmInitInfo drmInitData;
    public final long startTimeUs;
    public final long publishTimeUs;
    public final List<ManifestPeriod> periods;

    public final UtcTiming utcTiming;

    public DashManifest(
            long startTimeUs,
            long durationMs,
            long minBufferTimeMs,
            boolean dynamic,
            long availabilityStartTimeMs,
            long timeShiftBufferDepthMs,
            long suggestedPresentationDelayMs,
            long publishTimeMs,
            DrmInitInfo drmInitData,
            UtcTiming utcTiming,
            ServiceDescription serviceDescription,
            Uri location,
            List<ManifestPeriod> periods) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationMs;
        this.minBufferTimeUs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.availabilityStartTimeUs = availabilityStartTimeMs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayUs = suggestedPresentationDelayMs;
        this.publishTimeUs = publishTimeMs;
        this.drmInitData = drmInitData;
        this.utcTiming = utcTiming;
        this.location = location;
        this.serviceDescription = serviceDescription;
        // A null period list becomes an empty immutable list, so getPeriodCount returns 0 and
        // never throws.
        this.periods = periods == null ? Collections.emptyList() : periods;
    }


    /**
     * Example: periods starting at 0, 10000 and 25000 with durationUs 40000 give 10000 for index
     * 0, 15000 for index 1 and 40000 - 25000 = 15000 for the last; if durationUs holds the
     * sentinel, the last period returns the sentinel too.
     */
    public final long getPeriodDurationUs(int index) {
        return index == periods.size() - 1
                ? (durationUs == -9223372036854775807L ? -9223372036854775807L : (durationUs - periods.get(index).startMs))
                : (periods.get(index + 1).startMs - periods.get(index).startMs);
    }

    public final ManifestPeriod getPeriod(int index) {
        return periods.get(index);
    }

    public final int getPeriodCount() {
        return periods.size();
    }


    public final long getPeriodDurationMs(int index) {
        long periodDurationUs = getPeriodDurationUs(index);
        UUID defaultUuid = MediaConstants.DEFAULT_UUID;
        // The duration is converted by TimeUtil.convertTime without checking for the sentinel
        // first.
        return TimeUtil.convertTime(periodDurationUs);
    }

    @Override
    public Object copyWithStreamKeys(List streamKeys) {
        List<ManifestPeriod> copiedPeriods = new ArrayList<>();
        LinkedList<StreamKey> keys = new LinkedList<>(streamKeys);
        // Sorting puts keys for the same period and adaptation set next to each other, which the
        // nested loops below rely on.
        Collections.sort(keys);
        // This end key has period -1, which matches no real period, so every loop stops on it
        // instead of polling an empty list and getting null.
        keys.add(new StreamKey(-1, -1, -1));
        long shiftMs = 0;
        for (int periodIndex = 0; periodIndex < this.getPeriodCount(); periodIndex++) {
            // Only the head key is checked, so a period whose index is not at the front of the
            // sorted keys is dropped and its known duration is added to the shift.
            if (keys.peek().periodIndex != periodIndex) {
                long periodDurationMs = getPeriodDurationUs(periodIndex);
                if (periodDurationMs != -9223372036854775807L) {
                    shiftMs += periodDurationMs;
                }
            } else {
                ManifestPeriod period = getPeriod(periodIndex);
                List<AdaptationGroup> adaptationSets = period.adaptationSets;
                StreamKey firstKey = keys.poll();
                int periodIndex2 = firstKey.periodIndex;
                List<AdaptationGroup> copiedAdaptationSets = new ArrayList<>();
                do {
                    int adaptationSetIndex = firstKey.groupIndex;
                    AdaptationGroup adaptationSet = adaptationSets.get(adaptationSetIndex);
                    List<RepresentationInfo> representations = adaptationSet.representations;
                    List<RepresentationInfo> copiedRepresentations = new ArrayList<>();
                    // Collects one representation per key while consecutive keys share the period
                    // and adaptation set; OOoOooo is the representation index, and duplicate keys
                    // add the same representation more than once.
                    do {
                        copiedRepresentations.add(representations.get(firstKey.OOoOooo));
                        firstKey = keys.poll();
                    } while (firstKey.periodIndex == periodIndex2 && firstKey.groupIndex == adaptationSetIndex);
                    copiedAdaptationSets.add(
                            new AdaptationGroup(
                                    adaptationSet.id,
                                    adaptationSet.type,
                                    copiedRepresentations,
                                    adaptationSet.accessibilityDescriptors,
                                    adaptationSet.essentialProperties,
                                    adaptationSet.supplementalProperties));
                } while (firstKey.periodIndex == periodIndex2);
                // The loop has already polled the first key of a later period, or the end key, so
                // it goes back to the front for the next period's check.
                keys.addFirst(firstKey);
                // Example: periods at 0, 10000 and 25000 with duration 40000 and keys only for
                // period 1: period 0 is dropped (shift 10000), period 1 is copied with start 0,
                // period 2 is dropped (shift 25000), and the copy's duration is 15000.
                copiedPeriods.add(new ManifestPeriod(period.id, period.startMs - shiftMs, copiedAdaptationSets, period.eventStreams));
            }
        }
        long shiftedDurationMs = durationUs != -9223372036854775807L ? durationUs - shiftMs : -9223372036854775807L;
        return new DashManifest(
                startTimeUs,
                shiftedDurationMs,
                minBufferTimeUs,
                dynamic,
                availabilityStartTimeUs,
                timeShiftBufferDepthUs,
                suggestedPresentationDelayUs,
                publishTimeUs,
                drmInitData,
                utcTiming,
                serviceDescription,
                location,
                copiedPeriods);
    }
}
