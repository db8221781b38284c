/*
 * Decides whether a click key came too soon after its last accepted click. It keeps one
 * ClickRecord per key, among the 20 most recently added keys.
 */
package cn.daltefen.ipshanghai.utils.click;

import android.text.TextUtils;

import java.util.List;

public class ClickFilter {
    private static volatile BoundedList<ClickRecord> records = new BoundedList<ClickRecord>(20);

    public synchronized static boolean isRapidClick(Object flag) {
        String method = null;
        if (flag==null) {
            // With no flag, the key is the method name at index 2 of the current stack trace.
            method = Thread.currentThread().getStackTrace()[2].getMethodName();
        }else {
            method = flag.toString();
        }
        List<ClickRecord> list = records.toList();
        for (ClickRecord record:list){
            if (TextUtils.equals(record.getMethodName(), method)){
                return record.isRapid();
            }
        }
        ClickRecord rc = new ClickRecord(method);
        records.add(rc);
        return rc.isRapid();
    }
}
