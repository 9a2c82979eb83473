/*
 * Coroutine body for startProxy: it reads serviceStatus from the MainActivityHolder instance and
 * calls launchService unless the value is ServiceStatus.Started. In both cases the caller's result
 * gets true. invoke builds a fresh copy through create and runs it immediately.
 */
package app.bridge;

import android.util.Log;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.ServiceStatus;

import holder.MainActivityHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 启动代理的协程。
 * 服务尚未运行时启动服务。
 */
public final class StartProxyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;

  public StartProxyCoroutine(F2.c_2 result, Continuation completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    StartProxyCoroutine coroutine = (StartProxyCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StartProxyCoroutine(this.result, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(p0);
    F2.c_2 result;
    MainActivity mainActivity;
    Object coreStatus;
    ServiceStatus status;
    // If reading the holder or its status throws, the early return skips the second block, so
    // result is never answered.
    try {
      MainActivity activity = MainActivity.current;
      mainActivity = MainActivityHolder.getInstance();
      coreStatus = mainActivity.serviceStatus.getValue();
      status = ServiceStatus.Started;
    } catch (Throwable th) {
      ResultKt.createFailure(th);
      return unit;
    }
    result = this.result;
    try {
      // Any value other than Started, including null, goes on to launchService.
      if (coreStatus == status) {
        String str2 = "service is already running";
        Log.w("A/MethodHandler", str2);
        // An already running service still counts as success, so the caller sees true either way.
        result.c(Boolean.TRUE);
        return unit;
      }
      // If launchService throws, result.c is skipped and the throwable goes to ResultKt.createFailure.
      mainActivity.launchService();
      unit = Unit.INSTANCE;
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return unit;
  }
}
