package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Stand-in for GalleryFinal's setup (GalleryFinal is not served by any registry): the context the
 * pickers are started from, and the options used when a request gives none. The image loader and
 * theme are accepted but unused, as the system's own screens show the photos.
 */
public class CoreConfig {

    private final Context context;
    private final FunctionConfig functionConfig;

    private CoreConfig(Builder builder) {
        context = builder.context;
        functionConfig = builder.functionConfig;
    }

    Context getContext() {
        return context;
    }

    FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static class Builder {

        private final Context context;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            functionConfig = config;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
