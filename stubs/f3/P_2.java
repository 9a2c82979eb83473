// Stand-in for the WebView plugin's WebChromeClient: it asks the Dart side to answer a JS prompt.
package f3;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bridge.ActionLambda;

import java.util.Arrays;

public final class P_2 extends WebChromeClient {
    public static final class Registrar {
        public final r1.n_2 a;

        Registrar(r1.n_2 binding) {
            this.a = binding;
        }
    }

    public final Registrar b;

    public P_2(r1.n_2 binding) {
        this.b = new Registrar(binding);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        ((V2.f) b.a.m).ask("onJsPrompt", Arrays.asList(url, message, defaultValue), new F2.c_2() {
            @Override
            public void c(Object value) {
                new ActionLambda(P_2.this, 2, result).invoke(new J_2(value, null));
            }

            @Override
            public void a(String code, String text, Object details) {
                new ActionLambda(P_2.this, 2, result).invoke(new J_2(null, new RuntimeException(code + ": " + text)));
            }

            @Override
            public void b() {
                a("notImplemented", "onJsPrompt", null);
            }
        });
        return true;
    }
}
