package com.soldafen.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the system's binding to the app's own services (Robolectric hands out a null binder): binding to a
 * service of this package that the manifest declares creates it and hands its onBind binder to the connection. As on
 * Android, one instance runs per service class and application: a later bind gets its binder, the last unbind
 * destroys it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowLocalService extends ShadowContextImpl {
    @RealObject private Context context;
    /** The running services, their binders, and the service each connection is bound to. */
    private static final Map<ComponentName, ServiceController<? extends Service>> RUNNING = new HashMap<>();
    private static final Map<ComponentName, IBinder> BINDERS = new HashMap<>();
    private static final Map<ServiceConnection, ComponentName> BOUND = new HashMap<>();

    @Override
    @Implementation
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        ComponentName c = service.getComponent();
        if (c != null && c.getPackageName().equals(context.getPackageName())) {
            try {
                context.getPackageManager().getServiceInfo(c, 0);
                Application app = RuntimeEnvironment.getApplication();
                ServiceController<? extends Service> s = RUNNING.get(c);
                if (s == null || s.get().getApplication() != app) {
                    RUNNING.put(c, s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), service).create());
                    BINDERS.put(c, s.get().onBind(service));
                }
                BOUND.put(conn, c);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, c, BINDERS.get(c));
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                // not a service of this app: Robolectric's default answer
            }
        }
        return super.bindService(service, conn, flags);
    }

    @Override
    @Implementation
    protected void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        ComponentName c = BOUND.remove(conn);
        if (c == null || BOUND.containsValue(c)) return;
        ServiceController<? extends Service> s = RUNNING.remove(c);
        if (s.get().getApplication() == RuntimeEnvironment.getApplication()) s.destroy(); // an earlier test's left with its app
    }
}
