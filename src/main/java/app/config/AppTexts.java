/*
 * Builds a key-to-text map from setting entries once, then answers each lookup with a Text that
 * carries the key and either the stored text or the caller's fallback.
 */
package app.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's texts by key; a key that is not there gives the caller's default.
 */
public final class AppTexts {
    private final Map<String, String> texts = new HashMap<>();

    public static AppTexts fromList(List<AppConfig> configs) {
        AppTexts appTexts = new AppTexts();
        for (AppConfig config : configs) {
            // Entries with a null value are left out so their key falls back; other values become
            // text through String.valueOf, and a later duplicate name overwrites an earlier one.
            if (config.value != null) {
                appTexts.texts.put(config.name, String.valueOf(config.value));
            }
        }
        return appTexts;
    }

    public final Text get(String key, String fallback) {
        String value = texts.get(key);
        return new Text(key, value != null ? value : fallback);
    }

    public static final class Text {
        public final String key;
        public final String value;

        public Text(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
