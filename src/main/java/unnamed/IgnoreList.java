/*
 * Loads the ignore list, saved as one pipe-separated string in the ignore_list_pref preferences,
 * and keeps it both as a list and as a rebuilt pipe-joined string.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IgnoreList {

    public Context context;

    public StringBuilder ignoreListBuilder;

    public List<String> ignoreList;
    public IgnoreList(Context context, String tag){
        this.context = context;

        String str = context.getSharedPreferences("ignore_list_pref", 0).getString("ignore_list", "");
        this.ignoreList = new ArrayList<>();
        this.ignoreListBuilder = new StringBuilder();
        if(!str.equals("")){
            for(String value : str.split("\\|")) {
                // Empty pieces and pieces of 100 characters or more are dropped, so "a||b" gives
                // the list [a, b] and the string "a|b".
                if(value.length() == 0 || value.length() >= 100){
                    continue;
                }
                if(this.ignoreList != null){
                    this.ignoreList.add(value);
                }
                if(this.ignoreListBuilder.length() == 0){
                    this.ignoreListBuilder.append(value);
                    continue;
                }
                this.ignoreListBuilder.append("|");
                this.ignoreListBuilder.append(value);
            }
        }
    }
}
