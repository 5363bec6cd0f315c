package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** Written as arouter-compiler writes it: the group of the tests' hand-off recorder. */
public class ARouter$$Root$$selecttest implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("selecttest", ARouter$$Group$$selecttest.class);
    }
}
