/*
 * Holds one feedback entry and its reply, with text and a date for each side plus an image list
 * for each. The strings default to empty, but the two image lists start out null.
 */
package cn.teltanex.storeboss.setting.entity;

import java.util.List;

/**
 * 反馈详情
 */
public class FeedbackDetail {

    public String               title = "";             //String  反馈标题
    public String               content = "";           //String  反馈内容
    public List<UrlList>        urlList;                //list    反馈图片地址列表
    public String               date = "";              //String  反馈日期
    public String               isReply  = "";          //String  是否已回复,1:已回复
    public String               toContent = "";         //String  回复内容
    public List<UrlList>        tourlList;              //list    回复图片列表
    public String               toDate = "";            //String  回复日期

}
