package app.bridge;

import com.ewsoft.android.iLeaf.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 保存配置的协程。代理服务运行保存的配置。
 */
public final class SetConfigCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;
  public final V1.h call;

  public SetConfigCoroutine(F2.c_2 result, V1.h call, j3.d completion) {
    super(2, completion);
    this.result = result;
    this.call = call;
  }

  @Override
  public Object d(Object p0, Object p1) {
    SetConfigCoroutine coroutine = (SetConfigCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new SetConfigCoroutine(this.result, this.call, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    F2.c_2 result = this.result;
    try {
      Files.write(MainActivity.configFile().toPath(), ((String) call.l).getBytes(StandardCharsets.UTF_8));
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      M3.b_2.n(e);
    }
    return h3.g_2.a;
  }
}
