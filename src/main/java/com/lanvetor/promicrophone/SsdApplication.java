/*
 * Application subclass that sets up the integration framework once per process, when the class is
 * loaded, and then registers lifecycle and memory callbacks. The static initializer runs before
 * attachBaseContext and onCreate, so Framework.init already has the JSON settings and the
 * integration list before any callback is registered.
 */
package com.lanvetor.ProMicrophone;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.obrinex.amplitude.AmplitudeAdapter;
import com.obrinex.bemetrics.BeMetrics;
import com.obrinex.framework.Framework;
import com.obrinex.gdpr.GDPRManager;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Wrapper;

public class SsdApplication extends App {
    /**
     * JSON settings string passed as it stands to Framework.init. Nothing else in this class reads
     * it after the static initializer.
     */
    static String appJson="{\"orientation\":\"portrait\",\"inner_id\":\"android.574231.google-play\",\"build_name\":\"2.0.0\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":37,\"public_api_key\":\"YOUR_PUBLIC_API_KEY\",\"main_privacy_domain\":\"https://privacy0.vendor.example/api/v3/privacy/\",\"reserve_privacy_domain\":\"https://privacy1.vendor.example/api/v3/privacy/\",\"build_tech_version\":93,\"main_analytics_domain\":\"https://bh0.vendor.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://bh1.vendor.example/receiver/api/v2/events\",\"versions\":{\"rxbase\":\"2.6.0\",\"sadmanager\":\"5.4.7\",\"acsconfig\":\"1.2.6\",\"adfactory\":\"2.4.2\",\"crosspromovideo\":\"2.1.6\",\"crosspromofs\":\"3.2.0\",\"crosspromonative\":\"2.3.0\",\"crosspromohtml\":\"1.0.0\",\"standardbannerbase\":\"2.2.6\",\"crosspromobanner\":\"2.1.5\",\"launchscreen\":\"6.0.4\",\"internalfs\":\"1.2.0\",\"analytic-base\":\"3.4.2\",\"amplitude\":\"1.2.2\",\"bemetrics\":\"3.5.0\",\"framework-full\":\"5.7.3\",\"gdpr\":\"3.2.1\",\"sadpurchase-google\":\"3.3.1\"},\"InnerID\":\"android.574231.google-play\",\"AmplitudeID\":\"YOUR_AMPLITUDE_ID\",\"project_type\":\"native\"}";

    /**
     * Wrapper subclasses handed to Framework.init. The array is assigned inside that call, so the
     * field and the argument refer to the same array.
     */
    static Class<? extends Wrapper>[] integrationClass;

    static {
        // Runs once per class load, before any instance of this application exists.
        Framework.init(
                appJson,
                integrationClass = new Class[]{AmplitudeAdapter.class, BeMetrics.class, GDPRManager.class}
        );
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first, so the base App setup is done before ActivityCallback and
        // ComponentCallback are registered.
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new ComponentCallback());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files right after the base context is attached and before
        // onCreate. This makes classes in those dex files loadable by then.
        MultiDex.install(this);
    }
}
