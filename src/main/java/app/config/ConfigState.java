/*
 * Holds an enabled flag and a config object; copying another instance shares its config reference.
 */
package app.config;

import com.google.android.gms.internal.ads.lf;

public final class ConfigState {
    public boolean enabled;
    public lf config;

    public ConfigState(ConfigState other) {
        this.enabled = other.enabled;
        this.config = other.config;
    }

    public ConfigState() {
    }
}
