/*
 * getService builds a new Retrofit on the client cached for the given prefs, with
 * EnvelopeConverterFactory for responses and RxJava Observables as call results. Every response
 * body is first parsed as a RequestBean. A non-success code becomes a RequestError that the
 * Observable emits as its error; otherwise data is shaped into the method's declared return type.
 * The interceptor signs each request with appid, the current time and key, and adds the token read
 * from the same prefs.
 */
package anda.travel.network;

import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.encrypt.Md5Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Builds the Retrofit services: each request carries the caller's appid, token, time and a
 * signature over them; each answer's envelope (RequestBean) gives the declared type from its data,
 * the envelope itself for RequestBean, or a RequestError when its code is not success.
 */
public class RetrofitUtil {

    /**
     * The client of the services over clientPrefs: they share it, and with it its connections.
     */
    private static OkHttpClient client;
    private static PreferenceHelper clientPrefs;

    public static <T> T getService(Class<T> api, String baseUrl, PreferenceHelper prefs) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient(prefs))
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * Keeps one client and rebuilds it whenever a different prefs object, compared by identity, is
     * passed. Switching back and forth between two prefs therefore creates a new client on each
     * switch. Synchronized so that concurrent callers do not both build one.
     */
    private static synchronized OkHttpClient getClient(PreferenceHelper prefs) {
        if (client == null || clientPrefs != prefs) {
            client = newClient(prefs);
            clientPrefs = prefs;
        }
        return client;
    }

    /**
     * Each request carries the caller's headers, read from its prefs at the time of the request.
     */
    private static OkHttpClient newClient(PreferenceHelper prefs) {
        // The interceptor keeps this prefs, so the token always comes from the prefs this client
        // was built for.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            String appid = RetrofitRequestTool.getAppid();
            String token = RetrofitRequestTool.getToken(prefs);
            // Milliseconds since the epoch as text. The same value goes into both the timestamp
            // header and the sign.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // sign is the MD5 of appid, timestamp and key joined in that order. header replaces
            // any value of the same name already on the request.
            Request.Builder request = chain.request().newBuilder()
                    .header("appid", appid)
                    .header("timestamp", timestamp)
                    .header("sign", Md5Util.md5(appid + timestamp + RetrofitRequestTool.getKey()));
            // Before login, or after clearLogin, there is no token and the request is sent without
            // that header.
            if (token != null) {
                request.header("token", token);
            }
            return chain.proceed(request.build());
        }).build();
    }

    public static MultipartBody.Part getRequestPart(String name, File file) {
        // Every file is sent as application/octet-stream under its own file name, whatever its
        // real type.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * All parts share the same name, so the server receives them as repeated fields. An empty
     * array gives no parts.
     */
    public static MultipartBody.Part[] getRequestParts(String name, File[] files) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
        for (int i = 0; i < files.length; i++) {
            parts[i] = getRequestPart(name, files[i]);
        }
        return parts;
    }

    /**
     * Always returns a converter, so it handles every response type of the services it is added
     * to.
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {

        private final FastJsonConverterFactory json = FastJsonConverterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Always parses the body as RequestBean, whatever the declared type; type is used only
            // after the code check.
            Converter<ResponseBody, RequestBean> envelope =
                    (Converter<ResponseBody, RequestBean>) json.responseBodyConverter(RequestBean.class, annotations, retrofit);
            return body -> {
                RequestBean bean = envelope.convert(body);
                if (bean.getCode() != RequestBean.SUCCESS) {
                    throw new RequestError(bean.getCode(), bean.getMsg());
                }
                // Methods declared to return RequestBean get the whole envelope, msg included, but
                // still only on success.
                if (type == RequestBean.class) {
                    return bean;
                }
                Object data = bean.getData();
                if (type == String.class) {
                    // Example: data "ok" is returned as it is, data {"a":1} becomes the text
                    // {"a":1}, and null data falls back to msg.
                    return data == null ? bean.getMsg() : data instanceof String ? data : JSON.toJSONString(data);
                }
                // Converts data to the full declared type, generics included, e.g. a JSON array
                // into List<CouponEntity>.
                return TypeUtils.cast(data, type, ParserConfig.getGlobalInstance());
            };
        }
    }
}
