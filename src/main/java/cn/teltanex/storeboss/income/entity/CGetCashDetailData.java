/*
 * Wraps one withdrawal record under the field RecordInfo.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * Reply of the withdrawal detail.
 */
public class CGetCashDetailData {
	public CGetCashRecord RecordInfo;
}
