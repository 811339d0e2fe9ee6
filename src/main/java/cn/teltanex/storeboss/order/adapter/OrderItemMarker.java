/*
 * Empty interface with no methods, usable only as a type tag.
 */
package cn.teltanex.storeboss.order.adapter;

public interface OrderItemMarker {
}
