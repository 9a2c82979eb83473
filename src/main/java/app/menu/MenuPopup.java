/*
 * Keeps the open menu levels in entries, plus a caller-supplied Handler on which delayed hover
 * tasks run.
 */
package app.menu;

import android.os.Handler;

import java.util.ArrayList;

/**
 * 层叠弹出菜单：打开的各层，和延时任务的 Handler。
 */
public final class MenuPopup {
    public final Handler handler;
    public final ArrayList<PopupEntry> entries = new ArrayList<>();

    public MenuPopup(Handler handler) {
        this.handler = handler;
    }
}
