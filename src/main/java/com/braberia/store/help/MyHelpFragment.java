/*
 * Shows the current user's store orders in a paged, pull-to-refresh list and lets the store move
 * each order from one status to the next. getMyHelpList posts the user id and a page number, then
 * adds the parsed Order objects to the shared orders list, which the adapter built in
 * setRecyclerView reads on every bind. The buttons on each row depend on its store status and open
 * a time picker, a cancel-reason dialog or a confirm dialog. All three end in updateOrderState,
 * which posts the new status and, on success, updates the matching local Order and rebinds only
 * its row. onResume goes back to page 1 and reloads, so the list is rebuilt each time the fragment
 * returns.
 */
package com.braberia.store.help;

import static com.braberia.store.utils.Utils.hidePhoneNumber;
import static com.braberia.store.utils.Utils.timeFormat;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.gson.Gson;
import com.braberia.store.R;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentMyhelpBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.model.Order;
import com.braberia.store.ui.CommonDialog;
import com.braberia.store.ui.CommonDialog.CommonDailogCallback;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.HttpUtils.HttpCallback;
import com.braberia.store.utils.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的悬赏界面
 */
public class MyHelpFragment extends BaseFragment<FragmentMyhelpBinding> {

    /**
     * The 1-based page to request. Refresh and onResume reset it to 1, and load-more raises it
     * before sending, so while a request is in flight it already names the page being fetched.
     */
    private int pageNum = 1;
    /**
     * Backing list shared by the adapter and both network callbacks. Pages are appended in order,
     * and the list is emptied only when a page-1 answer arrives, so row positions follow this
     * list.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    /**
     * Created in setRecyclerView and null before it runs. Both network callbacks notify it, so the
     * list must be set up before any request answers.
     */
    private Adapter<MyHelpFgViewHolder> adapter;
    /**
     * Both fields are written by a dialog's confirm button just before updateOrderState runs, which
     * keeps its own copy for the request and its success callback.
     */
    private String pickerTime = "";//门店接单后选择的时间
    /**
     * cancelReason keeps its last value after a cancel. updateOrderState sends it only for status
     * 6, and the cancel dialog always writes it just before that call.
     */
    private String cancelReason = "";//取消原因

    /**
     * Only wires the list and its listeners. No data is loaded here; loading starts from onResume,
     * refresh or load-more.
     */
    @Override
    public void initViews() {
        setRecyclerView();
    }

    //    获取我的悬赏列表
    private void getMyHelpList() {
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        // Builds the request body with every value sent as a string: the page as "current" and a
        // fixed page size of 10. For example, the first load-more after the first page sends
        // current "2".
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SPUtils.getUserId());
            jo.put("current", page + "");
            jo.put("size", "10");
        } catch (JSONException e) {
            // The puts use plain string keys and values, so any JSONException is rethrown
            // unchecked instead of being handled.
            throw new RuntimeException(e);
        }

        // The callback updates the list, the empty view and the refresh indicators.
        HttpUtils.jsonPost(Constant.MY_HELP_LIST, jo.toString(), false, new HttpCallback() {
            @Override
            public void success(String result, JSONObject jo) {
                // Only a page-1 answer clears the list, so a refresh replaces the rows and a later
                // page appends to them. For example, after pages 1 and 2 have loaded 20 rows, a
                // refresh that returns 10 leaves 10.
                if (page == 1) {
                    orders.clear();
                }
                try {
                    // If "list" is missing or an item fails to parse, the exception ends the loop
                    // quietly. Rows added before that point stay, and the steps below still run.
                    JSONArray ja = jo.getJSONArray("list");
                    for (int i = 0; i < ja.length(); i++) {
                        // Each array element is turned back into JSON text and mapped by Gson onto
                        // Order's fields.
                        Order order = new Gson().fromJson(ja.get(i).toString(), Order.class);
                        orders.add(order);
                    }
                } catch (Exception e) {
                }

                // The empty view depends on the whole list, not on this page. An empty page 3
                // after 20 rows keeps the list visible, while an empty page 1 shows the empty
                // view.
                if (orders.size() == 0) {
                    binding.myhelpfgEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.myhelpfgEmptyview.getRoot().setVisibility(View.GONE);
                }
                // Both finish calls run on every answer, so whichever gesture started the request,
                // its indicator stops.
                binding.myhelpfgRefreshLayout.finishRefresh();
                binding.myhelpfgRefreshLayout.finishLoadMore();
                // Rows may have been both removed and added, so the whole list is rebound.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String errcode, String errdetail) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    // For example, load-more raises pageNum to 3 and the page-3 request fails, so
                    // pageNum drops back to 2 and the next load-more asks for 3 again. If a
                    // refresh has already reset pageNum to 1, page no longer equals pageNum and
                    // nothing is changed.
                    pageNum = page - 1;
                }
                // The indicators stop and the list keeps its rows.
                binding.myhelpfgRefreshLayout.finishRefresh();
                binding.myhelpfgRefreshLayout.finishLoadMore();
            }
        });
    }


    //    设置列表
    private void setRecyclerView() {
        // Pull-to-refresh restarts from page 1; the page-1 answer then replaces the rows.
        binding.myhelpfgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getMyHelpList();
            }
        });
        binding.myhelpfgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. The failure branch of
                // getMyHelpList lowers it again.
                pageNum++;
                getMyHelpList();
            }
        });
        adapter = new Adapter<MyHelpFgViewHolder>() {
            @NonNull
            @Override
            public MyHelpFgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The parent is passed only so the row gets its layout params; the view is not
                // attached here.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myhelp_item_view, parent, false);
                return new MyHelpFgViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull MyHelpFgViewHolder holder, int position) {
                // Only the first row hides its top spacer, so there is no gap above the list.
                if (position == 0) {
                    holder.topSpace.setVisibility(View.GONE);
                } else {
                    holder.topSpace.setVisibility(View.VISIBLE);
                }

                Order order = orders.get(position);
                // Holders are reused, so every action view is hidden first and each status case
                // shows only the views it needs. Without this, a holder last bound to a status-2
                // row would keep its buttons on a finished order.
                holder.setTimeBtn.setVisibility(View.GONE);
                holder.btnLL.setVisibility(View.GONE);
                holder.finishBtn.setVisibility(View.GONE);
                holder.otherTime.setVisibility(View.GONE);

                // Each case sets the status text and colour and shows that status's actions and
                // timestamps.
                switch (order.getStoreStatus()) {
                    case 0://待接单
                        holder.status.setTextColor(0xFFFF9900);
                        holder.status.setText("待接单");
                        break;
                    case 1://待安排时间
                        holder.status.setTextColor(0xFFFF9900);
                        holder.status.setText("待安排");


                        // Status 1 shows only the set-time button. The picker passes "2", which
                        // updateOrderState sends as status 2 together with the chosen appointment
                        // time.
                        holder.setTimeBtn.setVisibility(View.VISIBLE);
                        // Listeners are set again on every bind, so each click acts on the order
                        // now shown in this holder rather than an earlier one.
                        holder.setTimeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the order's id goes on; its row is looked up again when the
                                // request succeeds.
                                showTimePicker(order.getId(), "2");
                            }
                        });
                        break;
                    case 2://待到店
                        holder.status.setTextColor(0xFFFF9900);
                        holder.status.setText("待到店");


                        // Status 2 shows a group of three actions: cancel with a reason (6),
                        // rearrange the time (-2, sent as status 2 with a new time), and confirm
                        // that the customer has arrived (3).
                        holder.btnLL.setVisibility(View.VISIBLE);
                        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCancelDialog(order.getId(), "6");
                            }
                        });

                        holder.resetTimeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTimePicker(order.getId(), "-2");
                            }
                        });

                        holder.inStoreBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialog.show(getActivity(), "确认客户已到店？", new CommonDailogCallback() {
                                    @Override
                                    public void onOk() {
                                        // After the confirm dialog, status 3 is sent. On success,
                                        // the row's arrival time is set to the device's current
                                        // time.
                                        updateOrderState(order.getId(), "3");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        });

                        holder.otherTime.setVisibility(View.VISIBLE);
                        // Appointment time in milliseconds, formatted by the shared timeFormat
                        // helper with the pattern shown.
                        holder.otherTime.setText("约见时间：" + timeFormat(order.getAppointmentTimeLong(), "yyyy年MM月dd日 HH:mm"));
                        break;
                    case 3://服务中
                        holder.status.setTextColor(0xFFFF9900);
                        holder.status.setText("服务中");


                        // In status 3 the only action is finishing the service. It asks for
                        // confirmation and then sends status 4.
                        holder.finishBtn.setVisibility(View.VISIBLE);
                        holder.finishBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCompleteDialog(order.getId(), "4");
                            }
                        });

                        holder.otherTime.setVisibility(View.VISIBLE);
                        // Each later status adds one more timestamp line: status 2 shows the
                        // appointment, 3 adds arrival, 4 adds the store's completion time, and 5
                        // adds the customer's confirmation.
                        holder.otherTime.setText("约见时间：" + timeFormat(order.getAppointmentTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n到店时间：" + timeFormat(order.getArrivalTimeLong(), "yyyy年MM月dd日 HH:mm"));
                        break;
                    case 4://待确认
                        // Statuses 4, 5 and 6 show no buttons. Nothing in this fragment moves an
                        // order to status 5.
                        holder.status.setTextColor(0xFFFF9900);
                        holder.status.setText("待确认");

                        holder.otherTime.setVisibility(View.VISIBLE);
                        holder.otherTime.setText("约见时间：" + timeFormat(order.getAppointmentTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n到店时间：" + timeFormat(order.getArrivalTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n门店服务完成时间：" + timeFormat(order.getPendingTimeLong(), "yyyy年MM月dd日 HH:mm"));
                        break;
                    case 5://已完成
                        holder.status.setTextColor(0xFF666666);
                        holder.status.setText("已完成");


                        holder.otherTime.setVisibility(View.VISIBLE);
                        holder.otherTime.setText("约见时间：" + timeFormat(order.getAppointmentTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n到店时间：" + timeFormat(order.getArrivalTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n门店服务完成时间：" + timeFormat(order.getPendingTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n客户确认完成时间：" + timeFormat(order.getCompletionTimeLong(), "yyyy年MM月dd日 HH:mm"));
                        break;
                    case 6://已取消
                        holder.status.setTextColor(0xFF666666);
                        holder.status.setText("已取消");

                        holder.otherTime.setVisibility(View.VISIBLE);
                        // Cancelled rows show the cancellation time and reason instead of the
                        // chain of appointment timestamps.
                        holder.otherTime.setText("取消时间：" + timeFormat(order.getCancellationTimeLong(), "yyyy年MM月dd日 HH:mm")
                                + "\n取消原因：" + order.getCancellationReason());
                        break;
                }
                // The creation time is read through getCreateTime, while the other times use the
                // ...TimeLong getters; the same formatting pattern is used for all of them.
                holder.orderTime.setText("发起时间：" + timeFormat(order.getCreateTime(), "yyyy年MM月dd日 HH:mm"));
                holder.inviteInfo.setText("邀约人信息(心觅ID：" + order.getAccount() + ")");
                holder.invitedInfo.setText("被邀约人信息(心觅ID：" + order.getToAccount() + ")");

                //邀约人详细信息
                String inviteInfo = "昵称：" + order.getNickname()
                        + "(" + order.getAge() + "岁)\n电话：" + hidePhoneNumber(order.getPhone())
                        + "\n学历：" + order.getEducation()
                        + "  身高：" + (order.getHeight() == null || order.getHeight().equals("-1") ? "" : order.getHeight() + "cm")
                        + "\n月收入：" + order.getIncome()
                        + "  婚姻状况：" + order.getEmotion()
                        + "\n工作居住地：" + order.getCity()
                        + "\n家乡：" + order.getHometown();
                // The inviter's block is built from the fields above and the phone number goes
                // through hidePhoneNumber. A null or "-1" height leaves the height label empty;
                // for example, "175" is shown as "175cm".
                holder.inviteDetail.setText(inviteInfo);
                //被邀约人的详细信息
                String invitedInfo = "昵称：" + order.getToNickname()
                        + "(" + order.getToAge() + "岁)\n电话：" + hidePhoneNumber(order.getToPhone())
                        + "\n学历：" + order.getToEducation()
                        + "  身高：" + (order.getToHeight() == null || order.getToHeight().equals("-1") ? "" : order.getToHeight() + "cm")
                        + "\n月收入：" + order.getToIncome()
                        + "  婚姻状况：" + order.getToEmotion()
                        + "\n工作居住地：" + order.getToCity()
                        + "\n家乡：" + order.getToHometown();
                // The invitee's block follows the same layout and height rule, using the
                // To-prefixed fields.
                holder.invitedDetail.setText(invitedInfo);

                //邀约人电话
                holder.invitePhone.setOnClickListener(new View.OnClickListener() {
                    // The host activity is cast to MainActivity, so this fragment must live in
                    // MainActivity or the tap throws ClassCastException. The full, unmasked phone
                    // number is passed to the call.
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).makePhoneCall(order.getPhone());
                    }
                });
                //被邀约人电话
                holder.invitedPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).makePhoneCall(order.getToPhone());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count reads orders directly, so every change to the list must be followed by
                // a notify call, as both network callbacks do.
                return orders.size();
            }
        };
        // A vertical linear layout with one row per order.
        binding.myhelpfgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.myhelpfgRecyclerView.setAdapter(adapter);
    }


    //    安排或重新安排到店的约见时间
    private void showTimePicker(String orderID, String orderStatus) {
        // Custom dialog whose view holds a date-and-time wheel and its own OK and cancel buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_timepicker, null);
        TextView okButton = view.findViewById(R.id.timpicker_dialog_ok);
        TextView cancelButton = view.findViewById(R.id.timpicker_dialog_cancel);
        DatimeWheelLayout pickerView = view.findViewById(R.id.timpicker_dialog_picker);

        AlertDialog pickerDialog = builder.create();
        pickerDialog.setView(view);
        // Back and outside taps do not close it; only the two buttons do.
        pickerDialog.setCancelable(false);
        pickerDialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds "yyyy-MM-dd HH:mm:ss" with every field after the year padded to two
                // digits, for example month 3 becoming "03". stringToLong uses the same pattern,
                // so the success handler can parse this text back.
                pickerTime = pickerView.getSelectedYear() + "-"
                        + fixSingleTime(pickerView.getSelectedMonth()) + "-"
                        + fixSingleTime(pickerView.getSelectedDay()) + " "
                        + fixSingleTime(pickerView.getSelectedHour()) + ":"
                        + fixSingleTime(pickerView.getSelectedMinute()) + ":"
                        + fixSingleTime(pickerView.getSelectedSecond());

                //安排时间进行的操作
                updateOrderState(orderID, orderStatus);
                // The dialog closes as soon as the request is sent; the result is not waited for.
                pickerDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
    }


    //    点击完成服务的弹窗
    private void showCompleteDialog(String orderID, String orderStatus) {
        // Shared confirm dialog. Only OK sends the new status; cancel does nothing.
        CommonDialog.show(getActivity(), "确定完成服务吗？", new CommonDailogCallback() {
            @Override
            public void onOk() {
                updateOrderState(orderID, orderStatus);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    //    取消悬赏的弹窗
    private void showCancelDialog(String orderID, String orderStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TipDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancelhelp, null);
        EditText content = view.findViewById(R.id.cancelhelp_dialog_content);
        TextView lengthtip = view.findViewById(R.id.cancelhelp_dialog_lengthtip);
        TextView sendButton = view.findViewById(R.id.cancelhelp_dialog_send);
        TextView cancelButton = view.findViewById(R.id.cancelhelp_dialog_cancel);

        AlertDialog cancelDialog = builder.create();
        // Only the send and cancel buttons can close this dialog.
        cancelDialog.setCancelable(false);
        cancelDialog.setView(view);
        cancelDialog.show();

        //取消的点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });

        //发送的点击事件
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input shows a toast, and the dialog stays open so a
                // reason can be typed.
                if (content.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity(), "请输入取消原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The trimmed reason is stored in the field just before updateOrderState
                    // copies it for this request.
                    cancelReason = content.getText().toString().trim();
                    updateOrderState(orderID, orderStatus);
                    cancelDialog.dismiss();
                }
            }
        });

        //取消原因文字监听
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, updated after every edit. For example, 15
                // characters show "15/200".
                lengthtip.setText(s.length() + "/200");
            }
        });

        // getWindow() is read after show(), when the window exists.
        WindowManager.LayoutParams params = cancelDialog.getWindow().getAttributes();
        // The dialog spans the screen width. It is applied after show(), once the window exists.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        cancelDialog.getWindow().setAttributes(params);
    }


    //    更新订单状态，publishStatus：订单状态（2：安排时间;-2：重新安排;3：确认到店;4：完成服务;6：取消）
    private void updateOrderState(String orderID, String publishStatus) {
        // The picked time and the reason of this request: another dialog may set the fields again
        // before its answer comes.
        String time = pickerTime;
        String reason = cancelReason;
        // Request body: the user id, the order id as "meetId", the status, and an extra field for
        // some statuses.
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", SPUtils.getUserId());
            jo.put("meetId", orderID);
            // Both a first arrangement ("2") and a rearrangement ("-2") are sent as status "2"
            // with the new appointment time, so the request body is the same for both.
            if (publishStatus.equals("2") || publishStatus.equals("-2")) {
                jo.put("appointmentTime", time);
                jo.put("status", "2");
            } else {
                jo.put("status", publishStatus);
            }
            // The cancellation reason goes only with status 6.
            if (publishStatus.equals("6")) jo.put("reason", reason);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        HttpUtils.jsonPost(Constant.UPDATE_ORDER_STATE, jo.toString(), false, new HttpCallback() {
            @Override
            public void success(String result, JSONObject jo) {
                // The order's row as the list stands now: a reload may have moved it, or the
                // reload already shows the server's state.
                int orderPosition = -1;
                // Linear search by id with no early exit, so if two rows share an id the last one
                // is updated.
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getId().equals(orderID)) {
                        orderPosition = i;
                    }
                }
                // If the order is no longer in the list, nothing is changed and no row is rebound.
                if (orderPosition == -1) {
                    return;
                }
                // The -1 default would only remain for a status outside the switch. The callers in
                // this class pass only "2", "-2", "3", "4" and "6".
                int newPublishStatus = -1;
                switch (publishStatus) {
                    case "2":
                    case "-2":
                        //设置好到店时间的进行的操作
                        newPublishStatus = 2;

                        // Parses the picked time back into milliseconds so the row can show the new
                        // appointment without a reload. The result is 0 if the string does not
                        // parse.
                        orders.get(orderPosition).setAppointmentTimeLong(stringToLong(time));
                        break;
                    case "3":
                        //确认到店的操作
                        newPublishStatus = 3;
                        // Arrival and completion times use the device clock at the moment the
                        // reply is handled, not a time from the server.
                        orders.get(orderPosition).setArrivalTimeLong(System.currentTimeMillis());
                        break;
                    case "4":
                        //完成服务的操作
                        newPublishStatus = 4;
                        orders.get(orderPosition).setPendingTimeLong(System.currentTimeMillis());
                        break;
                    case "6":
                        //取消的操作
                        newPublishStatus = 6;

                        orders.get(orderPosition).setCancellationTimeLong(System.currentTimeMillis());
                        orders.get(orderPosition).setCancellationReason(reason);
                        break;
                }
                // Updates the local order, not the whole list. Only its row is rebound, into the
                // new status's layout.
                orders.get(orderPosition).setStoreStatus(newPublishStatus);
                // Only this position is rebound; the other rows and the scroll position stay as
                // they are.
                adapter.notifyItemChanged(orderPosition);
            }

            // On failure nothing is updated. The dialog has already closed and the row keeps its
            // old status.
            @Override
            public void failure(String errcode, String errdetail) {

            }
        });
    }


    //    个位数补零
    private String fixSingleTime(int time) {
        // Pads single digits with a leading zero: 7 becomes "07", 0 becomes "00", and 12 stays
        // "12".
        if (time > 9) return time + "";
        return "0" + time;
    }


    //    string 时间转化为 long
    private long stringToLong(String strTime) {
        // Stays 0 when parsing fails, and 0 is then stored as the appointment time.
        long lTime = 0L;
        try {
            // Same pattern as the text built in showTimePicker, parsed in the device's default
            // time zone.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = f.parse(strTime);
            lTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lTime;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. The list empties only when that first page answers, so
        // the old rows stay visible until then.
        pageNum = 1;
        getMyHelpList();
    }

    /**
     * Looks up every view of a row once, when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    class MyHelpFgViewHolder extends ViewHolder {
        private TextView status;
        private TextView orderTime;
        private TextView otherTime;
        private TextView inviteInfo;
        private TextView invitedInfo;
        private TextView inviteDetail;
        private TextView invitedDetail;
        private ImageView invitePhone;
        private ImageView invitedPhone;
        private TextView finishBtn;
        private TextView setTimeBtn;
        /**
         * Holds the cancel, rearrange and in-store buttons, which are shown or hidden together for
         * status 2.
         */
        private LinearLayout btnLL;
        private TextView cancelBtn;
        private TextView resetTimeBtn;
        private TextView inStoreBtn;
        /**
         * Spacer above each row, hidden for the first row.
         */
        private View topSpace;


        public MyHelpFgViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.myhelpitemview_status);
            orderTime = itemView.findViewById(R.id.myhelpitemview_ordertime);
            otherTime = itemView.findViewById(R.id.myhelpitemview_othertime);
            inviteInfo = itemView.findViewById(R.id.myhelpitemview_inviteinfo);
            invitedInfo = itemView.findViewById(R.id.myhelpitemview_invitedinfo);
            inviteDetail = itemView.findViewById(R.id.myhelpitemview_invitedetail);
            invitedDetail = itemView.findViewById(R.id.myhelpitemview_inviteddetail);
            invitePhone = itemView.findViewById(R.id.myhelpitemview_invitePhone);
            invitedPhone = itemView.findViewById(R.id.myhelpitemview_invitedPhone);
            finishBtn = itemView.findViewById(R.id.myhelpitemview_finishbtn);
            setTimeBtn = itemView.findViewById(R.id.myhelpitemview_settimebtn);
            btnLL = itemView.findViewById(R.id.myhelpitemview_btnll);
            cancelBtn = itemView.findViewById(R.id.myhelpitemview_cancelbtn);
            resetTimeBtn = itemView.findViewById(R.id.myhelpitemview_resettimebtn);
            inStoreBtn = itemView.findViewById(R.id.myhelpitemview_instorebtn);
            topSpace = itemView.findViewById(R.id.myhelpitemview_topspace);
        }
    }

}
