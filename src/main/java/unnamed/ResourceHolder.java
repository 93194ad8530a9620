package unnamed;

/** Releases a held session or resource; getValue hands back the held value. */
public interface ResourceHolder {
  void releaseResources();

  Object getValue();
}
