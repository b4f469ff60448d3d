/*
 * Declares the feedback data a screen can ask for (the unsent draft, the tag and custom item
 * lists, past feedback by page, and sending), with every read and every send answered through an
 * RxJava Observable, so the result comes to the caller only when it subscribes, on whatever thread
 * its scheduler sets.
 */
package anda.travel.passenger.data.feedback;

import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 意见反馈数据源
 */
public interface FeedbackDataSource {

    /**
     * Keeps the text the passenger typed but has not sent yet.
     */
    void setDraftContent(String content);

    /**
     * The kept draft; completes without a value when there is none.
     */
    Observable<String> getDraftContent();

    Observable<List<TagEntity>> getFeedbackTags();

    Observable<List<CustomEntity>> getCustomItems();

    Observable<List<FeedbackEntity>> getFeedbackList(int page);

    /**
     * Sends the text with the images whose path is set.
     */
    Observable<String> submitFeedback(String content, ArrayList<FeedbackImgVo> images);

    Observable<List<TagEntity>> getPendingTags();

    /**
     * Also the tags offered for a trip complaint.
     */
    Observable<List<TagEntity>> getRecentTags();

    Observable<List<TagEntity>> getHotTags();

    Observable<ArrayList<TagEntity>> getTagArray();
}
