/*
 * Wraps a public list of VerifyingCerts entries, null until assigned.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.List;

public class VerifyingCertsData {

    public List<VerifyingCerts> verifyingCerts;
}
