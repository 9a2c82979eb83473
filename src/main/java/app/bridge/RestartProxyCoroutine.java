/*
 * Restarts the proxy service from the current MainActivity. When serviceStatus reads Started, it
 * broadcasts SERVICE_CLOSE to this app's package and polls until the status reads Stopped. In any
 * other state it sends nothing and goes straight on. It then asks the activity to run
 * launchService on the UI thread and replies TRUE through result.c. ProxyService's close receiver
 * turns that broadcast into Stopping and Stopped reports, which update serviceStatus once they
 * reach onServiceState.
 */
package app.bridge;

import android.content.Intent;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import global.AppContext;

import holder.MainActivityHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 重启代理的协程。像 stopProxy 一样关闭运行中的服务，待其停止后再启动。
 */
public final class RestartProxyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;

  public RestartProxyCoroutine(F2.c_2 result, Continuation completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    RestartProxyCoroutine coroutine = (RestartProxyCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new RestartProxyCoroutine(this.result, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    ResultKt.throwOnFailure(p0);
    F2.c_2 result = this.result;
    try {
      MainActivity mainActivity = MainActivityHolder.getInstance();
      if (mainActivity.serviceStatus.getValue() == ServiceStatus.Started) {
        // setPackage limits delivery to this app, matching the receiver ProxyService registers as
        // not exported.
        Intent intent = new Intent("com.ewsoft.android.iLeaf.SERVICE_CLOSE")
                .setPackage(AppContext.get().getPackageName());
        AppContext.get().sendBroadcast(intent);
        // Waits at most 10 s for the service to report that it stopped.
        for (int i = 0; i < 200 && mainActivity.serviceStatus.getValue() != ServiceStatus.Stopped; i++) {
          Thread.sleep(50);
        }
      }
      // Reached even when all 200 polls of 50 ms end without Stopped, so the launch is attempted
      // after the wait either way.
      mainActivity.runOnUiThread(mainActivity::launchService);
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
