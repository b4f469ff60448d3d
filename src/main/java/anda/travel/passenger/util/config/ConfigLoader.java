/*
 * Fetches the config text over HTTP on OkHttp's background thread and stores it raw in prefs only
 * after ConfigParser accepts it. load builds and enqueues the request. The callback checks the
 * HTTP status and hands the body to save, which parses only to validate. Failures at any step are
 * logged and leave the stored text untouched.
 */
package anda.travel.passenger.util.config;

import anda.travel.passenger.common.Application;
import anda.travel.passenger.config.AppConfigManager;
import anda.travel.passenger.util.a.ConfigParser;
import anda.travel.passenger.util.a.ConfigSource;
import anda.travel.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the server config (an XML document, not an API envelope) and keeps it in prefs under
 * AppConfigManager.KEY_CONFIG_XML, where AppConfigManager reads it.
 */
public class ConfigLoader {

    private static final String TAG = "ConfigLoader";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static ConfigLoader instance;

    /**
     * One client per singleton, reused by every load call.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final ConfigSource configSource = new ConfigParser();

    private ConfigLoader() {
    }

    public static synchronized ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /**
     * Starts the download in the background and returns at once. Only a text that parses as a
     * config replaces the saved one; a failed download or a broken text keeps what was saved before.
     */
    public void load(String url) {
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e(TAG, "配置下载失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try-with-resources closes the body on every path, including the early return
                // on a non-2xx status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        Logger.e(TAG, "配置下载失败: HTTP " + response.code());
                        return;
                    }
                    // string() reads the whole body into memory before validation.
                    save(body.string());
                }
            }
        });
    }

    private void save(String xml) {
        try {
            // The parsed AppConfig is discarded; parsing here only decides whether to store. A
            // null result and an exception are both treated as invalid.
            if (configSource.parse(new ByteArrayInputStream(xml.getBytes(UTF_8))) == null) {
                Logger.e(TAG, "配置内容无效");
                return;
            }
        } catch (Exception e) {
            Logger.e(TAG, "配置解析失败: " + e.getMessage());
            return;
        }
        // Stores the original text rather than a re-serialized form, so what is saved is exactly
        // what the server sent.
        Application.getAppComponent().providePreferenceHelper().putString(AppConfigManager.KEY_CONFIG_XML, xml);
    }
}
