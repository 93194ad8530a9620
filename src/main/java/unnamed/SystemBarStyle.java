package unnamed;

/** A system bar's colours: the scrim in light and in dark mode, and how dark mode is told. */
public final class SystemBarStyle {
  public final int lightScrim;
  public final int darkScrim;
  public final NightModeQuery detectDarkMode;

  public SystemBarStyle(int lightScrim, int darkScrim, NightModeQuery detectDarkMode) {
    this.lightScrim = lightScrim;
    this.darkScrim = darkScrim;
    this.detectDarkMode = detectDarkMode;
  }

  public int scrim(boolean isDark) {
    return isDark ? darkScrim : lightScrim;
  }
}
