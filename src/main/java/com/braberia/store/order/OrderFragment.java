/*
 * Lists orders waiting to be accepted, loaded ten per page with pull-to-refresh and load-more.
 * Each row shows the inviter's and the invitee's details with masked phone numbers, plus an accept
 * button. The first page is reloaded on every onResume, which resets the list. Accepting follows
 * this path: button, confirm dialog, update request carrying only the order id, and on success the
 * row is found by id and removed. Calls are handed to the host activity, cast to MainActivity. The
 * orders list and pageNum are shared by the listeners and the request callbacks, as in a paged
 * list.
 */
package com.braberia.store.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.store.R;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentOrderBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.model.Order;
import com.braberia.store.ui.CommonDialog;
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
 * 待接单
 */
public class OrderFragment extends BaseFragment<FragmentOrderBinding> {

    /**
     * Created in setRecyclerView; both request callbacks notify it, so it must be set before any
     * answer arrives.
     */
    private RecyclerView.Adapter<OrderFgViewHolder> adapter;
    /**
     * One-based page counter, reset to 1 by refresh and by onResume, advanced by load-more and
     * stepped back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Rows the adapter reads by position; getOrderList fills it, and an accepted order is removed
     * from it.
     */
    private ArrayList<Order> orders = new ArrayList<>();

    @Override
    public void initViews() {
        // No fetch happens here; onResume does the loading.
        setTitleBar();
        setRecyclerView();
    }


    private void setTitleBar() {
        binding.orderfgTitlebar.commontitlebarBack.setVisibility(View.GONE);
        binding.orderfgTitlebar.commontitlebarTitle.setText("待接单");
        // The status-bar placeholder in the title bar is sized to the device's status bar height
        // so the title sits below it.
        ViewGroup.LayoutParams layoutParams =
                binding.orderfgTitlebar.commontitlebarStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.orderfgTitlebar.commontitlebarStatebar.setLayoutParams(layoutParams);
    }

    private void setRecyclerView() {
        binding.orderfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getOrderList();
            }
        });
        binding.orderfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; the failure callback steps it back so the same page
                // is asked for again.
                pageNum++;
                getOrderList();
            }
        });
        adapter = new RecyclerView.Adapter<OrderFgViewHolder>() {
            @NonNull
            @Override
            public OrderFgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.order_item_view, parent, false);
                return new OrderFgViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull OrderFgViewHolder holder, int position) {
                Order order = orders.get(position);
                setViewBackground(holder.getOrder,0xffb6ff24,44.0F);
                // Creation time is shown with date, hour and minute.
                holder.orderTime.setText("发起时间：" + Utils.timeFormat(order.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
                holder.inviteInfo.setText("邀约人信息(心觅ID：" + order.getAccount() + ")");
                holder.invitedInfo.setText("被邀约人信息(心觅ID：" + order.getToAccount() + ")");
                // A null or "-1" height shows as blank, and any other value gets "cm" appended.
                // For example, "170" gives "170cm" and "-1" gives "". The phone number is masked
                // for display only; the call buttons pass the full number.
                String detail =
                        "昵称：" + order.getNickname() + "(" + order.getAge() + "岁)" +
                                "\n电话：" + Utils.hidePhoneNumber(order.getPhone()) +
                                "\n学历：" + order.getEducation() + "  身高：" + (order.getHeight() == null || order.getHeight().equals("-1") ? "" : (order.getHeight() + "cm")) +
                                "\n月收入：" + order.getIncome() + "  婚姻状况：" + order.getEmotion() +
                                "\n工作居住地：" + order.getCity() +
                                "\n家乡：" + order.getHometown();
                holder.inviteDetail.setText(detail);
                // The same layout for the invited side, built from the To getters.
                String detail2 =
                        "昵称：" + order.getToNickname() + "(" + order.getToAge() + "岁)" +
                                "\n电话：" + Utils.hidePhoneNumber(order.getToPhone()) +
                                "\n学历：" + order.getToEducation() + "  身高：" + (order.getToHeight() == null || order.getToHeight().equals("-1") ? "" : (order.getToHeight() + "cm")) +
                                "\n月收入：" + order.getToIncome() + "  婚姻状况：" + order.getToEmotion() +
                                "\n工作居住地：" + order.getToCity() +
                                "\n家乡：" + order.getToHometown();
                holder.invitedDetail.setText(detail2);
                // getActivity() is cast to MainActivity, so this click works only when the
                // fragment is hosted by one.
                holder.invitePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity)getActivity()).makePhoneCall(order.getPhone());
                    }
                });
                holder.invitedPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity)getActivity()).makePhoneCall(order.getToPhone());
                    }
                });
                holder.getOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the order's id goes through the dialog and the accept request; its
                        // row is looked up again when the answer comes.
                        showHelpDialog(order.getId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        binding.orderfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderfgRecyclerView.setAdapter(adapter);
    }

    private void getOrderList() {
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            // Request body: user id, the page as a string and a page size of 10. Unlike the help
            // list, no status filter is sent.
            object.put("current", "" + page);
            object.put("size", "10");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.ORDER_LIST, object.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    orders.clear();
                }
                try {
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Order order = new Gson().fromJson(jsonArray.get(i).toString(), Order.class);
                        // Java string concatenation turns null into the text "null", so missing
                        // hometowns are set to "" before the detail text is built.
                        if (order.getHometown() == null) order.setHometown("");
                        if (order.getToHometown() == null) order.setToHometown("");
                        orders.add(order);
                    }
                } catch (Exception ignored) {

                }
                // The empty view is decided on the whole list, not just the page that just
                // arrived.
                if (orders.size() == 0) {
                    binding.orderfgEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.orderfgEmptyview.getRoot().setVisibility(View.GONE);
                }
                binding.orderfgRefreshLayout.finishRefresh();
                binding.orderfgRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    pageNum = page - 1;
                }
                binding.orderfgRefreshLayout.finishRefresh();
                binding.orderfgRefreshLayout.finishLoadMore();
            }
        });
    }


    private void showHelpDialog(String orderId) {
        // Only OK sends the accept request; cancelling does nothing.
        CommonDialog.show(getActivity(), "确定要接单吗？", new CommonDialog.CommonDailogCallback() {
            @Override
            public void onOk() {
                getHelpOrder(orderId);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Sends the user id, the order id as meetId and a fixed status of "1". On failure nothing
     * changes and no message is shown.
     */
    private void getHelpOrder(String orderId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getUserId());
            object.put("meetId", orderId);
            object.put("status", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.UPDATE_ORDER_STATE, object.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                // The accepted order's row as the list stands now: other accepts or a reload may
                // have moved it, or dropped it already.
                int position = -1;
                // The scan does not stop early, so if ids repeat, the last match is the one
                // removed.
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getId().equals(orderId)) {
                        position = i;
                    }
                }
                // notifyItemRemoved animates the removal. The range change then rebinds the
                // remaining rows.
                if (position != -1) {
                    orders.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(0, orders.size());
                }
                // Removing an order can empty the list without a reload, so the empty view is
                // checked again here.
                if (orders.size() == 0) {
                    binding.orderfgEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.orderfgEmptyview.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment fetches page 1 afresh. For example, after three pages (30
        // rows), leaving and coming back shows 10 rows again.
        pageNum = 1;
        getOrderList();
    }


    /**
     * Looks up the accept button, text fields and two phone icons once per inflated row.
     */
    class OrderFgViewHolder extends RecyclerView.ViewHolder {

        private TextView getOrder, orderTime, inviteInfo, invitedInfo, inviteDetail, invitedDetail;
        private ImageView invitePhone, invitedPhone;

        public OrderFgViewHolder(View itemView) {
            super(itemView);
            getOrder = itemView.findViewById(R.id.orderitemview_getorder);
            orderTime = itemView.findViewById(R.id.orderitemview_ordertime);
            inviteInfo = itemView.findViewById(R.id.orderitemview_inviteinfo);
            invitedInfo = itemView.findViewById(R.id.orderitemview_invitedinfo);
            inviteDetail = itemView.findViewById(R.id.orderitemview_invitedetail);
            invitedDetail = itemView.findViewById(R.id.orderitemview_inviteddetail);
            invitePhone = itemView.findViewById(R.id.orderitemview_invitePhone);
            invitedPhone = itemView.findViewById(R.id.orderitemview_invitedPhone);
        }
    }
}
