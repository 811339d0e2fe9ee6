/*
 * Read-only fan record with id, name, avatar, group note and bind date, each exposed by a getter.
 */
package cn.teltanex.storeboss.manage.entity;

public class StoreFans {
    // 粉丝Id
    private String fansId;
    // 粉丝名称
    private String fansName;
    // 粉丝头像
    private String avatar;
    // 备注
    private String group;
    // 绑定日期(YY-MM-DD)
    private String addTime;
    
    public String getFansId() {
        return fansId;
    }
    public String getFansName() {
        return fansName;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getGroup() {
        return group;
    }
    /**
     * Returned as the raw string; nothing here parses the date.
     */
    public String getAddTime() {
        return addTime;
    }
}
