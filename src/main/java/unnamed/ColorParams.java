package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Colour settings nested in RouteParams (id 1); the app uses none of its fields, so reading skips the object. */
public class ColorParams {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
      return new ColorParams();
    }

    @Override
    public Object[] newArray(int size) {
      return new ColorParams[size];
    }
  };
}
