/*
 * Sends feedback requests through FeedbackApi and keeps one draft text in memory. submitFeedback
 * turns the image list into files and chooses a plain or multipart request depending on whether
 * any files remain. The other methods forward to the API with an empty map, a page map or no
 * arguments. The draft is held by this singleton and is not saved anywhere else.
 */
package anda.travel.passenger.data.feedback;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 意见反馈
 */

@Singleton
public class FeedbackRepository implements FeedbackDataSource {

    private final FeedbackApi feedbackApi;
    /**
     * Stays null until setDraftContent is called, and only null makes getDraftContent return an
     * empty Observable.
     */
    private String draftContent;

    @Inject
    public FeedbackRepository(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    @Override
    public void setDraftContent(String content) {
        draftContent = content;
    }

    @Override
    public Observable<String> getDraftContent() {
        // Any non-null draft is emitted, an empty string included. Only null falls back to
        // Observable.empty().
        return null != draftContent ? Observable.just(draftContent) : Observable.empty();
    }

    /**
     * 请求反馈标签
     *
     * @return 返回反馈标签
     */
    @Override
    public Observable<List<TagEntity>> getFeedbackTags() {
        // An empty map is sent, so the request carries no extra fields.
        HashMap<String, String> map = new HashMap<>();
        return feedbackApi.getFeedbackTags(map);
    }

    /**
     * 获取自定义的反馈标签
     *
     * @return 返回自定义的反馈标签
     */
    @Override
    public Observable<List<CustomEntity>> getCustomItems() {
        HashMap<String, String> map = new HashMap<>();
        return feedbackApi.getCustomItems(map);
    }

    /**
     * 获取用户反馈列表
     *
     * @param page 页码
     * @return 返回用户反馈列表
     */
    @Override
    public Observable<List<FeedbackEntity>> getFeedbackList(int page) {
        HashMap<String, Integer> map = new HashMap<>();
        // The page number is sent under the key nowPage, as it is given.
        map.put("nowPage", page);
        return feedbackApi.getFeedbackList(map);
    }

    /**
     * 提交反馈
     *
     * @param content    反馈内容
     * @param images 图片列表
     * @return 返回提交结果json
     */
    @Override
    public Observable<String> submitFeedback(String content, ArrayList<FeedbackImgVo> images) {
        // images must not be null. Images whose path is null or empty are skipped, so three
        // images with one blank path give two files.
        List<File> fileList = new ArrayList<>();
        for (FeedbackImgVo img : images) {
            if (!TextUtils.isEmpty(img.getPath())) {
                fileList.add(new File(img.getPath()));
            }
        }

        // Copies the list into an array because RetrofitUtil.getRequestParts takes a File array.
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }

        HashMap<String, String> map = new HashMap<>();
        // Both title and content carry the same text.
        map.put("title", content);
        map.put("content", content);
        // With no usable files, the single-argument overload is called, and the raw Map cast
        // selects it. Otherwise, each file becomes a part named files.
        if (files.length == 0) {
            return feedbackApi.submitFeedback((Map) map);
        } else {
            MultipartBody.Part[] parts = RetrofitUtil.getRequestParts("files", files);
            return feedbackApi.submitFeedback(map, parts);
        }
    }

    @Override
    public Observable<List<TagEntity>> getPendingTags() {
        return feedbackApi.getPendingTags();
    }

    @Override
    public Observable<List<TagEntity>> getRecentTags() {
        return feedbackApi.getRecentTags();
    }

    @Override
    public Observable<List<TagEntity>> getHotTags() {
        return feedbackApi.getHotTags();
    }

    @Override
    public Observable<ArrayList<TagEntity>> getTagArray() {
        return feedbackApi.getTagArray();
    }
}
