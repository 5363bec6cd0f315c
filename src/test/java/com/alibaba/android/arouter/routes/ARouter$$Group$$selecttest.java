/*
 * Registers one route in the selecttest group: the path /selecttest/handoffs resolves to the test
 * class Handoffs as a provider. ARouter loads this map the first time a path in the group is
 * looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvedor.evaluation.Handoffs;
import java.util.Map;

/** Written as arouter-compiler writes it: the tests' hand-off recorder as a provider. */
public class ARouter$$Group$$selecttest implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/selecttest/handoffs", RouteMeta.build(RouteType.PROVIDER, Handoffs.class, "/selecttest/handoffs", "selecttest", null, -1, Integer.MIN_VALUE));
    }
}
