// Stand-in for the Mobile Ads SDK: a boolean flag's name.
package unnamed;

public class BooleanFlag {
  public final String name;

  public BooleanFlag(String name) {
    this.name = name;
  }
}
