// Stand-in for TUIKit's MessageContentHolder (TUIKit is not served): a chat row, the sender's name above the message's own layout.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected final LinearLayout rowView;
    protected final TextView senderView;
    protected final FrameLayout msgContentFrame;

    /** itemView is a row from createRowView; getVariableLayout() is inflated into its content frame. */
    public MessageContentHolder(View itemView) {
        super(itemView);
        rowView = (LinearLayout) itemView;
        senderView = (TextView) rowView.getChildAt(0);
        msgContentFrame = (FrameLayout) rowView.getChildAt(1);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    public static LinearLayout createRowView(Context context) {
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView sender = new TextView(context);
        sender.setTextColor(Color.GRAY);
        sender.setTextSize(12);
        row.addView(sender, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new FrameLayout(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Shows the sender, my own messages on the right, then the message's own views. */
    public void layoutViews(TUIMessageBean msg, int position) {
        senderView.setText(msg.getSender());
        rowView.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /** The message's own layout, or 0 when the holder builds its views itself. */
    public abstract int getVariableLayout();
}
