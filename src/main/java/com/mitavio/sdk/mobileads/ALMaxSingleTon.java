/*
 * Starts the AppLovin SDK in MAX mediation mode once per process behind a lazily created
 * singleton, and passes the result to every caller that asked in the meantime. init rejects bad
 * input and refreshes the stored consent flag. It then answers at once if the SDK is already up,
 * queues the callback if a start is in flight, or starts the SDK itself. mInitState and mCallbacks
 * are shared across calls, and the queue is answered and cleared when the SDK reports ready or its
 * start call throws. After a successful start the SDK consent dialog may be shown.
 */
package com.mitavio.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinUserService;
import com.mitavio.sdk.MediationIdListener;
import com.mitavio.sdk.utils.AdLog;
import com.mitavio.sdk.utils.AnalyticsPrefers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ALMaxSingleTon {

    public interface InitCallback {
        void onSuccess();

        void onFailed(String error);
    }

    ALMaxSingleTon() {
    }

    public static ALMaxSingleTon getInstance() {
        return AppLovinHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes sure it is built once even under concurrent calls.
     */
    private static class AppLovinHolder {
        private static final ALMaxSingleTon INSTANCE = new ALMaxSingleTon();
    }

    /**
     * Only INIT_SUCCESS and INIT_PENDING short-circuit init, so after INIT_FAIL the next call
     * starts the SDK again.
     */
    private InitState mInitState = InitState.NOT_INIT;
    private MediationIdListener mListener;
    private boolean mUserConsent;
    /**
     * Holds callbacks waiting on a start in flight. The copy-on-write list lets the loops iterate
     * a snapshot while other threads add.
     */
    private final List<InitCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public void setMediationIdListener(MediationIdListener listener) {
        mListener = listener;
    }

    public MediationIdListener getMediationIdListener() {
        return mListener;
    }

    public enum InitState {
        NOT_INIT, INIT_PENDING, INIT_SUCCESS, INIT_FAIL
    }

    public void init(final Context context, String applovinKey, final InitCallback initCallback) {
        // Bad input fails only this caller and leaves the state and the queue untouched.
        if (context == null || TextUtils.isEmpty(applovinKey)) {
            if (initCallback != null) {
                initCallback.onFailed("Init Failed: AppKey is empty");
            }
            return;
        }
        mUserConsent = AnalyticsPrefers.getUserMaxGDPR(context);
        if (InitState.INIT_SUCCESS == mInitState) {
            if (initCallback != null) {
                initCallback.onSuccess();
            }
            return;
        }
        // Queued before the pending check so that a caller arriving mid-start is answered together
        // with the rest.
        if (initCallback != null) {
            mCallbacks.add(initCallback);
        }
        if (InitState.INIT_PENDING == mInitState) {
            return;
        }
        // Set before calling the SDK so that any init made before it reports back only queues.
        mInitState = InitState.INIT_PENDING;
        try {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    AdLog.getSingleton().LogE("ALMaxAdapter", "max SDK Init Success");
                    // Set before the loop so that a callback which calls init again gets onSuccess
                    // directly instead of being queued and then cleared.
                    mInitState = InitState.INIT_SUCCESS;
                    for (InitCallback callback : mCallbacks) {
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    }
                    mCallbacks.clear();
                    boolean userConsentState = (AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY == appLovinSdkConfiguration.getConsentDialogState());
                    // The dialog shows only when no consent is stored, the SDK does not report
                    // DOES_NOT_APPLY and init was given an activity to show it on. Dismissing it
                    // stores consent as true, so later inits skip it.
                    if (!mUserConsent && !userConsentState && context instanceof Activity) {
                        AppLovinSdk.getInstance(context).getUserService().showConsentDialog((Activity) context, new AppLovinUserService.OnConsentDialogDismissListener() {
                            public void onDismiss() {
                                AnalyticsPrefers.setUserMaxGDPR(context, true);
                                AdLog.getSingleton().LogE("ALMaxAdapter", "用户授权成功...");
                                AppLovinPrivacySettings.setHasUserConsent(true, context);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously by setMediationProvider or initializeSdk reach
            // this handler.
            mInitState = InitState.INIT_FAIL;
            for (InitCallback callback : mCallbacks) {
                if (null != callback) {
                    callback.onFailed("Init Failed: " + e.getMessage());
                }
            }
            mCallbacks.clear();
        }
    }

}
