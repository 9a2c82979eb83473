/*
 * Runs one delayed hover step against menu objects captured at construction.
 */
package app.task;

import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.PopupEntry;

/**
 * 延时执行的任务。kind 11 是菜单悬停：关闭悬停菜单之后的一层，再展开悬停项的子菜单。
 */
public final class DispatchRunnable implements Runnable {
    private final PopupEntry next;
    private final MenuItemModel item;
    private final MenuModel menu;

    public DispatchRunnable(Object owner, PopupEntry next, MenuItemModel item, MenuModel menu, int kind, boolean flag) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // Closing comes first and happens even when the item will not open, so a disabled item or
        // one without a submenu still closes the following level. In CallersTest, 200 ms after
        // hovering, next is closed and hovered.expanded is the item.
        if (next != null) {
            next.menu.close();
        }
        if (item.enabled && item.subMenu != null) {
            menu.performItemAction(item);
        }
    }
}
