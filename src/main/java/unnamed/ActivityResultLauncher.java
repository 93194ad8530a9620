package unnamed;

/** Starts a registered request; its result reaches the callback given at registration. */
public interface ActivityResultLauncher {
  void launch(Object input);
}
