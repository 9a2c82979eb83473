/*
 * Lists five kinds of client event: status, groups, log, mode and group-only.
 */
package app.outbound;

public enum ClientEventKind {
    Status,
    Groups,
    Log,
    ClashMode,
    GroupOnly
}
