/*
 * Coroutine body for clear_logs: it replaces the log list held by the MainActivityHolder instance
 * with a new empty ArrayList, then answers the caller's result with true. invoke builds a fresh
 * copy through create and runs its invokeSuspend at once, returning Unit.
 */
package app.bridge;

import com.ewsoft.android.iLeaf.MainActivity;

import holder.MainActivityHolder;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 清除日志的协程。
 */
public final class ClearLogsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;

  public ClearLogsCoroutine(F2.c_2 result, Continuation completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    ClearLogsCoroutine coroutine = (ClearLogsCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ClearLogsCoroutine(this.result, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    // A failure result passed in on resume is rethrown before any log is cleared.
    ResultKt.throwOnFailure(p0);
    F2.c_2 result = this.result;
    try {
      MainActivity mainActivity = MainActivity.current;
      MainActivityHolder.getInstance().setLogs(new ArrayList<>());
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      // Any failure goes to ResultKt.createFailure, and result.c is not called.
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
