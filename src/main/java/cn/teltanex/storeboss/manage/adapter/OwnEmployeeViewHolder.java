/*
 * Caches the container, name, avatar, source badge and count views of one item_employee_in_store
 * cell for OwnEmployeeGridAdapter to reuse.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class OwnEmployeeViewHolder {
    final OwnEmployeeGridAdapter adapter;
    TextView nameText;
    ImageView avatarImage;
    ImageView sourceBadge;
    TextView serviceNumText;
    View itemContainer;

    OwnEmployeeViewHolder(final OwnEmployeeGridAdapter adapter) {
        this.adapter = adapter;
    }
}
