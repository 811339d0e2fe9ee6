/*
 * Pairs a name with a list of CheckProcess steps.
 */
package cn.teltanex.storeboss.user.entity;

import java.util.List;

public class CheckProcessData {
	public String name;
	public List<CheckProcess> checkProcess;
}
