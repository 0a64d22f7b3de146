/*
 * Parcelable value whose only content is a devicePublicKey flag fixed at false. Every instance
 * equals every other, hashes the same, prints the same text and writes the same parcel body.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ParcelableBase {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new IndexedCreator(5);

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] arr = new Object[]{Boolean.FALSE};
        return Arrays.hashCode(arr);
    }

    @Override
    public final java.lang.String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=false}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is written as a header followed by int 0 for the false flag, and finish closes
        // the block that begin opened at the position start.
        int start = ParcelWriter.begin(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(0); // represents Boolean.FALSE
        ParcelWriter.finish(start, parcel);
    }
}
