package unnamed;

/** The app settings: the id, empty until it arrives. */
public class AppSettings {
  public volatile String id;
}
