/*
 * Client-side binder proxy in which each method fills the parcel from zza() with a DynamicObject,
 * a name and extra arguments. It then sends that parcel to zzB with a transaction code, reads a
 * strong binder from the reply and converts it with DynamicObject.asInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class ServiceProxy extends zza {

    /**
     * Transaction code 4. The write order (object, name, index) must match the order in which the
     * service reads them.
     */
    public final DynamicObjectRef createByIndex(DynamicObject dyn, String name, int index) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, dyn);
        data.writeString(name);
        data.writeInt(index);
        Parcel reply = zzB(4, data);
        DynamicObjectRef res = DynamicObject.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return res;
    }

    /**
     * Transaction code 7. The boolean is written as int 1 or 0, followed by the long.
     */
    public final DynamicObjectRef createWithLong(DynamicObject dyn, String name, boolean flag, long v) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, dyn);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(v);
        Parcel reply = zzB(7, data);
        DynamicObjectRef res = DynamicObject.asInterface(reply.readStrongBinder());
        reply.recycle();
        return res;
    }

    /**
     * Transaction code 8. A second DynamicObject follows the index.
     */
    public final DynamicObjectRef createWithExtra(DynamicObject dyn, String name, int index, DynamicObject extra) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, dyn);
        data.writeString(name);
        data.writeInt(index);
        zzc.zze(data, extra);
        Parcel reply = zzB(8, data);
        DynamicObjectRef res = DynamicObject.asInterface(reply.readStrongBinder());
        reply.recycle();
        return res;
    }

    /**
     * Transaction code 2, with the same parcel layout as createByIndex.
     */
    public final DynamicObjectRef createDefault(DynamicObject dyn, String name, int index) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, dyn);
        data.writeString(name);
        data.writeInt(index);
        Parcel reply = zzB(2, data);
        DynamicObjectRef res = DynamicObject.asInterface(reply.readStrongBinder());
        reply.recycle();
        return res;
    }

    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
