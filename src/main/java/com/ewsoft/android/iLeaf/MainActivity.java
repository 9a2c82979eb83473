/*
 * Hosts the Flutter engine and drives the proxy service. onCreate publishes the activity as
 * current, builds the engine and lifecycle scope, calls h on both plugins with a shared binding,
 * and wires the status and groups channels to EventStreamHandler kinds 12 and 13. launchService
 * leads to startService, which sends ProxyService the saved config and the callback binder. The
 * service's reports return through ServiceCallbackBinder into onServiceState, onServiceAlert and
 * logs. statusEvent is the shared map that stream handlers and onServiceState fill and that
 * sendStatus pushes with statusSink.
 */
package com.ewsoft.android.iLeaf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.bridge.ActionLambda;
import app.bridge.EventStreamHandler;
import app.bridge.LogChannelPlugin;
import app.bridge.MethodChannelPlugin;
import app.bridge.ServiceCallbackBinder;
import app.bridge.StartServiceCoroutine;
import app.bridge.VpnPermissionCoroutine;

import constant.AlertType;
import constant.ServiceStatus;

import global.AppContext;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 主界面：创建 Flutter 引擎与插件，启动代理服务，接收服务的状态。
 */
public final class MainActivity extends Activity {
    public static MainActivity current;

    /** The service's state, as the service last reported it. */
    public final MutableStateFlow<ServiceStatus> serviceStatus = StateFlowKt.MutableStateFlow(ServiceStatus.Stopped);
    /**
     * Keys written here and by EventStreamHandler: status, memory, goroutines, clashModes and
     * clashMode. As a ConcurrentHashMap it makes put throw NullPointerException on a null value.
     */
    public final Map<String, Object> statusEvent = new ConcurrentHashMap<>();
    /**
     * Volatile so the list setLogs installs is seen across threads; the list itself is
     * synchronized for concurrent adders.
     */
    public volatile List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by the kind 12 EventStreamHandler on listen and cleared on cancel, so it is null while
     * no status listener is attached.
     */
    public volatile V2.g_2 statusSink;
    public V2.f engine;
    private r1.n_2 binding;
    private androidx.lifecycle.p_2 lifecycleScope;
    private R2.a_2[] plugins;
    private final ServiceCallbackBinder callback = new ServiceCallbackBinder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // Seeds status so the first send already reports Stopped, matching serviceStatus' initial
        // value.
        statusEvent.put("status", ServiceStatus.Stopped.name());
        engine = new V2.f();
        binding = new r1.n_2(engine);
        lifecycleScope = new androidx.lifecycle.p_2();
        plugins = new R2.a_2[] {new MethodChannelPlugin(lifecycleScope), new LogChannelPlugin()};
        for (R2.a_2 plugin : plugins) {
            plugin.h(binding);
        }
        new V1.e_2(engine, "com.ewsoft.ios.iLeaf/service.status").e0(new EventStreamHandler(12));
        new V1.e_2(engine, "com.ewsoft.ios.iLeaf/service.groups").e0(new EventStreamHandler(13));
    }

    @Override
    protected void onDestroy() {
        for (R2.a_2 plugin : plugins) {
            plugin.e(binding);
        }
        super.onDestroy();
    }

    /** Starts the service now, or once the user consents to the VPN. */
    public void launchService() {
        // The permission coroutine runs synchronously through invoke and its Boolean is unboxed;
        // false means start at once.
        if (!(Boolean) new VpnPermissionCoroutine(this, null).invoke(lifecycleScope, null)) {
            startService();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK starts the service; a refusal or any other request
        // leaves it stopped.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            startService();
        }
    }

    /** The config that set_config saves and the service runs. */
    public static File configFile() {
        return new File(AppContext.get().getFilesDir(), "config.json");
    }

    private void startService() {
        Intent intent = new Intent(this, ProxyService.class);
        try {
            byte[] config = Files.readAllBytes(configFile().toPath());
            intent.putExtra("config", new String(config, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // No config is saved: the service alerts.
        }
        Bundle extras = new Bundle();
        // The binder travels in the extras so that ProxyService can read it back under the key
        // callback and report to this activity.
        extras.putBinder("callback", callback);
        intent.putExtras(extras);
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartServiceCoroutine(intent, null));
    }

    public void onServiceState(ServiceStatus status) {
        // serviceStatus feeds RestartProxyCoroutine's wait loop; the name, for example Started,
        // goes into statusEvent before the send.
        serviceStatus.setValue(status);
        statusEvent.put("status", status.name());
        sendStatus();
    }

    public void sendStatus() {
        new ActionLambda(statusSink, 0, this).invoke(Boolean.TRUE);
    }

    public void onServiceAlert(AlertType type, String message) {
        // Shows the alert name alone, or name, colon and message; StartService with the message
        // bad config shows StartService: bad config. Posted to the UI thread because binder
        // transactions arrive on binder threads.
        runOnUiThread(() -> Toast.makeText(this, type + (message == null ? "" : ": " + message), Toast.LENGTH_LONG).show());
    }

    public void setLogs(List<String> logs) {
        // synchronizedList wraps the given list rather than copying it, so the caller's list
        // becomes the backing store.
        this.logs = Collections.synchronizedList(logs);
    }
}
