/*
 * Checked exception carrying only a message, so callers of jump must catch or declare it.
 */
package cn.teltanex.storeboss.pubblico.business;

/**
 * 推送跳转脚本无法识别
 */
public class PushStartMsgException extends Exception {

	public PushStartMsgException(String message) {
		super(message);
	}
}
