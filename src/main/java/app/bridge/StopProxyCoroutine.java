/*
 * Coroutine body for stopProxy: when serviceStatus on the MainActivityHolder instance equals
 * ServiceStatus.Started, it sends a broadcast with the close action. Otherwise it only logs a
 * warning. The caller's result gets true in both cases. invoke builds a fresh copy through create
 * and runs it at once.
 */
package app.bridge;

import android.content.Intent;
import android.util.Log;

import com.ewsoft.android.iLeaf.Application;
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
 * 停止代理的协程。
 * 通过广播通知服务关闭。
 */
public final class StopProxyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;

  public StopProxyCoroutine(F2.c_2 result, Continuation completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    StopProxyCoroutine coroutine = (StopProxyCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StopProxyCoroutine(this.result, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(p0);
    F2.c_2 result;
    MainActivity mainActivity;
    Object status;
    ServiceStatus startedStatus;
    try {
      MainActivity activity = MainActivity.current;
      mainActivity = MainActivityHolder.getInstance();
      status = mainActivity.serviceStatus.getValue();
      startedStatus = ServiceStatus.Started;
    } catch (Throwable e) {
      ResultKt.createFailure(e);
      return unit;
    }
    result = this.result;
    try {
      if (status == startedStatus) {
        Application application = Application.current;
        // setPackage limits delivery to receivers in this app's own package.
        Intent intent = new Intent("com.ewsoft.android.iLeaf.SERVICE_CLOSE")
                .setPackage(AppContext.get().getPackageName());
        AppContext.get().sendBroadcast(intent);
        // True here means the close broadcast was sent, not that the service has already stopped.
        result.c(Boolean.TRUE);
        return unit;
      }
      Log.w("A/MethodHandler", "service is not running");
      result.c(Boolean.TRUE);
      unit = Unit.INSTANCE;
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return unit;
  }
}
