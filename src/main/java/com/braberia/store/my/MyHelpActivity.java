/*
 * Shows the signed-in user's list of orders, fetched from the server ten at a time with
 * pull-to-refresh and load-more, and lets the user phone the contact on any row. The shared orders
 * list backs the adapter; getList fills it, clearing it first for page 1, and then redraws the
 * whole list. pageNum is shared by the refresh and load-more listeners and by getList's callbacks,
 * which can step it back. A call needs the CALL_PHONE permission, so makePhoneCall keeps the
 * number in a field that the permission-result handler reads to retry the call once access is
 * granted.
 */
package com.braberia.store.my;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityMyhelpBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.model.Order;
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

public class MyHelpActivity extends BaseActivity<ActivityMyhelpBinding> {

    /**
     * Built in setRecyclerView; getList's success callback calls notifyDataSetChanged on it, so it
     * must exist before any answer arrives.
     */
    private RecyclerView.Adapter<MyHelpAtyViewHolder> adapter;
    /**
     * One-based page counter: refresh sets it to 1, load-more adds one before asking, and a failed
     * load-more takes it back.
     */
    private int pageNum = 1;
    /**
     * Backing data for the adapter, which reads rows by position, so each change here is followed
     * by a notify call on the adapter.
     */
    private ArrayList<Order> orders = new ArrayList<>();

    @Override
    protected void initViews() {
        binding.myhelpatyTitlebar.commontitlebarTitle.setText("我的待确认帮约");
        binding.myhelpatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // setRecyclerView has to run first: it creates the adapter that getList's callback
        // redraws, and it attaches the refresh listeners.
        setRecyclerView();
        getList();
    }

    private void setRecyclerView() {
        binding.myhelpatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getList();
            }
        });
        binding.myhelpatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request; a failure steps it back, so the next
                // load-more asks for the same page again.
                pageNum++;
                getList();
            }
        });
        adapter = new RecyclerView.Adapter<MyHelpAtyViewHolder>() {

            @NonNull
            @Override
            public MyHelpAtyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.myhelpaty_item_view, parent, false);
                return new MyHelpAtyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyHelpAtyViewHolder holder, int position) {
                Order order = orders.get(position);
                // Only the date part of the appointment time is shown.
                holder.time.setText("约见时间:" + Utils.timeFormat(order.getAppointmentTimeLong(), "yyyy年MM月dd日"));
                holder.inviteName.setText(order.getNickname());
                holder.inviteId.setText("(ID" + order.getAccount() + ")");
                // The listener is set again on every bind, so a recycled holder dials the number
                // of the row it now shows; the order it uses is the one captured here.
                holder.invitePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        makePhoneCall(order.getPhone());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        binding.myhelpatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.myhelpatyRecyclerView.setAdapter(adapter);
    }

    private void getList() {
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        JSONObject object = new JSONObject();
        try {
            // Request body: user id from SPUtils, the page as a string, a page size of 10 and a
            // fixed storeStatus filter. For example, load-more with pageNum at 3 sends current
            // "3".
            object.put("userId", SPUtils.getUserId());
            object.put("current", "" + page);
            object.put("size", "10");
            object.put("storeStatus", "4");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.MY_HELP_LIST, object.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                // Page 1 replaces the list and later pages append. For example, a refresh after
                // two pages of 10 leaves 10 rows, not 30.
                if (page == 1) {
                    orders.clear();
                }
                try {
                    // If "list" is missing or an element fails to parse, the catch swallows it;
                    // rows added before the failure stay, and the empty view, indicators and
                    // redraw below still run.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Order order = new Gson().fromJson(jsonArray.get(i).toString(), Order.class);
                        orders.add(order);
                    }
                } catch (Exception ignored) {

                }
                // The empty view depends on the whole list, so a later page that comes back empty
                // does not show it.
                if (orders.size() == 0) {
                    binding.myhelpatyEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.myhelpatyEmptyview.getRoot().setVisibility(View.GONE);
                }
                binding.myhelpatyRefreshLayout.finishRefresh();
                binding.myhelpatyRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    pageNum = page - 1;
                }
                // On failure the list and adapter are left untouched, and the refresh and
                // load-more indicators stop.
                binding.myhelpatyRefreshLayout.finishRefresh();
                binding.myhelpatyRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Looks up the four row views once per inflated row so binding does no searching.
     */
    class MyHelpAtyViewHolder extends RecyclerView.ViewHolder {

        private TextView time, inviteName, inviteId;
        private ImageView invitePhone;

        public MyHelpAtyViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.myhelpaty_item_time);
            inviteName = itemView.findViewById(R.id.myhelpaty_item_invitename);
            inviteId = itemView.findViewById(R.id.myhelpaty_item_inviteid);
            invitePhone = itemView.findViewById(R.id.myhelpaty_item_invitephone);
        }
    }

    //电话号码
    private String phoneNumber = "";

    /**
     * Only a null number is turned away with a toast. The number is stored in a field so
     * onRequestPermissionsResult can repeat the call. ACTION_CALL dials straight away rather than
     * opening the dialer, which is why CALL_PHONE is checked first.
     */
    public void makePhoneCall(String phoneNumber) {
        if (phoneNumber == null) {
            Toast.makeText(this, "无效的联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        this.phoneNumber = phoneNumber;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + this.phoneNumber));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // An explanation dialog comes first. The system request is made only when that dialog
            // is dismissed, however it is closed.
            PermissionDialog.show(this, "拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The request code 888 must match the one checked in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(MyHelpActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 888);
                        }
                    });
        } else {
            startActivity(intent); // 启动电话拨号
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 888) { // 检查请求码
            // grantResults can be empty when the permission request is cancelled, so the length
            // check comes before reading the first entry. On a grant, the stored number is dialled
            // again through makePhoneCall, which now finds the permission present.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被授予
                makePhoneCall(phoneNumber);
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
