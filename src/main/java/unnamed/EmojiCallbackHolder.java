package unnamed;

import java.util.concurrent.CompletableFuture;

/** The emoji set-up's result; complete(value) ends it. */
public final class EmojiCallbackHolder extends CompletableFuture<Object> {}
