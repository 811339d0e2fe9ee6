/*
 * Carries one business licence image address as a public string.
 */
package cn.teltanex.storeboss.manage.entity;

public class BusinessPic {
    public String imgUrl;
}
