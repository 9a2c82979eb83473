/*
 * Routes each incoming call by its method name to a coroutine that does the work and answers
 * through the supplied result. h creates the channel object from the binding's m field, stores it
 * in methodChannel and passes this plugin to its r. e passes null to r on that stored object, if h
 * has stored one. parse_config, restartProxy and generate_warp_config run on Dispatchers.IO, and
 * the remaining lifecycleScope launches add no context.
 */
package app.bridge;

import com.google.android.gms.internal.ads.rd;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * 通道调动插件。
 * 接收 Flutter 端方法调用并分发到对应的协程处理。
 */
public final class MethodChannelPlugin implements R2.a_2, V2.m_2 {
  /**
   * Every call except set_up is launched in this scope, so cancelling the scope cancels those
   * coroutines.
   */
  public final androidx.lifecycle.p_2 lifecycleScope;
  /**
   * Null until h runs, which is why e checks it before calling r.
   */
  public rd methodChannel;

  public MethodChannelPlugin(androidx.lifecycle.p_2 activityScope) {
    this.lifecycleScope = activityScope;
  }

  @Override
  public void c(V1.h call, F2.c_2 result) {
    Intrinsics.checkNotNullParameter(call, "call");
    // The name comes from call.k and is compared with areEqual, so a null name matches no branch
    // and ends at result.b().
    String method = (String) call.k;
    boolean isSetUp = Intrinsics.areEqual(method, "set_up");
    androidx.lifecycle.p_2 lifecycleScope = this.lifecycleScope;
    if (isSetUp) {
      // set_up is the only method launched on GlobalScope rather than lifecycleScope.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetUpCoroutine(result, null));
    } else if (Intrinsics.areEqual(method, "parse_config")) {
      BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ParseConfigCoroutine(result, call, null));
    } else if (Intrinsics.areEqual(method, "set_config")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetConfigCoroutine(result, call, null));
    } else if (Intrinsics.areEqual(method, "generate_config")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateConfigCoroutine(result, call, null));
    } else if (Intrinsics.areEqual(method, "startProxy")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartProxyCoroutine(result, null));
    } else if (Intrinsics.areEqual(method, "stopProxy")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopProxyCoroutine(result, null));
    } else if (Intrinsics.areEqual(method, "restartProxy")) {
      BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestartProxyCoroutine(result, null));
    } else if (Intrinsics.areEqual(method, "select_outbound")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectOutboundCoroutine(result, call, null));
    } else if (Intrinsics.areEqual(method, "url_test")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlTestCoroutine(result, call, null));
    } else if (Intrinsics.areEqual(method, "clear_logs")) {
      BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearLogsCoroutine(result, null));
    } else if (Intrinsics.areEqual(method, "generate_warp_config")) {
      BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GenerateWarpConfigCoroutine(result, call, null));
    } else {
      // Any name not listed above, for example "foo", reaches result.b() with no coroutine
      // launched.
      result.b();
    }
  }

  @Override
  public void e(r1.n_2 binding) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    rd channel = methodChannel;
    if (channel != null) {
      channel.r(null);
    }
  }

  @Override
  public void h(r1.n_2 flutterPluginBinding) {
    Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
    // Stored before r(this) so that a later e reaches the same object.
    rd channel = new rd((V2.f) flutterPluginBinding.m, "com.ewsoft.ios.iLeaf/method");
    methodChannel = channel;
    channel.r(this);
  }
}
