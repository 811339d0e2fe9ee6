/*
 * Holds one reply flag as a public string field with no accessors.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * Reply of the consult switch: isShow "1" when going offline also stops taking orders.
 */
public class ConsultEntity {
	/**
	 * A string, so callers compare it with "1" rather than test a boolean.
	 */
	public String isShow;
}
