/*
 * Describes an available app update: its download address, version name and numeric code, change
 * notes and a forced-update flag. Because it is Serializable, it can be placed in an Intent or
 * Bundle.
 */
package cn.teltanex.storeboss.setting.entity;

import java.io.Serializable;

/**
 * 更新版本
 */
public class VersionUpdateEntity implements Serializable {

    public String       downloadUrl;                //downloadUrl       (String)    下载地址 
    public String       versionNumber;              //versionNumber     (String)    版本名称 
    public String       updateContent;              //updateContent     (String)    更新内容 
    public String       isMust;                     //isMust            (String)  是否强制更新
    public int          versionCode;                // 版本号
    
}
