package cn.teltanex.storeboss.pubblico.entity;

/**
 * MarkInfo.storeFansList 的一项 (没有调用方读取其字段)
 */
public class StoreFansList {
}
