/*
 * One row of the feedback list. Every field defaults to an empty string, so a record built without
 * data holds empty strings rather than nulls.
 */
package cn.teltanex.storeboss.setting.entity;

/**
 * 意见反馈列表实体类
 */
public class FeedbackList {

    public String       feedbackId = "";                 //feedbackId  (String)   反馈记录ID
    public String       title = "";                      //title       (String)   反馈记录标题
    public String       content = "";                    //content     (String)   反馈记录内容
    public String       date = "";                       //date        (String)   反馈记录日期
    /**
     * FeedBackAdapter treats only "1" as replied.
     */
    public String       isReply = "";                    //isReply     (String)   反馈记录回复状态   -   1：已回复

}
