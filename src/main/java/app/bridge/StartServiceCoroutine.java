package app.bridge;

import android.content.Intent;

import com.ewsoft.android.iLeaf.Application;

import global.AppContext;

/**
 * 启动服务的协程。
 */
public final class StartServiceCoroutine extends l3.g_2 implements r3.p_2 {
  public final Intent intent;

  /**
   * The intent is carried into every copy g creates.
   */
  public StartServiceCoroutine(Intent intent, j3.d completion) {
    super(2, completion);
    this.intent = intent;
  }

  @Override
  public Object d(Object p0, Object p1) {
    // Runs the fresh copy's k directly and returns the same h3.g_2.a value.
    StartServiceCoroutine coroutine = (StartServiceCoroutine) g((j3.d) p1, (A3.w_2) p0);
    h3.g_2 unit = h3.g_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new StartServiceCoroutine(this.intent, (j3.d) completion);
  }

  @Override
  public final Object k(Object p0) {
    M3.b_2.H(p0);
    Application application = Application.current;
    // Uses the application context, so the start does not depend on a live activity.
    R1.a_2.B0(AppContext.get(), intent);
    return h3.g_2.a;
  }
}
