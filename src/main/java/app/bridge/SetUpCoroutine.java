package app.bridge;

import global.AppContext;

import io.nekohasekai.libbox.Libbox;

import java.io.File;

/**
 * 设置核心工作目录的协程。
 */
public final class SetUpCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;

  public SetUpCoroutine(F2.c_2 result, j3.d completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    SetUpCoroutine coroutine = (SetUpCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new SetUpCoroutine(this.result, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    F2.c_2 result = this.result;
    try {
      File files = AppContext.get().getFilesDir();
      File working = new File(files, "working");
      File temp = new File(AppContext.get().getCacheDir(), "temp");
      Libbox.setup(files.getPath(), working.getPath(), temp.getPath());
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return h3.g_2.a;
  }
}
