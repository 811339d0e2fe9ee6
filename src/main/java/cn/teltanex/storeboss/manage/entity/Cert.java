/*
 * Plain certificate record with identifier, slot, name and image strings.
 */
package cn.teltanex.storeboss.manage.entity;

public class Cert {
    
    public String certId;

    public String slot;
    
    public String name;
    
    public String img;

}
