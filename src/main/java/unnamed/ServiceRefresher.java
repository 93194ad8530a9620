package unnamed;

/** Something to refresh on request. */
public interface ServiceRefresher {
  void refresh();
}
