/*
 * Wraps one image URL, defaulting to an empty string, for the feedback image lists.
 */
package cn.teltanex.storeboss.setting.entity;

/**
 * 意见反馈图片列表
 */
public class UrlList {

    public String       url = "";           // (String)图片url
        
}
