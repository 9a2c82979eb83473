/*
 * h passes an EventStreamHandler built with 11 to e0 of a V1.e_2 made from the binding's m field
 * and the logs channel name, while e only null-checks its binding.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * 日志事件通道插件。
 * 在 service.logs 通道上注册事件流处理器。
 */
public final class LogChannelPlugin implements R2.a_2 {
    @Override
    public void e(r1.n_2 binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

    @Override
    public void h(r1.n_2 fb) {
        Intrinsics.checkNotNullParameter(fb, "flutterPluginBinding");
        new V1.e_2((V2.f) fb.m, "com.ewsoft.ios.iLeaf/service.logs").e0(new EventStreamHandler(11));
    }
}
