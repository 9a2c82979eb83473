/*
 * Implements a one-argument callback whose work is picked by kind, with target and context fixed
 * at construction and value supplied on each call. Kind 0 passes the MainActivity's statusEvent to
 * a callback. Kind 1 reports an alert through a ServiceCallback. Any other kind settles a
 * JsPromptResult from a result object.
 */
package app.bridge;

import android.webkit.JsPromptResult;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.AlertType;

import f3.J_2;
import f3.P_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 按 kind 分派的回调实现。
 */
public final class ActionLambda implements Function1 {
    public final int kind; // 0=向事件通道发送状态, 1=上报提示, 其余=完成 JS prompt
    public final Object target;
    public final Object context;

    public ActionLambda(Object target, int kind, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                V2.g_2 cb = (V2.g_2) target;
                if (cb != null) cb.a(((MainActivity) context).statusEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                ServiceCallback cb = (ServiceCallback) value;
                // The code sent is the AlertType's ordinal, so reordering that enum's constants
                // changes the codes the receiver sees.
                int st = ((AlertType) target).ordinal();
                cb.reportStatus((String) context, st);
                return Unit.INSTANCE;
            }
            default: {
                J_2 r = (J_2) value;
                P_2 self = (P_2) target;
                // When d_2 is set, the Throwable in c goes to the static m and the prompt is
                // neither confirmed nor cancelled.
                if (r.d_2) {
                    r1.n_2 binding = self.b.a;
                    Throwable t = r.c;
                    Objects.requireNonNull(t);
                    binding.getClass();
                    r1.n_2.m(t);
                } else {
                    String s = (String) r.b;
                    JsPromptResult jsr = (JsPromptResult) context;
                    // A null string cancels the prompt, and any non-null string, including an
                    // empty one, confirms it with that text.
                    if (s != null) {
                        jsr.confirm(s);
                    } else {
                        jsr.cancel();
                    }
                }
                return null;
            }
        }
    }
}
