/*
 * Wraps one FatherEntity in a public data field, null by default.
 */
package cn.teltanex.storeboss.admin.entity;

public class ReposnseFatherEntity {

    public FatherEntity data;

}
