package unnamed;

/** Told how an emoji font load ended. */
public interface LoadCallback {
  void onLoaded(EmojiMetadataRepo repo);

  void onFailed(Throwable failure);
}
