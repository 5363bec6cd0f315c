package com.zalvedor.evaluation;

import android.content.Context;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import java.util.ArrayList;
import java.util.List;

/**
 * Records each route the app navigates to, with its extras, before ARouter looks it up: a test
 * sees the hand-off to a screen whether or not that screen is in the build.
 */
public class Handoffs implements PretreatmentService {
    public static final List<Postcard> SEEN = new ArrayList<>();

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        SEEN.add(postcard);
        return true;
    }

    @Override
    public void init(Context context) {
    }

    public static Postcard last() {
        return SEEN.isEmpty() ? null : SEEN.get(SEEN.size() - 1);
    }
}
