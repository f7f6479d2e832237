/*
 * Shows a paged list of store user resources for the person in a passed-in order, lets the
 * operator pick one of them, and after a confirmation dialog posts a request pairing that user
 * with the order. Each load asks for users of the other gender, ten per page, narrowed by the
 * search text and by a custom filter kept in SPUtils. pageNum, users and selectPosition are shared
 * by the search box, refresh, load-more and the request callbacks. A page-1 answer replaces the
 * list and clears the selection, while later pages append to it. A successful pairing ends the
 * screen with result code 123, carrying the order's list position and the current time.
 */
package com.braberia.store.help;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityHelpresourceBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.model.CustomFilter;
import com.braberia.store.model.Order;
import com.braberia.store.model.ResourceUser;
import com.braberia.store.resource.ResourceFilterActivity;
import com.braberia.store.ui.PermissionDialog;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpResourceActivity extends BaseActivity<ActivityHelpresourceBinding> {

    /**
     * One-based page for the next request. Search, pull-to-refresh and onResume set it back to 1,
     * and load-more raises it by one.
     */
    private int pageNum = 1;
    private RecyclerView.Adapter<HelpResourceViewHolder> adapter;
    /**
     * Rows gathered from every page loaded so far, in arrival order. The adapter reads this list
     * directly, so it is cleared only when a page-1 answer arrives.
     */
    private ArrayList<ResourceUser> users = new ArrayList<>();
    /**
     * Keeps the number of the last call attempt so that onRequestPermissionsResult can place the
     * call once the permission is granted.
     */
    private String phoneNumber = "";
    /**
     * Index into users of the chosen row, or -1 when none is chosen. It sets the OK button's look
     * and decides which user the dialog and addHelp use.
     */
    private int selectPosition = -1;
    /**
     * The order passed in. Its gender picks recommendGender, its profile fills the initiator half
     * of the dialog, and its id is sent as filterId.
     */
    private Order arrangeInfo;
    private String searchStr = "";
    /**
     * Handed back unchanged in the result intent. It is -1 when the starting intent had no such
     * extra.
     */
    private int arrangePosition;

    @Override
    protected void initViews() {
        // If the intent has no extras, getExtras() returns null and this line throws. getUsers
        // also calls arrangeInfo.getGender() without a null check, so the "arrangeInfo" extra has
        // to be present.
        arrangeInfo = (Order) getIntent().getExtras().getSerializable("arrangeInfo");
        arrangePosition = getIntent().getIntExtra("arrangePosition", -1);
        binding.helpresourceatyTitlebar.commontitlebarTitle.setText("门店资源");
        binding.helpresourceatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpResourceActivity.this.finish();
            }
        });
        setViewBackground(binding.helpresourceatySearchbg, 0xFFF2F2F2, 12);
        setViewBackground(binding.helpresourceatyFilter, Color.BLACK, 12);
        binding.helpresourceatyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is started without asking for a result. The page-1 reload in
                // onResume then reads whatever help filter is stored in SPUtils.
                Intent intent = new Intent(HelpResourceActivity.this, ResourceFilterActivity.class);
                intent.putExtra("filterType", "helpFilter");
                startActivity(intent);
            }
        });
        binding.helpresourceatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the dialog is never opened, so showAddHelpDialog and
                // addHelp can rely on selectPosition being a valid index.
                if(selectPosition == -1) {
                    Toast.makeText(HelpResourceActivity.this, "未选择任何用户资源", Toast.LENGTH_SHORT).show();
                }else {
                    showAddHelpDialog();
                }
            }
        });
        binding.helpresourceatySearchet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts again from page 1 with the new text, and the page-1 answer then
                // clears the old rows and the selection.
                searchStr = s.toString();
                pageNum = 1;
                getUsers();
            }
        });
        setRecyclerView();
        setOkBtnColor();
    }

    private void setRecyclerView() {
        binding.helpresourceatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the first page, so the list and the selection are
                // rebuilt from scratch.
                pageNum = 1;
                getUsers();
            }
        });
        binding.helpresourceatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failure steps it back, so the next
                // load-more asks for the same page again.
                pageNum++;
                getUsers();
            }
        });
        // The adapter has no copy of the data. It binds straight from users and selectPosition,
        // and every change is followed by notifyDataSetChanged.
        adapter = new RecyclerView.Adapter<HelpResourceViewHolder>() {
            @NonNull
            @Override
            public HelpResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resource_item_view, parent, false);
                return new HelpResourceViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull HelpResourceViewHolder holder, @SuppressLint("RecyclerView") int position) {
                ResourceUser info = users.get(position);
                // On this screen the selection marker is always shown. Only its icon changes,
                // selected or not.
                holder.selectIv.setVisibility(View.VISIBLE);
                Glide.with(HelpResourceActivity.this).load(info.getImage()).into(holder.userImg);
                StringBuilder infoStr = new StringBuilder();
                // The profile is built into one multi-line text. Gender 1 shows the first label
                // and any other value shows the second. Height is left blank when it is null or
                // "-1"; a height of "170" shows as "170cm". The phone number goes through
                // Utils.hidePhoneNumber before it is displayed.
                infoStr.append("昵称：").append(info.getNickname()).append("(").append(info.getAge()).append("岁)")
                        .append("  电话：").append(Utils.hidePhoneNumber(info.getPhone())).append("\n")
                        .append("性别：").append(info.getGender() == 1 ? "男" : "女").append("  ")
                        .append("学历：").append(info.getEducation()).append("  ")
                        .append("身高：").append(info.getHeight() == null || info.getHeight().equals("-1") ? "" : info.getHeight() + "cm").append("\n")
                        .append("月收入：").append(info.getIncome()).append("  ")
                        .append("婚姻状况：").append(info.getEmotion()).append("\n")
                        .append("工作居住地：").append(info.getCity()).append("\n")
                        .append("家乡：").append(info.getHometown());
                holder.userInfo.setText(infoStr.toString());
                holder.userID.setText("心觅ID：" + info.getAccount());
                holder.inviteNum.setText("发起帮约" + info.getMeetFindAccount() + "次");
                holder.invitedNum.setText("被邀约" + info.getMeetToAccount() + "次");
                holder.inStoreNum.setText("到店" + info.getMeetArrivalAccount() + "次");
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makePhoneCall(info.getPhone());
                    }
                });
                holder.copyID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyTextToClipboard(info.getAccount());
                    }
                });
                // The row at selectPosition gets the selected icon and every other row the
                // unselected one. Because rows are reused, both branches are needed.
                if(position == selectPosition){
                    holder.selectIv.setImageResource(R.mipmap.select_item_icon);
                }else {
                    holder.selectIv.setImageResource(R.mipmap.unselect_item_icon);
                }
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row clears the selection, and tapping any other row
                        // moves it there. A full rebind redraws the icon on the row that lost it,
                        // and the OK button is recoloured to match.
                        if(selectPosition == position){
                            selectPosition = -1;
                        }else {
                            selectPosition = position;
                        }
                        notifyDataSetChanged();
                        setOkBtnColor();
                    }
                });
                // The spacer shows only on the last row. Appending a page moves it, which is one
                // reason a full rebind follows each load.
                if(position == users.size() - 1){
                    holder.bottomView.setVisibility(View.VISIBLE);
                }else {
                    holder.bottomView.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };
        binding.helpresourceatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.helpresourceatyRecyclerView.setAdapter(adapter);
    }

    /**
     * The toast is shown even when the clipboard service is missing and nothing was copied.
     */
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(this, "已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }

    private void getUsers() {
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("userId", SPUtils.getUserId());
            reqObj.put("current", page + "");
            reqObj.put("size", "10");
            // The request asks for the opposite gender of the order's person. Gender 1 sends "2",
            // and any other value sends "1".
            reqObj.put("recommendGender", arrangeInfo.getGender() == 1 ? "2" : "1");
            reqObj.put("accountOrNickname", searchStr);
            // An empty stored string means no custom filter, so only paging, gender and search
            // text are sent. Otherwise the stored JSON is parsed with Gson on every call.
            if(!SPUtils.getCustomHelpFilter().equals("")) {
                CustomFilter filter = new Gson().fromJson(SPUtils.getCustomHelpFilter(), CustomFilter.class);
                // Each bound is cast to int before it becomes a string. A min age of 25.0 is sent
                // as "25", and a fractional part is dropped.
                reqObj.put("ageMin", (int) filter.getMinAge() + "");
                reqObj.put("ageMax", (int) filter.getMaxAge() + "");
                reqObj.put("heightMin", (int) filter.getMinHeight() + "");
                reqObj.put("heightMax", (int) filter.getMaxHeight() + "");
                // Entries equal to "不限" are skipped. If a list holds nothing but that entry, the
                // JSONArray stays empty and its key is left out of the request. The same rule
                // applies to income and emotion below.
                JSONArray education = new JSONArray();
                for (int i = 0; i < filter.getEducation().size(); i++) {
                    if (!filter.getEducation().get(i).equals("不限")) {
                        education.put(filter.getEducation().get(i));
                    }
                }
                if (education.length() != 0) {
                    reqObj.put("education", education);
                }

                JSONArray income = new JSONArray();
                for (int i = 0; i < filter.getMoney().size(); i++) {
                    if (!filter.getMoney().get(i).equals("不限")) {
                        income.put(filter.getMoney().get(i));
                    }
                }
                if (income.length() != 0) {
                    reqObj.put("income", income);
                }

                JSONArray marry = new JSONArray();
                for (int i = 0; i < filter.getMarry().size(); i++) {
                    if (!filter.getMarry().get(i).equals("不限")) {
                        marry.put(filter.getMarry().get(i));
                    }
                }
                if (marry.length() != 0) {
                    reqObj.put("emotion", marry);
                }
            }
        } catch (JSONException e) {
            // put can only fail here on invalid numbers or a null key, so the checked exception is
            // rethrown as an unchecked one.
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.STORE_RESOURCE_LIST, reqObj.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {
                // Old indices mean nothing in a fresh first page. The selection is reset and the
                // OK button greyed before the list is cleared.
                if(page == 1) {
                    selectPosition = -1;
                    setOkBtnColor();
                    users.clear();
                }
                try {
                    // Each element is parsed into a ResourceUser one at a time. If parsing fails
                    // partway, the rows added before the failure stay in the list.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        ResourceUser info = new Gson().fromJson(jsonArray.get(i).toString(), ResourceUser.class);
                        users.add(info);
                    }
                }catch (Exception e) {

                }
                // The empty view follows the size of the whole list, not of this page. A load-more
                // that returns no rows keeps the earlier rows visible.
                if(users.size() == 0) {
                    binding.helpresourceatyEmptyview.getRoot().setVisibility(View.VISIBLE);
                }else {
                    binding.helpresourceatyEmptyview.getRoot().setVisibility(View.GONE);
                }
                // Both finish calls are made because the request may have come from either a
                // refresh or a load-more. The same goes for the failure path.
                binding.helpresourceatyRefreshLayout.finishRefresh();
                binding.helpresourceatyRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String errorCode, String message) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    pageNum = page - 1;
                }
                // On failure the list and the adapter are left as they were. Only the spinners are
                // stopped.
                binding.helpresourceatyRefreshLayout.finishRefresh();
                binding.helpresourceatyRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows the initiator (from arrangeInfo) next to the selected user for confirmation.
     * setCancelable(false) means only the two buttons close the dialog.
     */
    private void showAddHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TipDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_addhelp, null);
        TextView addhelpOk = view.findViewById(R.id.addhelp_dialog_ok);
        TextView addhelpCancel = view.findViewById(R.id.addhelp_dialog_cancel);
        TextView addhelpInviteInfo = view.findViewById(R.id.addhelp_dialog_inviteinfo);
        TextView addhelpInvitedInfo = view.findViewById(R.id.addhelp_dialog_invitedinfo);
        TextView addhelpInviteDetail = view.findViewById(R.id.addhelp_dialog_invitedetail);
        TextView addhelpInvitedDetail = view.findViewById(R.id.addhelp_dialog_inviteddetail);
        RelativeLayout addhelpInfoLl = view.findViewById(R.id.addhelp_dialog_bg);
        AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        // Read once, when the dialog opens. The OK click guard ensures selectPosition is not -1 at
        // this point.
        ResourceUser invitedInfo = users.get(selectPosition);
        addhelpInviteInfo.setText("发起人信息(心觅ID：" + arrangeInfo.getAccount() + ")");
        addhelpInvitedInfo.setText("被邀约人信息(心觅ID：" + invitedInfo.getAccount() + ")");
        StringBuilder inviteInfo = new StringBuilder();
        // Uses the same fields as a list row but leaves out gender and puts the phone on its own
        // line. Height has the same null or "-1" blank rule.
        inviteInfo.append("昵称：").append(arrangeInfo.getNickname()).append("(").append(arrangeInfo.getAge()).append("岁)")
                .append("\n")
                .append("电话：").append(Utils.hidePhoneNumber(arrangeInfo.getPhone())).append("\n")
                .append("学历：").append(arrangeInfo.getEducation()).append("  ")
                .append("身高：").append(arrangeInfo.getHeight() == null || arrangeInfo.getHeight().equals("-1") ? "" : arrangeInfo.getHeight() + "cm").append("\n")
                .append("月收入：").append(arrangeInfo.getIncome()).append("  ")
                .append("婚姻状况：").append(arrangeInfo.getEmotion()).append("\n")
                .append("工作居住地：").append(arrangeInfo.getCity()).append("\n")
                .append("家乡：").append(arrangeInfo.getHometown());
        addhelpInviteDetail.setText(inviteInfo.toString());
        StringBuilder invitedInfo2 = new StringBuilder();
        invitedInfo2.append("昵称：").append(invitedInfo.getNickname()).append("(").append(invitedInfo.getAge()).append("岁)")
                .append("\n")
                .append("电话：").append(Utils.hidePhoneNumber(invitedInfo.getPhone())).append("\n")
                .append("学历：").append(invitedInfo.getEducation()).append("  ")
                .append("身高：").append(invitedInfo.getHeight() == null || invitedInfo.getHeight().equals("-1") ? "" : invitedInfo.getHeight() + "cm").append("\n")
                .append("月收入：").append(invitedInfo.getIncome()).append("  ")
                .append("婚姻状况：").append(invitedInfo.getEmotion()).append("\n")
                .append("工作居住地：").append(invitedInfo.getCity()).append("\n")
                .append("家乡：").append(invitedInfo.getHometown());
        addhelpInvitedDetail.setText(invitedInfo2.toString());
        addhelpOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent. A failed post leaves the
                // screen open with the selection kept, so the user can try again.
                dialog.dismiss();
                addHelp();
            }
        });
        addhelpCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setViewBackground(addhelpInfoLl, Color.WHITE, 28);
    }

    /**
     * Sends the current user, the order id and the selected user's id. The selected user is read
     * from users at send time.
     */
    private void addHelp() {
        JSONObject reqObj = new JSONObject();
        try {
            reqObj.put("userId", SPUtils.getUserId());
            reqObj.put("filterId", arrangeInfo.getId());
            reqObj.put("xmToUserId", users.get(selectPosition).getId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.ADD_HELP, reqObj.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String message, JSONObject jsonObject) {
                addHelpSuc();
            }

            @Override
            public void failure(String errorCode, String message) {

            }
        });
    }

    /**
     * The result carries the order's list position and the current time in milliseconds, and the
     * activity then finishes.
     */
    private void addHelpSuc() {
        Intent intent = new Intent();
        intent.putExtra("arrangePosition", arrangePosition);
        intent.putExtra("arrangeTime", System.currentTimeMillis());
        setResult(123, intent);
        finish();
    }

    /**
     * A null number only shows a toast. Otherwise the number is stored, and the call starts at
     * once if CALL_PHONE is already granted. If not, an explanation dialog is shown, and closing
     * it asks for the permission with request code 888.
     */
    public void makePhoneCall(String phoneNumber) {
        if (phoneNumber == null) {
            Toast.makeText(this, "无效的联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        this.phoneNumber = phoneNumber;
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + this.phoneNumber));
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionDialog.show(this, "拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ActivityCompat.requestPermissions(HelpResourceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 888);
                        }
                    });
        } else {
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall(this.phoneNumber);
            } else {
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Grey text on a light background means nothing is selected. Bright green text on black means
     * a row is chosen and OK will open the dialog.
     */
    private void setOkBtnColor() {
        if(selectPosition == -1) {
            binding.helpresourceatyOk.setTextColor(0xFFCCCCCC);
            setViewBackground(binding.helpresourceatyOk, 0xFFE5E5E5, 8);
        }else {
            binding.helpresourceatyOk.setTextColor(0xFFB6FF24);
            setViewBackground(binding.helpresourceatyOk, Color.BLACK, 8);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the stored filter makes getUsers treat it as absent. The next time this screen
        // opens, it loads unfiltered until a new filter is saved.
        SPUtils.setCustomHelpFilter("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1. This includes first launch and
        // coming back from the filter screen, so any selection is reset when the answer arrives.
        pageNum = 1;
        getUsers();
    }

    /**
     * Caches the child views of resource_item_view, so binding a row does not look them up again.
     */
    class HelpResourceViewHolder extends RecyclerView.ViewHolder{
        private RoundedImageView userImg;
        private TextView userInfo, userID, inviteNum, invitedNum, inStoreNum, copyID;
        private LinearLayout call;
        private ImageView selectIv;
        private LinearLayout rootView;
        private View bottomView;

        public HelpResourceViewHolder(View view) {
            super(view);
            userImg = view.findViewById(R.id.resourceitemview_img);
            userInfo = view.findViewById(R.id.resourceitemview_userinfo);
            userID = view.findViewById(R.id.resourceitemview_userid);
            inviteNum = view.findViewById(R.id.resourceitemview_invitenum);
            invitedNum = view.findViewById(R.id.resourceitemview_invitednum);
            inStoreNum = view.findViewById(R.id.resourceitemview_instorenum);
            call = view.findViewById(R.id.resourceitemview_call);
            copyID = view.findViewById(R.id.resourceitemview_copyid);
            selectIv = view.findViewById(R.id.resourceitemview_selectiv);
            rootView = view.findViewById(R.id.resourceitemview_rootview);
            bottomView = view.findViewById(R.id.resourceitemview_bottomview);
        }
    }
}
