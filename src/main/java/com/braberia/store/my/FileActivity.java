/*
 * Shows the current user's reference files as groups, each a title over its own nested list of
 * file names, and opens a preview screen when a name is tapped. initViews builds the adapters
 * first and only then requests the list, so the network callback finds an adapter to notify. The
 * response fills the shared files list, which the outer adapter and every inner adapter read on
 * each bind.
 */
package com.braberia.store.my;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityFileBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.model.FileList;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料文件列表页面
 */
public class FileActivity extends BaseActivity<ActivityFileBinding> {
    private RecyclerView.Adapter<FileAtyViewHolder> adapter;
    /**
     * Filled only by the list request; entries are appended, never cleared, and every adapter
     * indexes into it directly.
     */
    private ArrayList<FileList> files = new ArrayList<>();

    @Override
    protected void initViews() {
        //标题
        binding.fileatyTitlebar.commontitlebarTitle.setText("资料文件");
        binding.fileatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //recyclerView
        setRecyclerView();
        //获取文件列表
        getFileList();
    }

    private void setRecyclerView() {
        adapter = new RecyclerView.Adapter<FileAtyViewHolder>() {
            @Override
            public FileAtyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fileaty_item_view, parent, false);
                return new FileAtyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(FileAtyViewHolder holder, final int position) {
                //item标题
                holder.title.setText(files.get(position).getName());
                //某个item的recyclerview
                LinearLayoutManager manager=new LinearLayoutManager(FileActivity.this);
                // Each bind gives the group's inner RecyclerView a fresh layout manager and a new
                // adapter, so a recycled row does not keep the previous group's files.
                holder.recyclerView.setLayoutManager(manager);
                // The inner adapter captures the outer position, so its rows read
                // files.get(position).getList(); for a group holding three files, position1 runs 0
                // to 2 over that group's entries.
                RecyclerView.Adapter<FileAtyItemViewHolder> subAdapter = new RecyclerView.Adapter<FileAtyItemViewHolder>() {
                    @Override
                    public FileAtyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fileaty_item_recitem_view, parent, false);
                        return new FileAtyItemViewHolder(view);
                    }

                    @Override
                    public void onBindViewHolder(FileAtyItemViewHolder holder, final int position1) {
                        //文件名称
                        holder.name.setText(files.get(position).getList().get(position1).getName());
                        //点击事件
                        holder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The extras filename and fileurl are the keys FilePreviewActivity
                                // reads for its title, preview and download.
                                Intent intent = new Intent(FileActivity.this, FilePreviewActivity.class);
                                intent.putExtra("filename", files.get(position).getList().get(position1).getName());
                                intent.putExtra("fileurl", files.get(position).getList().get(position1).getUrl());
                                startActivity(intent);
                            }
                        });
                        //分割线设置
                        if (position1==0){
                            // The first file in a group has no divider above it and every later
                            // file shows one, so a group of three shows two dividers.
                            holder.space.setVisibility(View.GONE);
                        }else{
                            holder.space.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public int getItemCount() {
                        return files.get(position).getList().size();
                    }

                };
                holder.recyclerView.setAdapter(subAdapter);
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        };
        binding.fileatyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.fileatyRecyclerView.setAdapter(adapter);
    }

    /**
     * Holder for one group row: its title and the nested RecyclerView that lists the group's
     * files.
     */
    class FileAtyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;

        public FileAtyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.fileaty_item_title);
            recyclerView = view.findViewById(R.id.fileaty_item_recyclerView);
        }
    }

    /**
     * Holder for one file row: the name label, the clickable root layout and the divider view
     * above it.
     */
    class FileAtyItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RelativeLayout rootView;
        private View space;

        public FileAtyItemViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.fileaty_item_recitem_name);
            rootView = view.findViewById(R.id.fileaty_item_recitem_rootview);
            space=view.findViewById(R.id.fileaty_item_recitem_space);
        }
    }

    //获取文件列表
    private void getFileList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries only the stored user id; a failure to build it is rethrown
            // unchecked.
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        HttpUtils.jsonPost(Constant.FILE_LIST, jsonObject.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String message, JSONObject object) {
                try {
                    // Each element of the response's list array is mapped by Gson onto a FileList;
                    // if parsing throws part way, the groups added before the failure stay in the
                    // list.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileList file = new Gson().fromJson(jsonArray.get(i).toString(), FileList.class);
                        files.add(file);
                    }
                } catch (Exception e) {
                }
                // The empty view is shown exactly when no group was parsed, whether the array was
                // empty, missing or unreadable.
                if (files.size() == 0) {
                    binding.fileatyEmptyview.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.fileatyEmptyview.getRoot().setVisibility(View.GONE);
                }
                // A full refresh is used because the whole list may have changed; the inner
                // adapters are rebuilt as rows rebind.
                adapter.notifyDataSetChanged();
            }

            // On failure nothing changes on screen: no message is shown and the empty view keeps
            // the visibility the layout gave it.
            @Override
            public void failure(String code, String message) {
            }
        });
    }

}
