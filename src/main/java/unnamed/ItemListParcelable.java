/*
 * Parcelable that holds an int code and a list. It writes them in a field-tagged layout through
 * ParcelWriter helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new SafeParcelCreator(20);
    public final int code;
    public List items;

    public ItemListParcelable(int i, List list) {
        this.code = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be passed to finishObject, which closes the object
        // header.
        int start = ParcelWriter.beginObject(20293, parcel);
        // Field 1 carries the code and field 2 the list.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeList(parcel, 2, this.items, false);
        ParcelWriter.finishObject(start, parcel);
    }
}
