package unnamed;

import android.os.Parcel;

/** Index 8 of TypedParcelCreator: a byte buffer read straight from the parcel. */
public class ParcelBuffer {
  public final byte[] data;

  public ParcelBuffer(Parcel p) {
    data = p.createByteArray();
  }
}
