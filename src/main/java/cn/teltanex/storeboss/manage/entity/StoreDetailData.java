/*
 * Aggregates a store detail view: store info, comments, employees, coupons, newly and previously
 * recommended drugs, and licence images. Every list starts empty; only storeInfo starts null.
 */
package cn.teltanex.storeboss.manage.entity;

import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.message.entity.YdComment;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailData {
 
    // 店铺详情信息
    private StoreDetailInfo storeInfo;
    // 店铺评论列表信息
    private List<YdComment> commentList = new ArrayList<YdComment>();
    // 店员列表信息
    public List<StoreEmployeeList> storeEmployeeList = new ArrayList<StoreEmployeeList>();
    // 店铺优惠券列表
    public List<CouponList> couponList = new ArrayList<CouponList>();
    // 商家新推荐的商品列表
    public List<DrugList> drugList = new ArrayList<DrugList>();
    // 旧推荐的商品列表
    public List<DrugList> oldHotDrugInfo = new ArrayList<DrugList>();
    // 营业执照图片(多个)
    public List<BusinessPic> businessPic = new ArrayList<BusinessPic>();
    
    /**
     * Null until setStoreInfo is called, unlike the lists, which all start empty.
     */
    public StoreDetailInfo getStoreInfo() {
        return storeInfo;
    }
    /**
     * Returns the held list itself, not a copy. It starts empty, but setCommentList can replace it
     * with any value, including null.
     */
    public List<YdComment> getCommentList() {
        return commentList;
    }
    public void setStoreInfo(StoreDetailInfo storeInfo) {
        this.storeInfo = storeInfo;
    }
    public void setCommentList(List<YdComment> commentList) {
        this.commentList = commentList;
    }
}
