package app.sdk.settings;

/** The stored settings of app.sdk, each a typed key. */
public final class SettingKeys {
    public static final Key<String> TEST_MODE_ADVERTISING_ID = new Key<>("test_mode_advertising_id", String.class);
    public static final Key<Boolean> TEST_MODE_ENABLED = new Key<>("test_mode_enabled", Boolean.class);

    /** A setting's name and value type. */
    public static final class Key<T> {
        public final String name;
        public final Class<T> type;

        public Key(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }
    }
}
