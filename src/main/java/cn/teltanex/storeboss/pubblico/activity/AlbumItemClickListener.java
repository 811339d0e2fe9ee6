/*
 * Handles clicks in the album list. It looks up the AlbumInfo at the clicked position in the
 * activity's albums list, passes that album's picture list and name to updateGrid, then dismisses
 * the folder popup.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.entity.AlbumInfo;

/** Shows the pictures of the clicked album and closes the folder popup. */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final PicSelectActivity activity;

    AlbumItemClickListener(PicSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.albums directly, so the list's adapter must show those
        // albums in the same order, and each entry must be an AlbumInfo for the casts to succeed.
        activity.updateGrid(
                ((AlbumInfo) activity.albums.get(position)).getList(),
                ((AlbumInfo) activity.albums.get(position)).getName_album()
        );
        activity.folderPopup.dismiss();
    }
}
