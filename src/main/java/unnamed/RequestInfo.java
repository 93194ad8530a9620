package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Request details of an ExtrasParams (id 3); the app uses none of its fields, so reading skips the object. */
public class RequestInfo {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
      return new RequestInfo();
    }

    @Override
    public Object[] newArray(int size) {
      return new RequestInfo[size];
    }
  };
}
