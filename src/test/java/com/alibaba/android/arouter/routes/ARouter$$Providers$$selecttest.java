/*
 * Lists Handoffs as the app's PretreatmentService. ARouter looks providers up by interface name,
 * so asking for that service yields the test recorder. The path matches the group's entry, so both
 * point to the same route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zalvedor.evaluation.Handoffs;
import java.util.Map;

/** Written as arouter-compiler writes it: ARouter asks this provider before every navigation. */
public class ARouter$$Providers$$selecttest implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, Handoffs.class, "/selecttest/handoffs", "selecttest", null, -1, Integer.MIN_VALUE));
    }
}
