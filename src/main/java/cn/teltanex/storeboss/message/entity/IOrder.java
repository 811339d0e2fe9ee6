/*
 * Stores the order card carried by a chat message as a row linked to its parent IMessage;
 * setMessage fills messageId from the saved parent. All order values, prices included, are kept as
 * the strings received. IMessage.loadCards takes only the first such row for a message, so a
 * second order card stored under the same id is never returned.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * Order card of a message (types 15, 20); messageId is the id of its message.
 */
public class IOrder {

	private int id;
	private String orderid;
	private String ordersn;
	/**
	 * orderstatus has a setter only; nothing in this class reads it back.
	 */
	private String orderstatus;
	/**
	 * The accessors are getcUserType and setcUserType, keeping the field's lowercase c.
	 */
	private String cUserType;
	private String orderType;
	private String ordertext;
	private String ordertime;
	private String ordertitle;
	/**
	 * totalprice and ordersubsidy are strings, so adding or comparing them needs parsing first,
	 * and either may be null.
	 */
	private String totalprice;
	private String ordersubsidy;
	private String orderreceivername;
	private String orderreceiverphone;
	private String orderpaytype;
	private String orderstore;
	private String orderemployee;
	private String orderclosereason;
	private String ordercheckdetail;
	/**
	 * messageId has no accessor; setMessage is its only writer.
	 */
	private int messageId;
	/**
	 * transient back reference; only the int messageId links the row to its message.
	 */
	private transient IMessage message;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrdersn() {
		return ordersn;
	}

	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public String getcUserType() {
		return cUserType;
	}

	public void setcUserType(String cUserType) {
		this.cUserType = cUserType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrdertext() {
		return ordertext;
	}

	public void setOrdertext(String ordertext) {
		this.ordertext = ordertext;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

	public String getOrdertitle() {
		return ordertitle;
	}

	public void setOrdertitle(String ordertitle) {
		this.ordertitle = ordertitle;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getOrdersubsidy() {
		return ordersubsidy;
	}

	public void setOrdersubsidy(String ordersubsidy) {
		this.ordersubsidy = ordersubsidy;
	}

	public String getOrderreceivername() {
		return orderreceivername;
	}

	public void setOrderreceivername(String orderreceivername) {
		this.orderreceivername = orderreceivername;
	}

	public String getOrderreceiverphone() {
		return orderreceiverphone;
	}

	public void setOrderreceiverphone(String orderreceiverphone) {
		this.orderreceiverphone = orderreceiverphone;
	}

	public String getOrderpaytype() {
		return orderpaytype;
	}

	public void setOrderpaytype(String orderpaytype) {
		this.orderpaytype = orderpaytype;
	}

	public String getOrderstore() {
		return orderstore;
	}

	public void setOrderstore(String orderstore) {
		this.orderstore = orderstore;
	}

	public String getOrderemployee() {
		return orderemployee;
	}

	public void setOrderemployee(String orderemployee) {
		this.orderemployee = orderemployee;
	}

	public String getOrderclosereason() {
		return orderclosereason;
	}

	public void setOrderclosereason(String orderclosereason) {
		this.orderclosereason = orderclosereason;
	}

	public String getOrdercheckdetail() {
		return ordercheckdetail;
	}

	public void setOrdercheckdetail(String ordercheckdetail) {
		this.ordercheckdetail = ordercheckdetail;
	}

	/** Also takes the message's id, so the message is saved first. */
	public void setMessage(IMessage message) {
		// message must be non-null; calling this before the parent has an id links the card to 0.
		this.message = message;
		this.messageId = message.getId();
	}
}
