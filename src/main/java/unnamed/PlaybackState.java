package unnamed;

/** The radio player's state, following MediaPlayer's state machine. */
public enum PlaybackState {
  IDLE, PREPARING, PREPARED, STARTED, PAUSED, INTERRUPTED, COMPLETED, ERROR, STOPPED
}
