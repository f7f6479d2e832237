/*
 * Shows a paged list of help orders fetched from the STORE_HELP_LIST endpoint in a RecyclerView
 * inside a pull-to-refresh and load-more layout. Resuming and pulling to refresh set pageNum to 1
 * and reload, and load-more raises it by one before requesting. Each response fills the shared
 * orders list, which it clears first when it answers page 1; it then shows or hides the empty
 * view, stops both loading indicators and redraws. Status 1 rows get a button that opens
 * HelpResourceActivity for a result, and onActivityResult turns that row into status 2 with the
 * returned time. isArrange stops the reload on the resume that follows that trip.
 */
package com.braberia.store.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.store.R;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentStorehelpBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.model.Order;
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

public class StoreHelpFragment extends BaseFragment<FragmentStorehelpBinding> {

    /**
     * Created in setRecyclerView; the request callbacks and onActivityResult call its notify
     * methods.
     */
    private RecyclerView.Adapter<StoreHelpFgViewHolder> adapter;
    // 分页，当前页
    private int pageNum = 1;
    /**
     * The one list the adapter reads, so adapter positions index straight into it; page 1 answers
     * replace it and later pages append to it.
     */
    private ArrayList<Order> orders = new ArrayList<>();

    @Override
    public void initViews() {
        setRecyclerView();
    }

    /**
     * 获取抢单列表
     */
    private void getStoreHelpList(){
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        // Both numbers are sent as strings, e.g. page 3 gives {"userId": ..., "current": "3",
        // "size": "10"}.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("current", page+"");
            object.put("size", "10");
        } catch (JSONException e) {
            // A failure while building the body is rethrown unchecked, so no partial request is
            // sent.
            throw new RuntimeException(e);
        }

        HttpUtils.jsonPost(Constant.STORE_HELP_LIST, object.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                // Keyed on the captured page, not on pageNum, so a late page-2 answer that arrives
                // after a refresh has reset pageNum does not wipe the list.
                if (page == 1){
                    orders.clear();
                }
                // Any parse error is swallowed, so elements parsed before a bad one stay added,
                // the rest are dropped, and the screen still updates below.
                try {
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Order order = new Gson().fromJson(jsonArray.get(i).toString(), Order.class);
                        orders.add(order);
                    }
                } catch (Exception e) {
                }
                // Tests the whole list, so an empty later page keeps the rows already shown and
                // the empty view stays hidden.
                if (orders.size() == 0){
                    binding.storehelpfgEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.storehelpfgEmptyview.getRoot().setVisibility(View.GONE);
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // stopped whichever gesture started the request.
                binding.storehelpfgRefreshLayout.finishRefresh();
                binding.storehelpfgRefreshLayout.finishLoadMore();
                // A full redraw, because rows may have been cleared as well as appended.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    pageNum = page - 1;
                }
                binding.storehelpfgRefreshLayout.finishRefresh();
                binding.storehelpfgRefreshLayout.finishLoadMore();
            }
        });
    }

    private void setRecyclerView(){
        binding.storehelpfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear the old rows before adding new ones.
                pageNum = 1;
                getStoreHelpList();
            }
        });
        binding.storehelpfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the failure callback lowers it again.
                pageNum++;
                getStoreHelpList();
            }
        });

        adapter = new RecyclerView.Adapter<StoreHelpFgViewHolder>() {
            @NonNull
            @Override
            public StoreHelpFgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.storehelp_item_view, parent, false);
                return new StoreHelpFgViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull StoreHelpFgViewHolder holder, int position) {
                // Only the first row hides its top spacer; both branches set it because holders
                // are reused for other positions.
                if (position == 0){
                    holder.topSpace.setVisibility(View.GONE);
                } else {
                    holder.topSpace.setVisibility(View.VISIBLE);
                }

                Order order = orders.get(position);

                // Both views are hidden first because a reused holder may still show them from an
                // earlier row; only the status 1 and 2 cases show them again.
                holder.addHelpBtn.setVisibility(View.GONE);
                holder.otherTime.setVisibility(View.GONE);
                switch (order.getStatus()){
                    case 1:
                        holder.status.setTextColor(0xffff9900);
                        holder.status.setText("待处理");
                        holder.addHelpBtn.setVisibility(View.VISIBLE);
                        holder.addHelpBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Set before leaving so that the onResume on return skips the
                                // page-1 reload, which would otherwise replace the list in place
                                // of the single-row update from onActivityResult.
                                isArrange = true;
                                Intent intent = new Intent(getActivity(), HelpResourceActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("arrangeInfo", order);
                                intent.putExtras(bundle);
                                // The bound position is sent along and must come back as
                                // "arrangePosition" so onActivityResult can find the row to
                                // change.
                                intent.putExtra("arrangePosition", position);
                                startActivityForResult(intent, ADDHELP_REQUEST_CODE);
                            }
                        });
                        break;
                    case 2:
                        holder.status.setTextColor(0xff666666);
                        holder.status.setText("已处理");
                        holder.otherTime.setVisibility(View.VISIBLE);
                        // orderTime here is the value onActivityResult stores when the row changes
                        // to status 2.
                        holder.otherTime.setText("添加帮约时间："+Utils.timeFormat(order.getOrderTime(), "yyyy年MM月dd日 HH:mm"));
                        break;
                }

                holder.orderTime.setText("发起时间："+Utils.timeFormat(order.getCreateTime(), "yyyy年MM月dd日 HH:mm"));

                String inviteInfo = "邀约人信息(心觅ID："+order.getAccount()+")";
                holder.inviteInfo.setText(inviteInfo);
                String nickname = "昵称："+order.getNickname()+"("+order.getAge()+"岁)";
                String phone = "电话："+ Utils.hidePhoneNumber(order.getPhone());
                String education = "学历："+order.getEducation();
                // A null or empty height becomes "", so the line reads "身高：cm" and not
                // "身高：nullcm"; a height of "170" gives "身高：170cm".
                String height = (order.getHeight()==null||order.getHeight().equals(""))?"":order.getHeight();
                String cm = "cm";
                String income = "月收入："+order.getIncome();
                String emotion = "婚姻状况："+order.getEmotion();
                String city = "工作居住地："+order.getCity();
                String hometown = "家乡："+order.getHometown();

                String invite = nickname+"\n"
                        +phone+"\n"
                        +education+"  "+"身高："+height+cm+"\n"
                        +income+"  "+emotion+"\n"
                        +city+"\n"
                        +hometown;
                holder.inviteDetail.setText(invite);

                holder.invitedInfo.setText("相亲要求");
                String age = "年龄："+order.getAgeString();
                String stature = "身高："+order.getHeightString();
                String cityTwo = "工作居住地："+order.getToCity();
                String hometownTwo = "家乡："+order.getToHometown();
                // Missing requirement fields show "不限" in place of null.
                String educationTwo = "学历："+(order.getToEducation()==null?"不限":order.getToEducation());
                String incomeTwo = "月收入："+(order.getToIncome()==null?"不限":order.getToIncome());
                String emotionTwo = "婚姻状况："+(order.getToEmotion()!=null?order.getToEmotion():"不限");
                String invited = age+" "+stature+"\n"
                        +cityTwo+"\n"
                        +hometownTwo+"\n"
                        +educationTwo+"\n"
                        +incomeTwo+"\n"
                        +emotionTwo;
                holder.invitedDetail.setText(invited);

                // The cast requires this fragment to be hosted by MainActivity, which places the
                // call.
                holder.invitePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity)getActivity()).makePhoneCall(order.getPhone());
                    }
                });
                // The second phone icon is hidden on every row.
                holder.invitedPhone.setVisibility(View.GONE);
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };

        binding.storehelpfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.storehelpfgRecyclerView.setAdapter(adapter);
    }

    // 添加抢单返回
    private final int ADDHELP_REQUEST_CODE = 123;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is applied, whatever the resultCode.
        if (data != null && requestCode == ADDHELP_REQUEST_CODE) {
            int position = data.getIntExtra("arrangePosition", -1);
            long orderTime = data.getLongExtra("arrangeTime", 0);

            // -1 is the default when no position came back, and then nothing changes; otherwise
            // the row is updated in place and only that item is redrawn, with no request sent.
            if (position != -1){
                StoreHelpFragment.this.orders.get(position).setStatus(2);
                StoreHelpFragment.this.orders.get(position).setOrderTime(orderTime);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Looks up each view once at creation so binding only sets text, visibility and listeners.
     */
    class StoreHelpFgViewHolder extends RecyclerView.ViewHolder {

        // 状态
        private TextView status;
        // 发起时间
        private TextView orderTime;
        // 处理时间
        private TextView otherTime;
        // 添加帮约
        private TextView addHelpBtn;

        // 邀约人信息
        private TextView inviteInfo;
        // 被邀约人信息
        private TextView invitedInfo;

        // 邀约人详情信息
        private TextView inviteDetail;
        // 被邀约人详情信息
        private TextView invitedDetail;

        // 邀约人电话
        private ImageView invitePhone;
        // 被邀约人电话
        private ImageView invitedPhone;

        // 顶部item隐藏分割线
        private View topSpace;
        public StoreHelpFgViewHolder(View itemView) {
            super(itemView);

            status = itemView.findViewById(R.id.storehelpitemview_status);
            orderTime = itemView.findViewById(R.id.storehelpitemview_ordertime);
            otherTime = itemView.findViewById(R.id.storehelpitemview_othertime);

            inviteInfo = itemView.findViewById(R.id.storehelpitemview_inviteinfo);
            invitedInfo = itemView.findViewById(R.id.storehelpitemview_invitedinfo);

            inviteDetail = itemView.findViewById(R.id.storehelpitemview_invitedetail);
            invitedDetail = itemView.findViewById(R.id.storehelpitemview_inviteddetail);

            invitePhone = itemView.findViewById(R.id.storehelpitemview_invitePhone);
            invitedPhone = itemView.findViewById(R.id.storehelpitemview_invitedPhone);

            addHelpBtn = itemView.findViewById(R.id.storehelpitemview_addhelp);
            topSpace = itemView.findViewById(R.id.storehelpitemview_topspace);
        }
    }

    // 从添加帮约页返回时短暂跳过刷新
    private boolean isArrange = false;
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume isArrange is false, so page 1 is loaded.
        if (!isArrange){
            pageNum = 1;
            getStoreHelpList();
        }
        // The flag is cleared 150 ms after every resume, so it stays true from the button tap only
        // until just after the next resume, and only that resume skips the reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isArrange = false;
            }
        }, 150);
    }
}
