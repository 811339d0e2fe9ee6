/*
 * Toggles one good's selection in the list when its row is clicked, keeping
 * AdminMultiChooseGoodActivity.selectedGroups to at most three entries. A selected good is added
 * there as a new GroupGoodsList built from the entity's fields. A deselected good is removed by
 * goodsId, and the activity's selected count is refreshed after either change.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.view.View;

import cn.teltanex.storeboss.admin.activity.AdminMultiChooseGoodActivity;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Iterator;

class MultiChooseClickListener implements View.OnClickListener {

    final MutiChooseGoodAdapter adapter;

    final YdGoodEntity info;

    MultiChooseClickListener(MutiChooseGoodAdapter adapter, YdGoodEntity info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The cap only blocks adding: with three goods already chosen, a click on an unselected
        // good shows the limit toast and redraws the rows from unchanged data, but deselecting
        // still works.
        if (((AdminMultiChooseGoodActivity) adapter.activity).selectedGroups.size() >= 3 && !info.selected) {
            ToastUtils.showShort("最多只能选择3个商品");
            adapter.notifyDataSetChanged();
        } else {
            // The flag is flipped before the branch below reads it, so the branch acts on the new
            // state.
            info.setSelected(!info.selected);
            GroupGoodsList goodsInfo = new GroupGoodsList(info.getGoodsId(), info.getCnName(), info.getForm(), info.getPicPath(), info.getIndication(), info.getGoodsPrice(), info.getStorage());

            if (info.selected) {
                ((AdminMultiChooseGoodActivity) adapter.activity).selectedGroups.add(goodsInfo);
                ((AdminMultiChooseGoodActivity) adapter.activity).updateSelectedCount();
            } else {
                // Walks the whole list and removes every entry with a matching goodsId, duplicates
                // included; Iterator.remove avoids ConcurrentModificationException during the
                // walk.
                for (Iterator<GroupGoodsList> iterator = ((AdminMultiChooseGoodActivity) adapter.activity).selectedGroups.iterator(); iterator
                        .hasNext(); ) {
                    GroupGoodsList item = iterator.next();
                    if (item.goodsId.equals(info.getGoodsId())) {
                        iterator.remove();
                    }
                }
                ((AdminMultiChooseGoodActivity) adapter.activity).updateSelectedCount();
            }
        }
    }
}
