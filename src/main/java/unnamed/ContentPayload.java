package unnamed;

import android.content.ClipData;

/** The clip, where it came from (2 = kept for the caller), and flags (bit 1 = plain text). */
public record ContentPayload(ClipData clip, int source, int flags) {
}
