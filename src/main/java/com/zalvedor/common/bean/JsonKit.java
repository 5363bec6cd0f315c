package com.zalvedor.common.bean;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.List;

/**
 * 按字段名过滤序列化字段
 */
public class JsonKit implements ExclusionStrategy {
    /**
     * The list is not copied, so later changes to it affect later checks.
     */
    public List<String> keys;

    public JsonKit(List<String> keys) {
        this.keys = keys;
    }

    /**
     * 通过返回true或者false，确定这个成员字段是否需要被跳过。
     *
     * @param field 要检查的字段
     * @return true: 字段名在 keys 中，跳过 false: 不跳过
     */
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        // Null or empty keys skips no field.
        if (keys != null && keys.size() > 0) {
            for (String key : this.keys) {
                // Exact, case-sensitive name match. Duplicate keys are harmless, and a null entry
                // throws NullPointerException.
                if (key.equals(field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通过返回true或者false，确定这个class是否需要被跳过。
     *
     * @param aClass 要检查的类
     * @return 始终为 false，不跳过任何类
     */
    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }


}
