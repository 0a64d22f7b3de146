/*
 * Rebuilds a GoogleSignInOptionsExtensionParcelable from a parcel written as a run of headed
 * fields. The loop reads each header and dispatches on its field id: ids 1 and 2 are ints, id 3 is
 * a Bundle, and any other id is skipped. A field that is absent from the parcel keeps its default
 * value of 0, 0 or null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

public final class zaa implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader gives the absolute end offset of this object's data, so the loop stops at
        // this object's boundary rather than at the end of the whole parcel.
        int end = ParcelReader.validateHeader(parcel);
        Bundle bundle = null;
        int secondValue = 0;
        int firstValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    firstValue = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    secondValue = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    bundle = ParcelReader.readBundle(header, parcel);
                    break;
                default:
                    // Unknown ids go to skipField so that the loop moves past their data instead
                    // of reading it as the next header.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // This runs after the loop so that the final position can be checked against the end
        // offset taken at the start.
        ParcelReader.ensureAtEnd(end, parcel);
        // The constructor takes the values in id order (1, 2, 3), whatever order the fields had in
        // the parcel.
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
