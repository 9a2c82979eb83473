/*
 * Runs the proxy core as a foreground VPN service. onStartCommand takes the callback binder and
 * config from the intent, reports Starting and starts the core. On success it registers the close
 * receiver and reports Started; a missing config or a failed start sends an alert and stops. The
 * close receiver, reached by the SERVICE_CLOSE broadcast, reports Stopping, closes the core and
 * stops. stop reports Stopped before leaving the foreground.
 */
package com.ewsoft.android.iLeaf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;

import app.bridge.ActionLambda;
import app.bridge.ServiceCallbackProxy;

import constant.AlertType;
import constant.ServiceStatus;

import io.nekohasekai.libbox.Libbox;

import java.util.ArrayList;

/**
 * 代理服务：用保存的配置运行核心，经回调报告状态，收到 SERVICE_CLOSE 时关闭。
 */
public final class ProxyService extends VpnService {
    private final ServiceCallbackProxy callback = new ServiceCallbackProxy();
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistered first, so a repeated close broadcast is not handled a second time.
            unregisterReceiver(this);
            callback.reportState(ServiceStatus.Stopping.ordinal());
            Libbox.closeService();
            stop();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notifications = getSystemService(NotificationManager.class);
        // The channel must exist before a notification posted with its id, service, can be shown.
        notifications.createNotificationChannel(new NotificationChannel("service", "Proxy", NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "service")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Proxy running").build());
        // Set before any report, so the Starting state below already reaches the activity.
        callback.remote = intent.getExtras().getBinder("callback");
        callback.reportState(ServiceStatus.Starting.ordinal());
        String config = intent.getStringExtra("config");
        if (config == null) {
            new ActionLambda(AlertType.EmptyConfiguration, 1, "no config saved").invoke(callback);
            stop();
            return START_NOT_STICKY;
        }
        try {
            Libbox.startService(config);
            callback.sendLogs(new ArrayList<>());
        } catch (Exception e) {
            new ActionLambda(AlertType.StartService, 1, e.getMessage()).invoke(callback);
            stop();
            return START_NOT_STICKY;
        }
        // Registered only after a successful start, so a close broadcast sent before Started is
        // not received; RestartProxyCoroutine sends it only when Started.
        registerReceiver(closeReceiver, new IntentFilter("com.ewsoft.android.iLeaf.SERVICE_CLOSE"), RECEIVER_NOT_EXPORTED);
        callback.reportState(ServiceStatus.Started.ordinal());
        return START_NOT_STICKY;
    }

    private void stop() {
        callback.reportState(ServiceStatus.Stopped.ordinal());
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }
}
