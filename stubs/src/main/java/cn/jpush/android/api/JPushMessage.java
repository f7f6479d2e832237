// Stand-in for the JPush SDK's JPushMessage (not served; the push service can't be had here): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final String alias;
    private final Set<String> tags;

    public JPushMessage(String alias, Set<String> tags) {
        this.alias = alias;
        this.tags = tags;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
