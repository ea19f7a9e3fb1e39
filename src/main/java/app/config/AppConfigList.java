/*
 * Holds the settings in a mutable list and looks them up by name.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings as a list; find gives an empty entry for a missing name.
 */
public final class AppConfigList {
    public final List<AppConfig> items = new ArrayList<>();

    /**
     * The first exact, case-sensitive match wins; a miss never returns null but a new entry with
     * null type and value.
     */
    public final AppConfig find(String name) {
        for (AppConfig item : items) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return new AppConfig(name, null, null);
    }
}
