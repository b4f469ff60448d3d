/*
 * A lazily created singleton that hands out the parsed server config, keyed on the exact XML text
 * stored in prefs. getInstance creates it and injects its PreferenceHelper once the app component
 * exists. getConfig then compares the stored text with the text it last parsed and keeps the last
 * good result whenever parsing gives nothing.
 */
package anda.travel.passenger.config;

import anda.travel.passenger.common.Application;
import anda.travel.passenger.util.a.ConfigParser;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import javax.inject.Inject;

/**
 * Process-wide access to the server config (the XML at ApiUrls.getConfigUrl()) for code that is
 * not injected, such as static helpers. The config loader keeps the downloaded XML in prefs under
 * KEY_CONFIG_XML; it is parsed again only when that text changes.
 */
public class AppConfigManager {

    public static final String KEY_CONFIG_XML = "app_config_xml";

    private static AppConfigManager instance;

    /**
     * Package-private so that AppConfigManagerMembersInjector can set it.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    /**
     * The XML text last handed to the parser, whether or not it parsed; null when no text has been
     * seen.
     */
    private String parsedXml;
    private anda.travel.passenger.util.a.AppConfig config = new anda.travel.passenger.util.a.AppConfig();

    private AppConfigManager() {
    }

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        // The component exists only once Application.onCreate has run, so injection waits for it.
        if (instance.preferenceHelper == null && Application.getAppComponent() != null) {
            // Repeated on later calls until it succeeds, so an instance created before onCreate
            // gets injected on the first call after it.
            Application.getAppComponent().inject(instance);
        }
        return instance;
    }

    /**
     * The last saved server config. Never null: until a config is saved every value is null, and a
     * text that cannot be parsed leaves the previous config in place.
     */
    public synchronized anda.travel.passenger.util.a.AppConfig getConfig() {
        String xml = preferenceHelper == null ? null : preferenceHelper.getString(KEY_CONFIG_XML);
        if (xml == null) {
            // The saved text was removed after a config had been parsed, so the old values are
            // dropped rather than kept.
            if (parsedXml != null) {
                parsedXml = null;
                config = new anda.travel.passenger.util.a.AppConfig();
            }
            return config;
        }
        if (!xml.equals(parsedXml)) {
            // Recorded before parsing, so text that fails to parse is tried once and then skipped
            // until the stored text changes; after good text A and then broken text B, config
            // keeps A's values and B is not parsed again.
            parsedXml = xml;
            try {
                anda.travel.passenger.util.a.AppConfig parsed = new ConfigParser()
                        .parse(new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8"))));
                // A null result keeps the previous config, just as a thrown error does.
                if (parsed != null) {
                    config = parsed;
                }
            } catch (Exception e) {
                Logger.e("AppConfigManager", "服务器配置解析失败: " + e.getMessage());
            }
        }
        return config;
    }
}
