/*
 * Holds account details as strings: the account grade, the mobile number and whether a password
 * has been set.
 */
package cn.teltanex.storeboss.setting.entity;

/**
 * 账户信息
 */
public class AccountInfo {
    
    public String       accountGrade;           // (String)  账号等级
    public String       mobile;                 // (String)  账号手机号码
    public String       isPassword;             // (String)  当前是否设置过密码
    
}
