package unnamed;

import android.os.Parcel;

/** Index 11 of TypedParcelCreator: a package name read straight from the parcel. */
public class PackageParams {
  public final String packageName;

  public PackageParams(Parcel p) {
    packageName = p.readString();
  }
}
