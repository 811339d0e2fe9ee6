/*
 * Repeatedly invalidates the region of a StickyScrollView where the sticky view is drawn, then
 * reposts itself after 16 ms, giving a redraw loop of about 60 per second that keeps running even
 * while no sticky view is set.
 */
package cn.teltanex.storeboss.pubblico.view;

/*package*/ class StickyRedrawTask implements Runnable {
    final StickyScrollView scrollView;

    /*package*/ StickyRedrawTask(StickyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView.stickyView != null) {
            int l = scrollView.getStickyLeft(scrollView.stickyView);
            int t = scrollView.getStickyTop(scrollView.stickyView);
            int r = scrollView.getStickyRight(scrollView.stickyView);
            // The bottom edge is the current scroll position plus the sticky view's height and the
            // offset, so the region follows the scroll. Example: scrollY 300, height 80 and offset
            // 10 give b = 390.
            int b = (int) (scrollView.getScrollY()
                    + (scrollView.stickyView.getHeight() + scrollView.offset));
            scrollView.invalidate(l, t, r, b);
        }
        // Reposting unconditionally keeps the loop alive until the task is removed from the view's
        // queue.
        scrollView.postDelayed(this, 16);
    }
}
