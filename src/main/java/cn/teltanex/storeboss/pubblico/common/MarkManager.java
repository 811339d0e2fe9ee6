/*
 * Lazily created singleton whose RedCircleEntity decides whether the employee is shown as online.
 */
package cn.teltanex.storeboss.pubblico.common;

import cn.teltanex.storeboss.pubblico.entity.RedCircleEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 圆点计数管理器
 */
public class MarkManager {
	private final String markPrefix = "mark_";
	private Map<String, Integer> pendingMarks = new HashMap<String, Integer>();
	private Map<String, Integer> doneMarks = new HashMap<String, Integer>();
	private int redCountA = 0;
	private int redCountB = 0;
	private int redCountC = 0;
	private int redCountD = 0;
	private int redCountE = 0;
	private RedCircleEntity markEntity;
	private static MarkManager instance;

	private MarkManager() {
	}

	/**
	 * The entity is created together with the instance, so markEntity starts non-null.
	 */
	public static MarkManager getInstance() {
		if (instance == null) {
			instance = new MarkManager();
			// 初始化管理器的时候就要初始化实体
			instance.markEntity = new RedCircleEntity();
		}
		return instance;
	}

	/**
	 * 判断员工是否在线（无标记信息时视为在线）
	 */
	public boolean isEmployeeOnline() {
		// Returns online when there is no entity or no mark info. Otherwise only an
		// employee-online value of exactly "1" counts, and null or any other value means offline.
		return markEntity == null || markEntity.getMarkInfo() == null
				|| "1".equals(markEntity.getMarkInfo().getEmployeeOnLine());
	}
}
