/*
 * Immutable setting entry keyed by name; type and value may be null, as AppConfigList.find returns
 * for a missing name.
 */
package app.config;

/**
 * One named setting or text: its name, its type and its value.
 */
public final class AppConfig {
    public final String name;
    public final String type;
    public final Object value;

    public AppConfig(String name, String type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
