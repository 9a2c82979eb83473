/*
 * Enabled by default; subMenu stays null until set, and DispatchRunnable skips items without one.
 */
package app.menu;

/**
 * 菜单项。
 */
public final class MenuItemModel {
    public boolean enabled = true;
    public MenuModel subMenu;
}
