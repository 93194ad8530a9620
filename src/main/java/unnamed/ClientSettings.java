/*
 * Carries a service request's settings as final fields. Parcelling runs both ways through
 * TypedParcelCreator: its case 6 reads an instance back, and writeParams writes one out.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;

/** A service request's settings (index 6 of TypedParcelCreator); written by writeParams. */
public class ClientSettings implements Parcelable {
  /**
   * These shared empty arrays are available so callers need not allocate new zero-length arrays.
   */
  public static final Scope[] EMPTY_SCOPES = new Scope[0];
  public static final FeatureInfo[] EMPTY_FEATURES = new FeatureInfo[0];
  /**
   * Reading comes back through case 6 of TypedParcelCreator, so its field ids must match what
   * writeParams writes.
   */
  public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);
  public final int versionCode, sessionId, flags, intB;
  public final String packageName, accountName;
  public final IBinder binder;
  public final Scope[] scopes;
  public final Bundle extras;
  public final Account account;
  public final FeatureInfo[] features, featuresOther;
  public final boolean boolA, boolB;

  public ClientSettings(int versionCode, int sessionId, int flags, String packageName, IBinder binder,
      Scope[] scopes, Bundle extras, Account account, FeatureInfo[] features, FeatureInfo[] featuresOther,
      boolean boolA, int intB, boolean boolB, String accountName) {
    // References are stored as given. The arrays and bundle stay shared with the caller.
    this.versionCode = versionCode;
    this.sessionId = sessionId;
    this.flags = flags;
    this.packageName = packageName;
    this.binder = binder;
    this.scopes = scopes;
    this.extras = extras;
    this.account = account;
    this.features = features;
    this.featuresOther = featuresOther;
    this.boolA = boolA;
    this.intB = intB;
    this.boolB = boolB;
    this.accountName = accountName;
  }

  @Override
  public int describeContents() {
    // Zero reports that no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing is delegated so the field layout is kept in the same class that reads it back.
    TypedParcelCreator.writeParams(this, dest, flags);
  }
}
