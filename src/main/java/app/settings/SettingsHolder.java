/*
 * Holds a Counter built with 22 and an enabled flag set once at construction.
 */
package app.settings;

import common.Counter;

public final class SettingsHolder {

    public final Counter counter = new Counter(22);

    /*
     * The default value is enabled.
     */
    public final boolean enabled;

    public SettingsHolder() {
        // As a final field, it cannot change after this constructor.
        enabled = true;
    }

}
