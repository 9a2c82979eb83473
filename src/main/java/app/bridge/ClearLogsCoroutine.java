package app.bridge;

import com.ewsoft.android.iLeaf.MainActivity;

import holder.MainActivityHolder;

import java.util.ArrayList;

/**
 * 清除日志的协程。
 */
public final class ClearLogsCoroutine extends l3.g_2 implements r3.p_2 {
  public final F2.c_2 result;

  public ClearLogsCoroutine(F2.c_2 result, j3.d completion) {
    super(2, completion);
    this.result = result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    ClearLogsCoroutine coroutine = (ClearLogsCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new ClearLogsCoroutine(this.result, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    F2.c_2 result = this.result;
    try {
      MainActivity mainActivity = MainActivity.current;
      // A new list is passed each time, so no two calls share one instance.
      MainActivityHolder.getInstance().setLogs(new ArrayList<>());
      // Reached only if setLogs returned without throwing.
      result.c(Boolean.TRUE);
    } catch (Throwable e) {
      // Any failure goes to M3.b_2.n, and result.c is not called.
      M3.b_2.n(e);
    }
    return h3.g_2.a;
  }
}
