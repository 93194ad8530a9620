package unnamed;

/** The action bar the window decor supplies when the theme asks for one. */
public final class WindowDecorActionBar extends ActionBar {
}
