/*
 * Models a city list entry with an id, name, jianpin, quanpin, first letter, a type, and a loaded
 * marker. The type is one of the three TYPE_ constants, which mark hot, normal and located
 * entries. getCityList builds a fixed sample list. Its hot entries use "#" as their jianpin and
 * come first, followed by normal cities grouped by first letter.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.ArrayList;

public class City {
    
    public static final int TYPE_CITY_HOT = 0;
    public static final int TYPE_CITY_NORMAL = 1;
    public static final int TYPE_CITY_LOCATE = 2;
    
    /**
     * Label for the hot-city group; the next constant is the same label broken by a newline.
     */
    public static final String STRING_CITY_HOT = "热门城市";
    public static final String STRING_CITY_HOT_WITH_NEWLINE = "热门\n城市";
    
    private String cityId;           // 城市ID
    private String cityName;         // 城市名字
    private String cityJianPin;      // 简拼
    private String cityQuanPin;      // 全拼
    private String cityFirstLetter;  // 首字母
    
    /**
     * Starts at 0 and changes only through setIsLoaded.
     */
    private int isLoaded = 0;//是否已加载
    
    private int cityType;
    
    /**
     * Package-private, so only same-package code can make a City with every field at its default.
     */
    City(){
    }
    
    /**
     * Short form: the id becomes an empty string, while quanpin and first letter stay null.
     */
    public City(String cityName, String cityJianPin, int cityType){
        cityId = "";
        this.cityName = cityName;
        this.cityJianPin = cityJianPin;
        this.cityType = cityType;
    }
    
    public City(String cityId, String cityName, String cityJianPin, String cityQuanPin, String cityFirstLetter, int cityType){
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityJianPin = cityJianPin;
        this.cityQuanPin = cityQuanPin;
        this.cityFirstLetter = cityFirstLetter;
        this.cityType = cityType;
    }

    public String getCityId() {
        return cityId;
    }
    
    public String getCityName() {
        return cityName;
    }

    public String getCityJianPin() {
        return cityJianPin;
    }

    public String getCityQuanPin() {
        return cityQuanPin;
    }

    public String getCityFirstLetter() {
        return cityFirstLetter;
    }

    public int getCityType() {
        return cityType;
    }
    
    
    /**
     * Builds a new list on each call: two hot entries (Beijing, Shanghai) with jianpin "#", then
     * sixteen normal cities. Beijing appears once as hot and once as normal, and two cities share
     * the jianpin "CZ".
     */
    public static ArrayList<City> getCityList(){
        ArrayList<City> d = new ArrayList<City>();
        d.add(new City("北京", "#", TYPE_CITY_HOT));
        d.add(new City("上海", "#", TYPE_CITY_HOT));
        d.add(new City("安顺", "AS", TYPE_CITY_NORMAL));
        d.add(new City("安徽", "AH", TYPE_CITY_NORMAL));
        d.add(new City("北京", "BJ", TYPE_CITY_NORMAL));
        d.add(new City("包头", "BT", TYPE_CITY_NORMAL));
        d.add(new City("滨州", "BZ", TYPE_CITY_NORMAL));
        d.add(new City("长春", "CC", TYPE_CITY_NORMAL));
        d.add(new City("常德", "CD", TYPE_CITY_NORMAL));
        d.add(new City("从化", "CH", TYPE_CITY_NORMAL));
        d.add(new City("重庆", "CQ", TYPE_CITY_NORMAL));
        d.add(new City("常熟", "CS", TYPE_CITY_NORMAL));
        d.add(new City("常州", "CZ", TYPE_CITY_NORMAL));
        d.add(new City("郴州", "CZ", TYPE_CITY_NORMAL));
        d.add(new City("丹东", "DD", TYPE_CITY_NORMAL));
        d.add(new City("大连", "DL", TYPE_CITY_NORMAL));
        d.add(new City("大庆", "DQ", TYPE_CITY_NORMAL));
        d.add(new City("德州", "DZ", TYPE_CITY_NORMAL));
        return d;
    }

    public int getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(int isLoaded) {
        this.isLoaded = isLoaded;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityJianPin(String cityJianPin) {
        this.cityJianPin = cityJianPin;
    }

    public void setCityQuanPin(String cityQuanPin) {
        this.cityQuanPin = cityQuanPin;
    }

    public void setCityFirstLetter(String cityFirstLetter) {
        this.cityFirstLetter = cityFirstLetter;
    }
    
}
