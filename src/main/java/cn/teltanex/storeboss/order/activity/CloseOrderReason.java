/*
 * Value/label pair for one close-order reason; ReasonItemClickListener copies value into reasonId
 * and label into both reasonText and reasonContent.
 */
package cn.teltanex.storeboss.order.activity;

class CloseOrderReason {
    final CloseOrderApplyActivity activity;
    String value;
    String label;

    CloseOrderReason(CloseOrderApplyActivity activity, String value, String label) {
        this.activity = activity;
        this.value = value;
        this.label = label;
    }
}
