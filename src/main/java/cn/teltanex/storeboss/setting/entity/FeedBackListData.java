/*
 * Wrapper whose single field carries the list of feedback records.
 */
package cn.teltanex.storeboss.setting.entity;

import java.util.List;

public class FeedBackListData {
    public List<FeedbackList> feedbackList;
}
