/*
 * Saves the config text from call.l as UTF-8 into the file MainActivity.configFile names, creating
 * the file or replacing all of its content. It then replies TRUE through result.c.
 * MainActivity.startService reads this same file back and passes it to ProxyService, so a saved
 * config takes effect on the next start. invoke runs a fresh instance synchronously via create.
 */
package app.bridge;

import com.ewsoft.android.iLeaf.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 保存配置的协程。代理服务运行保存的配置。
 */
public final class SetConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;
  public final V1.h call;

  public SetConfigCoroutine(F2.c_2 result, V1.h call, Continuation completion) {
    super(2, completion);
    this.result = result;
    this.call = call;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    SetConfigCoroutine coroutine = (SetConfigCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SetConfigCoroutine(this.result, this.call, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    ResultKt.throwOnFailure(p0);
    F2.c_2 result = this.result;
    try {
      // A failed write throws before the TRUE reply, so result.c is skipped.
      Files.write(MainActivity.configFile().toPath(), ((String) call.l).getBytes(StandardCharsets.UTF_8));
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
