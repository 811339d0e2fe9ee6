package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

class CommentInputKeyListener implements View.OnKeyListener {
    CommentInputKeyListener(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
      // a delete key press clears the input while it only holds the prefilled text
      boolean bool = ((i == KeyEvent.KEYCODE_DEL) & (keyEvent.getAction() == 0));
      // The text must equal pendingText exactly. Once the user has edited it, delete behaves
      // normally.
      if ((bool) && 
        (activity.inputEdit.getText().toString().equals(activity.pendingText))) {
        activity.inputEdit.setText("");
      }

      // Always false, so the EditText still handles the key itself.
      return false;
    }
  }
