/*
 * Builds numbered blank labels into one static list. Each call clears and refills that list and
 * returns it, so a result from an earlier call changes when buildLabels runs again.
 */
package app.exam.helper;

import java.util.ArrayList;
import java.util.List;

public final class BlankLabelGenerator {
    public static final BlankLabelGenerator INSTANCE;

    /**
     * 生成“第N空”标签，N 从 1 到 count + 1
     */
    public final List<String> buildLabels(Integer count) {
        List<String> list = labels;
        if (list != null) {
            list.clear();
        }

        int index = 0;
        // The bound is inclusive: count 2 gives three labels, 第1空 to 第3空, count 0 gives one, and a
        // negative count gives none. A null count throws on unboxing.
        for (int last = count; index <= last; ++index) {
            List<String> target = labels;
            if (target != null) {
                target.add("第" + (index + 1) + "空");
            }
        }
        return labels;
    }

    static {
        BlankLabelGenerator generator = new BlankLabelGenerator();
        INSTANCE = generator;
        labels = new ArrayList<String>();
    }

    /**
     * Declared without an initializer, so the list assigned in the static block above is kept.
     */
    public static List<String> labels;
}
