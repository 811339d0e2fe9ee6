/*
 * Slot and image pair for one certificate entry; the constructor sets both, and the setters
 * replace either.
 */
package cn.teltanex.storeboss.manage.entity;

public class PostCerts {
    public String slot;
    public String img;

    
    public PostCerts(String slot, String img) {
        super();
        this.slot = slot;
        this.img = img;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setImg(String img) {
        this.img = img;
    }
    
    
}
