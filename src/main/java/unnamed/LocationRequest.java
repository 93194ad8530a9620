package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Location settings of an AdRequestParams (id 10); the app uses none of its fields, so reading skips the object. */
public class LocationRequest {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
      return new LocationRequest();
    }

    @Override
    public Object[] newArray(int size) {
      return new LocationRequest[size];
    }
  };
}
