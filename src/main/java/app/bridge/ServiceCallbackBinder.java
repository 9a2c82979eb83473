/*
 * Applies callback transactions from the proxy service to the current MainActivity. Codes 1 to 4
 * carry, in turn, a state ordinal, an alert ordinal with a message, one log line, or a list of log
 * lines; other codes go to Binder's default handling.
 */
package app.bridge;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.AlertType;
import constant.ServiceStatus;

import holder.MainActivityHolder;

/**
 * 服务回调的接收端：按 ServiceCallbackProxy 写入的顺序读取每个事务，交给 MainActivity。
 */
public final class ServiceCallbackBinder extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.ewsoft.android.iLeaf.IServiceCallback");
        MainActivity activity = MainActivityHolder.getInstance();
        if (code == 1) {
            // The ordinal indexes ServiceStatus, so 2 becomes Started; an ordinal outside the enum
            // throws ArrayIndexOutOfBoundsException.
            activity.onServiceState(ServiceStatus.values()[data.readInt()]);
        } else if (code == 2) {
            // The int is read before the string because parcel reads must follow the order of the
            // writes.
            int status = data.readInt();
            activity.onServiceAlert(AlertType.values()[status], data.readString());
        } else if (code == 3) {
            activity.logs.add(data.readString());
        } else {
            activity.logs.addAll(data.createStringArrayList());
        }
        reply.writeNoException();
        return true;
    }
}
