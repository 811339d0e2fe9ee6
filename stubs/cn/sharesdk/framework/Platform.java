// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
