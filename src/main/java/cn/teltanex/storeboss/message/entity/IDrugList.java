/*
 * Stores one drug of a chat drug list message as a row linked to its parent IMessage by messageId.
 * It mirrors DrugList under lowercase names, so copying between the two goes field by field:
 * drugId to drugid, drugNum to drugnumber, OTC to otc.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One drug of a drug list message (type 14); messageId is the id of its message.
 */
public class IDrugList {

	private int id;
	private String drugid;
	private String drugname;
	private String drugpic;
	/**
	 * drugnumber and drugprice are strings kept as received, so totals need parsing.
	 */
	private String drugnumber;
	private String drugprice;
	private String pack;
	private String otc;
	private String xiyao;
	private String yibao;
	private String numberType;
	/**
	 * messageId has no getter or setter of its own; only setMessage assigns it.
	 */
	private int messageId;
	/**
	 * transient back reference, skipped by Java serialization and by Gson's default rules.
	 */
	private transient IMessage message;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDrugid() {
		return drugid;
	}

	public void setDrugid(String drugid) {
		this.drugid = drugid;
	}

	public String getDrugname() {
		return drugname;
	}

	public void setDrugname(String drugname) {
		this.drugname = drugname;
	}

	public String getDrugpic() {
		return drugpic;
	}

	public void setDrugpic(String drugpic) {
		this.drugpic = drugpic;
	}

	public String getDrugnumber() {
		return drugnumber;
	}

	public void setDrugnumber(String drugnumber) {
		this.drugnumber = drugnumber;
	}

	public String getDrugprice() {
		return drugprice;
	}

	public void setDrugprice(String drugprice) {
		this.drugprice = drugprice;
	}

	public String getPack() {
		return pack;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public String getOtc() {
		return otc;
	}

	public void setOtc(String otc) {
		this.otc = otc;
	}

	public String getXiyao() {
		return xiyao;
	}

	public void setXiyao(String xiyao) {
		this.xiyao = xiyao;
	}

	public String getYibao() {
		return yibao;
	}

	public void setYibao(String yibao) {
		this.yibao = yibao;
	}

	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	/** Also takes the message's id, so the message is saved first. */
	public void setMessage(IMessage message) {
		this.message = message;
		// Copies the id at call time; a later change to the message's id is not followed.
		this.messageId = message.getId();
	}
}
