package app.bridge;

import io.nekohasekai.libbox.Libbox;

/**
 * 生成 WARP 配置的协程。
 */
public final class GenerateWarpConfigCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;
  public final V1.h call;

  public GenerateWarpConfigCoroutine(F2.c_2 result, V1.h call, j3.d completion) {
    super(2, completion);
    this.result = result;
    this.call = call;
  }

  @Override
  public Object d(Object p0, Object p1) {
    GenerateWarpConfigCoroutine coroutine = (GenerateWarpConfigCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new GenerateWarpConfigCoroutine(this.result, this.call, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    F2.c_2 result = this.result;
    try {
      String config = Libbox.generateWarpConfig((String) call.a("licenseKey"), (String) call.a("accountId"), (String) call.a("accessToken"));
      result.c(config);
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return h3.g_2.a;
  }
}
