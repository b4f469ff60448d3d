package anda.travel.passenger.util.a;

import java.io.InputStream;

/**
 * Turns the server's config text into an AppConfig and back.
 */
public interface ConfigSource {

    /**
     * 序列化.
     */
    String serialize(AppConfig appConfig) throws Exception;

    /**
     * 解析; null when the text holds no config.
     */
    AppConfig parse(InputStream inStream) throws Exception;
}
