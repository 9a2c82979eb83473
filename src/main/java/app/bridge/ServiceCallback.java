/*
 * Binder interface for reporting a state code, a message, a status message with a code, and a list
 * of log lines; only sendLogs declares RemoteException.
 */
package app.bridge;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * 服务回调的 AIDL 接口。
 */
public interface ServiceCallback extends IInterface {
    void reportState(int state);

    void reportMessage(String msg);

    void reportStatus(String message, int code);

    void sendLogs(List<String> logs) throws RemoteException;
}
