/*
 * Plain holder for one check step's type, time, reason and detail strings.
 */
package cn.teltanex.storeboss.user.entity;

public class CheckProcess {
	public String type;
	public String time;
	public String reason;
	public String detail;
}
