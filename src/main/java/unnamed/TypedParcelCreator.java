/*
 * Rebuilds parcelable objects from a Parcel, with one creator instance per object kind selected by
 * the integer given to its constructor. createFromParcel and newArray switch on that same index,
 * so the object type and the array type they return stay matched. Most branches read one
 * length-delimited object. They get an end position from the object header, then loop over
 * per-field headers whose low 16 bits name the field, keeping known fields in locals and skipping
 * unknown ones, and finally pass the locals to the target type. Three branches instead hand the
 * raw Parcel to a constructor, and the static writeParams produces the layout that index 6 reads
 * back as ClientSettings.
 */
package unnamed;

import android.accounts.Account;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

// Each instance creates one parcelable type, chosen by typeIndex.
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Picks the branch that both createFromParcel and newArray take. It is final, so one instance
     * always produces the same type. Values 0 to 15 each select their own type, and any other
     * value, negative ones included, falls to the default branch, which yields IndexParams in both
     * methods.
     */
    public final int typeIndex;

    /**
     * Accepts any int without checking its range. An unknown index is not rejected here but
     * handled later by the default branches, so a mistyped index quietly produces IndexParams
     * objects instead of failing.
     */
    public TypedParcelCreator(int indx) {
        this.typeIndex = indx;
    }


    /**
     * Flattens a ClientSettings into the field-tagged layout that branch 6 of createFromParcel
     * reads back: ids 1 to 8 and 10 to 15, with no id 9 on either side. Adding or renumbering a
     * field here needs the matching case there, or the reader skips it and keeps its default. The
     * flags argument is passed on unchanged to the nested array and parcelable writes.
     */
    public static void writeParams(ClientSettings settings, Parcel dest, int flags) {
        // The returned start position is the only link to finishObjectHeader at the end. It must
        // be kept and passed there after the last field, so the object's extent encloses every
        // field written in between; the reader's end mark depends on that extent.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Each primitive is copied into a local, then its header is written before its value, so a
        // reader meets the id and size before the data they describe.
        int intValue = settings.versionCode;
        // Plain ints are written as a header carrying the field id and a size of 4, then the
        // 4-byte value itself. That size lets a reader that does not know the id step over exactly
        // one int.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(intValue);
        intValue = settings.sessionId;
        SafeParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(intValue);
        intValue = settings.flags;
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(intValue);
        // Strings, the binder, typed arrays, the bundle and the account go through helpers that
        // write their own headers under the given id. The id used here must equal the case label
        // the reader switches on for that value.
        SafeParcelWriter.writeString(dest, 4, settings.packageName);
        SafeParcelWriter.writeIBinder(dest, 5, settings.binder);
        SafeParcelWriter.writeTypedArray(dest, 6, settings.scopes, flags);
        SafeParcelWriter.writeBundle(dest, 7, settings.extras);
        SafeParcelWriter.writeParcelable(dest, 8, settings.account, flags);
        // Id 9 is left out, so features goes under id 10 and featuresOther under id 11, matching
        // cases 10 and 11 of the reader.
        SafeParcelWriter.writeTypedArray(dest, 10, settings.features, flags);
        SafeParcelWriter.writeTypedArray(dest, 11, settings.featuresOther, flags);
        // Booleans travel as a 4-byte int, 1 for true and 0 for false. The reader turns them back
        // with readBoolean under ids 12 and 14.
        boolean boolValue = settings.boolA;
        SafeParcelWriter.writeHeader(dest, 12, 4);
        dest.writeInt(boolValue ? 1 : 0);
        intValue = settings.intB;
        SafeParcelWriter.writeHeader(dest, 13, 4);
        dest.writeInt(intValue);
        boolValue = settings.boolB;
        SafeParcelWriter.writeHeader(dest, 14, 4);
        dest.writeInt(boolValue ? 1 : 0);
        SafeParcelWriter.writeString(dest, 15, settings.accountName);
        // Closes the object opened by beginObjectHeader. Omitting this call, or passing a
        // different start, would leave the reader's validateObjectHeader with a wrong end mark for
        // everything above.
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Rebuilds one object from the parcel's current position according to typeIndex. Apart from
     * branches 5, 8 and 11, each branch reads one length-delimited object field by field. A field
     * id seen twice simply overwrites the earlier value, so the last occurrence wins. Fields never
     * seen keep the default set before the loop.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
    
        // The index is read once into a local and decides which single branch runs. Every branch
        // returns, so nothing after the switch executes.
        int indx = this.typeIndex;
        // These three locals are shared by several branches (0, 2, 3 and the default), so they
        // start as null or 0 for whichever branch runs. A field missing from the parcel leaves
        // that default in the result.
        Bundle bundle = null;
        byte[] temp = null;
        int i = 0;
        switch(indx) {
            case 0: {
                // validateObjectHeader consumes the object header and returns the absolute
                // position where the object ends. The loop below reads field after field until the
                // data position reaches that mark.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // If the object holds no fields, the position already equals the end mark, the
                // loop does not run, and the object is built from defaults alone.
                while(parcel.dataPosition() < end) {
                    // Each field starts with an int header read here. The whole header, not just
                    // its id, is then handed to the helper that reads the value.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header, which is the field
                    // id the cases compare against. For example, a header of 0x00040002 becomes 2
                    // and is read as the byte array below.
                    switch((char)header) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // createByteArray reads the sized byte field. If id 2 never appears,
                            // temp stays null rather than becoming an empty array.
                            temp = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        // Any id without a case is skipped instead of raising an error, so a
                        // parcel carrying extra fields still decodes. Every field-tagged branch
                        // has this same fallback.
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Runs against the end mark after the loop has consumed all fields and before the
                // object is built, so any check it makes on the final position happens before a
                // result exists.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 1 becomes the int and field 2 the byte array. An object with neither field
                // gives ByteArrayParams(0, null).
                ByteArrayParams params = new ByteArrayParams(i, temp);
                return params;
            }

            // Branch 1 reads two ints, two strings and a third int under ids 1 to 5, all
            // defaulting to 0 or null.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String label = null;
                String detail = null;
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            detail = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the three ints first, so the value from id 5 is passed
                // third, ahead of the strings from ids 3 and 4. The arguments do not follow id
                // order, so a new field needs care with both the case and the argument position.
                LabelledParams httpParams = new LabelledParams(firstValue, secondValue, thirdValue, label, detail);
                return httpParams;
            }
            
            case 2: {
                // Same layout as branch 0 plus an int under id 3, reusing the shared i and temp
                // locals.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int secondValue = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            temp = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Argument order differs from the ids: the byte array from id 2 comes first, then
                // id 1, then id 3. Fields 1=7, 2=bytes and 3=9 therefore give
                // BlobIndexParams(bytes, 7, 9).
                BlobIndexParams blobIndexParam = new BlobIndexParams(temp, i, secondValue);
                return blobIndexParam;
            }

            // Branch 3 mixes a bundle, a FeatureInfo array, an int and a nested RouteParams.
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                FeatureInfo[] features = null;
                RouteParams route = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            // Uses the shared bundle local, so an absent id 1 leaves the bundle
                            // null.
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 2:
                            // Nested arrays and objects are read through the CREATOR of their
                            // element type, so their own decoding runs inside this loop before the
                            // next header is read.
                            features = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 3:
                            i = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            // Id 4 holds a whole RouteParams, the same type that branch 4
                            // produces, decoded through RouteParams.CREATOR.
                            route = (RouteParams) SafeParcelReader.createParcelable(parcel, header, RouteParams.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Unlike the other field-tagged branches, this object is built empty and then
                // filled by assigning its fields. Its count comes from the shared int i read under
                // id 3.
                BundleArrayParams bundleArrayParams = new BundleArrayParams();
                bundleArrayParams.bundle = bundle;
                bundleArrayParams.features = features;
                bundleArrayParams.count = i;
                bundleArrayParams.route = route;
                return bundleArrayParams;
            }

            // Branch 4 holds the only hand-read arrays in this method. Everywhere else, sized
            // values are left to SafeParcelReader helpers.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ColorParams color = null;
                int[] list = null;
                int[] list2 = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int value = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            color = (ColorParams) SafeParcelReader.createParcelable(parcel, header, ColorParams.CREATOR);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4: {
                            // An int array field is read by hand: its byte size comes from the
                            // header, and the start position is saved before any element is read.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            // A zero size means no array was written, so the field becomes null
                            // and nothing more is consumed.
                            if(size == 0) {
                                list = null;
                            } else {
                                // createIntArray reads a length and then that many ints. For two
                                // elements that is 4 + 2×4 = 12 bytes, matching a declared size of
                                // 12.
                                list = parcel.createIntArray();
                                // The loop jumps to the saved start plus the declared size instead
                                // of trusting where createIntArray stopped. This keeps the loop
                                // aligned on the next header even if the field holds more bytes
                                // than the array used.
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        case 5:
                            value = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6: {
                            // Id 6 is read the same way as id 4, with the same rule that a zero
                            // size gives null.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                list2 = null;
                            } else {
                                list2 = parcel.createIntArray();
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 6 in order.
                RouteParams routeParams = new RouteParams(color, firstFlag, secondFlag, list, value, list2);
                return routeParams;
            }
            
            case 5:
                // No header is validated here. The ParcelReader constructor receives the parcel at
                // its current position and does all of its own reading.
                return new ParcelReader(parcel);

            case 6: {
                // Mirror of writeParams: the ids and value kinds below must stay in step with that
                // method.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Unlike most branches, missing collections get non-null defaults: an empty Bundle
                // for extras, and the empty arrays held by ClientSettings for scopes and both
                // feature arrays.
                Bundle extras = new Bundle();
                Scope[] scopes = ClientSettings.EMPTY_SCOPES;
                FeatureInfo[] features = ClientSettings.EMPTY_FEATURES;
                // featuresOther starts as the very same array object as the default for features.
                // When both ids are absent, the result holds one shared empty array in two places.
                FeatureInfo[] featuresOther = features;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String accountName = null;
                int versionCode = 0;
                int sessionId = 0;
                int flags = 0;
                boolean boolA = false;
                int intB = 0;
                boolean boolB = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            sessionId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            flags = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // There is no case 9. An id 9 from any writer falls to the default branch
                        // and is skipped.
                        case 10:
                            features = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 11:
                            featuresOther = (FeatureInfo[]) SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case 12:
                            boolA = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            intB = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            boolB = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            accountName = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order, 1 to 8 and then 10 to 15, the same order in which
                // writeParams writes them.
                return new ClientSettings(versionCode, sessionId, flags, packageName, binder, scopes, extras, account, features, featuresOther, boolA, intB, boolB, accountName);
            }

            // Branch 7 is the one place a float is read. Its other values are six booleans, a
            // string and an int.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                float ratio = 0.0F;
                String text = null;
                boolean first = false;
                boolean second = false;
                boolean third = false;
                int number = 0;
                boolean fourth = false;
                boolean fifth = false;
                boolean sixth = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        // The cases start at 2, so an id 1 is skipped like any unknown field.
                        case 2:
                            first = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            second = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            third = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // A float has no dedicated read helper here. ensureSize is given the
                            // header and 4, the width of a float, before readFloat consumes
                            // exactly 4 bytes.
                            SafeParcelReader.ensureSize(parcel, header, 4);
                            ratio = parcel.readFloat();
                            break;
                        case 7:
                            number = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            fourth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            fifth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            sixth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 10 in order, so the float from id 6 is passed fifth.
                AdSizeParams adSizeParams = new AdSizeParams(first, second, text, third, ratio, number, fourth, fifth, sixth);
                return adSizeParams;
            }

            case 8:
                // Like branch 5, all reading is left to the ParcelBuffer constructor, with no
                // header handling here.
                return new ParcelBuffer(parcel);

            case 9: {
                // The largest layout, with ids 1 to 28 and no gaps. Each local keeps its null, 0
                // or false default when its id is absent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                long thirdTime = 0L;
                Bundle extras = null;
                ArrayList firstList = null;
                String firstText = null;
                LocationRequest options = null;
                Location location = null;
                String secondText = null;
                Bundle secondExtras = null;
                Bundle thirdExtras = null;
                ArrayList secondList = null;
                String thirdText = null;
                String fourthText = null;
                ExtraRequestParams extraParams = null;
                String fifthText = null;
                ArrayList thirdList = null;
                String sixthText = null;
                int versionCode = 0;
                int firstMode = 0;
                boolean firstFlag = false;
                int secondMode = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                int thirdMode = 0;
                int fourthMode = 0;
                int fifthMode = 0;
                int sixthMode = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Ids 2, 26 and 27 are the only longs in this branch, each read with
                            // readLong.
                            firstTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 4:
                            firstMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // Ids 5, 15 and 22 are string lists, which come back as ArrayList or
                            // stay null when the id is absent.
                            firstList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 6:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            secondMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            firstText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Ids 10, 11 and 19 are nested parcelables, decoded by the CREATOR of
                            // LocationRequest, Location and ExtraRequestParams respectively.
                            options = (LocationRequest) SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 11:
                            location = (Location) SafeParcelReader.createParcelable(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 13:
                            secondExtras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 14:
                            thirdExtras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 15:
                            secondList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 16:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 17:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 18:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 19:
                            extraParams = (ExtraRequestParams) SafeParcelReader.createParcelable(parcel, header, ExtraRequestParams.CREATOR);
                            break;
                        case 20:
                            thirdMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 21:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 22:
                            thirdList = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case 23:
                            fourthMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 24:
                            sixthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 25:
                            fifthMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 26:
                            secondTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 27:
                            thirdTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 28:
                            sixthMode = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // All 28 values are passed in id order, 1 to 28. A new id must be added both to
                // the switch and at the matching place in this call.
                AdRequestParams adRequestParams = new AdRequestParams(versionCode, firstTime, extras, firstMode, firstList, firstFlag, secondMode, secondFlag, firstText, options, location, secondText, secondExtras, thirdExtras, secondList, thirdText, fourthText, thirdFlag, extraParams, thirdMode, fifthText, thirdList, fourthMode, sixthText, fifthMode, secondTime, thirdTime, sixthMode);
                return adRequestParams;
            }

            // Branch 10 is mostly binders: nine IBinder fields alongside strings, two ints, two
            // flags, two nested objects and a long.
            case 10: {
                // Here the end mark is held in paramsId and each header in param. They play the
                // same roles as end and header in the other branches.
                int paramsId = SafeParcelReader.validateObjectHeader(parcel);
                ConfigParams config = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                IBinder thirdBinder = null;
                IBinder fourthBinder = null;
                String firstText = null;
                String secondText = null;
                IBinder fifthBinder = null;
                FlagParams flags = null;
                int mode = 0;
                int orientation = 0;
                String thirdText = null;
                String fourthText = null;
                AdSizeParams adSizeParams = null;
                IBinder sixthBinder = null;
                String fifthText = null;
                String sixthText = null;
                String seventhText = null;
                IBinder seventhBinder = null;
                IBinder eighthBinder = null;
                IBinder ninthBinder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                long time = 0L;
                while (parcel.dataPosition() < paramsId) {
                    int param = parcel.readInt();
                    switch ((char)param) {
                        case 2:
                            config = (ConfigParams) SafeParcelReader.createParcelable(parcel, param, ConfigParams.CREATOR);
                            break;
                        case 3:
                            firstBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 4:
                            secondBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 5:
                            thirdBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 6:
                            fourthBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 7:
                            firstText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 8:
                            firstFlag = SafeParcelReader.readBoolean(parcel, param);
                            break;
                        case 9:
                            secondText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 10:
                            fifthBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 11:
                            mode = SafeParcelReader.readInt(parcel, param);
                            break;
                        case 12:
                            orientation = SafeParcelReader.readInt(parcel, param);
                            break;
                        case 13:
                            thirdText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 14:
                            // Id 14 holds a FlagParams, the type branch 15 builds, and id 17 holds
                            // an AdSizeParams, the type branch 7 builds. Both are decoded through
                            // their own CREATOR.
                            flags = (FlagParams) SafeParcelReader.createParcelable(parcel, param, FlagParams.CREATOR);
                            break;
                        // Ids 15 and 20 to 23 have no case, so they are skipped by the default
                        // below.
                        case 16:
                            fourthText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 17:
                            adSizeParams = (AdSizeParams) SafeParcelReader.createParcelable(parcel, param, AdSizeParams.CREATOR);
                            break;
                        case 18:
                            sixthBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 19:
                            fifthText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 24:
                            sixthText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 25:
                            seventhText = SafeParcelReader.createString(parcel, param);
                            break;
                        case 26:
                            seventhBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 27:
                            eighthBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 28:
                            ninthBinder = SafeParcelReader.readIBinder(parcel, param);
                            break;
                        case 29:
                            secondFlag = SafeParcelReader.readBoolean(parcel, param);
                            break;
                        case 30:
                            // Id 30 is the only long in this branch.
                            time = SafeParcelReader.readLong(parcel, param);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, param);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, paramsId);
                // Arguments follow ascending id order, from the config under id 2 to the long
                // under id 30.
                return new AdOverlayInfoParcel(
                        config,
                        firstBinder,
                        secondBinder,
                        thirdBinder,
                        fourthBinder,
                        firstText,
                        firstFlag,
                        secondText,
                        fifthBinder,
                        mode,
                        orientation,
                        thirdText,
                        flags,
                        fourthText,
                        adSizeParams,
                        sixthBinder,
                        fifthText,
                        sixthText,
                        seventhText,
                        seventhBinder,
                        eighthBinder,
                        ninthBinder,
                        secondFlag,
                        time
                );
            }

            case 11:
                // Again the entire read is delegated to a constructor that takes the parcel.
                return new PackageParams(parcel);

            case 12: {
                // Ids run from 2 to 17, and id 1 is not read.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                AdTargetingParams[] children = null;
                int firstValue = 0;
                int secondValue = 0;
                boolean firstFlag = false;
                int thirdValue = 0;
                int fourthValue = 0;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                boolean seventhFlag = false;
                boolean eighthFlag = false;
                boolean ninthFlag = false;
                boolean tenthFlag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            fourthValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 8:
                            // Id 8 holds an array of this same type, so one AdTargetingParams can
                            // nest others. Each is decoded through AdTargetingParams.CREATOR
                            // inside this loop.
                            children = (AdTargetingParams[]) SafeParcelReader.createTypedArray(parcel, header, AdTargetingParams.CREATOR);
                            break;
                        case 9:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            sixthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            eighthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            ninthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 17:
                            tenthFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 2 to 17, with the nested array from id 8 between the
                // ints and the run of flags from ids 9 to 17.
                AdTargetingParams adTargetingParams = new AdTargetingParams(text, firstValue, secondValue, firstFlag, thirdValue, fourthValue, children, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag, eighthFlag, ninthFlag, tenthFlag);
                return adTargetingParams;
            }

            // Branch 13 reads two ints, a string and a long under ids 1 to 4.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0L;
                String text = null;
                int firstValue = 0;
                int secondValue = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the long from id 4 before the string from id 3. For ids
                // 1=5, 2=6, 3="x" and 4=100, the call is TimedValueParams(5, 6, 100, "x").
                TimedValueParams timedValueParams = new TimedValueParams(firstValue, secondValue, time, text);
                return timedValueParams;
            }

            // Branch 14 is mostly strings, under ids 1 and 5 to 8, plus a long, a nested
            // RequestInfo and a bundle.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                long time = 0L;
                RequestInfo requestInfo = null;
                Bundle extras = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                String fifthText = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch((char)header) {
                        case 1:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            // Id 3 is a nested RequestInfo decoded through its CREATOR.
                            requestInfo = (RequestInfo) SafeParcelReader.createParcelable(parcel, header, RequestInfo.CREATOR);
                            break;
                        case 4:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            secondText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            thirdText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            fourthText = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            fifthText = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 8 in order.
                ExtrasParams extrasParams = new ExtrasParams(text, time, requestInfo, extras, secondText, thirdText, fourthText, fifthText);
                return extrasParams;
            }
            
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                int firstValue = 0;
                int secondValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        // Ids start at 2. This is the type that branch 10 decodes under its id 14.
                        case 2:
                            text = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 2 to 6 in order.
                FlagParams flagParams = new FlagParams(text, firstValue, secondValue, firstFlag, secondFlag);
                return flagParams;
            }

            default: {
                // Reached for any typeIndex outside 0 to 15. Only id 2 is read, into the shared
                // int i, and everything else is skipped, so an object without id 2 gives
                // IndexParams(0).
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The same low-16-bit id check as in the switches, written as an if because
                    // only one id matters.
                    if (((char)header) == 2) {
                        i = SafeParcelReader.readInt(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IndexParams(i);
            }
        }
    }

    /**
     * Returns an empty array of the type that createFromParcel builds for the same typeIndex. The
     * two switches must list the same indices and types, or storing created objects into such an
     * array fails with ArrayStoreException.
     */
    @Override
    
    public final Object[] newArray(int size) {
        // The size is passed straight to array creation: a negative size throws
        // NegativeArraySizeException, and zero gives an empty array.
        int indx = this.typeIndex;
        switch(indx) {
            case 0:
                return new ByteArrayParams[size];

            case 1:
                return new LabelledParams[size];

            case 2:
                return new BlobIndexParams[size];

            case 3:
                return new BundleArrayParams[size];

            case 4:
                return new RouteParams[size];

            case 5:
                return new ParcelReader[size];

            case 6:
                return new ClientSettings[size];

            case 7:
                return new AdSizeParams[size];

            case 8:
                return new ParcelBuffer[size];

            case 9:
                return new AdRequestParams[size];

            case 10:
                return new AdOverlayInfoParcel[size];

            case 11:
                return new PackageParams[size];

            case 12:
                return new AdTargetingParams[size];

            case 13:
                return new TimedValueParams[size];

            case 14:
                return new ExtrasParams[size];

            case 15:
                return new FlagParams[size];

            // Matches the default branch of createFromParcel, so unknown indices behave the same
            // way in both methods.
            default:
                return new IndexParams[size];
        }
    }
}
