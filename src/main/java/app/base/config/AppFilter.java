/*
 * Single-method predicate that says whether a given BaseApplication is accepted.
 */
package app.base.config;

import com.zalvedor.base.base.BaseApplication;

public interface AppFilter {
    boolean accepts(BaseApplication baseApplication);
}
