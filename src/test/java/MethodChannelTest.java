/*
 * Checks each method-channel call by its reply and by what it leaves on disk. Config checks and
 * formatting come from the stubbed core, and the WARP config is built locally with a fresh X25519
 * key pair.
 */
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

public class MethodChannelTest extends AppTest {
    @Test
    public void unknownMethodIsNotImplemented() throws Exception {
        // A method the handler does not know takes the reply's not-implemented path.
        assertEquals("not implemented", call("no_such_method", null));
    }

    @Test
    public void setUpMakesTheCoreFolders() throws Exception {
        assertEquals(true, call("set_up", null));
        // Setup creates working under the files folder and temp under the cache folder, so both
        // must exist afterwards.
        assertTrue(new File(activity.getFilesDir(), "working").isDirectory());
        assertTrue(new File(activity.getCacheDir(), "temp").isDirectory());
    }

    @Test
    public void parseConfigNamesTheFault() throws Exception {
        // An empty string means the config passed; otherwise the reply is the core's error text.
        assertEquals("", call("parse_config", config(1, 2)));
        assertTrue(((String) call("parse_config", "not json")).startsWith("decode config"));
        // This depends on config containing the member list ["a","b"] exactly as written, so the
        // core's error names the missing tag: "outbound proxy: outbound not found: gone".
        String missing = config(1, 2).replace("[\"a\",\"b\"]", "[\"a\",\"gone\"]");
        assertTrue(((String) call("parse_config", missing)).contains("gone"));
    }

    @Test
    public void setConfigSavesTheText() throws Exception {
        assertEquals(true, call("set_config", config(1, 2)));
        // The text is saved byte for byte, with no reformatting.
        assertEquals(config(1, 2), Files.readString(new File(activity.getFilesDir(), "config.json").toPath()));
    }

    @Test
    public void generateConfigIndentsTheConfig() throws Exception {
        String formatted = (String) call("generate_config", config(1, 2));
        // Gson's pretty printing indents with two spaces.
        assertTrue(formatted.startsWith("{\n  \"outbounds\": [\n    {\n"));
        assertEquals(JsonParser.parseString(config(1, 2)), JsonParser.parseString(formatted));
    }

    @Test
    public void generateWarpConfigMakesAFreshKey() throws Exception {
        Map<String, String> account = Map.of("licenseKey", "L", "accountId", "acc-42", "accessToken", "T");
        JsonObject first = JsonParser.parseString((String) call("generate_warp_config", account)).getAsJsonObject();
        JsonObject second = JsonParser.parseString((String) call("generate_warp_config", account)).getAsJsonObject();
        assertEquals("acc-42", first.get("account_id").getAsString());
        // The public key is 32 raw bytes in Base64: 11 groups of 4 characters, or 44 characters
        // including one pad.
        assertEquals(44, first.get("public_key").getAsString().length());
        // Each call generates a new key pair, so the same account still gives different keys.
        assertNotEquals(first.get("public_key"), second.get("public_key"));
    }
}
