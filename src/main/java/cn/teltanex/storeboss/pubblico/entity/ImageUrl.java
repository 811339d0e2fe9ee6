/*
 * Pairs a small and a large URL for one image; both start null.
 */
package cn.teltanex.storeboss.pubblico.entity;

public class ImageUrl {
	public String smallUrl;
	public String bigUrl;
}
