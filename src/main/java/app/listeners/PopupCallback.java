package app.listeners;

/**
 * 弹出菜单的回调。
 */
public interface PopupCallback {
}
