package app.generators;

/**
 * The settings part of the Services holder, built once on first use by SettingsFactory through
 * Lazies.settingsLazy. Nothing reads members of it; it is only created and held.
 */
public final class Settings {
}
