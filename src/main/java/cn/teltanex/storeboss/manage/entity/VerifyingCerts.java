/*
 * Certificate under verification, with id, slot, name, image address, state, add time, expiry and
 * reject reason. All of these are strings and each has a setter.
 */
package cn.teltanex.storeboss.manage.entity;

public class VerifyingCerts {

    public String certId;

    public String slot;

    public String name;

    // 地址
    public String img;

    public String state;

    public String addTime;

    public String expire;

    public String rejectReason;

    /**
     * Every field starts as an empty string, so a new instance holds no nulls until a setter is
     * given one.
     */
    public VerifyingCerts() {
        certId = "";
        slot = "";
        name = "";
        img = "";
        state = "";
        addTime = "";
        expire = "";
        rejectReason = "";
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setRejectReason(String rejectReason) {

        this.rejectReason = rejectReason;
    }
}
