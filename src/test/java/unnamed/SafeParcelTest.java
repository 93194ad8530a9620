/*
 * Round-trips safe parcels through TypedParcelCreator, which picks what to build by an index;
 * index 6 reads ClientSettings as written by writeParams. The reader walks field headers up to the
 * object's end and skips ids it does not know. It leaves absent fields at their defaults and
 * throws when the data runs short. newArray must give an array of the class matching each index.
 */
package unnamed;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
  private static ClientSettings read(Parcel p) {
    // Writing leaves the position at the end, so the parcel is rewound before reading.
    p.setDataPosition(0);
    return (ClientSettings) new TypedParcelCreator(6).createFromParcel(p);
  }

  @Test
  public void clientSettingsRoundTrip() {
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    IBinder binder = new Binder();
    ClientSettings in = new ClientSettings(6, 7, 8, "pkg", binder,
        new Scope[] {new Scope("email"), new Scope("profile")}, extras, new Account("a@b", "t"),
        new FeatureInfo[] {new FeatureInfo("f", 1, 1L << 40)}, new FeatureInfo[] {new FeatureInfo("g", 2, 3)},
        true, 9, true, "acct");
    Parcel p = Parcel.obtain();
    TypedParcelCreator.writeParams(in, p, 0);
    ClientSettings out = read(p);
    // The reader must consume exactly what the writer produced, no more and no less.
    assertEquals(p.dataSize(), p.dataPosition());
    assertEquals(6, out.versionCode);
    assertEquals(7, out.sessionId);
    assertEquals(8, out.flags);
    assertEquals("pkg", out.packageName);
    assertSame(binder, out.binder);
    assertEquals("email", out.scopes[0].uri);
    assertEquals("profile", out.scopes[1].uri);
    assertEquals("v", out.extras.getString("k"));
    assertEquals(new Account("a@b", "t"), out.account);
    assertEquals("f", out.features[0].name);
    assertEquals(1, out.features[0].oldVersion);
    // A value past the int range shows the version is carried as a long.
    assertEquals(1L << 40, out.features[0].version);
    assertEquals("g", out.featuresOther[0].name);
    assertTrue(out.boolA);
    assertEquals(9, out.intB);
    assertTrue(out.boolB);
    assertEquals("acct", out.accountName);
  }

  @Test
  public void unknownFieldsAreSkipped() {
    Parcel p = Parcel.obtain();
    // The object is built by hand: fields 40 and 9, which ClientSettings does not read, surround
    // field 13, which it reads into intB. Both header forms must be skipped correctly for 5 to
    // land.
    int start = SafeParcelWriter.beginObjectHeader(p, 20293);
    SafeParcelWriter.writeHeader(p, 40, 8); // short header
    p.writeLong(-1);
    SafeParcelWriter.writeString(p, 9, "unknown"); // long header
    SafeParcelWriter.writeHeader(p, 13, 4);
    p.writeInt(5);
    SafeParcelWriter.finishObjectHeader(p, start);
    ClientSettings out = read(p);
    assertEquals(5, out.intB);
    assertNull(out.packageName);
    // Absent fields keep their defaults: a null package name and the shared empty scope array.
    assertSame(ClientSettings.EMPTY_SCOPES, out.scopes);
  }

  @Test
  public void truncatedObjectThrows() {
    Parcel p = Parcel.obtain();
    TypedParcelCreator.writeParams(new ClientSettings(1, 2, 3, "pkg", null, null, null, null, null, null,
        false, 4, false, null), p, 0);
    // Cutting the last four bytes leaves the header promising more than the parcel holds.
    p.setDataSize(p.dataSize() - 4);
    assertThrows(BadParcelableException.class, () -> read(p));
  }

  @Test
  public void newArrayHasTheTypeOfItsIndex() {
    Class<?>[] types = {ByteArrayParams.class, LabelledParams.class, BlobIndexParams.class,
        BundleArrayParams.class, RouteParams.class, ParcelReader.class, ClientSettings.class,
        AdSizeParams.class, ParcelBuffer.class, AdRequestParams.class, AdOverlayInfoParcel.class,
        PackageParams.class, AdTargetingParams.class, TimedValueParams.class, ExtrasParams.class,
        FlagParams.class, IndexParams.class};
    for (int i = 0; i < types.length; i++) {
      Object[] a = new TypedParcelCreator(i).newArray(2);
      assertEquals(types[i], a.getClass().getComponentType());
      assertEquals(2, a.length);
    }
    // An index outside the table falls through to IndexParams.
    assertEquals(IndexParams.class, new TypedParcelCreator(-1).newArray(0).getClass().getComponentType());
  }
}
