/*
 * Turns gesture callbacks into HorizontalListView behaviour. Down and fling go to the list's own
 * handlers, scrolls add the drag distance to scrollOffset and request a layout, and single taps
 * and long presses find the touched child and report its adapter position to the list's listeners.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*package*/ class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    /*package*/
    final HorizontalListView listView;

    /*package*/ HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return listView.handleDown(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (listView) {
            // distanceX is positive for a leftward drag, so the offset grows as content moves
            // left. The offset is only applied in the layout requested just after.
            listView.scrollOffset += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isTouchInside(event, child)) {
                if (listView.onItemClickListener != null) {
                    // Child index i maps to adapter position firstVisibleIndex + 1 + i. Example:
                    // firstVisibleIndex 4 and the third child (i = 2) give position 7, which is
                    // also the id lookup index.
                    listView.onItemClickListener.onItemClick(listView, child, listView.firstVisibleIndex + 1 + i, listView.adapter.getItemId(listView.firstVisibleIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.firstVisibleIndex + 1 + i, listView.adapter.getItemId(listView.firstVisibleIndex + 1 + i));
                }
                // Only the first child whose bounds contain the touch is reported.
                break;
            }
        }

        // The tap counts as consumed even if it lands on no child.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isTouchInside(event, child)) {
                if (listView.onItemLongClickListener != null) {
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.firstVisibleIndex + 1 + i, listView.adapter.getItemId(i + listView.firstVisibleIndex + 1));
                }
                break;
            }
        }
    }

    /**
     * Compares screen coordinates on both sides: the child's position from getLocationOnScreen
     * against the event's raw coordinates. This keeps the test independent of the list's own
     * offset. Example: a child at screen x 100 with width 50 contains raw x 100 through 149.
     */
    private boolean isTouchInside(MotionEvent event, View view) {
        Rect r = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = left + view.getWidth();
        int top = location[1];
        int bottom = top + view.getHeight();
        r.set(left, top, right, bottom);
        return r.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
