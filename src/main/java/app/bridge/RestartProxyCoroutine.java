package app.bridge;

import android.content.Intent;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import global.AppContext;

import holder.MainActivityHolder;

/**
 * 重启代理的协程。像 stopProxy 一样关闭运行中的服务，待其停止后再启动。
 */
public final class RestartProxyCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;

  public RestartProxyCoroutine(F2.c_2 result, j3.d completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    RestartProxyCoroutine coroutine = (RestartProxyCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new RestartProxyCoroutine(this.result, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    F2.c_2 result = this.result;
    try {
      MainActivity mainActivity = MainActivityHolder.getInstance();
      if (mainActivity.serviceStatus.c() == ServiceStatus.Started) {
        Intent intent = new Intent("com.ewsoft.android.iLeaf.SERVICE_CLOSE")
                .setPackage(AppContext.get().getPackageName());
        AppContext.get().sendBroadcast(intent);
        // Waits at most 10 s for the service to report that it stopped.
        for (int i = 0; i < 200 && mainActivity.serviceStatus.c() != ServiceStatus.Stopped; i++) {
          Thread.sleep(50);
        }
      }
      mainActivity.runOnUiThread(mainActivity::launchService);
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return h3.g_2.a;
  }
}
