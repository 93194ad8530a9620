package unnamed;

import android.os.Parcel;

/** Index 5 of TypedParcelCreator: reads its own safe-parcel object, whose fields the app does not use. */
public class ParcelReader {
  public ParcelReader(Parcel p) {
    p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
  }
}
