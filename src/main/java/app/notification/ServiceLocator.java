/*
 * Process-wide singleton holding one ProviderHolder; getImpl returns null until setImpl runs, and
 * the last value set wins.
 */
package app.notification;

public class ServiceLocator {

    private ProviderHolder impl;

    public static class InstanceHolder {
        private final static ServiceLocator INSTANCE = new ServiceLocator();
    }

    public static ServiceLocator getInstance() {
        return ServiceLocator.InstanceHolder.INSTANCE;
    }

    public ProviderHolder getImpl() {
        return impl;
    }

    public void setImpl(ProviderHolder impl) {
        this.impl = impl;
    }

}
