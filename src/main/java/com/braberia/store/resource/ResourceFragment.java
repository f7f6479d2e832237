/*
 * Shows a searchable, filterable, paged list of store resource users fetched from the server.
 * Typing in the search box, pull-to-refresh, load-more and every onResume all funnel into
 * getUsers. getUsers builds the request from the shared pageNum, searchStr and the stored custom
 * filter. Its callback rebuilds or extends the shared users list that the adapter reads directly,
 * toggles the empty view, ends both refresh animations and redraws the list.
 */
package com.braberia.store.resource;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.store.R;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentResourceBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MainActivity;
import com.braberia.store.model.CustomFilter;
import com.braberia.store.model.ResourceUser;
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

public class ResourceFragment extends BaseFragment<FragmentResourceBinding> {

    private RecyclerView.Adapter<ResourceFgViewHolder> adapter;
    private int pageNum = 1;
    private ArrayList<ResourceUser> users = new ArrayList<>();
    private String searchStr = "";

    @Override
    public void initViews() {

        setTitleBar();

        setViewBackground(binding.resourcefgSearchbg, 0xFFF2F2F2, 12);
        setViewBackground(binding.resourcefgFilter, Color.BLACK, 12);

        binding.resourcefgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen is opened without waiting for a result; on return, onResume
                // reloads page 1 and rereads the stored filter, so a filter saved there is applied
                // then.
                Intent intent = new Intent(getActivity(), ResourceFilterActivity.class);
                intent.putExtra("filterType", "resourceFilter");
                startActivity(intent);
            }
        });

        binding.resourcefgSearchet.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends a fresh page-1 request whose answer
                // replaces the list rather than appending to it.
                searchStr = s.toString();
                pageNum = 1;
                getUsers();
            }
        });

        setRecyclerView();
    }

    private void setRecyclerView() {
        binding.resourcefgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback clear the list before filling it, so a
                // refresh drops all previously loaded pages.
                pageNum = 1;
                getUsers();
            }
        });
        // pageNum is advanced before the request, so the request's page is not 1 and its callback
        // appends instead of clearing.
        binding.resourcefgRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getUsers();
            }
        });

        // The adapter holds no copy of its own: it reads the fragment's users list on every bind
        // and count, so any change to that list must be followed by notifyDataSetChanged.
        adapter = new RecyclerView.Adapter<ResourceFgViewHolder>() {

            @NonNull
            @Override
            public ResourceFgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resource_item_view, parent, false);
                return new ResourceFgViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ResourceFgViewHolder holder, int position) {
                ResourceUser user = users.get(position);

                Glide.with(getActivity()).load(user.getImage()).into(holder.userImg);

                // Height is left blank when it is null or "-1"; otherwise "170" becomes "170cm".
                // Gender 1 shows 男 and any other value shows 女. The phone number is passed through
                // Utils.hidePhoneNumber before display.
                String userInfo = "昵称：" + user.getNickname() + "(" + user.getAge() + "岁)  " + "电话：" + Utils.hidePhoneNumber(user.getPhone()) + "\n"
                        + "性别：" + (user.getGender() == 1 ? "男" : "女") + "  " + "学历：" + user.getEducation() + "  " + "身高：" + (user.getHeight() == null || user.getHeight().equals("-1") ? "" : user.getHeight() + "cm") + "\n"
                        + "月收入：" + user.getIncome() + "  " + "婚姻状况：" + user.getEmotion() + "\n"
                        + "工作居住地：" + user.getCity() + "\n"
                        + "家乡：" + user.getHometown();
                holder.userInfo.setText(userInfo);

                holder.userID.setText("心觅ID：" + user.getAccount());
                holder.inviteNum.setText("发起帮约" + user.getMeetFindAccount() + "次");
                holder.invitedNum.setText("被邀约" + user.getMeetToAccount() + "次");
                holder.inStoreNum.setText("到店" + user.getMeetArrivalAccount() + "次");

                // Listeners are set again on every bind because holders are recycled, so each
                // click uses the user at the row's current position. The cast requires the hosting
                // activity to be MainActivity.
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) getActivity()).makePhoneCall(user.getPhone());
                    }
                });

                holder.copyID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyTextToClipboard(user.getAccount());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        };

        binding.resourcefgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resourcefgRecyclerView.setAdapter(adapter);
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding only sets values
     * on them.
     */
    class ResourceFgViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView userImg;
        private TextView userInfo, userID, inviteNum, invitedNum, inStoreNum, copyID;
        private LinearLayout call;

        public ResourceFgViewHolder(@NonNull View view) {
            super(view);
            userImg = view.findViewById(R.id.resourceitemview_img);
            userInfo = view.findViewById(R.id.resourceitemview_userinfo);
            userID = view.findViewById(R.id.resourceitemview_userid);
            inviteNum = view.findViewById(R.id.resourceitemview_invitenum);
            invitedNum = view.findViewById(R.id.resourceitemview_invitednum);
            inStoreNum = view.findViewById(R.id.resourceitemview_instorenum);

            call = view.findViewById(R.id.resourceitemview_call);
            copyID = view.findViewById(R.id.resourceitemview_copyid);
        }
    }

    private void setTitleBar() {
        binding.resourcefgTitlebar.commontitlebarBack.setVisibility(View.GONE);
        binding.resourcefgTitlebar.commontitlebarTitle.setText("门店资源");

        // Sizes the title bar's spacer view to the status bar height, so the title sits just below
        // the status bar.
        ViewGroup.LayoutParams stateLayoutParams = binding.resourcefgTitlebar.commontitlebarStatebar.getLayoutParams();
        stateLayoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.resourcefgTitlebar.commontitlebarStatebar.setLayoutParams(stateLayoutParams);
    }

    //将文本复制到剪贴板
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied, but the toast below is still
        // shown.
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("label", text);
            clipboardManager.setPrimaryClip(clipData);
        }
        Toast.makeText(getActivity(), "已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }

    private void getUsers() {
        // The page this request asks for: its answer is placed by it, whatever pageNum is by then
        int page = pageNum;
        JSONObject params = new JSONObject();
        try {
            params.put("userId", SPUtils.getUserId());
            // The page number and a fixed page size of 10 are sent as strings.
            params.put("current", page + "");
            params.put("size", "10");
            params.put("accountOrNickname", searchStr);

            // Filter keys are added only when a stored filter string exists; otherwise only the
            // user, paging and search text are sent.
            if (!SPUtils.getCustomResourceFilter().equals("")) {
                CustomFilter customFilter = new Gson().fromJson(SPUtils.getCustomResourceFilter(), CustomFilter.class);

                // The (int) casts drop any fraction before sending, so an age bound of 18.6 would
                // go out as "18".
                params.put("ageMin", (int) customFilter.getMinAge() + "");
                params.put("ageMax", (int) customFilter.getMaxAge() + "");
                params.put("heightMin", (int) customFilter.getMinHeight() + "");
                params.put("heightMax", (int) customFilter.getMaxHeight() + "");

                // A gender of 0 leaves the key out, so results of both genders are returned.
                if (customFilter.getGender() != 0) {
                    params.put("recommendGender", customFilter.getGender() + "");
                }

                // Entries equal to "不限" are skipped, and an array left empty is not sent at all.
                // Selecting only "不限" therefore applies no education limit; income and marital
                // status below follow the same rule.
                JSONArray education = new JSONArray();
                for (int i = 0; i < customFilter.getEducation().size(); i++) {
                    if (!customFilter.getEducation().get(i).equals("不限")) {
                        education.put(customFilter.getEducation().get(i));
                    }
                }
                if (education.length() != 0) {
                    params.put("education", education);
                }

                JSONArray income = new JSONArray();
                for (int i = 0; i < customFilter.getMoney().size(); i++) {
                    if (!customFilter.getMoney().get(i).equals("不限")) {
                        income.put(customFilter.getMoney().get(i));
                    }
                }
                if (income.length() != 0) {
                    params.put("income", income);
                }

                JSONArray emotion = new JSONArray();
                for (int i = 0; i < customFilter.getMarry().size(); i++) {
                    if (!customFilter.getMarry().get(i).equals("不限")) {
                        emotion.put(customFilter.getMarry().get(i));
                    }
                }
                if (emotion.length() != 0) {
                    params.put("emotion", emotion);
                }
            }
        } catch (JSONException e) {
            // A failure to build the request is rethrown unchecked rather than silently sending
            // partial parameters.
            throw new RuntimeException(e);
        }

        HttpUtils.jsonPost(Constant.STORE_RESOURCE_LIST, params.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {
                // Compares against the captured page, not pageNum: a page-1 answer clears the
                // list, and any later page appends to it.
                if(page == 1){
                    users.clear();
                }
                // Any parse error is swallowed. Users already added from this response stay in the
                // list, and the code below still runs, so the spinners stop.
                try {
                    JSONArray usersArray = json.getJSONArray("list");
                    for (int i = 0; i < usersArray.length(); i++) {
                        ResourceUser user = new Gson().fromJson(usersArray.get(i).toString(), ResourceUser.class);
                        users.add(user);
                    }
                } catch (Exception e) {

                }
                // The empty view reflects the whole accumulated list, so a later page with no
                // results keeps earlier rows visible.
                if (users.size() == 0) {
                    binding.resourcefgEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.resourcefgEmptyview.getRoot().setVisibility(View.GONE);
                }
                // Both are ended because the callback cannot tell whether a refresh or a load-more
                // started the request.
                binding.resourcefgRefreshLayout.finishRefresh();
                binding.resourcefgRefreshLayout.finishLoadMore();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String code, String msg) {
                // A failed load-more asks for the same page again next time
                if (page > 1 && page == pageNum) {
                    // Example: page 3 fails while pageNum is still 3, so pageNum drops to 2 and
                    // the next load-more requests page 3 again. If a newer request has already
                    // moved pageNum, it is left as it is.
                    pageNum = page - 1;
                }
                binding.resourcefgRefreshLayout.finishRefresh();
                binding.resourcefgRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from the first page, which discards any pages
        // loaded earlier.
        pageNum = 1;
        getUsers();
    }
}
