/*
 * Read-only pair of strings giving a total fans count and a days value.
 */
package cn.teltanex.storeboss.manage.entity;

public class DefendFansInfo {
    // 粉丝总量
    private String fansNum;
    // 天数显示
    private String days;

    public String getFansNum() {
        return fansNum;
    }
    
    public String getDays() {
        return days;
    }
}
