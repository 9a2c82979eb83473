package app.result;

/**
 * ResultCallback 收到的结果。
 */
public final class Result {
}
