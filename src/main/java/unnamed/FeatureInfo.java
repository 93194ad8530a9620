/*
 * Carries a feature name and two version numbers through a Parcel in the safe-parcel layout.
 * writeToParcel writes an object header, then fields 1 to 3, then fills in the size. CREATOR reads
 * that layout back, and the fields may come in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A named feature with its version, as a safe parcel (ids 1 name, 2 old version, 3 version). */
public class FeatureInfo implements Parcelable {
  public final String name;
  public final int oldVersion;
  public final long version;

  public FeatureInfo(String name, int oldVersion, long version) {
    this.name = name;
    this.oldVersion = oldVersion;
    this.version = version;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      int end = SafeParcelReader.validateObjectHeader(p);
      String name = null;
      int oldVersion = 0;
      long version = 0;
      while (p.dataPosition() < end) {
        int header = p.readInt();
        // Casting to char keeps the low 16 bits of the header, which hold the field id; for
        // example, header 0x00040002 is id 2 with size 4.
        switch ((char) header) {
          case 1: name = SafeParcelReader.createString(p, header); break;
          case 2: oldVersion = SafeParcelReader.readInt(p, header); break;
          case 3: version = SafeParcelReader.readLong(p, header); break;
          // Unknown ids are skipped by their stated size, so extra fields from another writer
          // don't break reading.
          default: SafeParcelReader.skipUnknownField(p, header);
        }
      }
      // Reading has to stop exactly at the object's end, or it throws.
      SafeParcelReader.ensureAtEnd(p, end);
      return new FeatureInfo(name, oldVersion, version);
    }

    @Override
    public Object[] newArray(int size) {
      return new FeatureInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
    // A null name writes no field, and the reader then leaves name null.
    SafeParcelWriter.writeString(dest, 1, name);
    // Fixed-size fields get an explicit header with size 4 or 8, which is the size readInt and
    // readLong check for.
    SafeParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(oldVersion);
    SafeParcelWriter.writeHeader(dest, 3, 8);
    dest.writeLong(version);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
