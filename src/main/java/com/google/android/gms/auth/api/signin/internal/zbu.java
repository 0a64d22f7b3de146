/*
 * Rebuilds a SignInConfiguration from a parcel of headed fields: id 2 supplies a String, id 5
 * supplies a GoogleSignInOptions read through that type's CREATOR, and every other id is skipped.
 * Fields that are missing stay null. Reading stops at the end offset from validateHeader, and
 * ensureAtEnd then checks the final position.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.ParcelReader;

public final class zbu implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 2) {
                str = ParcelReader.readString(header, parcel);
            } else if (fieldId != 5) {
                ParcelReader.skipField(header, parcel);
            } else {
                googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }
}
