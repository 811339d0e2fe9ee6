/*
 * Wraps one page of withdrawal records under the field Record.
 */
package cn.teltanex.storeboss.income.entity;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class CGetCashRecordData {
	public List<CGetCashRecord> Record;
}
