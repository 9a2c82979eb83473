package app.bridge;

import android.util.Log;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import holder.MainActivityHolder;

/**
 * 启动代理的协程。
 * 服务尚未运行时启动服务。
 */
public final class StartProxyCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;

  public StartProxyCoroutine(F2.c_2 result, j3.d completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    StartProxyCoroutine coroutine = (StartProxyCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new StartProxyCoroutine(this.result, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    h3.g_2 unit = h3.g_2.a;
    M3.b_2.H(p0);
    F2.c_2 result;
    MainActivity mainActivity;
    Object coreStatus;
    ServiceStatus status;
    // A failure while reading the status returns before result is touched.
    try {
      MainActivity activity = MainActivity.current;
      mainActivity = MainActivityHolder.getInstance();
      coreStatus = mainActivity.serviceStatus.c();
      status = ServiceStatus.Started;
    } catch (Throwable th) {
      M3.b_2.n(th);
      return unit;
    }
    result = this.result;
    try {
      // Only Started counts as running; any other status launches the service.
      if (coreStatus == status) {
        String str2 = "service is already running";
        Log.w("A/MethodHandler", str2);
        // TRUE is passed in both paths, so the caller cannot tell "already running" from "just
        // launched".
        result.c(Boolean.TRUE);
        return unit;
      }
      // If launchService throws, result.c is skipped and the throwable goes to M3.b_2.n.
      mainActivity.launchService();
      unit = h3.g_2.a;
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return unit;
  }
}
