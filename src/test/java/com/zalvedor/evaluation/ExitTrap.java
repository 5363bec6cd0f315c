package com.zalvedor.evaluation;

import java.security.Permission;

/** Turns System.exit into an exception, so that a test sees the app end without its JVM ending. */
public final class ExitTrap extends SecurityManager implements AutoCloseable {

    public static final class Exited extends SecurityException {
        public final int status;

        Exited(int status) {
            super("exit " + status);
            this.status = status;
        }
    }

    private final SecurityManager previous = System.getSecurityManager();

    public ExitTrap() {
        System.setSecurityManager(this);
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new Exited(status);
    }

    @Override
    public void close() {
        System.setSecurityManager(previous);
    }
}
