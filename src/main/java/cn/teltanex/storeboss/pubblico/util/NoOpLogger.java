/*
 * xUtils LogUtils custom logger whose output methods all have empty bodies, so a call to any of
 * them produces no output. Creating an instance also turns on every LogUtils level flag, which are
 * static and therefore affect logging for the whole process.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.lidroid.xutils.util.LogUtils;

/**
 * 空Logger
 */
public class NoOpLogger implements LogUtils.CustomLogger {

    /**
     * The flags are static, so each new instance re-enables every level for all LogUtils callers.
     */
    public NoOpLogger() {
        LogUtils.allowD = true;
        LogUtils.allowE = true;
        LogUtils.allowI = true;
        LogUtils.allowV = true;
        LogUtils.allowW = true;
        LogUtils.allowWtf = true;
    }

    /**
     * Empty overrides: the message, the second string and any Throwable are ignored.
     */
    @Override
    public void d(String msg, String exception) {
    }

    @Override
    public void d(String msg, String exception, Throwable tr) {
    }

    @Override
    public void e(String msg, String exception) {
    }

    @Override
    public void e(String msg, String exception, Throwable tr) {
    }

    @Override
    public void i(String msg, String exception) {
    }

    @Override
    public void i(String msg, String exception, Throwable tr) {
    }

    @Override
    public void v(String msg, String exception) {
    }

    @Override
    public void v(String msg, String exception, Throwable tr) {
    }

    @Override
    public void w(String msg, String exception) {
    }

    @Override
    public void w(String msg, String exception, Throwable tr) {
    }

    @Override
    public void w(String msg, Throwable tr) {
    }

    @Override
    public void wtf(String msg, String exception) {
    }

    @Override
    public void wtf(String msg, String exception, Throwable tr) {
    }

    @Override
    public void wtf(String msg, Throwable tr) {
    }

}
