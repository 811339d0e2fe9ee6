/*
 * Shows the assistant count in the title in brackets; for example, a count of 3 gives "(3)".
 */
package cn.teltanex.storeboss.message.activity;

class ShowCountRunnable implements Runnable {
    final ChatActivityEmployee employee;

    ShowCountRunnable(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void run() {
        employee.titleText.setText("(" + employee.assistantCount + ")");
    }
}
