package constant;

/**
 * 服务的状态；序号经 reportState 传给回调。
 */
public enum ServiceStatus {
    Stopped,
    Starting,
    Started,
    Stopping
}
