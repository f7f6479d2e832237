/*
 * Turns a custom chat message's JSON payload into profile fields (name, age, height, MBTI, title,
 * photo URLs, gender, a verified flag and an avatar URL) that the getters expose. onProcessMessage
 * must run before the getters return anything useful. onGetDisplayString gives a fixed bracketed
 * label for places that show a text summary.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomMixinMessageBean extends TUIMessageBean {
    private String name;
    private String age;
    private String height;
    private String mbti;
    private String mixinTitle;
    private ArrayList<String> images;
    private String gender;
    private boolean isReal;
    private String image;

    public String getGender() {
        return gender;
    }

    public boolean isReal() {
        return isReal;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getMbti() {
        return mbti;
    }

    public String getMixinTitle() {
        return mixinTitle;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    @Override
    public String onGetDisplayString() {
        return "[觅信]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // With no custom element, every field is reset to an empty string, an empty list or false,
        // so none of the getters return null on this path.
        if (v2TIMMessage.getCustomElem()==null){
            name= "";
            age= "";
            height= "";
            mbti= "";
            mixinTitle= "";
            images= new ArrayList<>();
            gender= "";
            isReal= false;
            image= "";
        }else {
            // The byte array is decoded with the platform default charset.
            String json = new String(v2TIMMessage.getCustomElem().getData());
            try {
                // The payload carries the profile fields inside a "data" object
                JSONObject payload = new JSONObject(json);
                // A missing key or a wrong type throws, and the empty catch then ends parsing.
                // Fields assigned before the failing key keep their new values, and the rest are
                // left unchanged, so a fresh bean can hold nulls.
                JSONObject data = payload.getJSONObject("data");
                name = data.getString("name");
                age = data.getString("age");
                image = data.getString("image");
                height = data.getString("height");
                mbti = data.getString("mbti");
                mixinTitle = data.getString("mixinTitle");
                // The images value is read as JSON text and Gson turns it into a list. For
                // example, the text ["a.jpg","b.jpg"] becomes a two-entry list.
                images = new Gson().fromJson(data.getString("images"), ArrayList.class);
                gender = data.getString("gender");
                isReal = data.getBoolean("isReal");
            } catch (Exception e) {
            }
        }
    }

}
