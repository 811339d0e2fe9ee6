/*
 * Carries a single banner image address as a public string.
 */
package cn.teltanex.storeboss.manage.entity;

public class BannerImageUrlData {
    public String imgUrl;
}
