// Stand-in for the proxy core (libbox, a Go engine; not rebuilt): it checks, formats and runs configs
// (carrying no traffic) and serves this process's command clients. The WARP registration server
// cannot be had: generateWarpConfig makes a real key pair here.
package io.nekohasekai.libbox;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Libbox {
    public static final int CommandStatus = 0;
    public static final int CommandGroup = 1;
    public static final int CommandLog = 2;
    public static final int CommandClashMode = 3;

    private static final Map<CommandClientHandler, Integer> clients = new ConcurrentHashMap<>();
    private static final Gson pretty = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    // Read and written under the class lock only; the groups keep the config's order.
    private static final Map<String, String> selected = new LinkedHashMap<>();
    private static final Map<String, Integer> delays = new LinkedHashMap<>();
    private static Map<String, JsonObject> outbounds;
    private static final List<String> clashModes = new ArrayList<>();

    public static void setup(String basePath, String workingPath, String tempPath) {
        for (String path : new String[] {basePath, workingPath, tempPath}) {
            new File(path).mkdirs();
        }
        log("set up in " + workingPath);
    }

    public static String formatConfig(String content) {
        return pretty.toJson(JsonParser.parseString(content));
    }

    public static synchronized void startService(String content) throws Exception {
        outbounds = checkConfig(content);
        selected.clear();
        delays.clear();
        clashModes.clear();
        for (JsonObject outbound : outbounds.values()) {
            List<String> members = members(outbound);
            if (!members.isEmpty()) {
                selected.put(outbound.get("tag").getAsString(),
                        outbound.has("default") ? outbound.get("default").getAsString() : members.get(0));
            }
        }
        JsonObject route = JsonParser.parseString(content).getAsJsonObject().getAsJsonObject("route");
        for (JsonElement rule : route != null && route.has("rules") ? route.getAsJsonArray("rules") : new JsonArray()) {
            JsonElement mode = rule.getAsJsonObject().get("clash_mode");
            if (mode != null && !clashModes.contains(mode.getAsString())) {
                clashModes.add(mode.getAsString());
            }
        }
        log("service started with " + outbounds.size() + " outbounds");
        clients.forEach(Libbox::send);
    }

    public static synchronized void closeService() {
        outbounds = null;
        log("service closed");
    }

    public static synchronized void connect(CommandClientHandler handler, int command) {
        clients.put(handler, command);
        handler.connected();
        if (outbounds != null) {
            send(handler, command);
        }
    }

    public static synchronized void disconnect(CommandClientHandler handler) {
        if (clients.remove(handler) != null) {
            handler.disconnected("closed");
        }
    }

    public static synchronized void selectOutbound(String groupTag, String outboundTag) {
        JsonObject group = outbounds == null ? null : outbounds.get(groupTag);
        if (group == null || !"selector".equals(group.get("type").getAsString()) || !members(group).contains(outboundTag)) {
            log("select " + outboundTag + ": not a member of selector " + groupTag);
            return;
        }
        selected.put(groupTag, outboundTag);
        log("selected " + outboundTag + " in " + groupTag);
        clients.forEach(Libbox::send);
    }

    /**
     * Times only a direct TCP connection to each member's server, with a 3000 ms limit; the real
     * core's URL test fetches a URL through the outbound instead.
     */
    public static synchronized void urlTest(String groupTag) {
        JsonObject group = outbounds == null ? null : outbounds.get(groupTag);
        for (String tag : group == null ? new ArrayList<String>() : members(group)) {
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                JsonObject outbound = outbounds.get(tag);
                socket.connect(new InetSocketAddress(outbound.get("server").getAsString(), outbound.get("server_port").getAsInt()), 3000);
                delays.put(tag, (int) Math.max(1, (System.nanoTime() - start) / 1_000_000));
                log("url test " + tag + ": " + delays.get(tag) + " ms");
            } catch (Exception e) {
                delays.remove(tag);
                log("url test " + tag + ": " + e);
            }
        }
        clients.forEach(Libbox::send);
    }

    public static String generateWarpConfig(String licenseKey, String accountId, String accessToken) throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        JsonObject config = new JsonObject();
        config.addProperty("type", "wireguard");
        config.addProperty("tag", "warp");
        config.addProperty("private_key", rawKey(pair.getPrivate().getEncoded()));
        config.addProperty("public_key", rawKey(pair.getPublic().getEncoded()));
        config.addProperty("license_key", licenseKey);
        config.addProperty("account_id", accountId);
        config.addProperty("access_token", accessToken);
        log("WARP config made locally: the registration server is not reached");
        return pretty.toJson(config);
    }

    /** The last 32 bytes of an encoded X25519 key are the key itself, as WireGuard writes it. */
    private static String rawKey(byte[] encoded) {
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
    }

    /** Throws the fault of a config that the core cannot run. */
    public static Map<String, JsonObject> checkConfig(String content) throws Exception {
        Map<String, JsonObject> tagged = new LinkedHashMap<>();
        try {
            JsonElement list = JsonParser.parseString(content).getAsJsonObject().get("outbounds");
            if (list == null || !list.isJsonArray()) {
                throw new Exception("decode config: outbounds is not a list");
            }
            for (JsonElement outbound : list.getAsJsonArray()) {
                JsonElement tag = outbound.getAsJsonObject().get("tag");
                if (tag == null) {
                    throw new Exception("decode config: outbound without tag: " + outbound);
                }
                tagged.put(tag.getAsString(), outbound.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            throw new Exception("decode config: " + e.getMessage());
        }
        for (Map.Entry<String, JsonObject> outbound : tagged.entrySet()) {
            for (String member : members(outbound.getValue())) {
                if (!tagged.containsKey(member)) {
                    throw new Exception("outbound " + outbound.getKey() + ": outbound not found: " + member);
                }
            }
        }
        return tagged;
    }

    private static List<String> members(JsonObject outbound) {
        List<String> members = new ArrayList<>();
        if (outbound.has("outbounds")) {
            for (JsonElement member : outbound.getAsJsonArray("outbounds")) {
                members.add(member.getAsString());
            }
        }
        return members;
    }

    private static void log(String message) {
        clients.forEach((handler, command) -> {
            if (command == CommandLog) {
                handler.writeLog(message);
            }
        });
    }

    private static void send(CommandClientHandler handler, int command) {
        if (command == CommandLog) {
            return;
        } else if (command == CommandStatus) {
            // Status is sent once per start, selection or test, using this JVM's used heap and
            // thread count; the real core reports its own memory and goroutines repeatedly on an
            // interval.
            Runtime runtime = Runtime.getRuntime();
            handler.writeStatus(new StatusMessage(runtime.totalMemory() - runtime.freeMemory(), Thread.activeCount()));
        } else if (command == CommandGroup) {
            List<OutboundGroup> groups = new ArrayList<>();
            for (Map.Entry<String, String> group : selected.entrySet()) {
                JsonObject outbound = outbounds.get(group.getKey());
                List<OutboundGroupItem> items = new ArrayList<>();
                for (String member : members(outbound)) {
                    items.add(new OutboundGroupItem(member, outbounds.get(member).get("type").getAsString(), delays.getOrDefault(member, 0)));
                }
                groups.add(new OutboundGroup(group.getKey(), outbound.get("type").getAsString(), group.getValue(), items));
            }
            handler.writeGroups(new OutboundGroupIterator(groups.iterator()));
        } else if (command == CommandClashMode && !clashModes.isEmpty()) {
            handler.initializeClashMode(new StringIterator(clashModes.iterator()), clashModes.get(0));
        }
    }
}
