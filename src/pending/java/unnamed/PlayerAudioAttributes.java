/*
 * Holds four integer audio settings as a value object that can be turned into a platform
 * AudioAttributes, built once and cached, or into a Bundle keyed by field index. equals and
 * hashCode use only the four ints and ignore the cached platform object; DEFAULT has content type
 * 0, flags 0, usage 1 and capture policy 1.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

public final class PlayerAudioAttributes implements com.google.android.exoplayer2.Bundleable {

    public static final PlayerAudioAttributes DEFAULT =
            new PlayerAudioAttributes(
                    /* contentType= */ 0,
                    /* flags= */ 0,
                    /* usage= */ 1,
                    /* allowedCapturePolicy= */ 1,
                    null);

    public final int contentType;
    public final int flags;
    public final int usage;

    public final int allowedCapturePolicy;

    // Platform attributes, built lazily by getPlatformAudioAttributes()
    public AudioAttributes audioAttributes;

    public PlayerAudioAttributes(
            int contentType, int flags, int usage, int allowedCapturePolicy, PlayerAudioAttributesMarker marker) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    public static String keyFor(int field) {
        // Field numbers are written in base 36, so 0 to 3 become "0" to "3" and 10 would become
        // "a".
        return Integer.toString(field, Character.MAX_RADIX);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlayerAudioAttributes.class != obj.getClass()) {
            return false;
        }
        PlayerAudioAttributes other = (PlayerAudioAttributes) obj;
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        // For DEFAULT this gives ((527 × 31) × 31 + 1) × 31 + 1 = 15699889.
        return (((527 + contentType) * 31 + flags) * 31 + usage) * 31 + allowedCapturePolicy;
    }

    public AudioAttributes getPlatformAudioAttributes() {
        if (audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setFlags(flags)
                    .setUsage(usage);
            // The capture policy is set only on API level 29 and above; on older devices the built
            // attributes leave it out.
            if (Util.SDK_INT >= 29) {
                builder.setAllowedCapturePolicy(allowedCapturePolicy);
            }
            audioAttributes = builder.build();
        }
        return audioAttributes;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyFor(0), contentType);
        bundle.putInt(keyFor(1), flags);
        bundle.putInt(keyFor(2), usage);
        bundle.putInt(keyFor(3), allowedCapturePolicy);
        return bundle;
    }
}
