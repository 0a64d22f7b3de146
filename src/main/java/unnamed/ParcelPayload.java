/*
 * Parcelable that carries three strings and two longs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload implements Parcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator(12);
    public String firstText;
    public long firstLong;
    public String secondText;
    public String thirdText;
    public long secondLong;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // getClass acts as a null check, throwing NullPointerException for a null parcel before
        // anything is written.
        parcel.getClass();
        // The three strings are written first, then the two longs; a reader must use this same
        // order.
        parcel.writeString(this.firstText);
        parcel.writeString(this.secondText);
        parcel.writeString(this.thirdText);
        parcel.writeLong(this.firstLong);
        parcel.writeLong(this.secondLong);
    }
}
