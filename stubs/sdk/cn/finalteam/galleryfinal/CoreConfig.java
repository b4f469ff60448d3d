package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Stand-in for GalleryFinal's setup (GalleryFinal is not served by any registry): the context the
 * pickers are started from. The image loader and theme are accepted but unused, as the system's
 * own screens show the photos; so are the default options, as every request gives its own.
 */
public class CoreConfig {

    private final Context context;

    private CoreConfig(Builder builder) {
        context = builder.context;
    }

    Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
