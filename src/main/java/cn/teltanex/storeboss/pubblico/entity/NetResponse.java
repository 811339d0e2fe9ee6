/*
 * ApiCallback builds this itself, copying code and msg and parsing data.
 */
package cn.teltanex.storeboss.pubblico.entity;

/**
 * 带数据的接口返回: data 为返回中的 "data" 字段
 */
public class NetResponse<T> extends BaseObject {
	public T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
