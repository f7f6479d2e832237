/*
 * Shows a filter screen with age and height range sliders and tag groups for gender, education,
 * monthly income and marital status, and saves the choice as a Gson-serialized CustomFilter
 * through SPUtils. initViews first builds every tag list and adapter. It then uses the filterType
 * intent extra to either keep the defaults or restore a saved filter from the matching SPUtils
 * slot, by copying the range bounds and flipping tag statuses. The sliders, the tag grids, the
 * confirm button and the reset button all read and write the same range fields and tag lists held
 * by the activity. Confirm requires at least one selected tag in each of the education, income and
 * marital groups, then writes the filter and closes; reset restores defaults and clears the stored
 * string.
 */
package com.braberia.store.resource;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityResourcefilterBinding;
import com.braberia.store.model.CustomFilter;
import com.braberia.store.model.ResourceFilterTag;
import com.braberia.store.utils.ReadAssetsJson;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceFilterActivity extends BaseActivity<ActivityResourcefilterBinding> {

    /**
     * Read once from the intent in initViews; "resourceFilter" and "helpFilter" pick which SPUtils
     * slot is loaded, saved and cleared and whether the gender section is shown, and any other
     * value skips loading and saving altogether.
     */
    private String filterType;

    /**
     * Current lower age bound, shared by the age slider listener, the confirm handler that saves
     * it and the reset handler; the defaults 20 and 75 match the age slider's range ends.
     */
    private float minAgeValue = 20f;//用户的年龄

    private float maxAgeValue = 75f;//用户的年龄

    /**
     * Current height bounds, shared the same way; 140 and 220 match the height slider's range ends
     * and are written back on reset.
     */
    private float minHeightValue = 140f;//用户的身高

    private float maxHeightValue = 220f;//用户的身高

    /**
     * Each tag holds a name and a selected flag; index 0 is the "不限" entry added by the setter
     * methods, and the adapters and click handlers index straight into these lists by grid
     * position.
     */
    private ArrayList<ResourceFilterTag> eduTags = new ArrayList<>();//存放学历Tag

    private ArrayList<ResourceFilterTag> moneyTags = new ArrayList<>();//存放月收入Tag

    private ArrayList<ResourceFilterTag> marryTags = new ArrayList<>();//存放婚姻状况

    /**
     * Fixed at three entries; unlike the other groups exactly one gender tag is selected at a
     * time, and its index rather than its name is what gets saved.
     */
    private ArrayList<ResourceFilterTag> genderTags = new ArrayList<>();//存放性别

    /**
     * Adapters are created by the set...Gv methods, so those must run before anything calls
     * notifyDataSetChanged on them.
     */
    private BaseAdapter genderAdapter;

    private BaseAdapter eduAdapter;

    private BaseAdapter moneyAdapter;

    private BaseAdapter marryAdapter;

    @Override
    protected void initViews() {
        // The value chosen here drives the restore branch below as well as the save and reset
        // branches later.
        filterType = getIntent().getStringExtra("filterType");
        binding.storefilteratyTitlebar.commontitlebarTitle.setText("筛选");
        binding.storefilteratyTitlebar.commontitlebarBack.setOnClickListener(view -> {
            finish();
        });

        // The tag lists and adapters have to exist before the restore step below, which sets
        // statuses on these lists and refreshes these adapters.
        setEduGv();

        setMarryGv();

        setMoneyGv();

        setGenderGv();


        switch (filterType) {
            case "resourceFilter":
                binding.storefilteratyGenderll.setVisibility(View.VISIBLE);
                // An empty stored string means nothing was saved yet or reset cleared it; the tags
                // keep the state just built, with only index 0 selected in each group.
                if (SPUtils.getCustomResourceFilter().equals("")) {//如果是第一次加载数据
                    minAgeValue = 20f;
                    maxAgeValue = 75f;
                    minHeightValue = 140f;
                    maxHeightValue = 220f;
                    genderAdapter.notifyDataSetChanged();
                    eduAdapter.notifyDataSetChanged();
                    moneyAdapter.notifyDataSetChanged();
                    marryAdapter.notifyDataSetChanged();
                } else {//不是第一次加载数据
                    Gson gson = new Gson();
                    // The stored JSON is the one written by the confirm handler for this same
                    // filter type, so its fields mirror what was saved there.
                    CustomFilter customFilter = gson.fromJson(SPUtils.getCustomResourceFilter(), CustomFilter.class);
                    minAgeValue = customFilter.getMinAge();
                    maxAgeValue = customFilter.getMaxAge();
                    minHeightValue = customFilter.getMinHeight();
                    maxHeightValue = customFilter.getMaxHeight();

                    // Gender is restored by index: all three are cleared and then, e.g., a stored
                    // 2 selects the third entry; the stored index has to fall within the three
                    // entries.
                    for (int i = 0; i < genderTags.size(); i++) {
                        genderTags.get(i).setStatus(false);
                    }
                    genderTags.get(customFilter.getGender()).setStatus(true);

                    // Each tag is cleared and reselected only if its name appears in the saved
                    // list, so a saved "不限" reselects index 0, while a saved name no longer in the
                    // asset file selects nothing.
                    for (int i = 0; i < eduTags.size(); i++) {
                        eduTags.get(i).setStatus(false);
                        for (String tag : customFilter.getEducation()) {
                            if (eduTags.get(i).getName().equals(tag)) {
                                eduTags.get(i).setStatus(true);
                            }
                        }
                    }
                    for (int i = 0; i < moneyTags.size(); i++) {
                        moneyTags.get(i).setStatus(false);
                        for (String tag : customFilter.getMoney()) {
                            if (moneyTags.get(i).getName().equals(tag)) {
                                moneyTags.get(i).setStatus(true);
                            }
                        }
                    }

                    for (int i = 0; i < marryTags.size(); i++) {
                        marryTags.get(i).setStatus(false);
                        for (String tag : customFilter.getMarry()) {
                            if (marryTags.get(i).getName().equals(tag)) {
                                marryTags.get(i).setStatus(true);
                            }
                        }
                    }

                    // Refreshes all four grids so the restored statuses are drawn.
                    genderAdapter.notifyDataSetChanged();
                    eduAdapter.notifyDataSetChanged();
                    moneyAdapter.notifyDataSetChanged();
                    marryAdapter.notifyDataSetChanged();
                }
                break;
            case "helpFilter":
                // The help filter hides the gender section and never reads or writes a gender
                // value.
                binding.storefilteratyGenderll.setVisibility(View.GONE);
                if (SPUtils.getCustomHelpFilter().equals("")) {//如果是第一次加载数据
                    minAgeValue = 20f;
                    maxAgeValue = 75f;
                    minHeightValue = 140f;
                    maxHeightValue = 220f;
                    eduAdapter.notifyDataSetChanged();
                    moneyAdapter.notifyDataSetChanged();
                    marryAdapter.notifyDataSetChanged();
                } else {//不是第一次加载数据
                    Gson gson = new Gson();
                    CustomFilter customFilter = gson.fromJson(SPUtils.getCustomHelpFilter(), CustomFilter.class);
                    minAgeValue = customFilter.getMinAge();
                    maxAgeValue = customFilter.getMaxAge();
                    minHeightValue = customFilter.getMinHeight();
                    maxHeightValue = customFilter.getMaxHeight();
                    // Education, income and marital tags are restored by name exactly as in the
                    // resource branch, from the help slot.
                    for (int i = 0; i < eduTags.size(); i++) {
                        eduTags.get(i).setStatus(false);
                        for (String tag : customFilter.getEducation()) {
                            if (eduTags.get(i).getName().equals(tag)) {
                                eduTags.get(i).setStatus(true);
                            }
                        }
                    }
                    for (int i = 0; i < moneyTags.size(); i++) {
                        moneyTags.get(i).setStatus(false);
                        for (String tag : customFilter.getMoney()) {
                            if (moneyTags.get(i).getName().equals(tag)) {
                                moneyTags.get(i).setStatus(true);
                            }
                        }
                    }

                    for (int i = 0; i < marryTags.size(); i++) {
                        marryTags.get(i).setStatus(false);
                        for (String tag : customFilter.getMarry()) {
                            if (marryTags.get(i).getName().equals(tag)) {
                                marryTags.get(i).setStatus(true);
                            }
                        }
                    }
                    eduAdapter.notifyDataSetChanged();
                    moneyAdapter.notifyDataSetChanged();
                    marryAdapter.notifyDataSetChanged();
                }
                break;
        }
        //年龄筛选区间赋初值
        binding.storefilteratyMinage.setText((int) minAgeValue + "岁");
        // Casting to int drops the fraction, so a bound of 34.7 is shown as 34岁 while the float
        // itself is kept and later saved unrounded.
        binding.storefilteratyMaxage.setText((int) maxAgeValue + "岁");
        //年龄范围筛选好
        binding.storefilteratyAgeseekbar.setRange(20f, 75f, 5);
        // Places the thumbs at the current bounds, either the defaults or the restored values; the
        // range bounds just above equal the defaults, so a default filter puts the thumbs at both
        // ends.
        binding.storefilteratyAgeseekbar.setProgress(minAgeValue, maxAgeValue);
        binding.storefilteratyAgeseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            // Stores the bounds into the shared fields and rewrites the labels, so confirm later
            // saves whatever the slider last reported.
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                minAgeValue = min;
                maxAgeValue = max;
                binding.storefilteratyMinage.setText((int) minAgeValue + "岁");
                binding.storefilteratyMaxage.setText((int) maxAgeValue + "岁");
            }

            // The touch callbacks are left empty; only range changes affect the filter.
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //身高筛选区间赋初值
        binding.storefilteratyMinheight.setText((int) minHeightValue + "cm");
        binding.storefilteratyMaxheight.setText((int) maxHeightValue + "cm");
        //身高范围筛选好
        binding.storefilteratyHeightseekbar.setRange(140f, 220f, 10);
        binding.storefilteratyHeightseekbar.setProgress(minHeightValue, maxHeightValue);
        binding.storefilteratyHeightseekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                minHeightValue = min;
                maxHeightValue = max;
                binding.storefilteratyMinheight.setText((int) minHeightValue + "cm");
                binding.storefilteratyMaxheight.setText((int) maxHeightValue + "cm");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //点击确定按钮监听器
        binding.storefilteratyOk.setOnClickListener(new View.OnClickListener() {
            // Validates the three required groups, builds a CustomFilter from the current fields
            // and tag statuses, stores it as JSON in the filter type's slot and closes the screen.
            @Override
            public void onClick(View view) {
                // Stays true only if no education tag is selected; the click handler allows that
                // state, e.g. tapping position 2 (which clears 0) and then tapping 2 again leaves
                // nothing selected.
                boolean eduTagIsAll = true;
                for (int i = 0; i < eduTags.size(); i++) {
                    if (eduTags.get(i).getStatus()) {
                        eduTagIsAll = false;
                    }
                }

                boolean marryTagIsAll = true;
                for (int i = 0; i < marryTags.size(); i++) {
                    if (marryTags.get(i).getStatus()) {
                        marryTagIsAll = false;
                    }
                }

                boolean moneyTagIsAll = true;
                for (int i = 0; i < moneyTags.size(); i++) {
                    if (moneyTags.get(i).getStatus()) {
                        moneyTagIsAll = false;
                    }
                }

                // Checks run in the order education, income, marital status; the first empty group
                // shows its message and returns without saving or closing.
                if (eduTagIsAll) {
                    Toast.makeText(ResourceFilterActivity.this, "请选择对方的学历", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (moneyTagIsAll) {
                    Toast.makeText(ResourceFilterActivity.this, "请选择对方的月收入", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (marryTagIsAll) {
                    Toast.makeText(ResourceFilterActivity.this, "请选择对方的婚姻状况", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any filterType other than these two saves nothing but still reaches finish
                // below.
                switch (filterType) {
                    case "resourceFilter":
                        CustomFilter customResourceFilter = new CustomFilter();
                        customResourceFilter.setMaxAge(maxAgeValue);
                        customResourceFilter.setMinAge(minAgeValue);
                        customResourceFilter.setMaxHeight(maxHeightValue);
                        customResourceFilter.setMinHeight(minHeightValue);
                        // Fresh empty lists are set first because the loops below add names
                        // through the getters.
                        customResourceFilter.setEducation(new ArrayList<>());
                        customResourceFilter.setMoney(new ArrayList<>());
                        customResourceFilter.setMarry(new ArrayList<>());
                        // Gender is stored as the selected position; the gender click handler,
                        // restore and reset each leave one entry selected, and if several were set
                        // the last one would win.
                        for (int i = 0; i < genderTags.size(); i++) {
                            if (genderTags.get(i).getStatus()) {
                                customResourceFilter.setGender(i);
                            }
                        }
                        // Names rather than positions are saved for these groups, including "不限"
                        // when selected, which is how the restore loops match them back.
                        for (int i = 0; i < eduTags.size(); i++) {
                            if (eduTags.get(i).getStatus()) {
                                customResourceFilter.getEducation().add(eduTags.get(i).getName());
                            }
                        }
                        for (int i = 0; i < marryTags.size(); i++) {
                            if (marryTags.get(i).getStatus()) {
                                customResourceFilter.getMarry().add(marryTags.get(i).getName());
                            }
                        }
                        for (int i = 0; i < moneyTags.size(); i++) {
                            if (moneyTags.get(i).getStatus()) {
                                customResourceFilter.getMoney().add(moneyTags.get(i).getName());
                            }
                        }
                        // Overwrites any earlier filter saved for this type.
                        SPUtils.setCustomResourceFilter(new Gson().toJson(customResourceFilter));
                        break;
                    case "helpFilter":
                        // Same as the resource case but for the help slot, without the gender
                        // index.
                        CustomFilter customHelpFilter = new CustomFilter();
                        customHelpFilter.setMaxAge(maxAgeValue);
                        customHelpFilter.setMinAge(minAgeValue);
                        customHelpFilter.setMaxHeight(maxHeightValue);
                        customHelpFilter.setMinHeight(minHeightValue);
                        customHelpFilter.setEducation(new ArrayList<>());
                        customHelpFilter.setMoney(new ArrayList<>());
                        customHelpFilter.setMarry(new ArrayList<>());
                        for (int i = 0; i < eduTags.size(); i++) {
                            if (eduTags.get(i).getStatus()) {
                                customHelpFilter.getEducation().add(eduTags.get(i).getName());
                            }
                        }
                        for (int i = 0; i < marryTags.size(); i++) {
                            if (marryTags.get(i).getStatus()) {
                                customHelpFilter.getMarry().add(marryTags.get(i).getName());
                            }
                        }
                        for (int i = 0; i < moneyTags.size(); i++) {
                            if (moneyTags.get(i).getStatus()) {
                                customHelpFilter.getMoney().add(moneyTags.get(i).getName());
                            }
                        }
                        SPUtils.setCustomHelpFilter(new Gson().toJson(customHelpFilter));
                        break;
                }
                // Reached only after the checks pass, whether or not a filter was saved.
                finish();
            }
        });

        //点击重置按钮监听器、
        binding.storefilteratyReset.setOnClickListener(new View.OnClickListener() {
            // Puts the fields and sliders back to defaults and every group to only index 0
            // selected, then empties the stored string so the next visit takes the first-load
            // branch; the screen stays open.
            @Override
            public void onClick(View view) {
                // The fields are assigned directly here, so a confirm right after reset saves the
                // default bounds.
                minAgeValue = 20f;
                maxAgeValue = 75f;
                minHeightValue = 140f;
                maxHeightValue = 220f;
                binding.storefilteratyHeightseekbar.setProgress(minHeightValue, maxHeightValue);
                binding.storefilteratyAgeseekbar.setProgress(minAgeValue, maxAgeValue);
                for (int i = 0; i < genderTags.size(); i++) {
                    if (i == 0) {
                        genderTags.get(i).setStatus(true);
                    } else {
                        genderTags.get(i).setStatus(false);
                    }
                }
                for (int i = 0; i < eduTags.size(); i++) {
                    if (i == 0) {
                        eduTags.get(i).setStatus(true);
                    } else {
                        eduTags.get(i).setStatus(false);
                    }
                }
                for (int i = 0; i < moneyTags.size(); i++) {
                    if (i == 0) {
                        moneyTags.get(i).setStatus(true);
                    } else {
                        moneyTags.get(i).setStatus(false);
                    }
                }
                for (int i = 0; i < marryTags.size(); i++) {
                    if (i == 0) {
                        marryTags.get(i).setStatus(true);
                    } else {
                        marryTags.get(i).setStatus(false);
                    }
                }
                genderAdapter.notifyDataSetChanged();
                eduAdapter.notifyDataSetChanged();
                moneyAdapter.notifyDataSetChanged();
                marryAdapter.notifyDataSetChanged();
                // Only the slot for the current type is cleared, leaving the other filter's saved
                // value intact.
                switch (filterType) {
                    case "resourceFilter":
                        SPUtils.setCustomResourceFilter("");
                        break;
                    case "helpFilter":
                        SPUtils.setCustomHelpFilter("");
                        break;
                }
            }
        });
    }

    /**
     * Maps a code to a key in the asset JSON: 1 is education, 2 money, 3 marry, and each array
     * element becomes a string via toString. On a JSONException the stack trace is printed and
     * whatever was collected so far is returned, possibly an empty list, leaving that grid with
     * only the "不限" entry.
     */
    private ArrayList<String> getTagData(int tag) {
        ArrayList<String> tags = new ArrayList<>();
        try {
            // The asset file is read again on every call; all three asset-backed groups come from
            // this one file.
            String response = ReadAssetsJson.getJson(this, "single_picker_info.json");
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = null;
            switch (tag) {
                case 1:
                    jsonArray = jsonObject.getJSONArray("education");
                    break;
                case 2:
                    jsonArray = jsonObject.getJSONArray("money");
                    break;
                case 3:
                    jsonArray = jsonObject.getJSONArray("marry");
                    break;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                tags.add(jsonArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }

    /**
     * Builds the education tag list from the asset data with "不限" at index 0 and selected, then
     * attaches an adapter and a click handler that both read and change eduTags.
     */
    private void setEduGv() {
        eduTags.clear();
        ArrayList<String> educationTag = getTagData(1);
        // Inserting at 0 shifts every asset entry up by one, so grid position i always matches
        // eduTags index i and position 0 can act as the catch-all.
        educationTag.add(0, "不限");
        for (int i = 0; i < educationTag.size(); i++) {
            ResourceFilterTag tag = new ResourceFilterTag();
            tag.setName(educationTag.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            eduTags.add(tag);
        }
        // The click handler works only from the position it is given; getItem and getItemId play
        // no part in this screen's logic.
        eduAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return eduTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // A fresh view is inflated for every position and its look depends only on the
                // tag's status, so notifyDataSetChanged is enough to redraw a selection change.
                View tagView = View.inflate(ResourceFilterActivity.this, R.layout.resourcefilter_tag_view, null);
                TextView name = tagView.findViewById(R.id.storefilter_tagitem_name);
                name.setText(eduTags.get(position).getName());
                // Width is a third of the screen width minus the pixel value Utils.dip2px gives
                // for 42; e.g. a 1080 px screen with 126 from dip2px gives (1080 - 126) / 3 = 318
                // px per tag, with integer division dropping any remainder.
                int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = name.getLayoutParams();
                params.width = (screen_width - Utils.dip2px(ResourceFilterActivity.this, 42)) / 3;
                name.setLayoutParams(params);
                // Selected tags get the highlight fill and bold text; unselected ones get the
                // light fill and normal weight.
                if (eduTags.get(position).getStatus()) {
                    changeViewBackgroundColor(name, 0xffb6ff24);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(name, 0xfff8f8f7);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return tagView;
            }
        };
        // The grid reports taps by position, which indexes eduTags directly.
        binding.storefilteratyEdutag.setAdapter(eduAdapter);
        binding.storefilteratyEdutag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping position 0 selects it alone. Any other position clears 0 and toggles
                // only itself, so several can be chosen; e.g. from [0], tapping 2 then 4 leaves 2
                // and 4 selected, and tapping 2 again leaves only 4.
                if (i == 0) {
                    for (int j = 0; j < eduTags.size(); j++) {
                        if (j == 0) {
                            eduTags.get(j).setStatus(true);
                        } else {
                            eduTags.get(j).setStatus(false);
                        }
                    }
                } else {
                    for (int j = 0; j < eduTags.size(); j++) {
                        if (j == 0) {
                            eduTags.get(j).setStatus(false);
                        }
                        if (j == i) {
                            eduTags.get(j).setStatus(!eduTags.get(j).getStatus());
                        }
                    }
                }
                // Redraws the whole grid, since getView reads each status fresh.
                eduAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Built the same way as the education group, from the money array in the asset file.
     */
    private void setMoneyGv() {
        moneyTags.clear();
        ArrayList<String> moneyTag = getTagData(2);
        moneyTag.add(0, "不限");
        for (int i = 0; i < moneyTag.size(); i++) {
            ResourceFilterTag tag = new ResourceFilterTag();
            tag.setName(moneyTag.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            moneyTags.add(tag);
        }
        moneyAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return moneyTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                View tagView = View.inflate(ResourceFilterActivity.this, R.layout.resourcefilter_tag_view, null);
                TextView name = tagView.findViewById(R.id.storefilter_tagitem_name);
                name.setText(moneyTags.get(position).getName());
                int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = name.getLayoutParams();
                params.width = (screen_width - Utils.dip2px(ResourceFilterActivity.this, 42)) / 3;
                name.setLayoutParams(params);
                if (moneyTags.get(position).getStatus()) {
                    changeViewBackgroundColor(name, 0xffb6ff24);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(name, 0xfff8f8f7);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return tagView;
            }
        };
        binding.storefilteratyMoneytag.setAdapter(moneyAdapter);
        binding.storefilteratyMoneytag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same multi-select rule: position 0 clears the rest, other positions clear 0 and
                // toggle themselves.
                if (i == 0) {
                    for (int j = 0; j < moneyTags.size(); j++) {
                        if (j == 0) {
                            moneyTags.get(j).setStatus(true);
                        } else {
                            moneyTags.get(j).setStatus(false);
                        }
                    }
                } else {
                    for (int j = 0; j < moneyTags.size(); j++) {
                        if (j == 0) {
                            moneyTags.get(j).setStatus(false);
                        }
                        if (j == i) {
                            moneyTags.get(j).setStatus(!moneyTags.get(j).getStatus());
                        }
                    }
                }
                moneyAdapter.notifyDataSetChanged();
            }
        });
    }

    //设置性别标签
    private void setGenderGv() {
        // Gender entries are fixed in code rather than read from the asset file, and index 0
        // starts selected.
        genderTags.clear();
        ArrayList<String> data = new ArrayList<>();
        data.add("不限");
        data.add("男");
        data.add("女");
        for (int i = 0; i < data.size(); i++) {
            ResourceFilterTag filterTag = new ResourceFilterTag();
            filterTag.setName(data.get(i));
            if (i == 0) {
                filterTag.setStatus(true);
            } else {
                filterTag.setStatus(false);
            }
            genderTags.add(filterTag);
        }
        genderAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return genderTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View tagView = View.inflate(ResourceFilterActivity.this, R.layout.resourcefilter_tag_view, null);
                TextView textView = tagView.findViewById(R.id.storefilter_tagitem_name);
                textView.setText(genderTags.get(i).getName());
                int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = (screen_width - Utils.dip2px(ResourceFilterActivity.this, 42)) / 3;
                textView.setLayoutParams(params);
                if (genderTags.get(i).getStatus()) {
                    changeViewBackgroundColor(textView, 0xffb6ff24);
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(textView, 0xfff8f8f7);
                    textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return tagView;
            }
        };
        binding.storefilteratyGendertag.setAdapter(genderAdapter);
        binding.storefilteratyGendertag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single select: the tapped position, including 0, becomes the only selected
                // entry.
                for (int j = 0; j < genderTags.size(); j++) {
                    if (j == i) {
                        genderTags.get(j).setStatus(true);
                    } else {
                        genderTags.get(j).setStatus(false);
                    }
                }
                genderAdapter.notifyDataSetChanged();
            }
        });
    }

    //设置婚姻状况标签
    private void setMarryGv() {
        // Built the same way as the education group, from the marry array in the asset file.
        marryTags.clear();
        ArrayList<String> marryTag = getTagData(3);
        marryTag.add(0, "不限");
        for (int i = 0; i < marryTag.size(); i++) {
            ResourceFilterTag tag = new ResourceFilterTag();
            tag.setName(marryTag.get(i));
            if (i == 0) {
                tag.setStatus(true);
            } else {
                tag.setStatus(false);
            }
            marryTags.add(tag);
        }
        marryAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return marryTags.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                View tagView = View.inflate(ResourceFilterActivity.this, R.layout.resourcefilter_tag_view, null);
                TextView name = tagView.findViewById(R.id.storefilter_tagitem_name);
                name.setText(marryTags.get(position).getName());
                int screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = name.getLayoutParams();
                params.width = (screen_width - Utils.dip2px(ResourceFilterActivity.this, 42)) / 3;
                name.setLayoutParams(params);
                if (marryTags.get(position).getStatus()) {
                    changeViewBackgroundColor(name, 0xffb6ff24);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    changeViewBackgroundColor(name, 0xfff8f8f7);
                    name.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
                return tagView;
            }
        };
        binding.storefilteratyMarrytag.setAdapter(marryAdapter);
        binding.storefilteratyMarrytag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same multi-select rule as the education and income groups.
                if (i == 0) {
                    for (int j = 0; j < marryTags.size(); j++) {
                        if (j == 0) {
                            marryTags.get(j).setStatus(true);
                        } else {
                            marryTags.get(j).setStatus(false);
                        }
                    }
                } else {
                    for (int j = 0; j < marryTags.size(); j++) {
                        if (j == 0) {
                            marryTags.get(j).setStatus(false);
                        }
                        if (j == i) {
                            marryTags.get(j).setStatus(!marryTags.get(j).getStatus());
                        }
                    }
                }
                marryAdapter.notifyDataSetChanged();
            }
        });
    }

    //改变TextView的背景颜色
    private void changeViewBackgroundColor(View view, int color) {
        // A new GradientDrawable is built on every call, so each view gets its own background with
        // the given fill and a corner radius of the pixel value Utils.dip2px gives for 30.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(Utils.dip2px(ResourceFilterActivity.this, 30));
        view.setBackground(drawable);
    }

}
