/*
 * Immutable holder of one chosen image's local path, set once by the constructor.
 */
package anda.travel.passenger.module.vo;

/**
 * An image picked for a feedback, by its local file path.
 */
public class FeedbackImgVo {

    private final String path;

    public FeedbackImgVo(String path) {
        this.path = path;
    }

    /**
     * 图片的本地路径
     */
    public String getPath() {
        return path;
    }
}
