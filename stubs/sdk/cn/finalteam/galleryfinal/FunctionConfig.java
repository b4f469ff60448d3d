package cn.finalteam.galleryfinal;

/**
 * Stand-in for GalleryFinal's per-request options (GalleryFinal is not served by any registry).
 * The stand-in picks through the system's screens, so only the options it can honour are kept:
 * how many photos a multiple pick returns, and how openCrop cuts a photo. Camera, edit, rotate,
 * preview and crop switches belong to GalleryFinal's own screens and are accepted without effect.
 */
public class FunctionConfig {

    private final int mutiSelectMaxSize;
    private final boolean cropSquare;
    private final int cropWidth;
    private final int cropHeight;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
        cropSquare = builder.cropSquare;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
    }

    /** 0 or less: no limit. */
    int getMutiSelectMaxSize() {
        return mutiSelectMaxSize;
    }

    boolean isCropSquare() {
        return cropSquare;
    }

    int getCropWidth() {
        return cropWidth;
    }

    int getCropHeight() {
        return cropHeight;
    }

    public static class Builder {

        private int mutiSelectMaxSize;
        private boolean cropSquare;
        private int cropWidth;
        private int cropHeight;

        public Builder setMutiSelectMaxSize(int maxSize) {
            mutiSelectMaxSize = maxSize;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setCropWidth(int width) {
            cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            cropHeight = height;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setForceCrop(boolean force) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
