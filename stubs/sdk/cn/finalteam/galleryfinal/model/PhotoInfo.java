package cn.finalteam.galleryfinal.model;

/**
 * Stand-in for GalleryFinal's picked photo (GalleryFinal is not served by any registry): the path
 * of a file the app can read, copied into its cache from what the user picked or shot.
 */
public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
