// Stand-in for TUIKit's text message row (TUIKit is not served): the message's display text in a bubble.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView textView;
    private final GradientDrawable bubble = new GradientDrawable();

    public TextMessageHolder(View itemView) {
        super(itemView);
        float density = itemView.getResources().getDisplayMetrics().density;
        textView = new TextView(itemView.getContext());
        textView.setTextSize(15);
        textView.setTextColor(0xFF222222);
        textView.setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
        bubble.setCornerRadius(8 * density);
        textView.setBackground(bubble);
        msgContentFrame.addView(textView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        textView.setText(msg.onGetDisplayString());
        bubble.setColor(msg.isSelf() ? 0xFFC8E6FF : 0xFFEEEEEE);
    }

    /**
     * Gives a fixed 0 in this stub and builds its TextView in code instead, unlike TUIKit's
     * TextMessageHolder, which returns the id of its text message layout.
     */
    @Override
    public int getVariableLayout() {
        return 0;
    }
}
