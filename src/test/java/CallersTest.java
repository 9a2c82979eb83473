/*
 * Calls project classes the way outside code calls them. The tests cover a WebView prompt answered
 * by the handler set on engine.dart, the hover delay of cascading menus, ads callbacks, provider
 * choice, trace section names and the manifest version. Each test builds its objects directly and
 * checks the observed effect, with Robolectric's looper, log and trace shadows supplying the
 * timing and output.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JsPromptResult;

import app.ads.AdHolder;
import app.crypto.ProviderFactory;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.PopupEntry;
import app.outbound.CommandHandler;
import app.trace.TraceSections;
import app.version.VersionHolder;

import com.google.android.gms.internal.ads.O3;
import com.google.android.gms.internal.ads.Vd;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

/** Calls that code outside the project makes, made as that code makes them. */
@RunWith(RobolectricTestRunner.class)
public class CallersTest {
    private static JsPromptResult prompt(V2.m_2 dart) {
        V2.f engine = new V2.f();
        engine.dart = dart;
        // The completion callback ignores its argument; the test reads getResult and
        // getStringResult instead.
        JsPromptResult result = new JsPromptResult(done -> { });
        new f3.P_2(new r1.n_2(engine)).onJsPrompt(null, "https://page", "name?", "", result);
        return result;
    }

    @Test
    public void jsPromptIsAnsweredByTheDartSide() {
        JsPromptResult confirmed = prompt((call, reply) -> reply.c("typed"));
        assertTrue(confirmed.getResult());
        assertEquals("typed", confirmed.getStringResult());
        // Expected: a null reply leaves the prompt unconfirmed, and an error reply leaves the last
        // log entry under the FlutterPlugin tag.
        assertFalse(prompt((call, reply) -> reply.c(null)).getResult());
        prompt((call, reply) -> reply.a("E", "boom", null));
        assertEquals("FlutterPlugin", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).tag);
    }

    @Test
    public void hoverOpensTheItemAfter200ms() {
        MenuPopup popup = new MenuPopup(new Handler(Looper.getMainLooper()));
        MenuModel hovered = new MenuModel();
        MenuModel next = new MenuModel();
        popup.entries.add(new PopupEntry(hovered));
        popup.entries.add(new PopupEntry(next));
        MenuItemModel item = new MenuItemModel();
        item.subMenu = new MenuModel();
        CommandHandler handler = new CommandHandler(popup);
        handler.scheduleNext(hovered, item);
        // 199 ms is just short of the delay, so next must still be open; one more millisecond
        // reaches 200 and the task runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(next.open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(next.open);
        assertEquals(item, hovered.expanded);
        next.open = true;
        // The new item has no submenu, so its task could only close a level; the test expects next
        // to stay open for 300 ms once cancelPending is called.
        handler.scheduleNext(hovered, new MenuItemModel());
        handler.cancelPending(hovered, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(next.open);
    }

    @Test
    public void adsEventsReachTheirCallbacks() {
        AdHolder holder = new AdHolder();
        List<Object> heard = new ArrayList<>();
        holder.callback = () -> heard.add("Y");
        new CommandHandler(holder).k("shown", 0, "now", false);
        O3 event = new O3();
        new CommandHandler((Vd) heard::add).b(event);
        // The expected order is the ads callback first, then the event, matching the order of the
        // calls.
        assertEquals(List.of("Y", event), heard);
    }

    @Test
    public void providerIsChosenFromTheInstalledOnes() throws Exception {
        CommandHandler policy = new CommandHandler((ProviderFactory) MessageDigest::getInstance);
        assertNotNull(policy.createWithProvider("SHA-256"));
        Provider[] installed = Security.getProviders();
        try {
            for (String name : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"}) {
                // Removing these three names is expected to leave no provider the policy accepts.
                Security.removeProvider(name);
            }
            policy.createWithProvider("SHA-256");
            // AssertionError is not a GeneralSecurityException, so it escapes the catch and fails
            // the test.
            throw new AssertionError("no provider is installed");
        } catch (GeneralSecurityException e) {
            assertEquals("No good Provider found.", e.getMessage());
        } finally {
            for (int i = 0; i < installed.length; i++) {
                // Reinserts at positions 1 to n to restore the original order for later tests.
                Security.insertProviderAt(installed[i], i + 1);
            }
        }
    }

    @Test
    public void traceCutsLongSectionNames() {
        TraceSections.beginSection("s".repeat(200));
        TraceSections.beginSection("k".repeat(127));
        // The 200-character name becomes 124 characters plus three dots, 127 in all, while a
        // 127-character name passes unchanged; the later section is listed first.
        assertEquals(List.of("k".repeat(127), "s".repeat(124) + "..."), new ArrayList<>(ShadowTrace.getCurrentSections()));
    }

    @Test
    public void versionIsTheManifestsCode() {
        assertEquals(3, VersionHolder.INSTANCE.getVersion());
    }
}
