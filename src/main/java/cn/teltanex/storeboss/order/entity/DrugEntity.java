/*
 * Pairs a drug id with a quantity string; both are explicitly null at the start.
 */
package cn.teltanex.storeboss.order.entity;

public class DrugEntity {
	
	public String drugId = null;
	
	public String drugNum = null;

}
