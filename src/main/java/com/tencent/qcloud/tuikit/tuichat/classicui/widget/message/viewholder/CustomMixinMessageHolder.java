/*
 * Shows a CustomMixinMessageBean as a profile card in the chat list. The constructor looks up the
 * card's child views once, and getVariableLayout names the layout that holds those ids.
 * layoutVariableViews fills the views from the bean each time the holder is bound, and it also
 * attaches click handlers. A tap on the info area opens a user detail screen for the sender's user
 * id. A tap on a photo opens a gallery screen with the whole photo list and the tapped index.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.timcommon.TIMCommonService;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMixinMessageBean;

import java.util.ArrayList;

public class CustomMixinMessageHolder extends MessageContentHolder {
    private RoundedImageView headPic;
    private TextView nickName, age, mbti, realName, msgContent;
    private GridView photoGv;
    private ImageView gendericon;
    private LinearLayout genderll, infoll;

    /**
     * The ids below must exist in the layout from getVariableLayout, because findViewById returns
     * null for any id it cannot find.
     */
    public CustomMixinMessageHolder(View itemView) {
        super(itemView);
        headPic =  itemView.findViewById(R.id.custom_xinmi_msg_headpic);
        nickName =  itemView.findViewById(R.id.custom_xinmi_msg_nickname);
        age =  itemView.findViewById(R.id.custom_xinmi_msg_age);
        gendericon =  itemView.findViewById(R.id.custom_xinmi_msg_gendericon);
        genderll =  itemView.findViewById(R.id.custom_xinmi_msg_genderll);
        mbti =  itemView.findViewById(R.id.custom_xinmi_msg_mbti);
        msgContent =  itemView.findViewById(R.id.custom_xinmi_msg_content);
        photoGv =  itemView.findViewById(R.id.custom_xinmi_msg_photogv);
        realName =  itemView.findViewById(R.id.custom_xinmi_msg_realname);
        infoll = itemView.findViewById(R.id.custom_xinmi_msg_infoll);
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Other bean types return early and leave the views exactly as they were.
        if (!(msg instanceof CustomMixinMessageBean)) {
            return;
        }
        // Glide is tied to the application context, so image loads follow the application
        // lifecycle rather than an activity's.
        RequestManager glide = Glide.with(TUIChatService.getAppContext());
        CustomMixinMessageBean data = (CustomMixinMessageBean) msg;
        glide.load(data.getImage()).into(headPic);
        // The listener is replaced on every bind, so it always captures the message currently
        // shown.
        infoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The target is named by strings and resolved only at launch, so startActivity
                // throws ActivityNotFoundException if no such activity is installed.
                intent.setClassName("com.braberia.dating", "com.braberia.dating.home.UserDetailAty");
                intent.putExtra("userId", msg.getUserId());
                TIMCommonService.getAppContext().startActivity(intent);
            }
        });
        nickName.setText(data.getName());
        age.setText(data.getAge());
        msgContent.setText(data.getMixinTitle());
        // The prefix uses a full-width colon; for example, "INTJ" is shown as "MBTI：INTJ".
        mbti.setText("MBTI："+data.getMbti());

        // Only the string "1" selects the first icon, background and age colour. Any other value,
        // including the empty string a bean gets when it has no custom element, falls to the else
        // branch.
        if ("1".equals(data.getGender())) {
            gendericon.setImageResource(R.drawable.mimsg_man_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_man_bg);
            age.setTextColor(0xFF00D1FF);
        } else {
            gendericon.setImageResource(R.drawable.mimsg_woman_icon);
            genderll.setBackgroundResource(R.drawable.mimsg_woman_bg);
            age.setTextColor(0xFFFF72B5);
        }

        // Both branches set the visibility, because a reused holder may still carry the state from
        // its previous message.
        if (data.isReal()){
            realName.setVisibility(View.VISIBLE);
        }else {
            realName.setVisibility(View.GONE);
        }

        // A null or empty list hides the grid with GONE, so the grid takes no space in the card.
        if (data.getImages()==null||data.getImages().size()==0){
            photoGv.setVisibility(View.GONE);
        }else {
            photoGv.setVisibility(View.VISIBLE);
            setPhotoGV(data.getImages(), photoGv);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_mixin_message_layout;
    }

    /**
     * A new three-column adapter and click listener are installed on every bind. Both close over
     * photoList, and getCount follows its size.
     */
    private void setPhotoGV(ArrayList<String> photoList, GridView photoGv) {
        photoGv.setNumColumns(3);
        photoGv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // The convertView passed in is ignored, and a new cell is inflated on each call
                // before its image loads.
                convertView = View.inflate(TUIChatService.getAppContext(), R.layout.mixin_msg_photo_gvitem, null);
                ImageView photoIv = convertView.findViewById(R.id.mixin_msg_photo_gvitem_iv);
                Glide.with(TUIChatService.getAppContext()).load(photoList.get(position)).into(photoIv);
                return convertView;
            }
        });
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.braberia.dating", "com.braberia.dating.other.GalleryAty");
                // The gallery gets the whole list plus the tapped index, so it can open at that
                // photo; for example, tapping the second cell sends index 1.
                intent.putStringArrayListExtra("photoList", photoList);
                intent.putExtra("selectPosition", position);
                TIMCommonService.getAppContext().startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels by multiplying by the screen density; the added 0.5 rounds to the
     * nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public  int dip2px(float dipValue) {
        final float scale = TUIChatService.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
