/*
 * Two public String fields with no accessors, read and written directly; it is Serializable so it
 * can be passed as one value.
 */
package cn.teltanex.storeboss.message.entity;

import java.io.Serializable;

/**
 * One customer tag; tagSource "1" marks a tag the customer already has.
 */
public class TagList implements Serializable {
	public String tagName;
	public String tagSource;
}
