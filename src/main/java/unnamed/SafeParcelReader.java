package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reads safe-parcel objects: an object header (id 20293, size), then fields, each a header int
 * whose low 16 bits are the id and high 16 bits the size (0xFFFF: the size follows as an int).
 */
public final class SafeParcelReader {
  /** Reads an object header and returns the position where the object ends. */
  public static int validateObjectHeader(Parcel p) {
    int header = p.readInt();
    int size = readSize(p, header);
    int start = p.dataPosition();
    if ((char) header != 20293) throw new BadParcelableException("Expected object header, got " + Integer.toHexString(header));
    int end = start + size;
    if (end < start || end > p.dataSize()) throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
    return end;
  }

  /** The size of the field whose header is given. */
  public static int readSize(Parcel p, int header) {
    return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
  }

  /** Skips the field. */
  public static void skipUnknownField(Parcel p, int header) {
    int size = readSize(p, header);
    p.setDataPosition(p.dataPosition() + size);
  }

  /** Throws unless the object was read exactly to its end. */
  public static void ensureAtEnd(Parcel p, int end) {
    if (p.dataPosition() != end) throw new BadParcelableException("Overread allowed size end=" + end);
  }

  /** Throws unless the field has the expected size. */
  public static void ensureSize(Parcel p, int header, int expected) {
    int size = readSize(p, header);
    if (size != expected) throw new BadParcelableException("Expected size " + expected + " got " + size);
  }

  public static int readInt(Parcel p, int header) {
    ensureSize(p, header, 4);
    return p.readInt();
  }

  public static boolean readBoolean(Parcel p, int header) {
    return readInt(p, header) != 0;
  }

  public static long readLong(Parcel p, int header) {
    ensureSize(p, header, 8);
    return p.readLong();
  }

  /** Reads a variable-size field's size; returns where it ends, or -1 when empty (a null value). */
  private static int end(Parcel p, int header) {
    int size = readSize(p, header);
    return size == 0 ? -1 : p.dataPosition() + size;
  }

  /** Moves to the field's end, whatever the read consumed, and returns the value read. */
  private static <T> T at(Parcel p, int end, T value) {
    p.setDataPosition(end);
    return value;
  }

  public static byte[] createByteArray(Parcel p, int header) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.createByteArray());
  }

  public static String createString(Parcel p, int header) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.readString());
  }

  public static Bundle createBundle(Parcel p, int header) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.readBundle());
  }

  public static IBinder readIBinder(Parcel p, int header) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.readStrongBinder());
  }

  public static ArrayList createStringList(Parcel p, int header) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.createStringArrayList());
  }

  public static Object[] createTypedArray(Parcel p, int header, Parcelable.Creator c) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, p.createTypedArray(c));
  }

  public static Object createParcelable(Parcel p, int header, Parcelable.Creator c) {
    int end = end(p, header);
    return end < 0 ? null : at(p, end, c.createFromParcel(p));
  }
}
