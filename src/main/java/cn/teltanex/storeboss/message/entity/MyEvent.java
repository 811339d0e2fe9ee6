package cn.teltanex.storeboss.message.entity;

/**
 * 直接空接口
 * 
 * 
 */
public interface MyEvent {
}
