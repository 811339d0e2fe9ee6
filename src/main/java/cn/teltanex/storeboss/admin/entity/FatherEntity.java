/*
 * Pairs a list of YdGoodEntity records with a list of GoodFilterEntity filters behind getter and
 * setter pairs. Both lists start null until their setters run.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

public class FatherEntity {
    private List<YdGoodEntity> ydGoodsList;
    private List<GoodFilterEntity> filter;

    public List<YdGoodEntity> getYdGoodsList() {
        return ydGoodsList;
    }

    public void setYdGoodsList(List<YdGoodEntity> ydGoodsList) {
        this.ydGoodsList = ydGoodsList;
    }


    public List<GoodFilterEntity> getFilter() {
        return filter;
    }

    public void setFilter(List<GoodFilterEntity> filter) {
        this.filter = filter;
    }
}
