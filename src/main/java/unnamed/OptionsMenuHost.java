package unnamed;

/** Something whose options menu can be rebuilt later. */
public interface OptionsMenuHost {
  void invalidateOptionsMenu();
}
