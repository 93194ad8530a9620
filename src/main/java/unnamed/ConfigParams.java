package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Configuration of an AdOverlayInfoParcel (id 2); the app uses none of its fields, so reading skips the object. */
public class ConfigParams {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
      return new ConfigParams();
    }

    @Override
    public Object[] newArray(int size) {
      return new ConfigParams[size];
    }
  };
}
