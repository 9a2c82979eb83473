/*
 * Gives the core three paths: the app files dir, files/working and cache/temp. It then replies
 * TRUE through result.c. invoke creates a fresh instance via create and runs invokeSuspend
 * synchronously.
 */
package app.bridge;

import global.AppContext;

import io.nekohasekai.libbox.Libbox;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 设置核心工作目录的协程。
 */
public final class SetUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final F2.c_2 result;

  public SetUpCoroutine(F2.c_2 result, Continuation completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    SetUpCoroutine coroutine = (SetUpCoroutine) create(p0, (Continuation) p1);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SetUpCoroutine(this.result, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    ResultKt.throwOnFailure(p0);
    F2.c_2 result = this.result;
    try {
      File files = AppContext.get().getFilesDir();
      // new File only builds these paths and creates no directory on disk.
      File working = new File(files, "working");
      File temp = new File(AppContext.get().getCacheDir(), "temp");
      // Argument order is base path, working path, temp path; a throw here skips the TRUE reply.
      Libbox.setup(files.getPath(), working.getPath(), temp.getPath());
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
