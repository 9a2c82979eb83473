/*
 * Runs the core's config formatter on call.l, cast to String, and hands the formatted text to
 * result.c. invoke builds a fresh instance through create, runs invokeSuspend at once on the
 * calling thread and returns Unit, so the work has finished before invoke returns. If formatting
 * throws, result.c is not reached.
 */
package app.bridge;

import io.nekohasekai.libbox.Libbox;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 格式化配置的协程。
 */
public final class GenerateConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;
  public final V1.h call;

  public GenerateConfigCoroutine(F2.c_2 result, V1.h call, Continuation completion) {
    super(2, completion);
    this.result = result;
    this.call = call;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    GenerateConfigCoroutine coroutine = (GenerateConfigCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new GenerateConfigCoroutine(this.result, this.call, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    // On the path through invoke the argument is Unit, so this check passes.
    ResultKt.throwOnFailure(p0);
    F2.c_2 result = this.result;
    try {
      result.c(Libbox.formatConfig((String) call.l));
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
