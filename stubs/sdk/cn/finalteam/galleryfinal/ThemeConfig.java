package cn.finalteam.galleryfinal;

/**
 * Stand-in for GalleryFinal's theme (GalleryFinal is not served by any registry). Picking goes
 * through the system's own picker and camera screens, which draw themselves, so the colours and
 * icon given here are accepted and not used.
 */
public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {

        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            return this;
        }

        public Builder setIconBack(int iconRes) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
