package app.bridge;

import A3.G_2;
import A3.Q_2;

import com.google.android.gms.internal.ads.rd;

/**
 * 通道调动插件。
 * 接收 Flutter 端方法调用并分发到对应的协程处理。
 */
public final class MethodChannelPlugin implements R2.a_2, V2.m_2 {
  public final androidx.lifecycle.p_2 lifecycleScope;
  public rd methodChannel;

  public MethodChannelPlugin(androidx.lifecycle.p_2 activityScope) {
    this.lifecycleScope = activityScope;
  }

  @Override
  public void c(V1.h call, F2.c_2 result) {
    s3.h.e(call, "call");
    // Names are compared exactly and case-sensitively; snake_case and camelCase are mixed and must
    // match the Dart side as written.
    String method = (String) call.k;
    boolean isSetUp = s3.h.a(method, "set_up");
    androidx.lifecycle.p_2 lifecycleScope = this.lifecycleScope;
    if (isSetUp) {
      // set_up is the only method launched on Q_2.j rather than lifecycleScope.
      A3.y_2.l(Q_2.j, null, new SetUpCoroutine(result, null), 3);
    } else if (s3.h.a(method, "parse_config")) {
      // parse_config, restartProxy and generate_warp_config pass G_2.c with a final argument of 2;
      // the other methods pass null with 3.
      G_2 dispatcher = G_2.c;
      A3.y_2.l(lifecycleScope, dispatcher, new ParseConfigCoroutine(result, call, null), 2);
    } else if (s3.h.a(method, "set_config")) {
      A3.y_2.l(lifecycleScope, null, new SetConfigCoroutine(result, call, null), 3);
    } else if (s3.h.a(method, "generate_config")) {
      A3.y_2.l(lifecycleScope, null, new GenerateConfigCoroutine(result, call, null), 3);
    } else if (s3.h.a(method, "startProxy")) {
      A3.y_2.l(lifecycleScope, null, new StartProxyCoroutine(result, null), 3);
    } else if (s3.h.a(method, "stopProxy")) {
      A3.y_2.l(lifecycleScope, null, new StopProxyCoroutine(result, null), 3);
    } else if (s3.h.a(method, "restartProxy")) {
      G_2 dispatcher2 = G_2.c;
      A3.y_2.l(lifecycleScope, dispatcher2, new RestartProxyCoroutine(result, null), 2);
    } else if (s3.h.a(method, "select_outbound")) {
      A3.y_2.l(lifecycleScope, null, new SelectOutboundCoroutine(result, call, null), 3);
    } else if (s3.h.a(method, "url_test")) {
      A3.y_2.l(lifecycleScope, null, new UrlTestCoroutine(result, call, null), 3);
    } else if (s3.h.a(method, "clear_logs")) {
      A3.y_2.l(lifecycleScope, null, new ClearLogsCoroutine(result, null), 3);
    } else if (s3.h.a(method, "generate_warp_config")) {
      G_2 dispatcher3 = G_2.c;
      A3.y_2.l(lifecycleScope, dispatcher3, new GenerateWarpConfigCoroutine(result, call, null), 2);
    } else {
      // Any unrecognised method name falls through to result.b().
      result.b();
    }
  }

  @Override
  public void e(r1.n_2 binding) {
    s3.h.e(binding, "binding");
    // methodChannel stays null until h has run; e then does nothing with it.
    rd channel = methodChannel;
    if (channel != null) {
      channel.r(null);
    }
  }

  @Override
  public void h(r1.n_2 flutterPluginBinding) {
    s3.h.e(flutterPluginBinding, "flutterPluginBinding");
    // The channel name must match the Dart side exactly.
    rd channel = new rd((V2.f) flutterPluginBinding.m, "com.ewsoft.ios.iLeaf/method");
    methodChannel = channel;
    channel.r(this);
  }
}
