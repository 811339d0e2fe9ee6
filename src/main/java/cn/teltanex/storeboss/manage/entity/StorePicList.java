/*
 * Serializable store picture entry with id, small and large URLs, and a cover flag that also has
 * accessors.
 */
package cn.teltanex.storeboss.manage.entity;

import java.io.Serializable;

public class StorePicList implements Serializable{

    public String picId;

    public String smallUrl;

    public String bigUrl;
    
    
    public String isCover;

    public void setIsCover(String isCover) {
        this.isCover = isCover;
    }

    public String getIsCover() {
        return isCover;
    }
}
