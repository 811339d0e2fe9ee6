/*
 * Supplies StoreCertsActivity's grid with certificate cells, each showing a cert's image and name.
 * Both are sized to a square whose side is computed once from the screen width. Cells are recycled
 * through a CertViewHolder kept in the view's tag, so inflation and findViewById run only when the
 * grid passes no convertView. The list given to the constructor is kept by reference rather than
 * copied.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.Cert;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class CertAdapter2 extends BaseAdapter {

    final StoreCertsActivity activity;

    private List<Cert> certs;
    /**
     * Side length in pixels of every cell's image, also used as the width of its name label. It is
     * computed only in the constructor.
     */
    private int imageWidth;

    public CertAdapter2(StoreCertsActivity activity, List list) {
        this.activity = activity;
        certs = list;
        // Example: if 15dp converts to 45px, a screen 1080px wide gives (1080 - 45) / 2 = 517px
        // per image, since integer division drops the half pixel.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // two columns across the screen width minus a 15dp margin
        imageWidth = (metric.widthPixels - DensityUtils.dip2px(activity.activity, 15f)) / 2;
    }

    @Override
    public int getCount() {
        // StoreCertsCallback only builds this adapter with a non-null, non-empty list, so certs is
        // set whenever the grid asks for a count.
        return certs.size();
    }

    @Override
    public Object getItem(int arg0) {
        return certs.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the item id.
        return arg0;
    }

    @Override
    public View getView(int location, View convertView, ViewGroup viewGroup) {
        CertViewHolder holder;
        if (convertView == null) {
            holder = new CertViewHolder(this);
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.activity_certs_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CertViewHolder) convertView.getTag();
        }
        // A cell is bound only when the list has entries. Otherwise it keeps whatever a recycled
        // view last showed.
        if (certs != null && certs.size() > 0) {
            ImageUtils.displayWithResources(activity.activity, holder.imageView, certs.get(location).img,
                    R.drawable.image_default, R.drawable.image_default_add);
            holder.nameView.setText(certs.get(location).name);
        }
        // The square size is applied on every bind, not only after inflation, so recycled views
        // always get the same dimensions.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        holder.imageView.setLayoutParams(params);
        holder.nameView.setWidth(imageWidth);
        return convertView;
    }
}
