/*
 * Lets the community tests drive screens and read their lists. start builds each Activity through
 * a Robolectric controller and records it, and closeAll takes the recorded controllers back down.
 * The static readers turn a pager tab or a list into the feed ids or rows its adapter holds. While
 * a screen is still loading they return null or an empty list rather than throwing, so callers can
 * poll them inside TestSupport.waitFor.
 */
package cn.teltanex.storeboss.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.activity.MicroCommunityActivity;
import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.message.entity.PostComment;

/** Shared steps of the community tests; the screens opened are closed after each test. */
final class CommunityScreens {
    /**
     * Controllers in start order; closeAll walks this list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        // setup runs the screen through create, start and resume, so the Activity returned is
        // already showing.
        return controller.setup().get();
    }

    /** Closes the screens (newest first), so their EventBus subscriptions end with the test. */
    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Each screen goes through pause, stop and destroy, in lifecycle order.
            opened.get(i).pause().stop().destroy();
        }
    }

    /** The post list of one tab of the community screen (0 is 全部). */
    static PullToRefreshListView page(MicroCommunityActivity micro, int index) {
        ViewPager pager = micro.findViewById(R.id.pager);
        // If there is no adapter yet, or fewer than index + 1 tabs, this returns null, so a
        // waiting caller polls again.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= index) {
            return null;
        }
        // Selecting the tab first makes the pager build that page; instantiateItem then hands back
        // the fragment at that index.
        pager.setCurrentItem(index);
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        // Returns null until the fragment's view exists; otherwise returns the list with id
        // R.id.lv.
        return fragment.getView() == null ? null : (PullToRefreshListView) fragment.getView().findViewById(R.id.lv);
    }

    /** The data rows of a list, without its header rows (the pull header is row 0). */
    static Adapter rows(ListView list) {
        // The adapter is cast to HeaderViewListAdapter; unwrapping it makes index 0 the first data
        // row.
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The feed ids the list shows, in order. */
    static List<String> feedIds(PullToRefreshListView list) {
        List<String> ids = new ArrayList<>();
        // A null list or a missing adapter gives an empty result instead of an exception.
        Adapter adapter = list == null ? null : rows(list.getRefreshableView());
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            ids.add(((CommunityListEntity.Post) adapter.getItem(i)).getFeedId());
        }
        return ids;
    }

    /** The row of a post, as the list binds it. */
    static View postRow(PullToRefreshListView list, String feedId) {
        ListView view = list.getRefreshableView();
        // The post's index comes from feedIds, which reads the same unwrapped adapter, so the
        // positions agree.
        return rows(view).getView(feedIds(list).indexOf(feedId), null, view);
    }

    /** The row of a comment on the detail screen (the header is not counted). */
    static View commentRow(ListView list, String commentId) {
        Adapter comments = rows(list);
        // Linear search by comment id; the first match wins.
        for (int i = 0; i < comments.getCount(); i++) {
            if (commentId.equals(((PostComment) comments.getItem(i)).getCommentId())) {
                return comments.getView(i, null, list);
            }
        }
        // An absent id fails the test with that id in the message.
        throw new AssertionError("no comment " + commentId);
    }
}
