package app.bridge;

import android.content.Intent;
import android.util.Log;

import com.ewsoft.android.iLeaf.Application;
import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import global.AppContext;

import holder.MainActivityHolder;

/**
 * 停止代理的协程。
 * 通过广播通知服务关闭。
 */
public final class StopProxyCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;

  public StopProxyCoroutine(F2.c_2 result, j3.d completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    StopProxyCoroutine coroutine = (StopProxyCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new StopProxyCoroutine(this.result, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    h3.g_2 unit = h3.g_2.a;
    M3.b_2.H(p0);
    F2.c_2 result;
    MainActivity mainActivity;
    Object status;
    ServiceStatus startedStatus;
    // A failure while reading the status returns before result is touched.
    try {
      MainActivity activity = MainActivity.current;
      mainActivity = MainActivityHolder.getInstance();
      status = mainActivity.serviceStatus.c();
      startedStatus = ServiceStatus.Started;
    } catch (Throwable e) {
      M3.b_2.n(e);
      return unit;
    }
    result = this.result;
    try {
      // Only Started sends the close broadcast; any other status is treated as not running.
      if (status == startedStatus) {
        Application application = Application.current;
        // setPackage limits delivery to receivers in this app's own package.
        Intent intent = new Intent("com.ewsoft.android.iLeaf.SERVICE_CLOSE")
                .setPackage(AppContext.get().getPackageName());
        // sendBroadcast does not wait for the service to stop, so TRUE is passed before shutdown
        // completes.
        AppContext.get().sendBroadcast(intent);
        result.c(Boolean.TRUE);
        return unit;
      }
      Log.w("A/MethodHandler", "service is not running");
      // A no-op stop also passes TRUE, so the caller cannot tell it from a real stop.
      result.c(Boolean.TRUE);
      unit = h3.g_2.a;
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return unit;
  }
}
