/*
 * A borderless dialog for editing a product's price and stock plus one extra field, alongside
 * read-only name, spec and unit labels. Callers fill it with setValues, read the public edit
 * fields, and may call validateInput, which requires price and stock. Confirm text and callback
 * are stored and applied to the buttons in show, and the window is sized to 80% of the screen
 * width.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Dialog 实现类
 *
 */
public class PriceStockDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView nameLabel;
    private TextView specLabel;
    private TextView unitLabel;

    /**
     * Public so the confirm callback can read the entered values directly.
     */
    public EditText priceEdit;
    public EditText stockEdit;
    public EditText extraEdit;

    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    /**
     * This field is not read anywhere in the class.
     */
    private float textSize = 0;

    /**
     * An empty string keeps the layout's button label in show.
     */
    private String confirmText = "";
    private String cancelText = "";

    public PriceStockDialog(Context context) {
        super(context, R.style.Dialog_No_Border);
        this.setContentView(R.layout.price_stock_dialog_layout);
        this.context = context;
        this.initViews();
    }

    private void initViews() {
        // Views are found once here, so later setters work without repeated lookups.
        nameLabel = (TextView) this.findViewById(R.id.drug_name_label);
        specLabel = (TextView) this.findViewById(R.id.spec_label);
        unitLabel = (TextView) this.findViewById(R.id.unit_label);

        priceEdit = (EditText) this.findViewById(R.id.price_edit);
        stockEdit = (EditText) this.findViewById(R.id.stock_edit);
        extraEdit = (EditText) this.findViewById(R.id.extra_edit);

        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        View view = window.getDecorView();
        view.setBackgroundResource(android.R.color.transparent);
        /* 设置弹出窗显示尺寸 */
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 720-pixel-wide screen gives a 576-pixel-wide dialog.
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.Dialog_Animation_Fade);

        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Every argument is placed in its view as given. The three edit fields are then editable by
     * the user.
     */
    public void setValues(String name, String spec, String unit, String price, String stock, String extra) {
        nameLabel.setText(name);
        specLabel.setText(spec);
        unitLabel.setText(unit);
        priceEdit.setText(price);
        stockEdit.setText(stock);
        extraEdit.setText(extra);
    }

    /**
     * Price is checked before stock, so when both are empty only the price toast appears. The
     * extra field is never required. Returns true only when both hold non-empty text by
     * StringUtils.isEmptyString.
     */
    public boolean validateInput() {
        boolean valid = false;
        if (StringUtils.isEmptyString(priceEdit.getText().toString())) {
            ToastUtils.showShort("请输入价格");
        } else if (StringUtils.isEmptyString(stockEdit.getText().toString())) {
            ToastUtils.showShort("请输入库存");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) this.findViewById(R.id.title_label)).setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // cancelListener has no setter in this class, so a cancel tap dismisses unless the
                // field is set by other means.
                if (this.cancelListener != null) {
                    this.cancelListener.onClick(this, R.id.cancel_button);
                } else {
                    this.dismiss();
                }
                break;
            case R.id.confirm_button:
                // The callback receives this dialog and the confirm id. It must dismiss the dialog
                // itself, for example after validateInput returns true.
                if (this.confirmListener != null) {
                    this.confirmListener.onClick(this, R.id.confirm_button);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        Button confirmButton = (Button) this.findViewById(R.id.confirm_button);
        if (confirmButton != null) {
            if (!this.confirmText.equals("")) {
                confirmButton.setText(this.confirmText);
            }
            confirmButton.setOnClickListener(this);
        }

        Button cancelButton = (Button) this.findViewById(R.id.cancel_button);
        if (cancelButton != null) {
            if (!this.cancelText.equals("")) {
                cancelButton.setText(this.cancelText);
            }
            cancelButton.setOnClickListener(this);
        }
        // Listeners are bound on every show, so texts and callbacks set before a later show take
        // effect.
        super.show();
    }

    /**
     * 设置确定按钮回调
     *
     * @param listener
     */
    public void setConfirmListener(android.content.DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
