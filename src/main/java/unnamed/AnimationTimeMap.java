package unnamed;

import java.util.HashMap;

/** Delayed start times (uptime ms, Long) of animation entries. */
public final class AnimationTimeMap extends HashMap {}
