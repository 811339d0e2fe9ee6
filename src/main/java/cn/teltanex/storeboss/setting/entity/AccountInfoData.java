/*
 * Wrapper whose single field carries the AccountInfo object of a response.
 */
package cn.teltanex.storeboss.setting.entity;

public class AccountInfoData {
    public AccountInfo   accountInfo;
}
