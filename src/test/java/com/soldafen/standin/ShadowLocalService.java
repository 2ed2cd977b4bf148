package com.soldafen.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Stand-in for the system's binding to the app's own services (Robolectric hands out a null binder): binding to a
 * service of this package that the manifest declares creates it and hands its onBind binder to the connection.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowLocalService extends ShadowContextImpl {
    @RealObject private Context context;

    @Override
    @Implementation
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        ComponentName c = service.getComponent();
        if (c != null && c.getPackageName().equals(context.getPackageName())) {
            try {
                context.getPackageManager().getServiceInfo(c, 0);
                Service s = Robolectric.buildService(Class.forName(c.getClassName()).asSubclass(Service.class), service).create().get();
                Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, c, s.onBind(service));
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                // not a service of this app: Robolectric's default answer
            }
        }
        return super.bindService(service, conn, flags);
    }
}
