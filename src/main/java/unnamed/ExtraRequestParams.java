package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Extra settings of an AdRequestParams (id 19); the app uses none of its fields, so reading skips the object. */
public class ExtraRequestParams {
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      p.setDataPosition(SafeParcelReader.validateObjectHeader(p));
      return new ExtraRequestParams();
    }

    @Override
    public Object[] newArray(int size) {
      return new ExtraRequestParams[size];
    }
  };
}
