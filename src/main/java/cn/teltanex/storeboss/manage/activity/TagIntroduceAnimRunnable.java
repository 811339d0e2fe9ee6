/*
 * When run, places tagContainer horizontally 20 px to the right of tagView's current x position.
 */
package cn.teltanex.storeboss.manage.activity;

class TagIntroduceAnimRunnable implements Runnable {

    final StoreTagIntroduceActivity activity;

    TagIntroduceAnimRunnable(StoreTagIntroduceActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void run() {
        activity.tagContainer.setX(activity.tagView.getX() + 20);
    }

}
