/*
 * Two hover hooks taking a menu and an item: one schedules delayed work, the other cancels it.
 */
package app.listeners;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

/**
 * 菜单项悬停的监听器。
 */
public interface ItemHoverListener {
    void scheduleNext(MenuModel menu, MenuItemModel item);

    void cancelPending(MenuModel menu, MenuItemModel item);
}
