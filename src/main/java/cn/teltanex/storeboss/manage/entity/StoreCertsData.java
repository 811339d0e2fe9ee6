/*
 * Wraps a public list of Cert entries, null until assigned.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.List;

public class StoreCertsData {
    
    public List<Cert> certs;
}
