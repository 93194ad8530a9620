package unnamed;

public final class StringBuilders {
  /** Appends the parts to sb and returns its text. */
  public static String appendAll(StringBuilder sb, String a, String b, String c) {
    return sb.append(a).append(b).append(c).toString();
  }
}
