/*
 * Collects non-null fields into a HashMap through Builder and hands that map to the @FieldMap
 * parameters of the API interfaces.
 */
package anda.travel.network;

import java.util.HashMap;

/**
 * Request fields gathered by a Builder, sent as a form field map.
 */
public class RequestParams {

    private final HashMap<String, Object> params;

    private RequestParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public static class Builder {

        /**
         * build passes this map itself, so a putParam after build also changes the built params.
         * Putting a key twice keeps only the later value.
         */
        private final HashMap<String, Object> params = new HashMap<>();

        /**
         * A null value is left out, so the server sees the field as absent.
         */
        public Builder putParam(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public RequestParams build() {
            return new RequestParams(params);
        }
    }
}
