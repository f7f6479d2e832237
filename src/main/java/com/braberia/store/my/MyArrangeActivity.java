/*
 * Shows the user's appointment orders as a paged list with pull-to-refresh and load-more, and lets
 * them call either party of each appointment. initViews builds the list and asks for page 1. Each
 * server answer is parsed into Order rows in the shared orders list, which the adapter reads
 * directly. pageNum is shared by the refresh, load-more and failure paths. Calls go through
 * makePhoneCall, which stores the number so the permission result can dial it again once
 * CALL_PHONE is granted.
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
import com.braberia.store.databinding.ActivityMyarrangeBinding;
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

/**
 * Screen whose views come from the ActivityMyarrangeBinding generated for its layout, reached
 * through the binding field that BaseActivity supplies.
 */
public class MyArrangeActivity extends BaseActivity<ActivityMyarrangeBinding> {

    /**
     * Made in setRecyclerView, and it must exist before any getList answer arrives, because
     * success calls notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter<ArrangeAtyViewHolder> adapter;

    /**
     * Page numbers start at 1: refresh resets it to 1, load-more adds one, and a failed load-more
     * takes it back down.
     */
    private int pageNum = 1;
    /**
     * Rows from every page loaded so far, kept in server order; only an answer for page 1 empties
     * it.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * Last number asked for, kept so onRequestPermissionsResult can redial it after the user
     * grants permission.
     */
    private String phoneNumber = "";

    @Override
    protected void initViews() {
        binding.myarrangeatyTitlebar.commontitlebarTitle.setText("我的约见安排");
        binding.myarrangeatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is set up before the first request so that the answer always has an adapter
        // to notify.
        setRecyclerView();
        getList();
    }

    private void setRecyclerView(){
        binding.myarrangeatyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Asking for page 1 makes the success callback clear the old rows before adding
                // the new ones.
                pageNum = 1;
                getList();
            }
        });
        binding.myarrangeatyRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getList reads pageNum to build the request, and its callback decides by that page
                // whether to clear. So pageNum must be set before each call.
                pageNum = pageNum+1;
                getList();
            }
        });
        // Adapter over orders, with one row per element, so notifyDataSetChanged is enough after
        // the list changes.
        adapter = new RecyclerView.Adapter<ArrangeAtyViewHolder>() {
            @NonNull
            @Override
            public ArrangeAtyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myarrange_item_view, parent, false);
                return new ArrangeAtyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ArrangeAtyViewHolder holder, int position) {
                // Rows are recycled, so both call listeners are set again on every bind, each
                // capturing this position's order and so the number for this row.
                Order order = orders.get(position);
                holder.time.setText("约见时间:"+ Utils.timeFormat(order.getAppointmentTimeLong(),"yyyy年MM月dd日"));
                holder.inviteName.setText(order.getNickname());
                holder.inviteId.setText("(ID"+order.getAccount()+")");
                holder.invitePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makePhoneCall(order.getPhone());
                    }
                });
                holder.invitedName.setText(order.getToNickname());
                holder.invitedId.setText("(ID"+order.getToAccount()+")");
                holder.invitedPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makePhoneCall(order.getToPhone());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        binding.myarrangeatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.myarrangeatyRecyclerView.setAdapter(adapter);
    }

    private void getList(){
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        // Request body fields are the user id, the page as a string, a fixed page size of 10 and
        // storeStatus "2"; after two load-mores pageNum is 3 and current is sent as "3".
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("current",""+page);
            object.put("size","10");
            object.put("storeStatus", "2");
        }catch (JSONException e) {
            // put only fails on bad keys or values, which these fixed fields do not have, so the
            // error is rethrown unchecked and not handled.
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.MY_HELP_LIST, object.toString(),false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg,JSONObject object) {
                // Later pages append. After three pages (30 rows), a refresh leaves only the page
                // 1 answer.
                if(page==1){ orders.clear(); }
                try {
                    // A missing "list" or a bad item is swallowed, which keeps the rows parsed
                    // before it and still updates the views below.
                    JSONArray ja = object.getJSONArray("list");
                    for(int i=0;i<ja.length();i++) {
                        Gson gson = new Gson();
                        Order item = gson.fromJson(ja.get(i).toString(), Order.class);
                        orders.add(item);
                    }
                }catch (Exception e){}
                // The empty view depends on the whole list, so an empty later page keeps the rows
                // already shown.
                if(orders.size()==0){
                    binding.myarrangeatyEmptyview.getRoot().setVisibility(View.VISIBLE);
                }else{
                    binding.myarrangeatyEmptyview.getRoot().setVisibility(View.GONE);
                }
                // Both spinners are stopped because the callback does not know whether a refresh
                // or a load-more started the request.
                binding.myarrangeatyRefreshLayout.finishRefresh();
                binding.myarrangeatyRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    // pageNum is only rolled back if no refresh or later load-more has changed it
                    // since; if page 3 fails while pageNum is still 3, it becomes 2 and the next
                    // load-more sends 3 again.
                    pageNum = page - 1;
                }
                binding.myarrangeatyRefreshLayout.finishRefresh();
                binding.myarrangeatyRefreshLayout.finishLoadMore();
            }
        });
    }

    // 执行拨打电话的方法
    public void makePhoneCall(String phone) {
        if(phone == null){
            Toast.makeText(MyArrangeActivity.this,"无效的联系方式",Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the permission check, because the grant callback dials this field and not
        // the parameter.
        phoneNumber = phone;
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
        // Without permission, an explanation dialog is shown first. The system request (code 888)
        // is made whenever that dialog is dismissed, however it is closed.
        if (ContextCompat.checkSelfPermission(MyArrangeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            PermissionDialog.show(MyArrangeActivity.this,"拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityCompat.requestPermissions(MyArrangeActivity.this, new String[] { Manifest.permission.CALL_PHONE }, 888);
                }
            });
        } else {
            startActivity(phoneIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 888 is handled. On a grant, makePhoneCall checks the permission again, now
        // passes, and starts the call to the stored number.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 执行拨打电话
                makePhoneCall(phoneNumber);
            } else {
                // 请求失败的处理
                Toast.makeText(MyArrangeActivity.this,"需要拨打电话权限",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds the row's text and icon views once per inflated row, so binding only sets values and
     * listeners.
     */
    class ArrangeAtyViewHolder extends RecyclerView.ViewHolder {
        private TextView time,inviteName,inviteId,invitedName,invitedId;
        private ImageView invitePhone,invitedPhone;
        public ArrangeAtyViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.myarrangeaty_item_time);
            inviteName = itemView.findViewById(R.id.myarrangeaty_item_invitename);
            inviteId  = itemView.findViewById(R.id.myarrangeaty_item_inviteid);
            invitePhone = itemView.findViewById(R.id.myarrangeaty_item_invitephone);
            invitedName = itemView.findViewById(R.id.myarrangeaty_item_invitedname);
            invitedId = itemView.findViewById(R.id.myarrangeaty_item_invitedid);
            invitedPhone = itemView.findViewById(R.id.myarrangeaty_item_invitedphone);
        }
    }
}
