/*
 * Holds the reply's drugList as a public list of DrugList.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * Reply of business/storeDrugList.
 */
public class ChooseDrugData {
	public List<DrugList> drugList;
}
