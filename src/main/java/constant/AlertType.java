/*
 * Ordinals cross the binder, so reordering these changes what ServiceCallbackBinder decodes.
 */
package constant;

/**
 * 服务提示的类型；序号作为状态码传给回调。
 */
public enum AlertType {
    RequestVPNPermission,
    EmptyConfiguration,
    StartService
}
