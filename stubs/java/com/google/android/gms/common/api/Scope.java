// Stand-in for Play services' com.google.android.gms.common.api.Scope (an OAuth scope), which is
// served only as an AAR: a safe parcel holding the scope's URI (id 2).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.SafeParcelReader;
import unnamed.SafeParcelWriter;

/**
 * Unlike Play services' Scope, whose constructor rejects a null or empty URI, this stub stores any
 * string unchecked.
 */
public class Scope implements Parcelable {
  public final String uri;

  public Scope(String uri) {
    this.uri = uri;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public Object createFromParcel(Parcel p) {
      int end = SafeParcelReader.validateObjectHeader(p);
      String uri = null;
      while (p.dataPosition() < end) {
        int header = p.readInt();
        if ((char) header == 2) {
          uri = SafeParcelReader.createString(p, header);
        } else {
          SafeParcelReader.skipUnknownField(p, header);
        }
      }
      SafeParcelReader.ensureAtEnd(p, end);
      return new Scope(uri);
    }

    @Override
    public Object[] newArray(int size) {
      return new Scope[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
    SafeParcelWriter.writeString(dest, 2, uri);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
