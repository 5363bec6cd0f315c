/*
 * Holds the fully qualified names of the module initializer classes, reachable through the static
 * getter and through the Companion, which delegates to it.
 */
package app.module;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ModuleInitList {

    public static final Companion COMPANION = new Companion(null);

    // Fully qualified names of the module initializer classes
    public static String[] MODULE_INIT_CLASSES = { "com.zalvedor.common.CommonModuleInit",
            "com.welrirel.main.application.MainModuleInit",
            "com.welrirel.mine.MineModuleInit"};

    public static final class Companion
    {
        public Companion() {
        }

        public final String[] getModuleInitClasses() {
            return ModuleInitList.getModuleInitClasses();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the array itself, not a copy, so any caller's change to it is seen by every later
     * caller.
     */
    public static final String[] getModuleInitClasses() {
        return MODULE_INIT_CLASSES;
    }


}
