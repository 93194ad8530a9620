package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes the safe-parcel format SafeParcelReader reads. A null value writes no field. */
public final class SafeParcelWriter {
  /** Writes a field header: size in the high 16 bits, or 0xFFFF and the size as the next int. */
  public static void writeHeader(Parcel p, int id, int len) {
    if (len >= 0xFFFF) {
      p.writeInt(0xFFFF0000 | id);
      p.writeInt(len);
    } else {
      p.writeInt(len << 16 | id);
    }
  }

  /**
   * Begins an object (or variable-size field) with a long header whose size finishObjectHeader
   * fills in; returns its start.
   */
  public static int beginObjectHeader(Parcel p, int id) {
    p.writeInt(0xFFFF0000 | id);
    p.writeInt(0);
    return p.dataPosition();
  }

  /** Writes the size of what was written since start into its header. */
  public static void finishObjectHeader(Parcel p, int start) {
    int end = p.dataPosition();
    p.setDataPosition(start - 4);
    p.writeInt(end - start);
    p.setDataPosition(end);
  }

  public static void writeString(Parcel p, int id, String s) {
    if (s == null) return;
    int start = beginObjectHeader(p, id);
    p.writeString(s);
    finishObjectHeader(p, start);
  }

  public static void writeIBinder(Parcel p, int id, IBinder b) {
    if (b == null) return;
    int start = beginObjectHeader(p, id);
    p.writeStrongBinder(b);
    finishObjectHeader(p, start);
  }

  public static void writeTypedArray(Parcel p, int id, Parcelable[] a, int flags) {
    if (a == null) return;
    int start = beginObjectHeader(p, id);
    p.writeTypedArray(a, flags);
    finishObjectHeader(p, start);
  }

  public static void writeBundle(Parcel p, int id, Bundle b) {
    if (b == null) return;
    int start = beginObjectHeader(p, id);
    p.writeBundle(b);
    finishObjectHeader(p, start);
  }

  public static void writeParcelable(Parcel p, int id, Parcelable o, int flags) {
    if (o == null) return;
    int start = beginObjectHeader(p, id);
    o.writeToParcel(p, flags);
    finishObjectHeader(p, start);
  }
}
