/*
 * Coroutine body that passes the context from AppContext.get() and the stored intent to R1.a_2.B0
 * and finishes with Unit. It holds no result callback, so nothing is answered to a caller.
 */
package app.bridge;

import android.content.Intent;

import com.ewsoft.android.iLeaf.Application;

import global.AppContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 启动服务的协程。
 */
public final class StartServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Intent intent;

  /**
   * The intent is carried into every copy create makes.
   */
  public StartServiceCoroutine(Intent intent, Continuation completion) {
    super(2, completion);
    this.intent = intent;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    // Runs the fresh copy's invokeSuspend directly and returns the same Unit.INSTANCE value.
    StartServiceCoroutine coroutine = (StartServiceCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StartServiceCoroutine(this.intent, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    // A failure result passed in on resume is rethrown before the intent is handed on.
    ResultKt.throwOnFailure(p0);
    Application application = Application.current;
    // A throwable from B0 is not caught here and propagates out of invokeSuspend.
    R1.a_2.B0(AppContext.get(), intent);
    return Unit.INSTANCE;
  }
}
