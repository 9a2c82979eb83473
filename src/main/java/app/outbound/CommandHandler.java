/*
 * One adapter class serves several unrelated callback interfaces by casting its untyped target to
 * the type each method needs: MenuPopup for menu hover scheduling, CommandClient for
 * command-client events, ProviderFactory for security provider lookup, and other types elsewhere.
 * Command-client callbacks forward to the client's listener as a ClientEventListener, turning
 * libbox iterators into ArrayLists and dropping null payloads. Menu callbacks queue and cancel
 * delayed tasks on the popup's handler, using the menu as the token. An instance works only for
 * the methods that match what target holds.
 */
package app.outbound;

import android.os.SystemClock;

import app.ads.AdHolder;
import app.client.CommandClient;
import app.crypto.ProviderFactory;
import app.lang.Checks;
import app.listeners.ItemHoverListener;
import app.listeners.PopupCallback;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.PopupEntry;
import app.security.ProviderPolicy;
import app.task.DispatchRunnable;

import com.google.android.gms.internal.ads.N3;
import com.google.android.gms.internal.ads.O3;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.tf;

import io.nekohasekai.libbox.CommandClientHandler;
import io.nekohasekai.libbox.OutboundGroup;
import io.nekohasekai.libbox.OutboundGroupIterator;
import io.nekohasekai.libbox.StatusMessage;
import io.nekohasekai.libbox.StringIterator;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;

public final class CommandHandler implements CommandClientHandler, ItemHoverListener, PopupCallback, tf, N3, ProviderPolicy {
    /**
     * The owner object has no declared type; each callback casts it, so calling a method meant for
     * a different owner type throws ClassCastException.
     */
    public Object target;

    public CommandHandler(Object target) {
        this.target = target;
    }

    @Override
    public void scheduleNext(MenuModel previous, MenuItemModel locator) {
        PopupEntry callback;
        MenuPopup viewer = ((MenuPopup) this.target);
        viewer.handler.removeCallbacksAndMessages(null);
        ArrayList<PopupEntry> callbacks = viewer.entries;
        // A linear search by identity (==) finds the entry whose menu is the hovered one; -1 means
        // no entry matched and nothing is scheduled.
        int index = -1;
        int withIndex = callbacks.size();
        for (int i = 0; i < withIndex; i = (i + 1)) {
            if (previous == callbacks.get(i).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // The task gets the following entry, or null when the hovered menu is last; with 3 entries
        // and a match at index 2, index 3 is out of range, so callback is null.
        int withIndex2 = (index + 1);
        if (withIndex2 < callbacks.size()) {
            callback = callbacks.get((withIndex2));

        } else {
            callback = null;
        }
        // Runs the task for the entry after the hovered menu 200 ms from now.
        DispatchRunnable task = new DispatchRunnable(this, callback, locator, previous, 11, false);
        // This is an absolute uptime deadline, and posting with previous as the token lets
        // cancelPending remove just this menu's task.
        long currentTime = SystemClock.uptimeMillis() + 200L;
        viewer.handler.postAtTime(task, previous, currentTime);
    }

    @Override
    public void b(O3 event) {
        Vd dispatch = (Vd) this.target;
        dispatch.c(event);
    }

    @Override
    public void cancelPending(MenuModel previous, MenuItemModel locator) {
        MenuPopup viewer = ((MenuPopup) this.target);
        // Removes only work posted with this menu as its token, which covers tasks queued by
        // scheduleNext for the same menu.
        viewer.handler.removeCallbacksAndMessages(previous);
    }

    @Override
    public void clearLog() {
        CommandClient diagnostic = ((CommandClient) this.target);
        Object source = diagnostic.listener;
    }

    @Override
    public void connected() {
        CommandClient diagnostic = ((CommandClient) this.target);
        Object source = diagnostic.listener;
    }

    @Override
    public void disconnected(String message) {
        CommandClient diagnostic = ((CommandClient) this.target);
        Object source = diagnostic.listener;
    }

    @Override
    public Object createWithProvider(String algorithm) throws GeneralSecurityException {
        // The order is fixed and providers that are not installed are skipped, so the list may be
        // shorter or empty.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (String name : providerNames) {
            Provider entry = Security.getProvider(name);
            if (entry != null) {
                providers.add(entry);
            }
        }
        // Only the first failure is kept as the cause and later ones are dropped; the first
        // provider whose create succeeds returns at once.
        Exception capture = null;
        for (Provider provider : providers) {
            try {
                return ((ProviderFactory) this.target).create(algorithm, provider);
            } catch (Exception blocked) {
                if (capture == null) {
                    capture = blocked;
                }
            }
        }
        // Also reached with a null cause when none of the three providers is registered.
        throw new GeneralSecurityException("No good Provider found.", capture);
    }

    @Override
    public void initializeClashMode(StringIterator modeList, String currentMode) {
        // Null arguments fail fast, before the listener is looked up.
        Checks.checkParameterNotNull(modeList, "modeList");
        Checks.checkParameterNotNull(currentMode, "currentMode");
        CommandClient callback = (CommandClient) this.target;
        ClientEventListener listener = ((ClientEventListener) callback.listener);
        ArrayList names = new ArrayList();
        while (modeList.hasNext()) {
            String name = modeList.next();
            // A null element from the iterator throws here instead of entering the list.
            Checks.checkExpressionNotNull(name, "next(...)");
            names.add(name);
        }
        listener.onClashModes(currentMode, names);
    }

    @Override
    public void k(String event, int status, String timestamp, boolean offline) {
        // All four arguments are ignored; the holder's callback is notified only when one is set.
        AdHolder viewer = (AdHolder) this.target;
        cf record = viewer.callback;
        if (record != null) {
            record.Y();
        }
    }

    @Override
    public void updateClashMode(String newMode) {
        Checks.checkParameterNotNull(newMode, "newMode");
        CommandClient callback = (CommandClient) this.target;
        ((ClientEventListener) callback.listener).updateClashMode(newMode);
    }

    @Override
    public void writeGroups(OutboundGroupIterator collection) {
        // A null iterator means the listener is not called at all, rather than getting an empty
        // list.
        if (collection == null) {
            return;
        }
        ArrayList groups = new ArrayList();
        while (collection.hasNext()) {
            OutboundGroup group = collection.next();
            Checks.checkExpressionNotNull(group, "next(...)");
            groups.add(group);
        }
        CommandClient callback = ((CommandClient) this.target);
        ((ClientEventListener) callback.listener).onGroups(groups);
    }

    @Override
    public void writeLog(String message) {
        // Null messages are dropped silently, whereas updateClashMode rejects a null mode by
        // throwing.
        if (message == null) {
            return;
        }
        ClientEventListener listener = ((ClientEventListener) ((CommandClient) this.target).listener);
        listener.onLog(message);
    }

    @Override
    public void writeStatus(StatusMessage snapshot) {
        // A null snapshot is ignored and the listener is not called.
        if (snapshot == null) {
            return;
        }
        CommandClient callback = (CommandClient) this.target;
        ((ClientEventListener) callback.listener).onStatus(snapshot);
    }

    /**
     * Leaves target null, so any callback on such an instance throws NullPointerException until
     * target is assigned.
     */
    public CommandHandler() {
    }

}
